/*
 * Bottom sheet base that ties a view binding, a lazily built view model and an error delegate to
 * the sheet's view lifecycle. onCreateView inflates the binding, and onViewCreated binds errors to
 * the host activity and starts the collectors. Screen data and loading restart with each STARTED
 * period of the view, while errors and routes are collected for the whole life of the view and
 * handled only once it is started. Subclasses supply setViewModel and setViewBinding, override the
 * handle hooks, and may call setupDialog to open the sheet expanded.
 */
package ru.x5.mrm.base.bottomSheet.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withStarted
import androidx.viewbinding.ViewBinding
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.delegates.ErrorDelegate
import ru.x5.mrm.base.delegates.ErrorDelegateImpl
import ru.x5.mrm.core.types.ResultWrapper

/**
 * Bottom sheet of the MVI scheme: like BaseActivity, it shows its view model's states, routes,
 * loading and errors while its view is started. Its Koin scope holds what the modules declare for
 * the sheet (scope<Sheet> { ... }), linked to its activity's.
 */
abstract class BaseMVIBottomSheetDialog<UIEvent, UIState : Any, RouteEvent, VB : ViewBinding> :
    BottomSheetDialogFragment(), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    private var _binding: VB? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it at any other time throws
     * IllegalStateException with this message.
     */
    protected val binding: VB get() = checkNotNull(_binding) { "binding is read outside the view's life" }

    /**
     * Built by setViewModel on first use, which is normally onViewCreated but comes earlier if
     * postEvent is called first.
     */
    private val viewModel: BaseViewModel<UIEvent, UIState, RouteEvent, *> by lazy { setViewModel() }

    private val errorDelegate: ErrorDelegate by lazy { ErrorDelegateImpl() }

    abstract fun setViewModel(): BaseViewModel<UIEvent, UIState, RouteEvent, *>

    abstract fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): VB

    open fun handleUiData(data: UIState) = Unit

    open fun handleRouteEvent(event: RouteEvent) = Unit

    open fun onFirstShow() = Unit

    open fun handleLoading(show: Boolean) = Unit

    fun postEvent(event: UIEvent) = viewModel.postEvent(event)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = setViewBinding(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Errors are shown against the host activity, so requireActivity throws when the sheet is
        // not attached.
        errorDelegate.bindErrorActivity(requireActivity())
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Only ResultWrapper.Data states reach handleUiData; other states are skipped
                    // here.
                    viewModel.observeScreenState().collect { state ->
                        if (state is ResultWrapper.Data) handleUiData(state.value)
                    }
                }
                // A null loading state counts as hidden.
                launch { viewModel.observeLoadingState().collect { handleLoading(it?.show == true) } }
            }
        }
        // errors and routes go to the collectors present when posted: collected once, each handled once (while started)
        viewLifecycleOwner.lifecycleScope.launch { viewModel.observeErrorState().collect { viewLifecycleOwner.lifecycle.withStarted { errorDelegate.showError(it.error) } } }
        // These collectors run in the view's lifecycle scope, so they stop at onDestroyView and
        // start again with each new view.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.observeRouteEventsState().collect { viewLifecycleOwner.lifecycle.withStarted { handleRouteEvent(it) } } }
        // Called on every onViewCreated; the view model decides whether the block runs again.
        viewModel.onFirstShow { onFirstShow() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding together with the view so it is not held after the view is gone.
        _binding = null
    }

    /** Runs on every resume, as BaseActivity's does. */
    open fun onShow() = Unit

    override fun onResume() {
        super.onResume()
        onShow()
    }

    /** Expands the sheet each time its dialog shows, then runs [onShow] on it. */
    protected fun setupDialog(dialog: Dialog, onShow: ((BottomSheetDialog) -> Unit)? = null) {
        // Throws ClassCastException when the dialog is not a BottomSheetDialog.
        val bottomSheetDialog = dialog as BottomSheetDialog
        // A dialog keeps only one show listener, so this replaces any listener set on it before.
        dialog.setOnShowListener {
            // The !! throws when the Material sheet container is not found in the dialog.
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
            // Setting STATE_EXPANDED on each show opens the sheet at full height instead of its
            // peek height.
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            onShow?.invoke(bottomSheetDialog)
        }
    }
}
