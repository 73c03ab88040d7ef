/*
 * Shows a bottom sheet with a searchable list from which the user picks an employee and then
 * confirms with an Assign footer button. newInstance stores DialogData and a window-insets flag in
 * the arguments, and onCreateDialog reads DialogData to post a Load event to the view model.
 * handleUiData pushes state into the list adapter and the footer. List taps, search text and the
 * footer button become UI events. Route events close the sheet; a Result first publishes the
 * chosen employee id under RESULT_KEY.
 */
package ru.x5.mrm.reassign.ui.bottomSheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.bottomSheet.base.BaseMVIBottomSheetDialog
import ru.x5.mrm.core.adapter.data.AutoScrollToTopDataObserver
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.headerAdapterDelegate
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.ktx.getScreenHeightWithoutNavigationAndStatusBar
import ru.x5.mrm.core.ktx.hideKeyboard
import ru.x5.mrm.core.ktx.tweakFitSystemWindows
import ru.x5.mrm.delegates.employee.employeeReassignAdapterDelegate
import ru.x5.mrm.reassign.databinding.FragmentEmployeeReassignBottomSheetBinding
import ru.x5.mrm.reassign.ui.bottomSheet.model.EmployeeReassignRouteEvent
import ru.x5.mrm.reassign.ui.bottomSheet.model.EmployeeReassignUIEvent
import ru.x5.mrm.reassign.ui.bottomSheet.model.EmployeeReassignUIState
import ru.x5.mrm.reassign.ui.bottomSheet.model.FooterButtonType

class EmployeeReassignBottomSheet :
    BaseMVIBottomSheetDialog<
        EmployeeReassignUIEvent,
        EmployeeReassignUIState,
        EmployeeReassignRouteEvent,
        FragmentEmployeeReassignBottomSheetBinding>() {

    companion object {
        /**
         * show uses this tag to find and dismiss an already shown instance before adding a new
         * one.
         */
        const val TAG = "EmployeeSelectorBottomSheet"

        private const val DIALOG_DATA_KEY = "EmployeeSelectorDialogData"
        private const val FIX_FOR_DISABLED_DECOR_FITS_SYSTEM_WINDOWS_KEY = "FixForDisabledDecorFitsSystemWindowsKey"

        /**
         * Callers listen for this fragment result key, and the bundle carries an Int under
         * RESULT_EMPLOYEE_ID_KEY.
         */
        const val RESULT_KEY = "EmployeeSelectorBottomSheetResult"
        const val RESULT_EMPLOYEE_ID_KEY = "employeeId"

        /**
         * Values go into the arguments bundle so they survive fragment recreation, and DialogData
         * must be present or onCreateDialog throws.
         */
        fun newInstance(
            dialogData: DialogData,
            fixForDisabledDecorFitsSystemWindows: Boolean = false
        ): EmployeeReassignBottomSheet {
            val fragment = EmployeeReassignBottomSheet()
            fragment.arguments = Bundle().apply {
                putParcelable(DIALOG_DATA_KEY, dialogData)
                putBoolean(FIX_FOR_DISABLED_DECOR_FITS_SYSTEM_WINDOWS_KEY, fixForDisabledDecorFitsSystemWindows)
            }
            return fragment
        }
    }

    /**
     * Set only through show and kept outside the arguments, so an instance recreated by the system
     * starts with no listener.
     */
    private var dismissListener: (() -> Unit)? = null

    private var fixForDisabledDecorFitsSystemWindows = false

    /**
     * Lazy so the click lambda can call closeSearch and postEvent on the live fragment, and the
     * delegate's id is converted with toInt before it is posted.
     */
    private val adapter: DiffAdapter by lazy {
        DiffAdapter(
            separatorAdapterDelegate(),
            headerAdapterDelegate(),
            employeeReassignAdapterDelegate { employeeId ->
                closeSearch()
                postEvent(EmployeeReassignUIEvent.Selected(employeeId.toInt()))
            },
        )
    }

    override fun setViewModel(): BaseViewModel<EmployeeReassignUIEvent, EmployeeReassignUIState, EmployeeReassignRouteEvent, *> {
        return getViewModel<EmployeeReassignViewModel>()
    }

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentEmployeeReassignBottomSheetBinding {
        return FragmentEmployeeReassignBottomSheetBinding.inflate(inflater)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast requires the base class to build a BottomSheetDialog, and any other dialog type
        // throws ClassCastException here.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        setupDialog(bottomSheetDialog) {
            it.tweakFitSystemWindows()
            // Load is posted only when arguments exist, and it is posted again each time the
            // dialog is recreated.
            arguments?.let { bundle ->
                val dialogData = bundle.getParcelable<DialogData>(DIALOG_DATA_KEY)
                    ?: throw NullPointerException("DIALOG_DATA_KEY is null")
                postEvent(
                    EmployeeReassignUIEvent.Load(
                        dialogData.taskId,
                        dialogData.selectedEmployeeId,
                        dialogData.departmentId
                    )
                )
            }
        }
        return bottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Defaults to false when there are no arguments, leaving the spacer at its layout height.
        fixForDisabledDecorFitsSystemWindows = arguments?.getBoolean(FIX_FOR_DISABLED_DECOR_FITS_SYSTEM_WINDOWS_KEY, false) ?: false
        if (fixForDisabledDecorFitsSystemWindows) {
            // Reserve space for the navigation bar, which the decor view no longer accounts for
            activity?.window?.decorView?.let { decorView ->
                ViewCompat.getRootWindowInsets(decorView)?.getInsets(WindowInsetsCompat.Type.navigationBars())?.let { bottom ->
                    updateSpacerHeight(bottom.bottom)
                }
            }
        }

        // Pins the root to the screen height minus the system bars, and is skipped when the
        // fragment has no activity.
        activity?.getScreenHeightWithoutNavigationAndStatusBar()?.let { updateRootLayoutHeight(it) }

        // Adds the keyboard height as bottom margin on the content, so for an 800 px keyboard the
        // margin becomes 800 and it returns to 0 once the keyboard hides. The insets are returned
        // unconsumed so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            updateContentLayoutMarginBottom(imeHeight)
            insets
        }

        binding.apply {
            itemsRv.apply {
                adapter = this@EmployeeReassignBottomSheet.adapter
                this@EmployeeReassignBottomSheet.adapter.registerAdapterDataObserver(
                    AutoScrollToTopDataObserver(this)
                )
            }

            // Every edit posts Search with the current text, so an emptied field sends an empty
            // string rather than null.
            searchTiet.addTextChangedListener(searchTextWatcher)

            // Setting the text to null also fires the watcher, so the view model gets a Search for
            // the emptied text followed by this explicit Search(null).
            searchTil.setEndIconOnClickListener {
                searchTiet.text = null
                closeSearch()
                postEvent(EmployeeReassignUIEvent.Search(null))
            }

            // Only the ASSIGN id is handled, and clicks with any other id are ignored.
            footerView.setOnBtnClickListener { id ->
                when (id) {
                    FooterButtonType.ASSIGN.id -> postEvent(EmployeeReassignUIEvent.Assign)
                }
            }
        }
    }

    /**
     * A property initialized at construction, so it already exists when onViewCreated registers it
     * even though it is declared below.
     */
    private val searchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            postEvent(EmployeeReassignUIEvent.Search(s?.toString()))
        }
    }

    /**
     * The params are assigned back to the view because changing the height field alone does not
     * request a new layout.
     */
    private fun updateRootLayoutHeight(height: Int) {
        binding.root.layoutParams.apply { this.height = height }.let { params ->
            binding.root.layoutParams = params
        }
    }

    /**
     * The cast requires the content view's parent to supply MarginLayoutParams.
     */
    private fun updateContentLayoutMarginBottom(marginBottom: Int) {
        (binding.content.layoutParams as ViewGroup.MarginLayoutParams).apply { bottomMargin = marginBottom }.let { params ->
            binding.content.layoutParams = params
        }
    }

    private fun updateSpacerHeight(height: Int) {
        binding.spacer.layoutParams.apply { this.height = height }.let { params ->
            binding.spacer.layoutParams = params
        }
    }

    private fun closeSearch() {
        binding.searchTiet.apply {
            clearFocus()
            hideKeyboard()
        }
    }

    override fun getTheme(): Int {
        return ru.x5.mrm.resources.R.style.BottomSheetDialogThemeV1
    }

    /**
     * Null fields leave the current list or footer as they are, so partial states do not clear
     * them.
     */
    override fun handleUiData(data: EmployeeReassignUIState) {
        data.items?.let(adapter::setItems)
        data.footerData?.let { binding.footerView.setup(it) }
    }

    override fun handleRouteEvent(event: EmployeeReassignRouteEvent) {
        when (event) {
            is EmployeeReassignRouteEvent.Close -> dismiss()
            is EmployeeReassignRouteEvent.Result -> {
                // The result is set before dismiss so listeners registered on RESULT_KEY receive
                // it.
                setFragmentResult(RESULT_KEY, Bundle().apply {
                    putInt(RESULT_EMPLOYEE_ID_KEY, event.employeeId)
                })
                dismiss()
            }
        }
    }

    override fun handleLoading(show: Boolean) {
        super.handleLoading(show)
        // While loading, back presses and outside taps cannot cancel the sheet.
        isCancelable = !show
    }

    /**
     * Dismisses an existing sheet with the same tag first, so repeated calls do not stack sheets.
     */
    fun show(
        manager: FragmentManager,
        dismissListener: (() -> Unit)? = null
    ) {
        (manager.findFragmentByTag(TAG) as? EmployeeReassignBottomSheet)?.dismiss()
        this.dismissListener = dismissListener
        this.show(manager, TAG)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including after a Result, a Close or a user cancel.
        dismissListener?.invoke()
    }

    /**
     * Sent through the arguments as a Parcelable, and departmentId is optional and passed to Load
     * as null when it is absent.
     */
    @Parcelize
    class DialogData(
        val taskId: String,
        val selectedEmployeeId: Int,
        val departmentId: Int? = null,
    ) : Parcelable
}
