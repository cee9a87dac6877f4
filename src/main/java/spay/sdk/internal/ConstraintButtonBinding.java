/*
 * View binding that pairs a ConstraintLayout root with its pay button; getRoot returns the layout
 * for attaching, while callers reach the button through its own field.
 */
package spay.sdk.internal;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ConstraintButtonBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final MaterialButton payButton;

    public ConstraintButtonBinding(ConstraintLayout rootLayout, MaterialButton payButton) {
        this.rootLayout = rootLayout;
        this.payButton = payButton;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
