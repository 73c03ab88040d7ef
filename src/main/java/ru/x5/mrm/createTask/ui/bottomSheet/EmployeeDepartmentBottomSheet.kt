/*
 * Shows a full-height bottom sheet with a search field and tabbed pages, and hands the user's
 * choice of a department or employee back to the caller as a fragment result under RESULT_KEY.
 * onViewCreated sizes the root to the screen height minus the system bars, lifts the content above
 * the keyboard, wires the search delegate and links the tab header to a pager that cannot be
 * swiped. Changing tabs resets the delegate and gives it the new page type. When the delegate
 * reports a result, the sheet posts the result and dismisses itself. On dismissal it calls the
 * optional listener and then stops the delegate.
 */
@file:OptIn(KoinInternalApi::class)

package ru.x5.mrm.createTask.ui.bottomSheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult

import com.google.android.material.bottomsheet.BottomSheetDialog

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.ext.android.getViewModel

import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.bottomSheet.base.BaseMVIBottomSheetDialog
import ru.x5.mrm.core.ktx.getScreenHeightWithoutNavigationAndStatusBar
import ru.x5.mrm.core.ktx.hideKeyboard
import ru.x5.mrm.core.ktx.tweakFitSystemWindows
import ru.x5.mrm.core.view.SimpleTabLayoutMediator
import ru.x5.mrm.createTask.databinding.EmployeeDepartmentBottomSheetBinding
import ru.x5.mrm.createTask.ui.bottomSheet.delegate.SearchViewDelegate
import ru.x5.mrm.createTask.ui.bottomSheet.model.EmployeeDepartmentRouteEvent
import ru.x5.mrm.createTask.ui.bottomSheet.model.EmployeeDepartmentUIEvent
import ru.x5.mrm.createTask.ui.bottomSheet.model.EmployeeDepartmentUIState
import ru.x5.mrm.createTask.ui.bottomSheet.pageadapter.FragmentPageType
import ru.x5.mrm.createTask.ui.bottomSheet.pageadapter.PageAdapter
import ru.x5.mrm.resources.R

class EmployeeDepartmentBottomSheet :
    BaseMVIBottomSheetDialog<EmployeeDepartmentUIEvent, EmployeeDepartmentUIState, EmployeeDepartmentRouteEvent,
            EmployeeDepartmentBottomSheetBinding>() {

    companion object {
        const val TAG = "EmployeeDepartmentBottomSheet"
        /**
         * RESULT_DEPARTMENT and RESULT_EMPLOYEE serve both as the tag the delegate reports and as
         * the bundle key for a one-element int array.
         */
        const val RESULT_KEY = "EmployeeDepartmentBottomSheetResult"
        const val RESULT_DEPARTMENT = "resultDepartment"
        const val RESULT_EMPLOYEE = "resultEmployee"

        fun newInstance() = EmployeeDepartmentBottomSheet()
    }

    /**
     * Set only by show(manager, dismissListener) and called from onDismiss.
     */
    private var dismissListener: (() -> Unit)? = null
    /**
     * Resolved lazily from this fragment's Koin scope, so it is first created in onViewCreated.
     */
    private val searchDelegate: SearchViewDelegate by lazy { getKoinScope().get() }

    override fun setViewModel(): BaseViewModel<EmployeeDepartmentUIEvent, EmployeeDepartmentUIState,
            EmployeeDepartmentRouteEvent, *> = getViewModel<EmployeeDepartmentViewModel>()

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): EmployeeDepartmentBottomSheetBinding =
        EmployeeDepartmentBottomSheetBinding.inflate(inflater)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws if the base dialog is not a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        setupDialog(dialog) { it.tweakFitSystemWindows() }
        return dialog
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogThemeV1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The insets are returned unconsumed, and the bottom margin follows the IME inset, which
        // is 0 while the keyboard is hidden.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val keyboardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            updateContentLayoutMarginBottom(keyboardHeight)
            insets
        }
        // Without an attached activity, the root keeps its inflated height.
        activity?.getScreenHeightWithoutNavigationAndStatusBar()?.let {
            updateRootLayoutHeight(it)
        }

        searchDelegate.apply {
            init(
                searchToolbarView = binding.searchTiet,
                isActivateSearchMode = true
            )
            // The first item of the pair picks the key, so a pair like ("resultEmployee", 42)
            // yields resultEmployee=[42]. Any other tag, or a null pair, still posts an empty
            // bundle and dismisses. A null second item with a matching tag throws.
            listenerResult = {
                val bundle = Bundle()
                when (it?.first) {
                    RESULT_DEPARTMENT -> bundle.putIntArray(RESULT_DEPARTMENT, intArrayOf(it.second!!))
                    RESULT_EMPLOYEE -> bundle.putIntArray(RESULT_EMPLOYEE, intArrayOf(it.second!!))
                }
                setFragmentResult(RESULT_KEY, bundle)
                dismiss()
            }
        }

        // The end icon empties the field, then drops its focus and hides the keyboard.
        binding.searchTil.setEndIconOnClickListener {
            binding.searchTiet.text = null
            closeSearch()
        }

        // setup vp
        binding.tabsVp.isUserInputEnabled = false
        // Swiping is disabled, so pages change only through the tab header.
        binding.tabsVp.adapter = PageAdapter(this)
        // setup tabs
        SimpleTabLayoutMediator(
            binding.tabsHeaderTl,
            binding.tabsVp,
            changePosition = {
                searchDelegate.apply {
                    // The old search state is cleared before the delegate learns the page type
                    // mapped from the new tab position.
                    clear()
                    setCurrentPageType(pageType = FragmentPageType.of(position = it))
                }
            }
        ).attach()
    }

    private fun closeSearch() {
        binding.searchTiet.clearFocus()
        binding.searchTiet.hideKeyboard()
    }

    fun show(manager: FragmentManager, dismissListener: (() -> Unit)? = null) {
        (manager.findFragmentByTag(TAG) as? EmployeeDepartmentBottomSheet)?.dismiss()
        this.dismissListener = dismissListener
        show(manager, TAG)
    }

    private fun updateRootLayoutHeight(height: Int) {
        val layoutParams = binding.root.layoutParams
        layoutParams.height = height
        // The params are reassigned so the new height triggers a relayout.
        binding.root.layoutParams = layoutParams
    }

    private fun updateContentLayoutMarginBottom(bottomMargin: Int) {
        // This cast requires the content's parent to supply margin layout params.
        val layoutParams = binding.content.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = bottomMargin
        binding.content.layoutParams = layoutParams
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
        // The delegate is stopped only after the caller's listener has run.
        searchDelegate.stop()
    }
}
