/*
 * View binding that holds only a LinearLayoutCompat root, returned by getRoot; it exposes no child
 * views.
 */
package spay.sdk.internal;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class LinearBinding implements ViewBinding {

    public final LinearLayoutCompat rootLayout;

    public LinearBinding(
            LinearLayoutCompat rootLayout
    ) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
