/*
 * Pairs a FrameLayout root with an AppCompatImageView as a ViewBinding; the constructor only
 * stores the two views, and getRoot returns the frame.
 */
package spay.sdk.internal;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class IconBinding implements ViewBinding{
    public final FrameLayout rootView;

    public final AppCompatImageView icon;

    public IconBinding(FrameLayout rootView, AppCompatImageView icon) {
       this. rootView = rootView;
       this. icon = icon;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
