// Stand-in for RecyclerView.ViewHolder under its obfuscated name: field a = itemView.
package p2;

import android.view.View;

public abstract class d1_2 {

    public final View a;

    public d1_2(View itemView) {
        this.a = itemView;
    }
}
