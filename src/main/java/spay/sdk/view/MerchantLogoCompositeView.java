package spay.sdk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Merchant logo shown next to the user icon in the user data layout.
 */
public class MerchantLogoCompositeView extends AppCompatImageView {

    /**
     * The two-argument constructor lets the view be inflated from XML layouts.
     */
    public MerchantLogoCompositeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
