/*
 * Collects lists of printer settings for SingleScanViewModel. It stores the first entry that is
 * both MOBILE and active, or null when none matches or the list is empty, then posts the footer
 * rebuilt from that printer.
 */
package ru.x5.mrm.commonScanner.single.ui

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.mrm.gk.model.printer.PrinterType
import ru.x5.mrm.printPriceTag.domain.model.PrinterSettings

internal class MobilePrinterCollector(private val model: SingleScanViewModel) :
    FlowCollector<List<PrinterSettings>> {

    override suspend fun emit(value: List<PrinterSettings>) {
        model.mobilePrinter = value.firstOrNull {
            it.type == PrinterType.MOBILE && it.isActive
        }
        model.postUiState(model.stateManager.updateFooter(model.mobilePrinter))
    }
}
