/*
 * Forwards a production date returned by the bottom sheet to the screen as a UI event, then clears
 * the stored result whether or not one was present.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.ui

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.productionDate.ActProductionDateBottomSheetResult
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.ui.model.ActSimplePositionUIEvent
import ru.x5.mrm.navigation.result.ResultManager

suspend fun handleProductionDateBottomSheetResult(
    result: Any?,
    resultManager: ResultManager,
    key: String?,
    screen: ActSimplePositionScreen
) {
    // A non-null result must be an ActProductionDateBottomSheetResult, or the cast throws; a null
    // result posts no event.
    result?.let {
        screen.postEvent(
            ActSimplePositionUIEvent.ProductionDateBottomSheetResult(
                (result as ActProductionDateBottomSheetResult).productionDate
            )
        )
    }
    // Without an explicit key the result is stored under the result class name
    resultManager.clearResult(
        key
            ?: ActProductionDateBottomSheetResult::class.java.canonicalName!!
    )
}
