/*
 * Turns the manual-entry bottom sheet's result into a scan event. An entered value is posted as a
 * NewBarcode event. A dismissal or a null result posts nothing. The result under the given key, or
 * under the class's canonical name, is cleared afterwards in all cases.
 */
package ru.x5.mrm.markdown.ui.scan.add

import ru.x5.mrm.markdown.ui.scan.add.model.MarkdownDetailScanUIEvent
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode
import ru.x5.una.features.scan.manualEnter.ManualEnterBottomSheetResult

fun MarkdownDetailScanScreen.handleManualEnterResult(
    result: Any?,
    resultManager: ResultManager,
    key: String?
) {
    result?.let {
        // The cast fails with ClassCastException for non-null results of other types. The when
        // matches each result subtype, so Dismissed needs an explicit no-op branch.
        when (val screenResult = result as ManualEnterBottomSheetResult) {
            is ManualEnterBottomSheetResult.Dismissed -> Unit

            is ManualEnterBottomSheetResult.ManualEntered -> {
                postEvent(
                    MarkdownDetailScanUIEvent.NewBarcode(
                        UiManuallyEnteredBarcode(screenResult.value)
                    )
                )
            }
        }
    }

    val resultKeyPath = key
        ?: ManualEnterBottomSheetResult::class.java.canonicalName!!
    resultManager.clearResult(resultKeyPath)
}
