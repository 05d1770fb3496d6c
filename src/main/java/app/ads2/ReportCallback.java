package app.ads2;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Result of one AdTracker report. Kinds 0-4 are the
 * ad value, connection, log, raw log and ad request reports; nothing waits for their answer, so
 * each outcome is only logged.
 */
public final class ReportCallback implements Callback {
    private static final String[] REPORTS = {"adValue", "adConnect", "v2/adLog", "adLog", "adShow"};

    public final int kind;

    public ReportCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.w("AdTracker", REPORTS[kind] + " report failed: " + e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) {
        Log.d("AdTracker", REPORTS[kind] + " report answered " + response.code());
        response.close();
    }
}
