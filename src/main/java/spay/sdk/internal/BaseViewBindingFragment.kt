package spay.sdk.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * Base of the SDK's screens: takes the view model factory from the SDK component, inflates the
 * binding, creates the screen's view model and wires listeners and observers.
 */
abstract class BaseViewBindingFragment : Fragment() {
    abstract val resultState: ScreenType

    protected var merchantHandler: ViewModelFactory<*>? = null

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewBinding
        private set

    lateinit var viewModel: ViewModel
        private set

    abstract fun inflateBinding(): ViewBinding

    abstract fun getViewModelClass(): Class<out ViewModel>

    abstract fun bindListeners()

    abstract fun injectDependencies()

    abstract fun onResultReceived(result: String?)

    abstract fun observeViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must run before the view model line, which needs merchantHandler set; if it is still
        // null, the !! throws NullPointerException.
        injectDependencies()
        binding = inflateBinding()
        // The provider is scoped to this fragment, so the same view model survives view recreation
        // and the factory is used only the first time.
        viewModel = ViewModelProvider(this, merchantHandler!!.get() as ViewModelProvider.Factory)[getViewModelClass()]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after onCreateView, so binding and viewModel are already set when listeners and
        // observers use them.
        bindListeners()
        observeViewModel()
    }
}
