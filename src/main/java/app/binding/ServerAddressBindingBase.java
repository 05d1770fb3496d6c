/*
 * Keeps the views of an IP-location screen as public final fields, filled once by the constructor
 * from views a subclass has already found. The constructor's first argument is the root handed to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the server address screen: the map web view, the country, city, IP and coordinate texts.
 */
public abstract class ServerAddressBindingBase extends ViewDataBinding {

    public final ImageView ivBack;
    public final ImageView ivCountry;
    public final ConstraintLayout rootLayout;
    public final TextView tvCheckIp;
    /** tv_city_name. */
    public final TextView tvCity;
    public final TextView tvCountryName;
    public final TextView tvIp;
    public final TextView tvLat;
    public final TextView tvLon;
    /**
     * Only the WebView itself is stored here, so callers configure it and load its content.
     */
    public final WebView webView;

    public ServerAddressBindingBase(View view, FrameLayout adFrame, ImageView ivBack, ImageView ivCountry,
            ConstraintLayout rootLayout, TextView tvCheckIp, TextView tvCity, TextView tvCountryName,
            TextView tvIp, TextView tvLat, TextView tvLon, View viewMidLine, WebView webView) {
        // Zero local fields and a null component mean the superclass watches no observable data
        // for this layout.
        super(null, view, 0);
        this.ivBack = ivBack;
        this.ivCountry = ivCountry;
        this.rootLayout = rootLayout;
        this.tvCheckIp = tvCheckIp;
        this.tvCity = tvCity;
        this.tvCountryName = tvCountryName;
        this.tvIp = tvIp;
        this.tvLat = tvLat;
        this.tvLon = tvLon;
        this.webView = webView;
    }
}
