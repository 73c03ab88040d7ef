/*
 * Turns a participants screen result into a ParticipantsUpdated event for the detail screen, then
 * clears the stored result, whether or not one arrived.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

import ru.x5.mrm.inventory.local.v2.ui.detail.model.LocalInventoryDocumentDetailUIEvent
import ru.x5.mrm.inventory.local.v2.ui.participants.LocalInventoryParticipantsScreenResult
import ru.x5.mrm.navigation.result.ResultManager

internal suspend fun participantsResultEffect(
    result: Any?,
    manager: ResultManager,
    key: String?,
    screen: LocalInventoryDocumentDetailScreen,
) {
    result?.let {
        // The cast carries no data into the event; it only throws ClassCastException if the result
        // has another type.
        it as LocalInventoryParticipantsScreenResult
        screen.postEvent(
            LocalInventoryDocumentDetailUIEvent.ParticipantsUpdated,
        )
    }
    val resultKey = key ?: LocalInventoryParticipantsScreenResult::class.java.canonicalName
    manager.clearResult(resultKey)
}
