/*
 * Unpacks a position screen result and posts its position id and change action to the detail
 * screen as a PositionChanged event, then clears the stored result.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

import ru.x5.mrm.inventory.local.v2.ui.detail.model.LocalInventoryDocumentDetailUIEvent
import ru.x5.mrm.inventory.local.v2.ui.position.LocalInventoryDocumentPositionScreenResult
import ru.x5.mrm.navigation.result.ResultManager

internal suspend fun positionChangedResultEffect(
    result: Any?,
    manager: ResultManager,
    key: String?,
    screen: LocalInventoryDocumentDetailScreen,
) {
    result?.let {
        // The first component is ignored, and the cast throws ClassCastException for any other
        // result type.
        val (_, positionId, changeAction) = result as LocalInventoryDocumentPositionScreenResult
        screen.postEvent(
            LocalInventoryDocumentDetailUIEvent.PositionChanged(positionId, changeAction)
        )
    }
    // A null key falls back to the result class's canonical name.
    val resultKey =
        key ?: LocalInventoryDocumentPositionScreenResult::class.java.canonicalName
    manager.clearResult(resultKey)
}
