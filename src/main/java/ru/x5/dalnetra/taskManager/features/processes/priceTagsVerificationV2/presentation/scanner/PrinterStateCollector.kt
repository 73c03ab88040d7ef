/*
 * Collects print settings, stores the latest on the scanner component, and maps the active mobile
 * printer's paper type into the screen state's printer status.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrintSettings
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterPaper
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterType
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.model.MobilePrinterStatus

private class PrinterStateCollector(
    private val component: DefaultPriceTagsVerificationScannerComponent,
) : FlowCollector<PrintSettings> {
    override suspend fun emit(value: PrintSettings) {
        // Saved on every emission, replacing whatever settings the component held before.
        component.printSettings = value

        // find takes the first printer that is both mobile and active; later matches are ignored,
        // and with no match the status becomes PRINTER_OFF.
        val printer = value
            .printers
            .find { it.type == PrinterType.MOBILE && it.isActive }

        with(component) {
            updateState { state ->
                state.copy(
                    status =
                        if (printer != null) {
                            // This when has no else branch, so any new PrinterPaper value needs a
                            // mapping here before it compiles; for example, YELLOW paper yields
                            // PAPER_YELLOW.
                            when (printer.paperType) {
                                PrinterPaper.WHITE -> MobilePrinterStatus.PAPER_WHITE
                                PrinterPaper.YELLOW -> MobilePrinterStatus.PAPER_YELLOW
                                PrinterPaper.DEFAULT -> MobilePrinterStatus.PAPER_NOT_SELECTED
                            }
                        } else {
                            MobilePrinterStatus.PRINTER_OFF
                        },
                )
            }
        }
    }
}
