package rating;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Where a rating leads: below five stars to a feedback mail, five stars to the app's store page.
 */
public final class RateHelper {
    /** Opens a mail app with the given subject and the rating text as the body. */
    public static void showFeedback(Activity activity, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        start(activity, intent);
    }

    /** Opens this app's page in the store app. */
    public static void openStore(Activity activity) {
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    // With no app to take the intent, the tap does nothing, like the share action.
    private static void start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }
}
