package actions;

import com.mitania.soulvpn.activities.VideoServerListActivity;
import com.mitania.soulvpn.bean.ServerBean;

import app.click.ServerSelectListener;
import db.DbUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Click on a VIP server row (kind 6): the row's server is picked, then the interstitial is shown
 * and, once it is over, ServerSelectListener makes the pick current and closes the list.
 */
public final class IndexedClickAction extends Lambda implements Function1 {
    public final VideoServerListActivity activity;
    public final Ref.ObjectRef holder;

    public IndexedClickAction(VideoServerListActivity activity, int kind, Ref.ObjectRef holder) {
        super(1);
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object view) {
        activity.server = (ServerBean) holder.element;
        DbUtil.attach(activity, new ServerSelectListener(activity));
        return Unit.INSTANCE;
    }
}
