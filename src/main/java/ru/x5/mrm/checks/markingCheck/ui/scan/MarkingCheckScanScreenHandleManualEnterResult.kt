/*
 * Turns a manual barcode entry result into a scan event posted to the screen, then clears the
 * stored result.
 */
package ru.x5.mrm.checks.markingCheck.ui.scan

import ru.x5.mrm.checks.markingCheck.ui.scan.model.MarkingCheckScanUIEvent
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode
import ru.x5.una.features.scan.manualEnter.ManualEnterBottomSheetResult

private fun handleManualEnterResult(
    result: ManualEnterBottomSheetResult?,
    resultManager: ResultManager,
    key: String?,
    screen: MarkingCheckScanScreen
) {
    // A null or dismissed result posts nothing, but the clear below still runs.
    if (result != null) {
        when (result) {
            is ManualEnterBottomSheetResult.ManualEntered -> screen.postEvent(
                MarkingCheckScanUIEvent.ScanResult(UiManuallyEnteredBarcode(result.value))
            )

            is ManualEnterBottomSheetResult.Dismissed -> Unit
        }
    }
    // When no key is given, the result class's canonical name is used as the key.
    resultManager.clearResult(
        key = (key ?: ManualEnterBottomSheetResult::class.java.canonicalName)!!
    )
}
