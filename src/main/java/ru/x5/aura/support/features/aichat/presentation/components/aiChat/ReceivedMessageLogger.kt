/*
 * A suspending callback that writes each received message, in its string form, to the shared
 * Kermit logger at warning level.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import co.touchlab.kermit.Logger
import ru.x5.aura.support.features.aichat.domain.model.Message

private class ReceivedMessageLogger : suspend (Message) -> Unit {
    override suspend operator fun invoke(message: Message) {
        Logger.w("AiChatComponent_ received message: $message")
    }
}
