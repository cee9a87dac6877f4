/*
 * Inflates the success layout detached from any parent and looks up three required children in
 * turn. It stops at the first absent child and throws an exception that names that id.
 */
package spay.sdk.internal;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import spay.sdk.R;

/**
 * Binding of the success screen: the order sum, the shop name and the close button.
 */
public final class SuccessPaymentBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final AppCompatTextView orderSum;
    public final AppCompatTextView shopName;
    public final MaterialButton closeButton;

    public SuccessPaymentBinding(LinearLayoutCompat root, AppCompatTextView orderSum, AppCompatTextView shopName,
                                 MaterialButton closeButton) {
        this.root = root;
        this.orderSum = orderSum;
        this.shopName = shopName;
        this.closeButton = closeButton;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SuccessPaymentBinding inflate(LayoutInflater inflater) {
        // With a null parent, no layout params from a container are applied, and the caller must
        // attach getRoot itself.
        View view = inflater.inflate(R.layout.spay_fragment_success_payment, null, false);
        // The id is reassigned before each lookup, so on failure it still holds the id that was
        // not found. For example, if the shop name is missing, id is spay_fsp_tv_shop_name when
        // the resource name is read below.
        int id = R.id.spay_fsp_tv_order_sum;
        AppCompatTextView orderSum = ViewBindings.findChildViewById(view, id);
        if (orderSum != null) {
            id = R.id.spay_fsp_tv_shop_name;
            AppCompatTextView shopName = ViewBindings.findChildViewById(view, id);
            if (shopName != null) {
                id = R.id.spay_fsp_btn_close;
                MaterialButton closeButton = ViewBindings.findChildViewById(view, id);
                if (closeButton != null) {
                    // The root view is cast to LinearLayoutCompat, so a layout with a different
                    // root type fails here with a ClassCastException.
                    return new SuccessPaymentBinding((LinearLayoutCompat) view, orderSum, shopName, closeButton);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
