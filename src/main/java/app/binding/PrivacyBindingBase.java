/*
 * Holds one image view and three text views that a concrete binding passes in, each kept in a
 * final field set once in the constructor.
 */
package app.binding;

import android.view.View;

public abstract class PrivacyBindingBase extends androidx.databinding.ViewDataBinding {

    // views
    public final android.widget.ImageView imageView;
    public final android.widget.TextView titleText;
    public final android.widget.TextView descText;
    public final android.widget.TextView buttonText;

    public PrivacyBindingBase(View _root, android.widget.ImageView imageView, android.widget.TextView titleText, android.widget.TextView descText, android.widget.TextView buttonText) {
        // A null binding component and zero observable local fields: nothing here reacts to data
        // changes.
        super(null, _root, 0);
        this.imageView = imageView;
        this.titleText = titleText;
        this.descText = descText;
        this.buttonText = buttonText;
    }

}
