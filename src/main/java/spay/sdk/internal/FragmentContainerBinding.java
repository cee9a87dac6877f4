/*
 * Wraps a FragmentContainerView as a ViewBinding whose root is that same view; it does no
 * inflation and no child lookup.
 */
package spay.sdk.internal;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentContainerBinding implements ViewBinding {
    public final FragmentContainerView rootView;

    public FragmentContainerBinding(FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
