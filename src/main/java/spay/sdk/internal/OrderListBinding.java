/*
 * Inflates the BNPL order view layout into the given parent and wraps its root together with its
 * one required RecyclerView.
 */
package spay.sdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import spay.sdk.R;

public final class OrderListBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final RecyclerView graph;

    public OrderListBinding(
            LinearLayoutCompat root,
            RecyclerView graph
    ) {
        this.root = root;
        this.graph = graph;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The layout is inflated detached and then added with addView, so root must not be null. Only
     * the RecyclerView is checked; if it is missing, a NullPointerException naming its resource is
     * thrown.
     */
    public static OrderListBinding inflate(
            LayoutInflater layoutInflater,
            ViewGroup root
    ) {
        View view = layoutInflater.inflate(R.layout.spay_composite_layout_bnpl_order_view, root, false);
        root.addView(view);
        int id = R.id.spay_sclbov_graph;
        RecyclerView rvGraph = ViewBindings.findChildViewById(view, id);
        if (rvGraph == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast needs the layout's root to be a LinearLayoutCompat; otherwise it throws
        // ClassCastException.
        return new OrderListBinding((LinearLayoutCompat) view, rvGraph);
    }

}
