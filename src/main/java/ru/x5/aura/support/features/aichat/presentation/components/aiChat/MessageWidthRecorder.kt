/*
 * Writes a measured bubble width in pixels into the shared map under a message id that is given
 * directly instead of taken from a Message.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import androidx.compose.runtime.snapshots.SnapshotStateMap

// Записывает ширину бабла (px) под id сообщения.
internal class MessageWidthRecorder(
    private val messageWidthsPx: SnapshotStateMap<String, Int>,
    private val messageId: String,
) : (Int) -> Unit {
    override fun invoke(wPx: Int) {
        // Repeated calls for one id keep only the latest width.
        messageWidthsPx[messageId] = wPx
    }
}
