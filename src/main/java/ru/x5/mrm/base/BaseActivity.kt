package ru.x5.mrm.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withStarted
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.scope.Scope
import ru.x5.mrm.base.delegates.ErrorDelegate
import ru.x5.mrm.base.delegates.ErrorDelegateImpl
import ru.x5.mrm.core.types.ResultWrapper

/**
 * Screen of the MVI scheme: it shows the view model's states, routes, loading and errors while it
 * is started, and sends the user's actions back through postEvent. Its Koin scope holds what the
 * modules declare for the activity (scope<Activity> { ... }).
 */
abstract class BaseActivity<UIEvent, UIState : Any, RouteEvent, VB : ViewBinding> : AppCompatActivity(),
    AndroidScopeComponent {

    override val scope: Scope by activityScope()

    private var _binding: VB? = null
    protected val binding: VB get() = checkNotNull(_binding) { "binding is read before onCreate" }

    private val viewModel: BaseViewModel<UIEvent, UIState, RouteEvent, *> by lazy { setViewModel() }

    private val errorDelegate: ErrorDelegate by lazy { ErrorDelegateImpl() }

    abstract fun setViewModel(): BaseViewModel<UIEvent, UIState, RouteEvent, *>

    abstract fun setViewBinding(): VB

    open fun initViews() = Unit

    open fun handleUiData(data: UIState) = Unit

    open fun handleRouteEvent(event: RouteEvent) = Unit

    open fun handleLoading(show: Boolean) = Unit

    /** Runs once per view model, on the screen's first start. */
    open fun onFirstShow() = Unit

    /** Runs on every resume. */
    open fun onShow() = Unit

    fun postEvent(event: UIEvent) = viewModel.postEvent(event)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = setViewBinding()
        setContentView(binding.root)
        errorDelegate.bindErrorActivity(this)
        initViews()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.observeScreenState().collect { state ->
                        if (state is ResultWrapper.Data) handleUiData(state.value)
                    }
                }
                launch { viewModel.observeLoadingState().collect { handleLoading(it?.show == true) } }
            }
        }
        // errors and routes go to the collectors present when posted: collected once, each handled once (while started)
        lifecycleScope.launch { viewModel.observeErrorState().collect { lifecycle.withStarted { errorDelegate.showError(it.error) } } }
        lifecycleScope.launch { viewModel.observeRouteEventsState().collect { lifecycle.withStarted { handleRouteEvent(it) } } }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onFirstShow { onFirstShow() }
    }

    override fun onResume() {
        super.onResume()
        onShow()
    }

    /** Shows an error that the screen met outside its view model (a failed hardware scan flow), as its own errors show. */
    fun handleError(error: Throwable) = errorDelegate.showError(error)
}
