/*
 * Inflates the BNPL button layout, attaches it to the given parent and gathers its views into one
 * holder, failing fast when any required child is absent. The constructor only stores references.
 * inflate is the path that finds and checks the views before building an instance, and getRoot
 * hands back the outer card.
 */
package spay.sdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import spay.sdk.R;
import spay.sdk.view.BnplLogoCompositeView;

public final class BnplButtonBinding implements ViewBinding {
    public final CardView root;
    public final BnplLogoCompositeView logoView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;
    public final CardView selectedCard;
    public final AppCompatImageView switchIcon;

    public BnplButtonBinding(
            CardView root,
            BnplLogoCompositeView logoView,
            AppCompatTextView subtitleView,
            AppCompatTextView titleView,
            CardView selectedCardLayout,
            AppCompatImageView switchIcon
    ) {
        this.root = root;
        this.logoView = logoView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.selectedCard = selectedCardLayout;
        this.switchIcon = switchIcon;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The view is inflated without attaching and then added by hand, so root must be non-null,
     * since addView on a null parent throws. Every lookup searches only inside the newly inflated
     * view.
     */
    public static BnplButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup root) {
        View view = layoutInflater.inflate(R.layout.spay_composite_layout_bnpl_button, root, false);
        root.addView(view);

        // id is reassigned before each lookup, so on failure it names the first missing view. For
        // example, if the icon and subtitle exist but the title does not, the exception reports
        // the resource name of spay_actv_bnpl_title.
        int id = R.id.spay_aciv_bnpl_icon;
        BnplLogoCompositeView imgBnplIcon = ViewBindings.findChildViewById(view, id);
        if (imgBnplIcon != null) {
            id = R.id.spay_actv_bnpl_subtitle;
            AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(view, id);
            if (tvSubtitle != null) {
                id = R.id.spay_actv_bnpl_title;
                AppCompatTextView tvTitle = ViewBindings.findChildViewById(view, id);
                if (tvTitle != null) {
                    id = R.id.spay_cl_selected_card;
                    // The layout is only required to exist; the root card serves as the selected card.
                    ConstraintLayout btnSelectedCard = ViewBindings.findChildViewById(view, id);
                    if (btnSelectedCard != null) {
                        // The cast runs only after the first four views were found, and it throws
                        // ClassCastException if the layout's root is not a CardView.
                        CardView cardRoot = (CardView) view;
                        id = R.id.spay_sclbb_aciv_switch;
                        AppCompatImageView ivSwitch = ViewBindings.findChildViewById(view, id);
                        if (ivSwitch != null) {
                            return new BnplButtonBinding(cardRoot, imgBnplIcon, tvSubtitle, tvTitle, cardRoot, ivSwitch);
                        }
                    }
                }
            }

        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
