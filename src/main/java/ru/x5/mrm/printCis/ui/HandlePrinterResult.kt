/*
 * Sends a printer picked on the list screen to the given screen as a SelectedPrinter event, then
 * clears the stored result in the ResultManager.
 */
package ru.x5.mrm.printCis.ui

import ru.x5.mrm.acceptance.ui.printList.PrinterListResult
import ru.x5.mrm.acceptance.ui.printList.model.UiPrinter
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.printCis.ui.model.PrintCisUiEvent

internal fun handlePrinterResult(
    result: PrinterListResult?,
    resultManager: ResultManager,
    requestKey: String?,
    screen: PrintCisScreen,
) {
    result?.let { (printer: UiPrinter) ->
        screen.postEvent(PrintCisUiEvent.SelectedPrinter(printer))
    }
    // Without an explicit key, the canonical name of PrinterListResult is used as the key; the
    // clear runs even when result is null.
    val requestKeyProcessed = requestKey ?: PrinterListResult::class.java.canonicalName
    resultManager.clearResult(requestKeyProcessed)
}
