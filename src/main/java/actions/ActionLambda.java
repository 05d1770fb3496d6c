package actions;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.mitania.soulvpn.activities.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import popup.RatePopup;

/**
 * Click lambda. Kind 15: the button of the extra-time card closes it. Kind 16: the privacy text of
 * the privacy popup opens the privacy policy page.
 */
public final class ActionLambda extends Lambda implements Function1 {
    public static final String PRIVACY_POLICY_URL = "https://backend.example/privacy.html";

    public final int kind;
    public final Object target;

    public ActionLambda(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object view) {
        switch (this.kind) {
            case 15:
                ((RatePopup) target).popup.dismiss();
                break;
            default:
                MainActivity activity = (MainActivity) target;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY_URL));
                // Without a browser the tap does nothing, like the share action.
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
