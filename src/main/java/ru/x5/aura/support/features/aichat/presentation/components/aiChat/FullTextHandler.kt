/*
 * Forwards a full-text message to the chat component as a ShowFullText intent and does nothing
 * else.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import ru.x5.aura.support.features.aichat.presentation.model.FullTextMessage

internal class FullTextHandler(private val component: AiChatComponent) : (FullTextMessage) -> Unit {
    override fun invoke(ann: FullTextMessage) {
        component.postIntent(
            AiChatComponent.Intent.ShowFullText(ann),
        )
    }
}
