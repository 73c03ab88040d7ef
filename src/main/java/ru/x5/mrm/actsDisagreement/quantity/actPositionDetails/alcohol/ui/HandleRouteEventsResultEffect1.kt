/*
 * Passes the set scanner's result back to the screen. When the result reports changed data, the
 * screen gets a MultiScanEvent; then the stored result is cleared.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.ui

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.scan.ui.ScanAlcoholSetScreenResult
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.ui.model.ActAlcoholPositionUIEvent
import ru.x5.mrm.navigation.result.ResultManager

fun handleRouteEventsResultEffect1(
    result: Any?,
    resultManager: ResultManager,
    key: String?,
    screen: ActAlcoholPositionScreen
) {
    result?.let { scanResult ->
        with((scanResult as ScanAlcoholSetScreenResult)) {
            if (isChangeData) {
                screen.postEvent(
                    ActAlcoholPositionUIEvent.MultiScanEvent(boxNumber, isBoxVirtual, checkStatus)
                )
            }
        }
    }
    // Clears the result even when it was null or unchanged, using the given key or, when that is
    // null, the result class's canonical name.
    resultManager.clearResult((key ?: ScanAlcoholSetScreenResult::class.java.canonicalName))
}
