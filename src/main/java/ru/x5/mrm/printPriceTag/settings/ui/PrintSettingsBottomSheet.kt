/*
 * Shows a list of print settings in a bottom sheet driven by an MVI view model. The arguments
 * built by newInstance are read once on first show and sent to the view model as an Init event.
 * State updates then refill the list and the footer. Route events close the sheet, return a chosen
 * layout as a fragment result, or open printer settings. Taps on list rows and footer buttons
 * become UI events posted to the view model, and an optional listener passed to show runs whenever
 * the sheet is dismissed.
 */
package ru.x5.mrm.printPriceTag.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.bottomSheet.base.BaseMVIBottomSheetDialog
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.printPriceTag.databinding.FragmentPrintSettingsBottomSheetBinding
import ru.x5.mrm.printPriceTag.printerSettings.ui.adapter.printerSettingsAdapterDelegate
import ru.x5.mrm.printPriceTag.settings.ui.model.FooterButtonType
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.mrm.printPriceTag.settings.ui.model.PrintSettingsRouteEvent
import ru.x5.mrm.printPriceTag.settings.ui.model.PrintSettingsType
import ru.x5.mrm.printPriceTag.settings.ui.model.PrintSettingsUIEvent
import ru.x5.mrm.printPriceTag.settings.ui.model.PrintSettingsUIState
import android.content.DialogInterface

class PrintSettingsBottomSheet :
    BaseMVIBottomSheetDialog<PrintSettingsUIEvent, PrintSettingsUIState, PrintSettingsRouteEvent, FragmentPrintSettingsBottomSheetBinding>() {

    private val router: AppRouter by inject()
    /**
     * Created on first use so that postEvent is only called from row callbacks after the sheet
     * exists. A radio toggle forwards the checked flag, the row id and the sub-element id
     * unchanged in CheckSubSettings.
     */
    private val adapter by lazy {
        DiffAdapter(
            separatorAdapterDelegate(),
            printerSettingsAdapterDelegate(
                radioItemChecked = { isCheck, id, subElementId ->
                    postEvent(
                        PrintSettingsUIEvent.CheckSubSettings(isCheck, id, subElementId)
                    )
                },
                printerSettingsActionClicked = {
                    postEvent(PrintSettingsUIEvent.OpenPrinterSettings)
                }
            )
        )
    }

    /**
     * Set only through show(manager, listener). It is a plain field and is not put in the
     * arguments, so it is lost if the system recreates the fragment.
     */
    private var dismissListener: (() -> Unit)? = null

    override fun setViewModel(): BaseViewModel<PrintSettingsUIEvent, PrintSettingsUIState, PrintSettingsRouteEvent, *> =
        getViewModel<PrintSettingsViewModel>()

    /**
     * The container and attachToRoot parameters are ignored, so the binding is inflated without a
     * parent.
     */
    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = FragmentPrintSettingsBottomSheetBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            itemsRv.adapter = this@PrintSettingsBottomSheet.adapter
        }
    }

    /**
     * Nothing is posted if arguments are null. A missing TYPE_KEY throws, so instances must come
     * from newInstance. The printer-settings flag defaults to false and the selected layout may be
     * null.
     */
    override fun onFirstShow() {
        super.onFirstShow()
        arguments?.let {
            val isPrinterSettings = it.getBoolean(IS_PRINTER_SETTINGS_ACTION_KEY, false)
            val type =
                it.getParcelable<PrintSettingsType>(TYPE_KEY) ?: throw NullPointerException("TYPE_KEY is null")
            val selectedLayout: Layout? = it.getParcelable(SELECTED_LAYOUT_KEY)
            postEvent(
                PrintSettingsUIEvent.Init(
                    isPrinterSettingsAction = isPrinterSettings,
                    type = type,
                    selectedLayout = selectedLayout
                )
            )
        }
    }

    override fun handleUiData(data: PrintSettingsUIState) {
        // A null items list leaves the current rows in place, so the state can update only the
        // footer.
        data.items?.let {
            adapter.setItems(it)
        }

        data.footerData?.let {
            // Footer clicks are mapped by button id. PRINT and SAVE both post Save, and any id not
            // listed is ignored.
            binding.footerView.setup(it) { buttonId ->
                when (buttonId) {
                    FooterButtonType.CLOSE.id -> {
                        postEvent(PrintSettingsUIEvent.Close)
                    }
                    FooterButtonType.CANCEL.id -> {
                        postEvent(PrintSettingsUIEvent.Cancel)
                    }
                    FooterButtonType.PRINT.id, FooterButtonType.SAVE.id -> {
                        postEvent(PrintSettingsUIEvent.Save)
                    }
                }
            }
        }
    }

    override fun handleRouteEvent(event: PrintSettingsRouteEvent) {
        when (event) {
            is PrintSettingsRouteEvent.Close -> {
                dismiss()
            }

            is PrintSettingsRouteEvent.SelectedLayout -> {
                // The result is set before dismiss so that a listener registered under RESULT_KEY
                // receives the layout under SELECTED_LAYOUT_RESULT_KEY.
                setFragmentResult(
                    RESULT_KEY,
                    bundleOf(SELECTED_LAYOUT_RESULT_KEY to event.layout),
                )
                dismiss()
            }

            is PrintSettingsRouteEvent.OpenPrinterSettings -> {
                router.openPrintPriceTagSettings(requireActivity())
            }
        }
    }

    override fun handleLoading(show: Boolean) {
        super.handleLoading(show)
        // While loading is shown, back presses and outside taps cannot close the sheet. It becomes
        // cancelable again when loading ends.
        isCancelable = !show
    }

    fun show(manager: FragmentManager, dismissListener: (() -> Unit)? = null) {
        // Any sheet already shown under TAG is dismissed first, so at most one of these sheets is
        // open through this method.
        val prev = manager.findFragmentByTag(TAG) as? PrintSettingsBottomSheet
        prev?.dismiss()
        this.dismissListener = dismissListener
        show(manager, TAG)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal on every dismiss, whether caused by Close, a selected
        // layout or a user cancel.
        dismissListener?.invoke()
    }

    companion object {
        const val TAG = "printSettingsBottomSheet"
        const val RESULT_KEY = "PrintSettingsBottomSheetResult"
        const val SELECTED_LAYOUT_RESULT_KEY = "SelectedLayoutPrintSettingsBottomSheetResult"
        private const val TYPE_KEY = "type_key"
        private const val IS_PRINTER_SETTINGS_ACTION_KEY = "is_printer_settings_action_key"
        private const val SELECTED_LAYOUT_KEY = "selected_layout_key"

        /**
         * Packs the type, the printer-settings flag and the optional preselected layout into
         * arguments, which onFirstShow later reads back.
         */
        fun newInstance(
            type: PrintSettingsType,
            isPrinterSettingsAction: Boolean = false,
            selectedLayout: Layout? = null,
        ) = PrintSettingsBottomSheet().apply {
            val bundle = bundleOf(
                IS_PRINTER_SETTINGS_ACTION_KEY to isPrinterSettingsAction,
                TYPE_KEY to type,
                SELECTED_LAYOUT_KEY to selectedLayout
            )
            arguments = bundle
        }
    }

}
