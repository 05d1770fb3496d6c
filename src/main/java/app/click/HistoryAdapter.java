/*
 * Shows the app's connection history in a RecyclerView. Both the row count and the row contents
 * come from the shared App.connectHistory list. Each row is inflated from adapter_his_item and
 * filled with the IP, the country name and a formatted timestamp. The date format arrives through
 * a Ref.ObjectRef holding a SimpleDateFormat.
 */
package app.click;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mitania.soulvpn.App;
import com.mitania.soulvpn.R;
import com.mitania.soulvpn.activities.HistoryConnectActivity;
import com.mitania.soulvpn.bean.HistoryConnectBean;

import java.text.SimpleDateFormat;

import app.binding.ServerLocationBaseBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class HistoryAdapter extends RecyclerView.Adapter {
    public final HistoryConnectActivity activity;
    public final Ref.ObjectRef holder;

    public HistoryAdapter(final HistoryConnectActivity activity, final Ref.ObjectRef holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public final int getItemCount() {
        // Reads the shared list on every call, so the adapter must be notified after
        // App.connectHistory changes or positions go stale.
        return App.connectHistory.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // Binds the layout of a row created by onCreateViewHolder; checkNotNull throws if that
        // layout has no data binding.
        final androidx.databinding.ViewDataBinding dataBinding = androidx.databinding.DataBindingUtil.bind(((HistoryViewHolder)viewHolder).itemView);
        Intrinsics.checkNotNull(dataBinding);
        final ServerLocationBaseBinding serverLocationBaseBinding = (ServerLocationBaseBinding)dataBinding;
        final Object value = App.connectHistory.get(position);
        final HistoryConnectBean historyConnectBean = (HistoryConnectBean)value;
        serverLocationBaseBinding.secondText.setText((CharSequence)historyConnectBean.getIp());
        serverLocationBaseBinding.firstText.setText((CharSequence)historyConnectBean.getCountryName());
        // One SimpleDateFormat from the holder formats every row, and its pattern decides the text
        // shown.
        serverLocationBaseBinding.thirdText.setText((CharSequence)((SimpleDateFormat)this.holder.element).format(historyConnectBean.getTimeStamp()));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View inflate = this.activity.getLayoutInflater().inflate(R.layout.adapter_his_item, parent, false);
        return new HistoryViewHolder(inflate);
    }
}
