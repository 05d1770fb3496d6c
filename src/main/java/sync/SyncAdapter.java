package sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.support.ActionRunnable;

/**
 * Sync adapter of the app's account (type com.mitania.soulvpn, authority
 * com.mitania.soulvpn.accountconnect.provider). It keeps the app alive: each sync refreshes the
 * VPN-state notification on the main thread.
 */
public final class SyncAdapter extends AbstractThreadedSyncAdapter {
    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(2, this));
    }
}
