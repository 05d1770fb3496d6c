/*
 * Click handler for PrivacyPopup that stores "isShowPrivacyDialog" as false in PreferenceStore and
 * then dismisses the popup, which runs its restoring dismiss listener. Kind 0 is wired to the
 * continue text and kind 1 to the root view; both take the same path.
 */
package popup;

import android.view.View;

import util.PreferenceStore;

import compat.CompatActivity;

import kotlin.jvm.internal.Intrinsics;

import com.mitania.soulvpn.activities.MainActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PrivacyContinueClick extends Lambda implements Function1 {
    public final int kind;
    public final CompatActivity activity;
    public final PrivacyPopup owner;

    public PrivacyContinueClick(MainActivity mainActivity, PrivacyPopup privacyPopup, int kind) {
        super(1);
        this.kind = kind;
        this.activity = mainActivity;
        this.owner = privacyPopup;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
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
        CompatActivity hostActivity = this.activity;
        PrivacyPopup privacyPopup = this.owner;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                // The preference is written before dismissal, so the stored value is already false
                // when the dismiss callback runs.
                PreferenceStore.getInstance(hostActivity.getApplication()).putBoolean("isShowPrivacyDialog", false);
                privacyPopup.popup.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                PreferenceStore.getInstance(hostActivity.getApplication()).putBoolean("isShowPrivacyDialog", false);
                privacyPopup.popup.dismiss();
                return;
        }
    }
}
