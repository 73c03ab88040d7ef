package ru.x5.mrm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withStarted
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import ru.x5.mrm.base.delegates.ErrorDelegate
import ru.x5.mrm.base.delegates.ErrorDelegateImpl
import ru.x5.mrm.core.types.ResultWrapper

/**
 * Page of the MVI scheme inside a screen: like BaseActivity, it shows its view model's states,
 * routes, loading and errors while its view is started. Its Koin scope holds what the modules
 * declare for the fragment (scope<Fragment> { ... }) and reaches its activity's scope.
 */
abstract class BaseFragment<UIEvent, UIState : Any, RouteEvent, VB : ViewBinding> : Fragment(),
    AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    private var _binding: VB? = null
    protected val binding: VB get() = checkNotNull(_binding) { "binding is read outside the view's life" }

    private val viewModel: BaseViewModel<UIEvent, UIState, RouteEvent, *> by lazy { setViewModel() }

    private val errorDelegate: ErrorDelegate by lazy { ErrorDelegateImpl() }

    abstract fun setViewModel(): BaseViewModel<UIEvent, UIState, RouteEvent, *>

    abstract fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): VB

    open fun initViews() = Unit

    open fun handleUiData(data: UIState) = Unit

    open fun handleRouteEvent(event: RouteEvent) = Unit

    open fun handleLoading(show: Boolean) = Unit

    /** Runs once per view model, on the page's first start. */
    open fun onFirstShow() = Unit

    /** Runs on every resume. */
    open fun onShow() = Unit

    fun postEvent(event: UIEvent) = viewModel.postEvent(event)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // errors and routes go to the collectors present when posted: collected once, each handled once (while started)
        lifecycleScope.launch { viewModel.observeErrorState().collect { lifecycle.withStarted { errorDelegate.showError(it.error) } } }
        lifecycleScope.launch { viewModel.observeRouteEventsState().collect { lifecycle.withStarted { handleRouteEvent(it) } } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = setViewBinding(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorDelegate.bindErrorActivity(requireActivity())
        initViews()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.observeScreenState().collect { state ->
                        if (state is ResultWrapper.Data) handleUiData(state.value)
                    }
                }
                launch { viewModel.observeLoadingState().collect { handleLoading(it?.show == true) } }
            }
        }
        viewModel.onFirstShow { onFirstShow() }
    }

    override fun onResume() {
        super.onResume()
        onShow()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
