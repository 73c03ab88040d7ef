/*
 * Stores a measured bubble width into a shared snapshot map, keyed by the bound message's id.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import androidx.compose.runtime.snapshots.SnapshotStateMap
import ru.x5.aura.support.features.aichat.domain.model.Message

// Записывает ширину бабла (px) под message.id.
internal class MessageItemWidthRecorder(
    private val messageWidthsPx: SnapshotStateMap<String, Int>,
    private val message: Message,
) : (Int) -> Unit {
    override fun invoke(wPx: Int) {
        // A later width for the same id overwrites the earlier one, and the write is visible to
        // snapshot readers of the map.
        messageWidthsPx[message.id] = wPx
    }
}
