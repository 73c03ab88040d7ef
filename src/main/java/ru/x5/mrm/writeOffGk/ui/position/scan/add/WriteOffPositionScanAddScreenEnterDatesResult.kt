/*
 * Turns the value returned by the enter-dates bottom sheet into an EnteredDates event for the
 * screen, then clears that stored result from the ResultManager.
 */
package ru.x5.mrm.writeOffGk.ui.position.scan.add

import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.writeOffGk.ui.enterDates.EnterDatesBottomSheetResult
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIEvent

fun WriteOffPositionScanAddScreen.handleEnterDatesResult(
    result: Any?,
    resultManager: ResultManager,
    resultKey: String?
) {
    result?.let { enterDatesBottomSheetResult ->
        val (expirationDate) = enterDatesBottomSheetResult as EnterDatesBottomSheetResult
        val event = WriteOffPositionScanAddUIEvent.EnteredDates(
            expirationDate = expirationDate
        )
        postEvent(event)
    }
    // Clearing runs even when result is null, and falls back to the result class's canonical name
    // when no key is given.
    val key = (resultKey ?: EnterDatesBottomSheetResult::class.java.canonicalName)!!
    resultManager.clearResult(key)
}
