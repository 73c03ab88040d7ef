/*
 * Handles the result returned by the manual barcode entry bottom sheet: an entered value is posted
 * to the screen as a new barcode event, and the stored result is then cleared.
 */
package ru.x5.mrm.markdown.ui.scan.preDetail

import ru.x5.mrm.markdown.ui.scan.preDetail.model.MarkdownPreDetailScanUIEvent
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode
import ru.x5.una.features.scan.manualEnter.ManualEnterBottomSheetResult

internal fun MarkdownPreDetailScanScreen.manualEnterResultEffect(
	result: Any?,
	resultManager: ResultManager,
	key: String?
) {
	if (result != null) {
		// A non-null result must be a ManualEnterBottomSheetResult, or the cast throws; a
		// dismissal posts nothing.
		when(val enterResult = result as ManualEnterBottomSheetResult) {
			is ManualEnterBottomSheetResult.Dismissed -> Unit
			is ManualEnterBottomSheetResult.ManualEntered -> {
				postEvent(
					MarkdownPreDetailScanUIEvent.NewBarcode(
						barcode = UiManuallyEnteredBarcode(
							enterResult.value
						)
					)
				)
			}
		}
	}
	// Runs even for a null result; when key is null, the result class's canonical name is used
	// instead.
	resultManager.clearResult(
		key = key ?: ManualEnterBottomSheetResult::class.java.canonicalName
	)
}
