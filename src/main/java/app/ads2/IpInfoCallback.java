package app.ads2;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mitania.soulvpn.App;
import com.mitania.soulvpn.bean.EventMessageBean;
import com.mitania.soulvpn.bean.IPInfoBean;

import java.io.IOException;

import events.EventBus;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Takes the ipinfo answer for one key (a server IP, or "localip" for the device itself): the
 * location is cached in App.serverCache under the key, the country of the current public IP goes
 * to App.currentIp (which holds a country code, as BaseActivity fills it), and the screens are told
 * to refresh their IP info.
 */
public final class IpInfoCallback implements Callback {
    public final String key;

    public IpInfoCallback(String key) {
        this.key = key;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.w("AdTracker", "ip info for " + key + " failed: " + e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String text;
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful() || body == null) {
                Log.w("AdTracker", "ip info for " + key + " failed: HTTP " + response.code());
                return;
            }
            text = body.string();
        }
        JsonObject json;
        try {
            json = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            Log.w("AdTracker", "ip info for " + key + " unreadable: " + e.getMessage());
            return;
        }
        // ipinfo gives the position as "lat,lon" in loc.
        String loc = stringOf(json, "loc");
        String[] parts = loc.split(",");
        String lat = parts.length == 2 ? parts[0].trim() : "";
        String lon = parts.length == 2 ? parts[1].trim() : "";
        final IPInfoBean info = new IPInfoBean(stringOf(json, "country"), stringOf(json, "city"), lon, lat, loc);
        final String country = info.getCountry();
        // The screens read the cache on the main thread, so the result is stored there.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                App.serverCache.put(key, info);
                if (!country.isEmpty()) {
                    App.currentIp = country;
                }
                EventBus.getDefault().post(new EventMessageBean(EventMessageBean.Companion.getRefreshIPInfo(), key));
            }
        });
    }

    private static String stringOf(JsonObject json, String name) {
        JsonElement element = json.get(name);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }
}
