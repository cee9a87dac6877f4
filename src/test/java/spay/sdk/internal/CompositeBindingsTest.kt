/*
 * Inflates the BNPL button, merchant composite and order list bindings under one FrameLayout, then
 * checks that each binding attaches its root to the parent and finds its views by id. For the
 * failure case, a custom LayoutInflater deletes one view from the inflated tree, and the binding
 * must throw a NullPointerException whose message names the missing id.
 */
package spay.sdk.internal

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import spay.sdk.R

@RunWith(RobolectricTestRunner::class)
class CompositeBindingsTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Spay)
    private val parent = FrameLayout(context)

    /** Inflates like the real inflater, then takes the view [id] out of the inflated tree. */
    private fun inflaterWithout(id: Int) = object : LayoutInflater(context) {
        // Returning itself keeps the view-removing override in force if inflation asks for a copy
        // of the inflater in another context.
        override fun cloneInContext(newContext: Context) = this
        override fun inflate(resource: Int, root: ViewGroup?, attachToRoot: Boolean): View =
            from(context).inflate(resource, root, attachToRoot).apply {
                // The view is removed from its own parent, not from the root, so views nested
                // inside inner groups can be removed too; the !! makes an unknown id fail the test
                // right here.
                findViewById<View>(id)!!.let { (it.parent as ViewGroup).removeView(it) }
            }
    }

    @Test
    fun bindingsAddTheirViewToParentAndBindEveryView() {
        val inflater = LayoutInflater.from(context)
        val bnpl = BnplButtonBinding.inflate(inflater, parent)
        val merchant = MerchantCompositeBinding.inflate(inflater, parent)
        val order = OrderListBinding.inflate(inflater, parent)

        // The exact child list shows that each inflate call attaches its root to the parent once,
        // in call order.
        assertEquals(listOf(bnpl.root, merchant.root, order.root), (0 until parent.childCount).map(parent::getChildAt))
        // The button's root is itself the selected card view, so no separate child carries that
        // role.
        assertSame(bnpl.root, bnpl.selectedCard)
        assertEquals(
            listOf(R.id.spay_aciv_bnpl_icon, R.id.spay_actv_bnpl_subtitle, R.id.spay_actv_bnpl_title,
                R.id.spay_sclbb_aciv_switch, R.id.spay_sclud_iv_logo, R.id.spay_sclud_iv_user_icon, R.id.spay_sclbov_graph),
            listOf(bnpl.logoView, bnpl.subtitleView, bnpl.titleView, bnpl.switchIcon,
                merchant.merchantLogo, merchant.userIcon, order.graph).map { it.id }
        )
    }

    @Test
    fun missingViewIsNamedByItsId() {
        val cases = listOf<Pair<String, (LayoutInflater) -> Any>>(
            "spay_actv_bnpl_title" to { BnplButtonBinding.inflate(it, parent) },
            "spay_sclbb_aciv_switch" to { BnplButtonBinding.inflate(it, parent) },
            "spay_sclud_iv_user_icon" to { MerchantCompositeBinding.inflate(it, parent) },
            "spay_sclbov_graph" to { OrderListBinding.inflate(it, parent) },
        )
        for ((name, inflate) in cases) {
            // The name is resolved in package spay.sdk, the same package the expected message
            // prints before id/.
            val id = context.resources.getIdentifier(name, "id", "spay.sdk")
            val error = assertThrows(NullPointerException::class.java) { inflate(inflaterWithout(id)) }
            assertEquals("Missing required view with ID: spay.sdk:id/$name", error.message)
        }
    }
}
