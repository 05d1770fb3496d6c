/*
 * Builds the full-screen privacy notice shown over MainActivity. It dims the activity window to
 * half alpha, binds the dialog_privacy layout and wires clicks on its views through
 * ViewHelper.setClick. Both the continue text and the root view dismiss it through
 * PrivacyContinueClick. Dismissing restores full alpha and calls the given PrivacyDismissCallback
 * through LayoutRestoreDismissListener kind 1.
 */
package popup;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import actions.ActionLambda;

import callbacks.PrivacyDismissCallback;

import kotlin.jvm.internal.Intrinsics;

import com.mitania.soulvpn.R;
import com.mitania.soulvpn.activities.MainActivity;

import app.binding.PrivacyBindingBase;

import kotlin.jvm.internal.Ref;

import lambdas.SharedLambdas;

import ui.ViewHelper;

public final class PrivacyPopup {
    public final PopupWindow popup;

    public PrivacyPopup(MainActivity mainActivity, PrivacyDismissCallback dismissCallback) {
        PopupWindow popupWindow = new PopupWindow(mainActivity);
        this.popup = popupWindow;
        popupWindow.setContentView(mainActivity.getLayoutInflater().inflate(R.layout.dialog_privacy, null));
        View contentView = popupWindow.getContentView();
        androidx.databinding.ViewDataBinding bound = androidx.databinding.DataBindingUtil.bind(contentView);
        Intrinsics.checkNotNull(bound);
        // The cast fails if the bound layout's binding is not a PrivacyBindingBase.
        PrivacyBindingBase privacyBindingBase = (PrivacyBindingBase) bound;
        popupWindow.setWidth(-1);
        popupWindow.setHeight(-1);
        popupWindow.setBackgroundDrawable(mainActivity.getDrawable(R.color.trans));
        // The popup is not focusable and not informed of outside touches, so closing it relies on
        // the click handlers wired below.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        Ref.ObjectRef layoutParams = new Ref.ObjectRef();
        WindowManager.LayoutParams attributes = mainActivity.getWindow().getAttributes();
        layoutParams.element = attributes;
        // Alpha 0.5 dims the whole activity window while the notice is up; the dismiss listener
        // sets it back to 1.0.
        attributes.alpha = 0.5f;
        mainActivity.getWindow().setAttributes((WindowManager.LayoutParams) layoutParams.element);
        mainActivity.getWindow().addFlags(2);
        popupWindow.setOnDismissListener(new LayoutRestoreDismissListener(layoutParams, mainActivity, dismissCallback, 1));
        TextView textView = privacyBindingBase.titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "tvContinue");
        ViewHelper.setClick(textView, new PrivacyContinueClick(mainActivity, this, 0));
        ImageView imageView = privacyBindingBase.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivBg");
        ViewHelper.setClick(imageView, SharedLambdas.BACKGROUND_CLICK);
        View view = privacyBindingBase.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        // The root view gets the same continue action as the title text, so a tap on the root also
        // accepts and dismisses.
        ViewHelper.setClick(view, new PrivacyContinueClick(mainActivity, this, 1));
        // Lets the long text in buttonText scroll inside its own bounds.
        privacyBindingBase.buttonText.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView privacyText = privacyBindingBase.descText;
        Intrinsics.checkNotNullExpressionValue(privacyText, "tvPrivacy");
        ViewHelper.setClick(privacyText, new ActionLambda(16, mainActivity));
    }
}
