/*
 * Shows a bottom sheet for one attachment: it reads the title and attachment id from its
 * arguments, asks the view model to load printer choices on first show, and renders the items and
 * footer buttons it gets back. Radio toggles and footer taps go back to the view model as UI
 * events. Route events from the view model either dismiss the sheet or publish a fragment result
 * under RESULT_KEY and then dismiss it. That result carries the action, the attachment id and, for
 * printing, the printer name. show replaces any sheet already added under the same tag and keeps a
 * listener to run on dismissal.
 */
package ru.x5.mrm.printPriceTag.attachment.ui

import android.os.Bundle
import android.os.Parcelable
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.bottomSheet.base.BaseMVIBottomSheetDialog
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.printPriceTag.attachment.ui.model.FooterButtonType
import ru.x5.mrm.printPriceTag.attachment.ui.model.PrintAttachmentRouteEvent
import ru.x5.mrm.printPriceTag.attachment.ui.model.PrintAttachmentUIEvent
import ru.x5.mrm.printPriceTag.attachment.ui.model.PrintAttachmentUIState
import ru.x5.mrm.printPriceTag.databinding.PrintAttachmentBottomSheetBinding
import ru.x5.mrm.printPriceTag.printerSettings.ui.adapter.printerSettingsAdapterDelegate

class PrintAttachmentBottomSheet :
    BaseMVIBottomSheetDialog<
            PrintAttachmentUIEvent,
            PrintAttachmentUIState,
            PrintAttachmentRouteEvent,
            PrintAttachmentBottomSheetBinding>() {

    /**
     * Built on first access in onViewCreated; only radio toggles produce events, as
     * CheckSubSettings with the checked flag and both setting ids.
     */
    private val adapter: DiffAdapter by lazy {
        DiffAdapter(
            separatorAdapterDelegate(),
            printerSettingsAdapterDelegate(
                radioItemChecked = { isChecked, settingsId, subSettingsId ->
                    postEvent(PrintAttachmentUIEvent.CheckSubSettings(isChecked, settingsId, subSettingsId))
                },
                printerSettingsActionClicked = {}
            )
        )
    }

    companion object {
        /**
         * Packs DialogData under DATA, which onViewCreated expects to find when arguments are
         * present.
         */
        fun newInstance(dialogData: DialogData) = PrintAttachmentBottomSheet().apply {
            arguments = bundleOf(
                DATA to dialogData
            )
        }

        /**
         * A listener registered for RESULT_KEY reads RESULT_ACTION_KEY, whose value is
         * RESULT_ACTION_PRINT or RESULT_ACTION_OPEN, and then the id and, for print, the printer
         * name.
         */
        const val RESULT_KEY = "result"
        const val RESULT_ACTION_KEY = "result_action"
        const val RESULT_ATTACHMENT_ID = "attachment_id"
        const val RESULT_PRINTER_NAME = "printer_name"
        const val RESULT_ACTION_PRINT = "print"
        const val RESULT_ACTION_OPEN = "open"
        private const val DATA = "data"
        private const val TAG = "PrintAttachmentBottomSheet"
    }

    private var dialogData: DialogData? = null
    /**
     * Set only through show; when the sheet is shown another way it stays null and dismissal runs
     * nothing extra.
     */
    private var onDismiss: (() -> Unit)? = null

    @Parcelize
    class DialogData(
        val title: String,
        val attachmentId: Int
    ) : Parcelable

    override fun setViewModel(): BaseViewModel<PrintAttachmentUIEvent, PrintAttachmentUIState, PrintAttachmentRouteEvent, *> =
        getViewModel<PrintAttachmentViewModel>()

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = PrintAttachmentBottomSheetBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.itemsRv.adapter = adapter
        arguments?.let {
            // Throws if arguments exist without DATA; with no arguments at all dialogData stays
            // null, the title is cleared and no Load is posted.
            dialogData = it.getParcelable<DialogData>(DATA)!!
        }
        binding.titleTv.text = dialogData?.title
    }

    override fun onFirstShow() {
        super.onFirstShow()
        // Load is posted only when an attachment id was read from the arguments.
        dialogData?.attachmentId?.let { postEvent(PrintAttachmentUIEvent.Load(it)) }
    }

    override fun handleUiData(data: PrintAttachmentUIState) {
        // A null items list or null footerData leaves that part of the screen as it was; footer
        // ids other than PRINT and OPEN are ignored.
        data.items?.let { adapter.setItems(it) }
        val footerData = data.footerData
        if (footerData != null) {
            binding.footerView.setup(footerData) { buttonId ->
                if (buttonId == FooterButtonType.PRINT.id) {
                    postEvent(PrintAttachmentUIEvent.Print)
                } else if (buttonId == FooterButtonType.OPEN.id) {
                    postEvent(PrintAttachmentUIEvent.Open)
                }
            }
        }
    }

    override fun handleRouteEvent(event: PrintAttachmentRouteEvent) {
        super.handleRouteEvent(event)
        when (event) {
            is PrintAttachmentRouteEvent.Close -> dismiss()
            is PrintAttachmentRouteEvent.Open -> {
                setResult(
                    action = RESULT_ACTION_OPEN,
                    attachmentId = event.attachmentId
                )
            }
            is PrintAttachmentRouteEvent.Print -> {
                setResult(
                    action = RESULT_ACTION_PRINT,
                    attachmentId = event.attachmentId,
                    printerName = event.printerName
                )
            }
        }
    }

    /**
     * The printer name is added only for the print action, so an open result has no
     * RESULT_PRINTER_NAME entry; the result is set before the sheet is dismissed.
     */
    private fun setResult(action: String, attachmentId: Int, printerName: String? = null) {
        val data = bundleOf(
            RESULT_ACTION_KEY to action,
            RESULT_ATTACHMENT_ID to attachmentId,
        )
        if (action == RESULT_ACTION_PRINT) {
            data.putString(RESULT_PRINTER_NAME, printerName)
        }
        setFragmentResult(RESULT_KEY, data)
        dismiss()
    }


    fun show(manager: FragmentManager, dismissListener: (() -> Unit)? = null) {
        // The lookup happens before this sheet is added, so it finds only an older sheet under
        // TAG, which is then dismissed.
        val prevDialog = manager.findFragmentByTag(TAG) as? PrintAttachmentBottomSheet
        onDismiss = dismissListener
        prevDialog?.dismiss()
        show(manager, TAG)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the one that follows a published result.
        onDismiss?.invoke()
    }
}
