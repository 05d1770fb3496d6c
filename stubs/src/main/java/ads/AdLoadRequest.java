// Stand-in for AdMob's AdRequest: built from its builder; the stand-in ads need nothing from it.
package ads;

public final class AdLoadRequest {
    public AdLoadRequest(RequestBuilder builder) {
    }
}
