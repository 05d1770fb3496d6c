// Stand-in for AdMob's AdSize: a banner size in dp; adaptive marks an anchored adaptive banner.
package ads;

public final class BannerSize {
    public static final BannerSize STANDARD = new BannerSize(320, 50);
    public static final BannerSize INVALID = new BannerSize(0, 0);

    public final int widthDp;
    public final int heightDp;
    public boolean adaptive;

    public BannerSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
