/*
 * Three list-item builders each turn one kind of chat entry into a ChatBubble, the private bubble
 * that every item draws. Two pieces of state are shared between them. messageWidthsPx is keyed by
 * message id: every bubble that is given a recorder writes its measured pixel width there, and
 * rememberBubbleWidth reads it back so the speech row below can match the bubble. The reading id
 * in stateDelegate decides which single item counts as speaking. Click and link handlers are
 * remembered on their keys, so each recomposition reuses them, and they are rebuilt only when the
 * component, message or id changes.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import ru.x5.aura.support.features.aichat.domain.model.Message
import ru.x5.aura.support.features.aichat.domain.model.MessageParsedEntity
import ru.x5.aura.support.features.aichat.domain.model.MessageType
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechPlayer
import ru.x5.aura.support.features.aichat.presentation.mapper.toUiBubble
import ru.x5.aura.support.features.aichat.presentation.model.FullTextMessage
import ru.x5.aura.support.features.aichat.presentation.model.MessageTypeUiModel
import ru.x5.aura.support.features.aichat.presentation.model.WelcomeMessage
import ru.x5.aura.support.features.aichat.presentation.ui.MessageAttachmentContent
import ru.x5.aura.support.features.aichat.presentation.ui.RetryTextButton
import ru.x5.aura.support.features.aichat.presentation.ui.buildMessageAnnotatedString
import ru.x5.aura.support.features.aichat.presentation.ui.testTag
import ru.x5.aura.support.features.aichat.presentation.ui.tts.SpeechWordHighlight
import ru.x5.aura.support.features.aichat.presentation.ui.tts.speechWordHighlight
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// The items of the chat's message list: a message of the dialog, a welcome message of an empty
// dialog and a message that could not be sent.

/**
 * A message of the dialog: the agent's on the left, the user's on the right. Its links and PDFs
 * open through the component, a tap opens it in full, its measured width goes to [messageWidthsPx]
 * (the grade row below the last answer takes it), and while it is read aloud the spoken word is
 * highlighted and a stop button stands under it.
 */
@Composable
internal fun LazyItemScope.messageItem(
    message: Message,
    parentContent: String,
    speechPlayer: SpeechPlayer,
    linkColor: Color,
    component: AiChatComponent,
    messageWidthsPx: SnapshotStateMap<String, Int>,
    stateDelegate: State<AiChatComponent.State>,
    isWordHighlightAvailableDelegate: State<Boolean>,
) {
    // Keyed on the message, so the mapping runs again only when the message is replaced by one
    // that is not equal to it.
    val bubble = remember(message) { message.toUiBubble() as MessageTypeUiModel.ContentMessage.ContentMessage }
    val onLinkClick = remember(component, message) { MessageLinkHandler(component, message) }
    // The styled text is rebuilt only when the bubble or the link colour changes; the speech
    // document and the full-text view both reuse it.
    val content = remember(bubble, linkColor) { buildMessageAnnotatedString(bubble, linkColor, onLinkClick) }
    // Speaking means the state's reading id is this message's id; every other message draws
    // without highlight or stop row.
    val isSpeaking = stateDelegate.value.ttsReadingMessageId == message.id
    // Outgoing messages are drawn on the agent's side, on the left in the surface colour; all
    // other types go on the right.
    val isAgent = message.type == MessageType.Outgoing
    // User messages get no speech document, so they never highlight and the stop row below never
    // shows for them.
    val document = if (isAgent) rememberSpeechDocument(content) else null
    // Highlighting is requested only while this message is speaking and word highlight is
    // available; otherwise false is passed in.
    val highlight = rememberSpeechHighlight(document, speechPlayer, isSpeaking && readIsWordHighlightAvailable(isWordHighlightAvailableDelegate))
    val onFullText = remember(component) { FullTextHandler(component) }
    // Only parsed entities marked as PDF are listed inside the bubble. The full-text view gets the
    // already built content, so it keeps the same links and styling, along with the unfiltered
    // attachments.
    ChatBubble(
        content = content,
        time = bubble.time,
        isAgent = isAgent,
        attachments = message.parsedEntities.filter { it.isPdf },
        onAttachmentClick = remember(component) { AttachmentHandler(component) },
        onClick = {
            onFullText(
                FullTextMessage(
                    id = message.id,
                    userId = message.userId,
                    answeredToId = message.answeredToId,
                    agentId = message.agentId,
                    dialogId = message.dialogId,
                    content = content,
                    type = message.type,
                    attachments = message.attachments,
                    parsedEntities = message.parsedEntities,
                    collectionId = message.collectionId,
                ),
            )
        },
        highlight = highlight,
        onWidth = remember(messageWidthsPx, message) { MessageItemWidthRecorder(messageWidthsPx, message) },
        modifier = Modifier.testTag(parentContent, "Message", comment1 = message.id),
    )
    // Only a message that is being read gets its stop button here; the grade row below the last
    // answer holds the button that starts reading.
    if (document != null && isSpeaking) {
        // The width comes from the map filled by this bubble's recorder, so the row lines up with
        // the bubble above it.
        SpeakMessageActionsRow(
            isSpeaking = true,
            bubbleWidth = rememberBubbleWidth(messageWidthsPx, message.id),
            onClick = { toggleSpeech(component, message.id, document, isSpeaking = true) },
            parentContent = parentContent,
            messageId = message.id,
        )
    }
}

/**
 * A greeting of an empty dialog, from the agent: its markdown text and time, with a button under it
 * that reads it aloud when speech is on. Its id is [welcomeMessageId] of [index] and its text.
 */
@Composable
internal fun LazyItemScope.welcomeMessageItem(
    index: Int,
    message: WelcomeMessage,
    linkColor: Color,
    component: AiChatComponent,
    parentContent: String,
    speechPlayer: SpeechPlayer,
    fullTextMessage: FullTextMessage?,
    messageWidthsPx: SnapshotStateMap<String, Int>,
    stateDelegate: State<AiChatComponent.State>,
    isWordHighlightAvailableDelegate: State<Boolean>,
) {
    // The id depends on both index and text, so the same greeting at another position gets its own
    // width entry and its own speaking state.
    val id = welcomeMessageId(index, message.text)
    // A greeting has no message, so its link handler is keyed only on the component.
    val onLinkClick = remember(component) { PreparedLinkHandler(component) }
    // The greeting's text is wrapped as the markDown of a ContentMessage with empty text, so it
    // goes through the same annotation builder as dialog messages.
    val content = remember(message.text, linkColor) {
        buildMessageAnnotatedString(
            MessageTypeUiModel.ContentMessage.ContentMessage(text = "", markDown = message.text, time = message.time, incoming = true),
            linkColor,
            onLinkClick,
        )
    }
    // A document is always built here, since a greeting is always drawn on the agent's side.
    val document = rememberSpeechDocument(content)
    val isSpeaking = stateDelegate.value.ttsReadingMessageId == id
    val highlight = rememberSpeechHighlight(document, speechPlayer, isSpeaking && readIsWordHighlightAvailable(isWordHighlightAvailableDelegate))
    ChatBubble(
        content = content,
        time = message.time,
        isAgent = true,
        highlight = highlight,
        onWidth = remember(messageWidthsPx, id) { MessageWidthRecorder(messageWidthsPx, id) },
        modifier = Modifier.testTag(parentContent, "WelcomeMessage", comment1 = index.toString()),
    )
    // Unlike messageItem, this row both starts and stops reading. For example, with speech
    // enabled, no full-text message open, a non-empty document and a different message being read,
    // it shows with isSpeaking false.
    if (stateDelegate.value.ttsSpeakEnabled && fullTextMessage == null && !document.isEmpty) {
        SpeakMessageActionsRow(
            isSpeaking = isSpeaking,
            bubbleWidth = rememberBubbleWidth(messageWidthsPx, id),
            onClick = { toggleSpeech(component, id, document, isSpeaking) },
            parentContent = parentContent,
            messageId = id,
        )
    }
}

/**
 * The user's message that could not be sent, on the right with its time, and a button under it
 * that sends it again.
 */
@Composable
internal fun LazyItemScope.retryMessageItem(
    message: AiChatComponent.RetryMessageState,
    retryMessage: AiChatComponent.RetryMessageState,
    parentContent: String,
    fullTextMessage: FullTextMessage?,
    component: AiChatComponent,
) {
    // End alignment keeps both the bubble and the retry button on the user's right.
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.End) {
        // The title is plain text with no links, and no tap handler or width recorder is passed,
        // so this bubble is not clickable and records no width.
        ChatBubble(
            content = AnnotatedString(message.title),
            time = message.time,
            isAgent = false,
            modifier = Modifier.testTag(parentContent, "RetryMessage"),
        )
        // The retry button is hidden while a full-text message is open.
        if (fullTextMessage == null) {
            // The button resends retryMessage, which is a separate value from the message drawn in
            // the bubble.
            RetryTextButton(
                onClick = remember(component, retryMessage) { SendRetryCallback(component, retryMessage) },
                modifier = Modifier.testTag(parentContent, "RetryTextButton"),
            )
        }
    }
}

/** One message bubble of the chat list. */
@Composable
private fun ChatBubble(
    content: AnnotatedString,
    time: String,
    isAgent: Boolean,
    modifier: Modifier = Modifier,
    attachments: List<MessageParsedEntity> = emptyList(),
    onAttachmentClick: (MessageParsedEntity) -> Unit = {},
    onClick: (() -> Unit)? = null,
    highlight: SpeechWordHighlight? = null,
    onWidth: (Int) -> Unit = {},
) {
    // Holds the last text layout for speechWordHighlight to find word positions in. It is null
    // before the first layout, and because it is state, a new layout recomposes the highlight.
    var layoutResult: TextLayoutResult? by remember { mutableStateOf(null) }
    // The outer column fills the row's width, so the alignment below sets which side the bubble
    // sits on.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = if (isAgent) Alignment.Start else Alignment.End,
    ) {
        // The caller's modifier comes first, then the 320 dp cap, so onSizeChanged reports the
        // capped width in pixels. Tapping is added only when onClick is given.
        Surface(
            modifier = modifier
                .widthIn(max = 320.dp)
                .onSizeChanged { onWidth(it.width) }
                .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
            shape = HaloTheme.shapes.xLarge,
            color = if (isAgent) HaloTheme.colors.surface else HaloTheme.colors.ext.color5Low,
            contentColor = HaloTheme.colors.onSurface,
        ) {
            Column(modifier = Modifier.padding(HaloTheme.spacings.m6)) {
                // The layout reported here is the one the highlight modifier draws against.
                Text(
                    text = content,
                    modifier = Modifier.speechWordHighlight(highlight, layoutResult),
                    style = HaloTheme.typography.bodyMedium,
                    onTextLayout = { layoutResult = it },
                )
                // Each PDF gets a row; a missing name is shown as an empty string.
                attachments.forEach { attachment ->
                    MessageAttachmentContent(
                        fileName = attachment.name.orEmpty(),
                        onOpenFileClick = { onAttachmentClick(attachment) },
                    )
                }
                // The time is pinned to the bottom right inside every bubble, on either side.
                Text(
                    text = time,
                    modifier = Modifier.align(Alignment.End),
                    style = HaloTheme.typography.bodySmall,
                    color = HaloTheme.colors.onSurfaceVariant,
                )
            }
        }
    }
}
