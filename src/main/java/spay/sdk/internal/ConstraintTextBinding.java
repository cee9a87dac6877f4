/*
 * View binding that pairs a ConstraintLayout root with one AppCompatTextView; getRoot returns the
 * layout, and the text view is reached through its own field.
 */
package spay.sdk.internal;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView textView;

    public ConstraintTextBinding(
            ConstraintLayout rootLayout,
            AppCompatTextView textView
    ) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
