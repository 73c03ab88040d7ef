/*
 * Runs the print-attachment screen: a Load event stores the attachment id and loads the system
 * printers, marking the one named in the saved printer settings as selected before publishing
 * state. A Print event gets the attachment file, sends it to the chosen printer, saves that
 * printer's settings and routes to a printed result. Print reads the printers and attachmentId set
 * by Load, so it depends on Load having run first. Both flows show the loading state while they
 * run, and rethrow errors with a retry action attached.
 */
package ru.x5.mrm.print.attachment.ui

import kotlinx.coroutines.flow.firstOrNull
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.print.attachment.domain.PrintAttachmentUseCase
import ru.x5.mrm.print.attachment.ui.model.PrintAttachmentRouteEvent
import ru.x5.mrm.print.attachment.ui.model.PrintAttachmentUIEvent
import ru.x5.mrm.print.attachment.ui.model.PrintAttachmentUIState
import ru.x5.mrm.print.printer.ui.model.Printer
import ru.x5.mrm.printPriceTag.attachment.domain.PrintAttachmentInteractor

/**
 * ViewModel of print attachment screen
 */
internal class PrintAttachmentViewModel : BaseScreenViewModel<
        PrintAttachmentUIEvent,
        PrintAttachmentUIState,
        PrintAttachmentRouteEvent,
        PrintAttachmentStateManager>(screenName = "printAttachment") {

    private val interactor: PrintAttachmentInteractor = scope.get()
    private val printAttachmentUseCase: PrintAttachmentUseCase = scope.get()

    /**
     * Stays null until loadPrinters succeeds; until then Print finds no printer, so no settings
     * are saved.
     */
    private var printers: List<Printer>? = null
    /**
     * Stays 0 until a Load event arrives.
     */
    private var attachmentId: Int = 0

    override fun initStateManager(): PrintAttachmentStateManager = scope.get()

    override fun handleUIEvent(event: PrintAttachmentUIEvent) {
        when (event) {
            is PrintAttachmentUIEvent.BackClick -> handleBackClick()
            is PrintAttachmentUIEvent.Load -> handleLoad(event)
            is PrintAttachmentUIEvent.Print -> handlePrint(event)
        }
    }

    private fun handleBackClick() {
        postRouteEvent(PrintAttachmentRouteEvent.Back)
    }

    private fun handlePrint(event: PrintAttachmentUIEvent.Print) {
        // On error the user is offered to repeat the print
        launchWithError({ throw it.addAction { handlePrint(event) } }) {
            try {
                postLoadingState(true)
                val outputFile = interactor.getOrDownloadAttachmentSuspend(attachmentId)
                // Only failures of the print call reach onFailure; a failed download skips it and
                // goes straight to the launchWithError handler.
                runCatching {
                    printAttachmentUseCase(
                        filename = outputFile.filename,
                        path = outputFile.path,
                        printerName = event.printerName
                    )
                }
                    .onSuccess {
                        // Matches by name only, so when several printers share a name the first
                        // one is saved.
                        val printer = printers?.firstOrNull { it.name == event.printerName }
                        if (printer != null) {
                            // Sometimes printer won't be found on device.
                            // Then -> it's impossible to save printer settings to storage
                            interactor.savePrinterSettingsSuspend(printer)
                        }
                        postRouteEvent(
                            PrintAttachmentRouteEvent.Printed(
                                attachmentId = attachmentId,
                                filename = outputFile.filename,
                                printerName = event.printerName
                            )
                        )
                    }
                    .onFailure { if (it is GkHttpException && it.responseCode == 422) {
                        if (it.errorMessage.isNullOrEmpty()) {
                            throw it
                        } else {
                            postUiMessage(UiMessage.SimpleDialog(message = it.errorMessage!!))

                            // Sometimes printer won't be found on device.
                            // Then -> it's impossible to save printer settings to storage
                            val printer = printers?.firstOrNull { printer -> printer.name == event.printerName }
                            if (printer != null) {
                                interactor.savePrinterSettingsSuspend(printer)
                            }
                        }
                    } else {
                        throw it
                    }}
            } finally {
                // Clears loading on success, on a handled 422 and on a thrown error alike.
                postLoadingState(false)
            }
        }
    }

    private fun handleLoad(event: PrintAttachmentUIEvent.Load) {
        // Stored before loading so that later Print events use this id.
        attachmentId = event.attachmentId

        loadPrinters()
    }

    private fun loadPrinters() {
        // On error the user is offered to repeat the loading
        launchWithError({ throw it.addAction { loadPrinters() } }) {
            try {
                postLoadingState(true)
                printers = interactor.loadSystemPrintersSuspend()

                // Reads one value instead of collecting the flow; gives null if the flow ends
                // without emitting.
                val settings = interactor.subscribeOnPrinterSettingsFlow().firstOrNull()
                val settingsPrinter = settings?.printer
                if (settingsPrinter != null) {
                    val printer = printers?.find { it.name == settingsPrinter.name }
                    if (printer != null) {
                        // Changes the Printer objects in place: only printers with the saved name
                        // get isSelected true. If the saved printer is missing, the flags stay as
                        // they were loaded.
                        printers?.forEach { it.isSelected = it.name == printer.name }
                    }
                }

                // Published after the selection pass so the saved printer shows as preselected.
                postUiState(stateManager.update(printers = printers))
            } finally {
                postLoadingState(false)
            }
        }
    }
}
