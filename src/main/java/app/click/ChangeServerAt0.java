/*
 * Click handler that makes the first entry of a shared server list the app-wide current server,
 * announces the change on the event bus and closes the disconnect screen. The list sits in a
 * Ref.ObjectRef, so it is read at click time, not when the handler is built.
 */
package app.click;

import com.mitania.soulvpn.activities.DisConnectActivity;
import com.mitania.soulvpn.activities.MainActivity;
import com.mitania.soulvpn.bean.EventMessageBean;
import com.mitania.soulvpn.bean.ServerBean;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ChangeServerAt0 extends Lambda implements Function1 {
    public final Ref.ObjectRef holder;
    public final DisConnectActivity activity;

    public ChangeServerAt0(final Ref.ObjectRef holder, final DisConnectActivity activity) {
        super(1);
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o) {
        final ServerBean current = MainActivity.currentServer;
        // Throws IndexOutOfBoundsException if the list is empty; the cast assumes ServerBean
        // elements.
        MainActivity.currentServer = (ServerBean)((ArrayList)holder.element).get(0);
        // Posted after the assignment, so subscribers that read MainActivity.currentServer see the
        // new entry.
        events.EventBus.getDefault().post(new EventMessageBean(EventMessageBean.Companion.getChangeServer(), ""));
        activity.finish();
        return Unit.INSTANCE;
    }
}
