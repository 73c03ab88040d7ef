/*
 * Works like the plain full-text handler, but first logs the message at error level through Kermit
 * and then posts ShowFullText.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import co.touchlab.kermit.Logger
import ru.x5.aura.support.features.aichat.presentation.model.FullTextMessage

internal class LoggingFullTextHandler(
    private val component: AiChatComponent,
) : (FullTextMessage) -> Unit {
    override fun invoke(fullTextMessage: FullTextMessage) {
        // The log line embeds the message's toString output.
        val message = "FULL TEXT MESSAGE: $fullTextMessage"
        Logger.e(message)
        component.postIntent(AiChatComponent.Intent.ShowFullText(fullTextMessage))
    }
}
