/*
 * Declares the per-view-type hooks that a list adapter forwards to: matching a view type against
 * the items, creating and binding holders, giving item ids, and the attach, detach and recycle
 * callbacks.
 */
package spay.sdk.internal;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface BnplListAdapterDelegate {
    boolean isForViewType(int viewType, List<?> items);

    Object bindItem(Object newItem);

    BnplListAdapter.Holder createViewHolder(ViewGroup parent);

    void bindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads);

    Object getItemId(Object item);

    void onViewAttached(RecyclerView.ViewHolder holder);

    void onViewDetached(RecyclerView.ViewHolder holder);

    void onViewRecycled(RecyclerView.ViewHolder holder);
}
