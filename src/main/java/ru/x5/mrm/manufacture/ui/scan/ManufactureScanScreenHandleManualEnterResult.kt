/*
 * Turns the manual-entry bottom sheet's result into a new-barcode event on the scan screen, then
 * always clears the stored result.
 */
package ru.x5.mrm.manufacture.ui.scan

import ru.x5.mrm.manufacture.ui.scan.model.ManufactureScanUIEvent
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode
import ru.x5.una.features.scan.manualEnter.ManualEnterBottomSheetResult

internal suspend fun ManufactureScanScreen.handleManualEnterResult(
    result: ManualEnterBottomSheetResult?,
    resultManager: ResultManager,
    resultKey: String?
) {
    when (val r = result) {
        is ManualEnterBottomSheetResult.Dismissed -> null
        is ManualEnterBottomSheetResult.ManualEntered -> r.value.ifBlank { null }
        null -> null
    }?.let { barcode ->
        postEvent(ManufactureScanUIEvent.NewBarcode(UiManuallyEnteredBarcode(barcode)))
    }
    // When no key is passed, the result class's canonical name is used as the key.
    resultManager.clearResult(key = resultKey ?: ManualEnterBottomSheetResult::class.java.canonicalName!!)
}
