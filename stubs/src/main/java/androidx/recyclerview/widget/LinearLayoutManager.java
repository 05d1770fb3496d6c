// Stand-in for androidx LinearLayoutManager: holds the list orientation (0 horizontal,
// 1 vertical) that the RecyclerView stand-in lays its rows out in.
package androidx.recyclerview.widget;

public class LinearLayoutManager {

    public final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
