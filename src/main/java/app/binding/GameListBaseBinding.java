/*
 * Base holder for a game list screen. The constructor registers the root with ViewDataBinding,
 * with no binding component and zero observed fields. It then keeps four views in final fields
 * that a subclass fills once.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GameListBaseBinding extends ViewDataBinding {

    public final FrameLayout adFrame;

    public final ImageView backIcon;

    public final ConstraintLayout rootLayout;

    public final RecyclerView gameList;

    public GameListBaseBinding(View view,
            FrameLayout adFrame, ImageView backIcon,
            ConstraintLayout rootLayout, RecyclerView gameList) {
        super(null, view, 0);
        this.adFrame = adFrame;
        this.backIcon = backIcon;
        this.rootLayout = rootLayout;
        this.gameList = gameList;
    }
}
