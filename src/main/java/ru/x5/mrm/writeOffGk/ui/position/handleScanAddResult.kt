/*
 * Routes a scan-add screen result to one of two screen events, depending on whether the quantity
 * or the product changed, then clears the stored result.
 */
package ru.x5.mrm.writeOffGk.ui.position

import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.WriteOffPositionScanAddScreenResult

internal fun handleScanAddResult(
    resultValue: Any?,
    resultManager: ResultManager,
    key: String?,
    screen: WriteOffDocumentPositionScreen
) {
    resultValue?.let {
        // Each branch carries its own data payload into a different event, and a non-null value of
        // another type throws ClassCastException.
        when (val result = it as WriteOffPositionScanAddScreenResult) {
            is WriteOffPositionScanAddScreenResult.QuantityChanged -> {
                screen.postEvent(WriteOffDocumentPositionUIEvent.PositionScanAddResult(result.data))
            }

            is WriteOffPositionScanAddScreenResult.ProductChanged -> {
                // A product change posts PositionScanChangeResult instead of
                // PositionScanAddResult.
                screen.postEvent(WriteOffDocumentPositionUIEvent.PositionScanChangeResult(result.data))
            }
        }
    }
    // A null key falls back to the canonical name of the result class.
    resultManager.clearResult(key ?: WriteOffPositionScanAddScreenResult::class.java.canonicalName)
}
