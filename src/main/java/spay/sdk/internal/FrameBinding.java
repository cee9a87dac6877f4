/*
 * View binding that holds only a FrameLayout root and returns it from getRoot; it exposes no child
 * views.
 */
package spay.sdk.internal;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {

    public final FrameLayout rootLayout;

    public FrameBinding(FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
