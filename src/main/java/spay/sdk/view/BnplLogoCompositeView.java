package spay.sdk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Logo of the BNPL (pay in parts) button, inflated from the BNPL button layout.
 */
public class BnplLogoCompositeView extends AppCompatImageView {

    /**
     * The two-argument constructor lets the view be inflated from XML layouts.
     */
    public BnplLogoCompositeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
