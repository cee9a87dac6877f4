/*
 * Holds an icon image view and the ConstraintLayout that contains it. It is built only through the
 * constructor, which stores the caller's views as given; getRoot returns the layout, not the icon.
 */
package spay.sdk.internal;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconViewBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final AppCompatImageView icon;

    public IconViewBinding(
            ConstraintLayout root,
            AppCompatImageView icon
    ) {
        this.root = root;
        this.icon = icon;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
