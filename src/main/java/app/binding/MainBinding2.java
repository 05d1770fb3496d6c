/*
 * Binds the main drawer layout and routes its clicks. The constructor maps 45 slots from the root,
 * passes 37 views to the base, clears the layout tags of the clickable views and builds seventeen
 * numbered click callbacks. The first binding pass attaches those callbacks. Each tap comes back
 * through _internalCallbackOnClick, which uses mainController and its activity to connect, open or
 * close the drawer, start a screen, share, show feedback, open the store, or run a numbered
 * action. invalidateAll re-arms the same flag, so the listeners are attached again.
 */
package app.binding;

import android.view.View;

import com.mitania.soulvpn.generated.callback.OnClickListener;

public final class MainBinding2 extends MainBinding implements OnClickListener.Listener {

    /**
     * Only ids 18 to 44 are listed. Slots 0 to 17 are filled by mapBindings from the binding tags
     * in the layout instead, and the constructor later clears the tags on those views.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitania.soulvpn.R.id.ll_vpn_status, 18);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.iv_vpn_status, 19);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.tv_vpn_status, 20);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.lv_connecting, 21);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.iv_tips, 22);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.tv_countdown_timer, 23);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.ll_time, 24);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.tv_btn_t, 25);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.tv_btn_f, 26);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.iv_national_flag, 27);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.tv_country_name, 28);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.iv_signal, 29);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.cl_left, 30);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.iv_vs_icon, 31);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.tv_country_title, 32);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.tv_name, 33);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.lav_main_tip, 34);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.cl_right, 35);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.iv_ip_icon, 36);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.tv_ip_title, 37);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.tv_connect_time, 38);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.iv_speed_icon, 39);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.tv_upload, 40);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.tv_down, 41);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.iv_add_icon, 42);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.tv_c_n, 43);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.tv_ip_n, 44);
    }
    // views
    public final android.widget.LinearLayout mboundView11;
    // listeners
    public final OnClickListener mCallback15;
    public final OnClickListener mCallback11;
    public final OnClickListener mCallback6;
    public final OnClickListener mCallback2;
    public final OnClickListener mCallback16;
    public final OnClickListener mCallback12;
    public final OnClickListener mCallback9;
    public final OnClickListener mCallback5;
    public final OnClickListener mCallback1;
    public final OnClickListener mCallback17;
    public final OnClickListener mCallback13;
    public final OnClickListener mCallback8;
    public final OnClickListener mCallback4;
    public final OnClickListener mCallback14;
    public final OnClickListener mCallback10;
    public final OnClickListener mCallback7;
    public final OnClickListener mCallback3;

    public MainBinding2(View root) {
        // 45 is one more than the highest slot, 44.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 45, sViewsWithIds));
    }
    private MainBinding2(View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot numbers: slot 9 comes
        // first and the drawer root in slot 0 is nineteenth. Runs of same-typed ImageViews and
        // TextViews mean a swap would compile but bind the wrong view.
        super(root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],
                 (androidx.constraintlayout.widget.ConstraintLayout) bindings[8],
                 (android.widget.ImageView) bindings[4],
                 (android.widget.ImageView) bindings[3],
                 (android.widget.ImageView) bindings[36],
                 (android.widget.ImageView) bindings[6],
                 (android.widget.ImageView) bindings[27],
                 (android.widget.ImageView) bindings[7],
                 (android.widget.ImageView) bindings[10],
                 (com.airbnb.lottie.LottieAnimationView) bindings[22],
                 (android.widget.ImageView) bindings[2],
                 (android.widget.ImageView) bindings[1],
                 (android.widget.ImageView) bindings[19],
                 (android.widget.ImageView) bindings[31],
                 (com.airbnb.lottie.LottieAnimationView) bindings[34],
                 (android.widget.LinearLayout) bindings[5],
                 (android.widget.LinearLayout) bindings[24],
                 (com.airbnb.lottie.LottieAnimationView) bindings[21],
                 (androidx.drawerlayout.widget.DrawerLayout) bindings[0],
                 (android.widget.TextView) bindings[26],
                 (android.widget.TextView) bindings[25],
                 (android.widget.TextView) bindings[43],
                 (android.widget.TextView) bindings[38],
                 (android.widget.TextView) bindings[23],
                 (android.widget.TextView) bindings[28],
                 (android.widget.TextView) bindings[41],
                 (android.widget.TextView) bindings[44],
                 (android.widget.TextView) bindings[37],
                 (android.widget.TextView) bindings[33],
                 (android.widget.TextView) bindings[16],
                 (android.widget.TextView) bindings[13],
                 (android.widget.TextView) bindings[17],
                 (android.widget.TextView) bindings[12],
                 (android.widget.TextView) bindings[14],
                 (android.widget.TextView) bindings[15],
                 (android.widget.TextView) bindings[40],
                 (android.widget.TextView) bindings[20]
           );
        // views not kept by the base class are still type-checked
        androidx.constraintlayout.widget.ConstraintLayout leftLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[30];
        androidx.constraintlayout.widget.ConstraintLayout rightLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[35];
        android.widget.ImageView addIcon = (android.widget.ImageView) bindings[42];
        android.widget.ImageView signalIcon = (android.widget.ImageView) bindings[29];
        android.widget.ImageView speedIcon = (android.widget.ImageView) bindings[39];
        android.widget.LinearLayout vpnStatusLayout = (android.widget.LinearLayout) bindings[18];
        android.widget.TextView countryTitle = (android.widget.TextView) bindings[32];
        // These are the tag-mapped views from slots 0 to 17. Their tags are cleared now that
        // mapBindings has consumed them.
        this.mboundView9.setTag(null);
        this.mboundView8.setTag(null);
        this.mboundView4.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView6.setTag(null);
        this.mboundView7.setTag(null);
        this.mboundView10.setTag(null);
        this.mboundView2.setTag(null);
        this.ivConnectState.setTag(null);
        this.mboundView5.setTag(null);
        this.root.setTag(null);
        // Assigned after the super call because slot 11 is not among the base constructor's
        // arguments.
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.tvStat16.setTag(null);
        this.tvStat13.setTag(null);
        this.tvStat17.setTag(null);
        this.tvStat12.setTag(null);
        this.tvStat14.setTag(null);
        this.tvStat15.setTag(null);
        // Registers this binding on the root view under the dataBinding key.
        root.setTag(com.mitania.soulvpn.R.id.dataBinding, this);
        // listeners
        mCallback15 = new OnClickListener(this, 15, 1);
        mCallback11 = new OnClickListener(this, 11, 1);
        mCallback6 = new OnClickListener(this, 6, 1);
        mCallback2 = new OnClickListener(this, 2, 1);
        mCallback16 = new OnClickListener(this, 16, 1);
        mCallback12 = new OnClickListener(this, 12, 1);
        mCallback9 = new OnClickListener(this, 9, 1);
        mCallback5 = new OnClickListener(this, 5, 1);
        mCallback1 = new OnClickListener(this, 1, 1);
        mCallback17 = new OnClickListener(this, 17, 1);
        mCallback13 = new OnClickListener(this, 13, 1);
        mCallback8 = new OnClickListener(this, 8, 1);
        mCallback4 = new OnClickListener(this, 4, 1);
        mCallback14 = new OnClickListener(this, 14, 1);
        mCallback10 = new OnClickListener(this, 10, 1);
        mCallback7 = new OnClickListener(this, 7, 1);
        mCallback3 = new OnClickListener(this, 3, 1);
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests. Setting it replaces the all-ones
                // initial value, so the first pass does exactly the listener wiring.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flags under one lock, so a concurrent invalidateAll either
            // lands before the copy and is handled now, or sets the bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // click listeners are attached once, on the initial binding pass
        if ((dirtyFlags & 0x2L) != 0L) {
            // After construction dirtyFlags is 0x2, so all seventeen views get listeners here. A
            // later pass that starts with flags 0 changes nothing.
            this.mboundView9.setOnClickListener(mCallback9);
            this.mboundView8.setOnClickListener(mCallback8);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
            this.mboundView10.setOnClickListener(mCallback10);
            this.mboundView2.setOnClickListener(mCallback2);
            // ivConnectState takes callback 1, the connect action. Every other view takes the
            // callback with its own number.
            this.ivConnectState.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView11.setOnClickListener(mCallback11);
            this.tvStat16.setOnClickListener(mCallback16);
            this.tvStat13.setOnClickListener(mCallback13);
            this.tvStat17.setOnClickListener(mCallback17);
            this.tvStat12.setOnClickListener(mCallback12);
            this.tvStat14.setOnClickListener(mCallback14);
            this.tvStat15.setOnClickListener(mCallback15);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until the next pass copies and clears the
            // flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each tag-bound view acts through the mainController variable; before it is set a click
        // does nothing.
        app.vpn.ui.MainController mainController = this.mainController;
        if (mainController == null) {
            return;
        }
        // activity is read once for all cases. Cases 5, 12, 13 and 16, and the screen start after
        // the switch, all use it.
        com.mitania.soulvpn.activities.MainActivity activity = mainController.activity;
        // Screen cases only record a class here. The single startActivity after the switch
        // launches it, and cases that act directly leave it null.
        Class<?> screen = null;
        switch (sourceId) {
            case 1:
                // Source 1 is ivConnectState; the controller handles the connect tap itself.
                mainController.onConnectClick();
                break;
            case 2:
                screen = com.mitania.soulvpn.activities.VideoServerListActivity.class;
                break;
            case 3:
                screen = com.mitania.soulvpn.activities.HistoryConnectActivity.class;
                break;
            case 4:
                screen = com.mitania.soulvpn.activities.GameServerListActivity.class;
                break;
            case 5:
                rating.RateHelper.showFeedback(activity, "Feedback", "");
                break;
            case 6:
                // Source 6 closes the drawer through the controller, while source 7 below opens it
                // directly on the root layout.
                mainController.closeDrawer();
                break;
            case 7:
                // 8388613 is Gravity.END, the side closeDrawer closes.
                this.root.openDrawer(8388613);
                break;
            // Two ids share each destination here. A tap on tvStat14 builds callback 14, falls
            // through to case 8 and sets SpeedTestActivity, and the null check after the switch
            // starts that screen.
            case 8:
            case 14:
                screen = com.mitania.soulvpn.activities.SpeedTestActivity.class;
                break;
            case 9:
            case 17:
                screen = com.mitania.soulvpn.activities.ServerAddressActivity.class;
                break;
            case 10:
            case 15:
                screen = com.mitania.soulvpn.activities.StatisticActivity.class;
                break;
            case 11:
                screen = com.mitania.soulvpn.activities.AboutActivity.class;
                break;
            case 12: {
                // Builds a plain-text send intent whose text is a store page address ending in
                // this app's package name, and shows it through a chooser titled Share.
                android.content.Intent send = new android.content.Intent(android.content.Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                activity.startActivity(android.content.Intent.createChooser(send, "Share"));
                break;
            }
            case 13:
                rating.RateHelper.openStore(activity);
                break;
            case 16:
                // Only source 16 delegates to ActionLambda, passing it the tapped view.
                new actions.ActionLambda(16, activity).invoke(callbackArg_0);
                break;
        }
        // A source id outside 1 to 17 matches no case and leaves screen null, so nothing happens.
        if (screen != null) {
            activity.startActivity(new android.content.Intent(activity, screen));
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
