/*
 * Turns an enter-dates bottom sheet result into an EnteredDates event on the screen, then clears
 * the stored result even when no value came back.
 */
package ru.x5.mrm.writeOffGk.ui.position

import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.writeOffGk.ui.enterDates.EnterDatesBottomSheetResult
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIEvent

internal fun handleEnterDatesResult(
    resultValue: Any?,
    resultManager: ResultManager,
    key: String?,
    screen: WriteOffDocumentPositionScreen
) {
    resultValue?.let {
        // The cast is on resultValue rather than it; by component order the first is the
        // expiration date and the second the production date.
        val (expirationDate, productionDate) = (resultValue as EnterDatesBottomSheetResult)
        screen.postEvent(
            WriteOffDocumentPositionUIEvent.EnteredDates(expirationDate, productionDate)
        )
    }
    // A null key falls back to the result class's canonical name.
    resultManager.clearResult(key ?: EnterDatesBottomSheetResult::class.java.canonicalName)
}
