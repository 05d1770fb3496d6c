/*
 * Reports a remote config request that failed or was cancelled, timing it from a shared start
 * timestamp. Both callbacks log an analytics event and report a LogBean whose message holds the
 * elapsed milliseconds and then the current RemoteConfigManager config as JSON. Cancellation uses
 * code 306 and failure uses code 305. Failure also reports a second entry, code 11, holding the
 * exception message, its cause's message and localized message and a timestamp, serialised to JSON
 * and sent through reportRawLog.
 */
package app.support;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.gson.Gson;
import com.mitania.soulvpn.App;
import com.mitania.soulvpn.bean.LogBean;

import app.ads2.AdTracker;

import config.RemoteConfigManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class RemoteConfigFailureListener implements OnFailureListener, OnCanceledListener {
    public final App app;
    /**
     * Epoch milliseconds when the request started; it must be set before either callback fires, or
     * the elapsed time is measured from 0.
     */
    public final Ref.LongRef startTime;

    public RemoteConfigFailureListener(App app, Ref.LongRef longRef) {
        this.app = app;
        this.startTime = longRef;
    }

    @Override
    public final void onCanceled() {
        int i = App.activityCount;
        App app = this.app;
        Intrinsics.checkNotNullParameter(app, "this$0");
        Ref.LongRef longRef = this.startTime;
        Intrinsics.checkNotNullParameter(longRef, "$startTime");
        AdTracker.logEvent(app, "Analytic_Get_RC_OnCancel");

        // For example, a start of 1000 and a current time of 1450 give
        // "time:450__getRemoteConfig_failure" followed by the config JSON.
        long timeDifference = System.currentTimeMillis() - longRef.element;
        StringBuilder logMessageBuilder = new StringBuilder("time:");
        logMessageBuilder.append(timeDifference);
        logMessageBuilder.append("__getRemoteConfig_failure");
        Gson gson = new Gson();
        Object config = RemoteConfigManager.getConfig();
        // Gson writes a null config as the text "null", so the message is still built.
        String configJson = gson.toJson(config);
        logMessageBuilder.append(configJson);
        String logMessage = logMessageBuilder.toString();

        AdTracker.reportLog(new LogBean(306, logMessage));
    }

    @Override
    public final void onFailure(Exception it) {
        int i = App.activityCount;
        App app = this.app;
        Intrinsics.checkNotNullParameter(app, "this$0");
        Ref.LongRef longRef = this.startTime;
        Intrinsics.checkNotNullParameter(longRef, "$startTime");
        Intrinsics.checkNotNullParameter(it, "it");
        AdTracker.logEvent(app, "Analytic_Get_RC_OnFailure");
        // Same elapsed-time message as onCanceled, but reported under code 305 rather than 306.
        long timeDifference = System.currentTimeMillis() - longRef.element;
        StringBuilder logMessageBuilder = new StringBuilder("time:");
        logMessageBuilder.append(timeDifference);
        logMessageBuilder.append("__getRemoteConfig_failure");
        Gson gson = new Gson();
        Object config = RemoteConfigManager.getConfig();
        String configJson = gson.toJson(config);
        logMessageBuilder.append(configJson);
        String logMessage = logMessageBuilder.toString();
        AdTracker.reportLog(new LogBean(305, logMessage));
        StringBuilder messageBuilder = new StringBuilder("remotConfigFailure=");
        messageBuilder.append(it.getMessage());
        messageBuilder.append(" cause=");
        Throwable cause = it.getCause();
        // With no cause, the null String is appended as the text "null"; the localized field below
        // behaves the same way.
        messageBuilder.append(cause != null ? cause.getMessage() : null);
        messageBuilder.append(" localizedMessage=");
        Throwable localizedCause = it.getCause();
        messageBuilder.append(localizedCause != null ? localizedCause.getLocalizedMessage() : null);
        messageBuilder.append(" timeStemp=");
        // A fresh clock read taken after the elapsed-time log, so it can be slightly later than
        // the time used above.
        messageBuilder.append(System.currentTimeMillis());

        LogBean logBean = new LogBean(11, messageBuilder.toString());
        // The whole LogBean is serialised here, unlike the first report, which passes the LogBean
        // object itself.
        String json = new Gson().toJson(logBean);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        AdTracker.reportRawLog(json);
    }
}
