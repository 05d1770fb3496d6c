// Stand-in for RecyclerView.Adapter under its obfuscated name: a() = getItemCount,
// c(holder, position) = onBindViewHolder, d(parent) = onCreateViewHolder.
package p2;

import androidx.recyclerview.widget.RecyclerView;

public abstract class f0_2 {

    public abstract int a();

    public abstract void c(d1_2 holder, int position);

    public abstract d1_2 d(RecyclerView parent);
}
