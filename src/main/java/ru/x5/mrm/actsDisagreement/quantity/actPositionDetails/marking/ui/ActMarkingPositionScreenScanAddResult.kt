/*
 * Waits, through the result manager, for the result of the add-scan screen and forwards its
 * quantity to this position screen as a ScanAddResult UI event.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.ui

import androidx.compose.runtime.Composable
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.add.ActMarkingScanAddScreenResult
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.ui.model.ActMarkingPositionUIEvent
import ru.x5.mrm.navigation.result.ResultEffect
import ru.x5.mrm.navigation.result.ResultManager

@Composable
fun ActMarkingPositionScreen.ScanAddResult(resultManager: ResultManager) {
    // Результат очищается в ResultEffect после обработки
    resultManager.ResultEffect<ActMarkingScanAddScreenResult> { result ->
        val (quantity) = result
        // The single destructured component of the result is passed on unchanged as the event's
        // quantity.
        postEvent(
            ActMarkingPositionUIEvent.ScanAddResult(
                quantity = quantity,
            )
        )
    }
}
