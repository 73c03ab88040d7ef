/*
 * Takes the print-reports screen's result, if any. The result must be a PrintReportsScreenResult,
 * and its first component, the printer name, is posted as SendPrinting.
 */
package ru.x5.mrm.acceptance.ui.directSupplierList

import ru.x5.mrm.acceptance.ui.directSupplierList.model.DSListUIEvent
import ru.x5.mrm.acceptance.ui.printReports.PrintReportsScreenResult
import ru.x5.mrm.navigation.result.ResultManager

internal fun printReportsResultEffect(
    result: Any?,
    resultManager: ResultManager,
    resultKey: String?,
    screen: DSListScreen
) {
    if (result != null) {
        val (printerName) = result as PrintReportsScreenResult
        screen.postEvent(
            DSListUIEvent.SendPrinting(printerName)
        )
    }
    // Runs for null results too. The canonical class name is the fallback key.
    resultManager.clearResult(
        resultKey ?: PrintReportsScreenResult::
        class.java.canonicalName
    )
}
