/*
 * Renders one message of a closed dialog through the shared Message composable, after mapping the
 * domain Message to a content bubble. Every user action becomes an AiChatHistoryComponent intent:
 * links post OpenLink with the message's parsed entities, a PDF posts OpenPdf with its url, name
 * and target page, and a tap posts ShowFullText built from the message's own fields.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChatHistory

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.aura.support.features.aichat.domain.model.Message
import ru.x5.aura.support.features.aichat.domain.model.MessageType
import ru.x5.aura.support.features.aichat.presentation.mapper.toUiBubble
import ru.x5.aura.support.features.aichat.presentation.model.FullTextMessage
import ru.x5.aura.support.features.aichat.presentation.model.MessageTypeUiModel
import ru.x5.aura.support.features.aichat.presentation.ui.buildMessageAnnotatedString
import ru.x5.aura.support.features.aichat.presentation.ui.testTag
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.aura.support.features.aichat.presentation.ui.Message as MessageBubble

/**
 * One message of a closed dialog: the agent's on the left, the user's on the right. Links and PDF
 * attachments open through the component; a tap opens the message in full.
 */
@Composable
internal fun AiChatHistoryMessageItem(
    message: Message,
    parentTag: String,
    state: AiChatHistoryComponent.State,
    component: AiChatHistoryComponent,
) {
    // Every history message is taken to map to a plain content bubble; if toUiBubble returned any
    // other type, this cast would throw.
    val bubble = message.toUiBubble() as MessageTypeUiModel.ContentMessage.ContentMessage
    // Read during composition, because the tap handler below runs outside it and still needs the
    // colour to build the full-text string.
    val linkColor = HaloTheme.colors.primary
    // One handler serves both the bubble's links and the links in the full-text copy, so either
    // one posts the same OpenLink.
    val openLink = { url: String ->
        component.postIntent(AiChatHistoryComponent.Intent.OpenLink(url, message.parsedEntities))
    }
    // Outgoing messages sit at the start of the row, and every other type sits at the end.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = if (message.type == MessageType.Outgoing) Alignment.CenterStart else Alignment.CenterEnd,
    ) {
        // History bubbles get no avatar and never show the loader, and the test tag carries the
        // message id so each bubble can be told apart. A null attachment name is sent as an empty
        // string.
        MessageBubble(
            avatar = null,
            messageType = bubble,
            isLoading = false,
            modifier = Modifier.testTag(parentTag, "Message", comment1 = message.id),
            onLinkClick = openLink,
            onAttachmentClick = { attachment ->
                component.postIntent(
                    AiChatHistoryComponent.Intent.OpenPdf(attachment.url, attachment.name.orEmpty(), attachment.targetPage),
                )
            },
            onClick = {
                component.postIntent(
                    AiChatHistoryComponent.Intent.ShowFullText(
                        FullTextMessage(
                            id = message.id,
                            userId = message.userId,
                            answeredToId = message.answeredToId,
                            agentId = message.agentId,
                            dialogId = message.dialogId,
                            content = buildMessageAnnotatedString(bubble, linkColor, openLink),
                            type = message.type,
                            attachments = message.attachments,
                            parsedEntities = message.parsedEntities,
                            collectionId = message.collectionId,
                        ),
                    ),
                )
            },
        )
    }
}
