/*
 * Pairs a FrameLayout root with a CardView. With no inflate method, callers supply both views, and
 * getRoot returns the frame rather than the card.
 */
package spay.sdk.internal;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {
    public final FrameLayout root;
    public final CardView card;

    public CardBinding(
            FrameLayout root,
            CardView card
    ) {
        this.root = root;
        this.card = card;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
