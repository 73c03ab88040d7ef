/*
 * Converts a result from the position screen into an Update event carrying the id to highlight and
 * the removal flag, then clears the stored result.
 */
package ru.x5.mrm.writeOffGk.ui.detail

import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.writeOffGk.ui.detail.model.WriteOffDocumentDetailUIEvent
import ru.x5.mrm.writeOffGk.ui.position.WriteOffDocumentPositionScreenResult

@Suppress("FunctionName")
private suspend fun positionResultEffect(
    result: Any?,
    resultManager: ResultManager,
    key: String?,
    screen: DocumentDetailScreen,
) {
    result?.let {
        // A non-null result must be a WriteOffDocumentPositionScreenResult; its first two
        // components are taken in order.
        val (highlightPositionId, positionHasBeenRemoved) = it as WriteOffDocumentPositionScreenResult
        screen.postEvent(
            WriteOffDocumentDetailUIEvent.Update(
                highlightPositionId = highlightPositionId,
                positionHasBeenRemoved = positionHasBeenRemoved,
            )
        )
    }
    resultManager.clearResult(
        key
            ?: WriteOffDocumentPositionScreenResult::class.java.canonicalName!!
    )
}
