/*
 * Consumes a production date sheet result on the screen. A non-null result is cast to
 * EnterProductionDateBottomSheetResult, and a set date is posted as an EnteredProductionDate
 * event.
 */
package ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance

import ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance.model.MarkedAlcoholAcceptanceUIEvent
import ru.x5.mrm.navigation.result.ResultManager

internal suspend fun MarkedAlcoholAcceptanceScreen.handleEnteredProductionDate(result: Any?, resultManager: ResultManager, key: String?) {
    result?.let {
        val enteredProductionDate = result as EnterProductionDateBottomSheetResult

        enteredProductionDate.productionDate?.let {
            postEvent(MarkedAlcoholAcceptanceUIEvent.EnteredProductionDate(it))
        }
    }

    // Runs whether or not a result arrived. When no key is given, it falls back to the result
    // class's canonical name, the key the sheet sends under.
    resultManager.clearResult(key ?: EnterProductionDateBottomSheetResult::class.java.canonicalName!!)
}
