package base;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Application base. Process-wide lifecycle tracking starts here, before the subclass adds its
 * observers, so ProcessLifecycleOwner follows every activity from the first one on.
 */
public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ProcessLifecycleOwner.init(this);
    }
}
