/*
 * Turns a manual barcode entry result into a screen event, posting nothing when the sheet was
 * dismissed, and clears the stored result in every case.
 */
package ru.x5.mrm.writeOffGk.ui.position

import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIEvent
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode
import ru.x5.una.features.scan.manualEnter.ManualEnterBottomSheetResult

internal fun handleManualEnterResult(
    resultValue: Any?,
    resultManager: ResultManager,
    key: String?,
    screen: WriteOffDocumentPositionScreen
) {
    resultValue?.let {
        // The when covers both result subtypes, and any other non-null type throws
        // ClassCastException.
        when (val result = it as ManualEnterBottomSheetResult) {
            is ManualEnterBottomSheetResult.Dismissed -> Unit
            is ManualEnterBottomSheetResult.ManualEntered -> {
                // The entered value is wrapped as a manually entered barcode, so the screen can
                // tell it apart from a scanned one.
                screen.postEvent(
                    WriteOffDocumentPositionUIEvent.EnteredBarcode(
                        UiManuallyEnteredBarcode(result.value)
                    )
                )
            }
        }
    }
    // The result is cleared even after a dismissal, and a null key falls back to the canonical
    // class name.
    resultManager.clearResult(key ?: ManualEnterBottomSheetResult::class.java.canonicalName)
}
