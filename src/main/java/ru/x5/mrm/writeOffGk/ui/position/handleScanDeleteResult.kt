/*
 * Turns a scan-delete screen result into a PositionScanDeleteResult event on the screen, then
 * clears the stored result whether or not a value arrived.
 */
package ru.x5.mrm.writeOffGk.ui.position

import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.delete.WriteOffPositionScanDeleteScreenResult

internal fun handleScanDeleteResult(
    resultValue: Any?,
    resultManager: ResultManager,
    key: String?,
    screen: WriteOffDocumentPositionScreen
) {
    resultValue?.let {
        // Only the first component is taken, and a value of another type throws
        // ClassCastException.
        val (data) = it as WriteOffPositionScanDeleteScreenResult
        screen.postEvent(WriteOffDocumentPositionUIEvent.PositionScanDeleteResult(data))
    }
    // A null key falls back to the result class's canonical name.
    resultManager.clearResult(key ?: WriteOffPositionScanDeleteScreenResult::class.java.canonicalName)
}
