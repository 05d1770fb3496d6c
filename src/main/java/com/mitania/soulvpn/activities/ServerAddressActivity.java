/*
 * Displays details of MainActivity.currentServer: country icon and name, IP, and latitude,
 * longitude and city taken from App.serverCache. A WebView shows Google Maps centred on those
 * coordinates, or the general maps page when they are missing. refreshIpInfo runs once in onCreate
 * and again on each refresh-IP-info event, so later cache entries update the screen. The check-IP
 * text runs SharedActions.CHECK_IP.
 */
package com.mitania.soulvpn.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import action.BackClickHandler;
import app.binding.ServerAddressBindingBase;
import kotlin.collections.MapsKt;
import app.shared.SharedActions;
import app.support.BaseActivity;
import db.DbUtil;
import ui.ViewHelper;

import com.mitania.soulvpn.App;
import com.mitania.soulvpn.R;
import com.mitania.soulvpn.bean.EventMessageBean;
import com.mitania.soulvpn.bean.IPInfoBean;

public final class ServerAddressActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.activity_server_address, true);

        ImageView ivBack = ((ServerAddressBindingBase) this.getBinding()).ivBack;

        ViewHelper.setClick(ivBack, new BackClickHandler(12, this));
        // Setting a plain WebViewClient keeps page navigation inside this WebView, and JavaScript
        // is enabled for the maps page.
        WebView webView = ((ServerAddressBindingBase) getBinding()).webView;
        webView.setWebViewClient(new WebViewClient());
        ((ServerAddressBindingBase) getBinding()).webView.getSettings().setJavaScriptEnabled(true);

        // Set countryIcon
        ImageView countryIcon = ((ServerAddressBindingBase)getBinding()).ivCountry;
        // MainActivity.currentServer must be set before this activity starts, because it is read
        // here and in refreshIpInfo without a null check.
        ViewHelper.loadIcon(countryIcon, MainActivity.currentServer.getC_c());
        // Set country name
            ((ServerAddressBindingBase) getBinding()).tvCountryName.setText(MainActivity.currentServer.getC_n());

        refreshIpInfo();
        TextView tvCheckIp = ((ServerAddressBindingBase) getBinding()).tvCheckIp;
        ViewHelper.setClick(tvCheckIp, SharedActions.CHECK_IP);

        DbUtil.attach(this, null);

    }

    /**
     * The IP and an "unknow" city are written first, so a cache miss still shows the IP with that
     * placeholder. Latitude and longitude text is not cleared on a miss.
     */
    public void refreshIpInfo(){

        ((ServerAddressBindingBase)getBinding()).tvIp.setText(MainActivity.currentServer.getIp());
        ((ServerAddressBindingBase)getBinding()).tvCity.setText("unknow");

        // The cache is keyed by server IP, and the same entry is fetched once for each field.
        if (App.serverCache.containsKey(MainActivity.currentServer.getIp())){
            String _lat = ((IPInfoBean) MapsKt.getValue(App.serverCache, MainActivity.currentServer.getIp())).getLat();
            String _lon = ((IPInfoBean) MapsKt.getValue(App.serverCache, MainActivity.currentServer.getIp())).getLon();
            ((ServerAddressBindingBase)getBinding()).tvLat.setText(_lat);
            ((ServerAddressBindingBase)getBinding()).tvLon.setText(_lon);
            String _city_name = ((IPInfoBean) MapsKt.getValue(App.serverCache, MainActivity.currentServer.getIp())).getCity();
            ((ServerAddressBindingBase)getBinding()).tvCity.setText(_city_name);
            // Both coordinates must be non-empty. For example, lat "48.85" and lon "2.35" load
            // ".../@48.85,2.35,12z?entry=ttu". The return keeps the fallback page from replacing
            // the map.
            if (!TextUtils.isEmpty(_lat) && !TextUtils.isEmpty(_lon)){
                WebView webView = ((ServerAddressBindingBase) getBinding()).webView;
                webView.loadUrl("https://www.google.com/maps/@"+ _lat+","+_lon+",12z?entry=ttu");
                return;
            }
        }
        // This fallback is reached when the IP is not cached or when either coordinate is empty.
        WebView webView = (((ServerAddressBindingBase) this.getBinding())).webView;
        webView.loadUrl("https://www.google.com/maps");
    }

    @Override
    public void onEventMessageReceive(EventMessageBean event) {
        // Event types other than refresh-IP-info are ignored.
        if (event.getType() == EventMessageBean.Companion.getRefreshIPInfo()){
            refreshIpInfo();
        }
    }
}
