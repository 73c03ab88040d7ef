/*
 * Captures a message so that a tapped url is posted as OpenLink carrying that message's
 * parsedEntities.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import ru.x5.aura.support.features.aichat.domain.model.Message

// Открываем ссылку вместе с parsedEntities сообщения.
internal class MessageLinkHandler(
    private val component: AiChatComponent,
    private val message: Message,
) : (String) -> Unit {
    /**
     * The entities are read from the captured message each time a link is tapped.
     */
    override fun invoke(url: String) {
        component.postIntent(
            AiChatComponent.Intent.OpenLink(url, message.parsedEntities),
        )
    }
}
