/*
 * Adapts an attachment-click callback into an OpenPdf intent built from the attachment's URL, name
 * and target page.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import ru.x5.aura.support.features.aichat.domain.model.MessageParsedEntity

private class OpenPdfCallback(
    private val component: AiChatComponent,
) : (MessageParsedEntity) -> Unit {
    override fun invoke(attachment: MessageParsedEntity) {
        // A null attachment name is sent as an empty string.
        component.postIntent(
            AiChatComponent.Intent.OpenPdf(
                attachment.url,
                attachment.name.orEmpty(),
                attachment.targetPage,
            ),
        )
    }
}
