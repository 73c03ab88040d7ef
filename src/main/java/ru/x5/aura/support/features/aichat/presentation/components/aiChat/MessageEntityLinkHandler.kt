/*
 * Binds one message so that a tapped url is posted as an OpenLink intent together with that
 * message's parsed entities.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import ru.x5.aura.support.features.aichat.domain.model.Message

// OpenLink несёт parsedEntities сообщения.
internal class MessageEntityLinkHandler(
    private val component: AiChatComponent,
    private val message: Message,
) : (String) -> Unit {
    /**
     * The url is passed through unchanged.
     */
    override fun invoke(url: String) {
        component.postIntent(
            AiChatComponent.Intent.OpenLink(url, message.parsedEntities),
        )
    }
}
