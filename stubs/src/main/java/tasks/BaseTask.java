// Stand-in for AdMob's AdListener (also met as g7.b_2): the ad-event hooks of a banner or native load.
// onStop = onAdClosed, b = onAdFailedToLoad. Like the SDK class, each hook does nothing until a subclass
// overrides it.
package tasks;

import g7.l_2;

public abstract class BaseTask {
    public void onStop() {
    }

    public void b(l_2 error) {
    }
}
