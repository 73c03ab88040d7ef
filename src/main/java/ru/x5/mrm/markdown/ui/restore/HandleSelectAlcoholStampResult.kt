/*
 * Forwards a stamp-kind choice from the selection sheet to the screen as a SelectedExciseStampKind
 * event, then clears the stored result.
 */
package ru.x5.mrm.markdown.ui.restore

import ru.x5.mrm.markdown.ui.restore.model.RestoreAlcoholStampUIEvent
import ru.x5.mrm.navigation.result.ResultManager

fun handleSelectAlcoholStampResult(
    result: SelectAlcoholStampBottomSheetResult?,
    resultManager: ResultManager,
    key: String?,
    screen: RestoreAlcoholStampScreen
) {
    result?.let { (stampId) -> screen.postEvent(RestoreAlcoholStampUIEvent.SelectedExciseStampKind(stampId)) }
    // Clearing runs even when result is null, using key or, if key is null, the class-name
    // default.
    resultManager.clearResult((key ?: SelectAlcoholStampBottomSheetResult::class.java.canonicalName)!!)
}
