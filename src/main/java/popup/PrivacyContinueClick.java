package popup;

import android.view.View;

import app.ads2.AppPreferences;

import appbase.AppActivity;

import checks.NullChecks;

import com.mitania.soulvpn.activities.MainActivity;

import functions.Function1;

import internal.Lambda;

import lang.Unit;

/**
 * Click handler for PrivacyPopup. Kind 0 is the continue text and kind 1 the root view; both
 * behave the same.
 */
public final class PrivacyContinueClick extends Lambda implements Function1 {
    public final int kind;
    public final AppActivity activity;
    public final PrivacyPopup owner;

    public PrivacyContinueClick(MainActivity mainActivity, PrivacyPopup privacyPopup, int kind) {
        super(1);
        this.kind = kind;
        this.activity = mainActivity;
        this.owner = privacyPopup;
    }

    @Override // functions.Function1
    public final Object invoke(Object p0) {
        // Always returns Unit, whatever the kind.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                onClick((View) p0);
                return unit;
            default:
                onClick((View) p0);
                return unit;
        }
    }

    public final void onClick(View view) {
        AppActivity hostActivity = this.activity;
        PrivacyPopup privacyPopup = this.owner;
        switch (this.kind) {
            case 0:
                NullChecks.checkParameter(view, "it");
                // Stored before dismiss, so the dismiss callback already sees isShowPrivacyDialog
                // as false.
                AppPreferences.getInstance(hostActivity.getApplication()).putBoolean("isShowPrivacyDialog", false);
                privacyPopup.popup.dismiss();
                return;
            default:
                NullChecks.checkParameter(view, "it");
                AppPreferences.getInstance(hostActivity.getApplication()).putBoolean("isShowPrivacyDialog", false);
                privacyPopup.popup.dismiss();
                return;
        }
    }
}
