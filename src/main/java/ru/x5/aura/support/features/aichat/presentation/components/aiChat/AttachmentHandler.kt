/*
 * Turns a tapped attachment into an OpenPdf intent on the chat component, passing the attachment's
 * url, name and target page.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import ru.x5.aura.support.features.aichat.domain.model.MessageParsedEntity

internal class AttachmentHandler(private val component: AiChatComponent) : (MessageParsedEntity) -> Unit {
    override fun invoke(attachment: MessageParsedEntity) {
        component.postIntent(
            AiChatComponent.Intent.OpenPdf(
                attachment.url,
                attachment.name.orEmpty(),
                attachment.targetPage,
            ),
        )
    }
}
