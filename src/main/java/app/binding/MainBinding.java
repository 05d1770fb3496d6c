package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.vpn.ui.MainController;

/**
 * Views of the main screen and its data-binding variable, the controller. The views tagged
 * binding_1 to binding_17 are the clickable ones; their listeners are set by the subclass.
 */
public abstract class MainBinding extends ViewDataBinding {

    // views
    /** IP info panel. */
    public final ConstraintLayout mboundView9;
    /** Speed test panel. */
    public final ConstraintLayout mboundView8;
    /** Game servers shortcut (gif). */
    public final ImageView mboundView4;
    /** History shortcut (gif). */
    public final ImageView mboundView3;
    public final ImageView ivIpIcon;
    /** Closes the drawer. */
    public final ImageView mboundView6;
    public final ImageView ivNationalFlag;
    /** Opens the drawer. */
    public final ImageView mboundView7;
    /** Statistics icon. */
    public final ImageView mboundView10;
    /** iv_tips: the animation shown while disconnected. */
    public final LottieAnimationView lavDisconnect;
    /** Video servers shortcut (gif). */
    public final ImageView mboundView2;
    /** The connect button: its image shows the connection state. */
    public final ImageView ivConnectState;
    public final ImageView ivStatus;
    public final ImageView ivVsIcon;
    public final LottieAnimationView lavMainTip;
    /** Feedback row of the drawer. */
    public final LinearLayout mboundView5;
    /** ll_time: shown while connected. */
    public final LinearLayout connectedPanel;
    /** lv_connecting: the animation shown while connecting. */
    public final LottieAnimationView lavConnectBreak;
    public final DrawerLayout root;
    public final TextView tvBtnF;
    public final TextView tvBtnT;
    public final TextView tvCountryInfo;
    public final TextView tvConnectTime;
    /** tv_countdown_timer: today's connected time. */
    public final TextView tvHistoryTime;
    public final TextView tvCountryName;
    public final TextView tvDownload;
    public final TextView tvIp;
    public final TextView tvCity;
    public final TextView tvCountryNameSecondary;
    // drawer entries: 12 share, 13 rate, 14 speed test, 15 statistics, 16 privacy, 17 server address
    public final TextView tvStat16;
    public final TextView tvStat13;
    public final TextView tvStat17;
    public final TextView tvStat12;
    public final TextView tvStat14;
    public final TextView tvStat15;
    public final TextView tvUpload;
    public final TextView tvStatus;

    // variables
    public MainController mainController;

    public MainBinding(View _root, ConstraintLayout mboundView9, ConstraintLayout mboundView8,
            ImageView mboundView4, ImageView mboundView3, ImageView ivIpIcon, ImageView mboundView6,
            ImageView ivNationalFlag, ImageView mboundView7, ImageView mboundView10,
            LottieAnimationView lavDisconnect, ImageView mboundView2, ImageView ivConnectState,
            ImageView ivStatus, ImageView ivVsIcon, LottieAnimationView lavMainTip,
            LinearLayout mboundView5, LinearLayout connectedPanel, LottieAnimationView lavConnectBreak,
            DrawerLayout root, TextView tvBtnF, TextView tvBtnT, TextView tvCountryInfo,
            TextView tvConnectTime, TextView tvHistoryTime, TextView tvCountryName, TextView tvDownload,
            TextView tvIp, TextView tvCity, TextView tvCountryNameSecondary, TextView tvStat16,
            TextView tvStat13, TextView tvStat17, TextView tvStat12, TextView tvStat14, TextView tvStat15,
            TextView tvUpload, TextView tvStatus) {
        super(null, _root, 0);
        this.mboundView9 = mboundView9;
        this.mboundView8 = mboundView8;
        this.mboundView4 = mboundView4;
        this.mboundView3 = mboundView3;
        this.ivIpIcon = ivIpIcon;
        this.mboundView6 = mboundView6;
        this.ivNationalFlag = ivNationalFlag;
        this.mboundView7 = mboundView7;
        this.mboundView10 = mboundView10;
        this.lavDisconnect = lavDisconnect;
        this.mboundView2 = mboundView2;
        this.ivConnectState = ivConnectState;
        this.ivStatus = ivStatus;
        this.ivVsIcon = ivVsIcon;
        this.lavMainTip = lavMainTip;
        this.mboundView5 = mboundView5;
        this.connectedPanel = connectedPanel;
        this.lavConnectBreak = lavConnectBreak;
        this.root = root;
        this.tvBtnF = tvBtnF;
        this.tvBtnT = tvBtnT;
        this.tvCountryInfo = tvCountryInfo;
        this.tvConnectTime = tvConnectTime;
        this.tvHistoryTime = tvHistoryTime;
        this.tvCountryName = tvCountryName;
        this.tvDownload = tvDownload;
        this.tvIp = tvIp;
        this.tvCity = tvCity;
        this.tvCountryNameSecondary = tvCountryNameSecondary;
        this.tvStat16 = tvStat16;
        this.tvStat13 = tvStat13;
        this.tvStat17 = tvStat17;
        this.tvStat12 = tvStat12;
        this.tvStat14 = tvStat14;
        this.tvStat15 = tvStat15;
        this.tvUpload = tvUpload;
        this.tvStatus = tvStatus;
    }

    /** Marks every binding of the screen dirty and schedules a pass. */
    public abstract void invalidateAll();
}
