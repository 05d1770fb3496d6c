/*
 * One RecyclerView adapter serves two server list screens, chosen by type. Type 0 drives the game
 * server list and any other value drives the video server list. Row count, binding and inflation
 * all switch on type and cast host to the matching activity, so a type that does not fit host
 * fails with ClassCastException. Each bound row shows the country icon, name and signal,
 * highlights the connected server and wires a click handler that gets the row's ServerBean through
 * a Ref.ObjectRef.
 */
package app.click;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitania.soulvpn.R;
import com.mitania.soulvpn.activities.GameServerListActivity;
import com.mitania.soulvpn.activities.VideoServerListActivity;
import com.mitania.soulvpn.bean.ServerBean;

import actions.IndexedClickAction;
import app.binding.GameServerItemBinding;
import app.binding.VideoServerBaseBinding;
import app.support.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import ui.ViewHelper;

public final class ServerListAdapter extends RecyclerView.Adapter {
    public final BaseActivity host;
    /**
     * 0 selects game rows and every other value selects video rows; it must match the concrete
     * class of host.
     */
    public final int type;

    public ServerListAdapter(final BaseActivity host, final int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final int getItemCount() {
        // The count comes straight from the host's live list, so the adapter must be notified
        // whenever that list changes.
        switch (this.type) {
            default: {
                return ((VideoServerListActivity)this.host).vipServers.size();
            }
            case 0: {
                return ((GameServerListActivity)this.host).serverList.size();
            }
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        int type = this.type;
        final BaseActivity host = this.host;
        switch (type) {
            default: {
                final androidx.databinding.ViewDataBinding dataBinding = androidx.databinding.DataBindingUtil.bind(((VideoServerViewHolder)viewHolder).itemView);
                Intrinsics.checkNotNull(dataBinding);
                final VideoServerBaseBinding videoServerBaseBinding = (VideoServerBaseBinding)dataBinding;
                // Each bind creates a fresh ref that captures this position's server for the click
                // handler, so a recycled row's handler follows its new data.
                final Ref.ObjectRef ref = new Ref.ObjectRef();
                final Object value = ((VideoServerListActivity)host).vipServers.get(position);
                ref.element = value;
                final ImageView videoCountryIcon = videoServerBaseBinding.countryIcon;
                ViewHelper.loadIcon(videoCountryIcon, ((ServerBean)ref.element).getC_c());
                final View itemLayout = videoServerBaseBinding.infoLayout;
                // The plain background is set on every bind, so a recycled row that was
                // highlighted as connected loses the highlight.
                itemLayout.setBackgroundResource(R.drawable.shape_233241_r15);
                videoServerBaseBinding.serverNameText.setText((CharSequence)((ServerBean)ref.element).getC_n());
                final ImageView ivSignal = videoServerBaseBinding.signalIcon;
                ViewHelper.setSignal(ivSignal, ((ServerBean)ref.element).getDelayValue(), 1);
                // The connected server gets the outlined background, and its signal icon is
                // redrawn with style argument 2 in place of 1.
                if (((ServerBean)ref.element).isConnected()) {
                    itemLayout.setBackgroundResource(R.drawable.shape_233241_r15_00aeff_s2);
                    ViewHelper.setSignal(ivSignal, ((ServerBean)ref.element).getDelayValue(), 2);
                }
                // Video rows click through IndexedClickAction with index 6 and the row's ref; game
                // rows use GameServerClickListener below.
                ViewHelper.setClick(itemLayout, new IndexedClickAction((VideoServerListActivity)host, 6, ref));
                break;
            }
            case 0: {
                final androidx.databinding.ViewDataBinding dataBinding2 = androidx.databinding.DataBindingUtil.bind(((GameServerViewHolder)viewHolder).itemView);
                Intrinsics.checkNotNull(dataBinding2);
                final GameServerItemBinding gameServerItemBinding = (GameServerItemBinding)dataBinding2;
                final Ref.ObjectRef ref2 = new Ref.ObjectRef();
                final Object value2 = ((GameServerListActivity)host).serverList.get(position);
                ref2.element = value2;
                final ImageView ivGameCountryIcon = gameServerItemBinding.ivGameCountryIcon;
                ViewHelper.loadIcon(ivGameCountryIcon, ((ServerBean)ref2.element).getC_c());
                final View itemLayout2 = gameServerItemBinding.layoutItem;
                // Same reset-then-highlight order as the video branch, so recycled game rows also
                // drop a stale highlight.
                itemLayout2.setBackgroundResource(R.drawable.shape_233241_r15);
                final ImageView ivSignal2 = gameServerItemBinding.ivSignal;
                ViewHelper.setSignal(ivSignal2, ((ServerBean)ref2.element).getDelayValue(), 1);
                gameServerItemBinding.tvCountryName.setText((CharSequence)((ServerBean)ref2.element).getC_n());
                if (((ServerBean)ref2.element).isConnected()) {
                    itemLayout2.setBackgroundResource(R.drawable.shape_233241_r15_00aeff_s2);
                    ViewHelper.setSignal(ivSignal2, ((ServerBean)ref2.element).getDelayValue(), 2);
                }
                // The listener reads ref2 when clicked and makes that server the current one.
                ViewHelper.setClick(itemLayout2, new GameServerClickListener((GameServerListActivity)host, ref2));
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Inflates the row layout for the list type without attaching it, since RecyclerView
        // attaches rows itself, and returns the holder class that onBindViewHolder casts to.
        int type = this.type;
        BaseActivity host = this.host;
        switch (type) {
            default: {
                final View inflate = ((VideoServerListActivity)host).getLayoutInflater().inflate(R.layout.adapter_video_server_item, parent, false);
                return new VideoServerViewHolder(inflate);
            }
            case 0: {
                final View inflate2 = ((GameServerListActivity)host).getLayoutInflater().inflate(R.layout.adapter_game_server_item, parent, false);
                return new GameServerViewHolder(inflate2);
            }
        }
    }
}
