/*
 * Drives a screen for one attachment that can be opened or printed. A Load event stores the
 * attachment id, loads the system printers through the interactor and collects saved printer
 * settings. Each settings emission marks the printer with the matching name as selected and posts
 * the updated list. Choosing a printer saves its settings through the interactor, while Print and
 * Open become route events carrying the stored id and, for Print, the selected printer's name.
 * Loading and saving show a loading state around their work, and their failures are rethrown with
 * a retry action attached.
 */
package ru.x5.mrm.printPriceTag.attachment.ui

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.print.printer.ui.model.Printer
import ru.x5.mrm.printPriceTag.attachment.domain.PrintAttachmentInteractor
import ru.x5.mrm.printPriceTag.attachment.ui.model.PrintAttachmentRouteEvent
import ru.x5.mrm.printPriceTag.attachment.ui.model.PrintAttachmentUIEvent
import ru.x5.mrm.printPriceTag.attachment.ui.model.PrintAttachmentUIState

class PrintAttachmentViewModel(
    stateManager: PrintAttachmentStateManager,
    private val interactor: PrintAttachmentInteractor
) : BaseViewModel<PrintAttachmentUIEvent, PrintAttachmentUIState, PrintAttachmentRouteEvent, PrintAttachmentStateManager>(
    stateManager
) {

    /**
     * Stays 0 until a Load event arrives, and Open and Print send whatever value is stored.
     */
    private var attachmentId: Int = 0
    private var printerSettingsSubscription: Job? = null
    /**
     * Null until loading succeeds, so Print and CheckSubSettings do nothing before then; the
     * settings collector changes isSelected on these same objects.
     */
    private var printers: List<Printer>? = null

    override fun handleUIEvent(event: PrintAttachmentUIEvent) {
        when (event) {
            is PrintAttachmentUIEvent.Load -> handleLoad(event)
            is PrintAttachmentUIEvent.CheckSubSettings -> handleCheckSubSettings(event)
            is PrintAttachmentUIEvent.Open -> handleOpen()
            is PrintAttachmentUIEvent.Print -> handlePrint()
        }
    }

    private fun handlePrint() {
        // Nothing is sent when no printer is selected.
        printers?.firstOrNull { it.isSelected }?.let { printer ->
            postRouteEvent(PrintAttachmentRouteEvent.Print(attachmentId, printer.name))
        }
    }

    private fun handleOpen() {
        postRouteEvent(PrintAttachmentRouteEvent.Open(attachmentId))
    }

    private fun handleCheckSubSettings(event: PrintAttachmentUIEvent.CheckSubSettings) {
        printers?.firstOrNull { it.id == event.subSettingsId }?.let { printer ->
            savePrinterSettings(printer)
        }
    }

    private fun savePrinterSettings(printer: Printer) {
        // The attached retry action repeats the save for the same printer.
        launchWithError({ throw it.addAction { savePrinterSettings(printer) } }) {
            try {
                postUIState(stateManager.createLoadingState(true))
                interactor.savePrinterSettings(printer)
            } finally {
                // Runs even when the save throws, so the loading indicator is always cleared.
                postUIState(stateManager.createLoadingState(false))
            }
        }
    }

    private fun handleLoad(event: PrintAttachmentUIEvent.Load) {
        attachmentId = event.attachmentId
        loadPrinters()
    }

    private fun subscribeOnPrinterSettings() {
        // Cancelling the previous collector keeps a single subscription updating the list.
        printerSettingsSubscription?.cancel()
        printerSettingsSubscription = launch {
            interactor.subscribeOnPrinterSettings().collect { printerSettings ->
                val selectedPrinter =
                    printers?.firstOrNull { it.name == printerSettings.printer?.name }
                // When no printer has the saved name, the selection flags stay unchanged but the
                // list is still posted.
                selectedPrinter?.let { printer ->
                    printers?.forEach { it.isSelected = it.name == printer.name }
                }
                postUIState(stateManager.update(printers))
            }
        }
    }

    private fun loadPrinters() {
        // Emissions that arrive before loading finishes see the previous list, or null on the
        // first load.
        subscribeOnPrinterSettings()
        launchWithError({ throw it.addAction { loadPrinters() } }) {
            try {
                postUIState(stateManager.createLoadingState(true))
                printers = interactor.loadSystemPrintersSuspend()
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
            // Resubscribe so the current settings are applied to the loaded printers
            subscribeOnPrinterSettings()
        }
    }
}
