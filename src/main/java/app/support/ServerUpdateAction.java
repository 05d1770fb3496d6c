/*
 * A Kotlin no-argument function object that, when invoked, pings each ServerBean in the list held
 * by a shared Ref and returns Unit. It can be passed anywhere a Function0 is expected.
 */
package app.support;

import com.mitania.soulvpn.bean.ServerBean;

import app.support2.AppHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ServerUpdateAction extends Lambda implements Function0 {
    public final int mode;
    public final Ref.ObjectRef holder;

    public ServerUpdateAction(int i, Ref.ObjectRef ref) {
        // Arity 0 matches the Function0 contract of invoke().
        super(0);
        this.mode = i;
        this.holder = ref;
    }

    public final void updateServers() {
        Ref.ObjectRef ref = this.holder;

        // The holder's element must be an Iterable of ServerBean at invoke time; each server goes
        // to AppHelper.pingServer in iteration order.
        for (ServerBean server : (Iterable<ServerBean>) ref.element) {
            AppHelper.pingServer(server);
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;

        updateServers();
        return unit;
    }
}
