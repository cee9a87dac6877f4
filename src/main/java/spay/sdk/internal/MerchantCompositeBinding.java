/*
 * Inflates the user-data composite layout, attaches it to a parent and binds its merchant logo and
 * user icon views. If a view is missing, it fails with an exception that names the first view not
 * found.
 */
package spay.sdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import spay.sdk.R;
import spay.sdk.view.MerchantLogoCompositeView;

public final class MerchantCompositeBinding implements ViewBinding {
    public final FrameLayout root;

    public final MerchantLogoCompositeView merchantLogo;

    public final ShapeableImageView userIcon;

    public MerchantCompositeBinding(FrameLayout root, MerchantLogoCompositeView merchantLogo, ShapeableImageView userIcon) {
        this.root = root;
        this.merchantLogo = merchantLogo;
        this.userIcon = userIcon;
    }

    public static MerchantCompositeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflating with attachToRoot false returns the layout's own root view rather than the
        // parent, and addView then attaches it; the view stays in the parent even if a lookup
        // below throws.
        View view = inflater.inflate(R.layout.spay_composite_layout_user_data, parent, false);
        parent.addView(view);
        // The layout root must be a FrameLayout, or this cast throws ClassCastException.
        FrameLayout frameLayout = (FrameLayout) view;
        // The id being looked up is kept in id, so the exception names the first view that is
        // missing.
        int id = R.id.spay_sclud_iv_logo;
        MerchantLogoCompositeView merchantLogoCompositeView = ViewBindings.findChildViewById(view, id);
        if (merchantLogoCompositeView != null) {
            id = R.id.spay_sclud_iv_user_icon;
            ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(view, id);
            if (shapeableImageView != null)
                return new MerchantCompositeBinding(frameLayout, merchantLogoCompositeView, shapeableImageView);
        }
        // Reached when either lookup fails. For example, if the logo is found but the icon is
        // missing, id holds the icon id, so its resource name goes into the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
