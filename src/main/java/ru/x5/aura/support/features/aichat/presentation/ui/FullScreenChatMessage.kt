/*
 * Shows one chat message expanded to fill its container, with scrollable annotated text,
 * attachment rows below it, and a minimize icon pinned to the top-right corner. Each layout pass
 * of the text is saved into remembered state and passed back to the highlight modifier, so the
 * modifier always works from the most recent layout. Taps on the text are matched against "URL"
 * annotations and passed on as strings. Taps on attachments and on the minimize icon go straight
 * to the caller's callbacks. A preview builds a sample message to render.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.aura.support.features.aichat.domain.model.MessageParsedEntity
import ru.x5.aura.support.features.aichat.domain.model.MessageType
import ru.x5.aura.support.features.aichat.presentation.model.FullTextMessage
import ru.x5.aura.support.features.aichat.presentation.model.MessageTypeUiModel
import ru.x5.aura.support.features.aichat.presentation.ui.tts.SpeechWordHighlight
import ru.x5.aura.support.features.aichat.presentation.ui.tts.speechWordHighlight
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * onAttachmentClick defaults to a no-op, so attachment rows respond only when the caller supplies
 * a handler; the other two callbacks are required.
 */
@Composable
fun FullScreenChatMessage(
    modifier: Modifier = Modifier,
    message: FullTextMessage,
    onAttachmentClick: (MessageParsedEntity) -> Unit = { },
    onLinkClick: (String) -> Unit,
    onMinimizeButtonClick: () -> Unit,
    speechHighlight: SpeechWordHighlight? = null,
) {
    val text = message.content
    // Only entities whose isPdf is true get a row; if none qualify, only the text is shown.
    val parsedEntities = message.parsedEntities.filter { it.isPdf }

    // Starts as null until the text's first layout pass fills it in, so the highlight modifier
    // gets a null layout on the first composition.
    var layoutResult: TextLayoutResult? by remember { mutableStateOf(null) }

    Surface(
        modifier =
            modifier.background(
                color = HaloTheme.colors.surfaceContainerLow,
                shape = HaloTheme.shapes.xLarge,
            ),
    ) {
        // The Box lets the icon overlay the scrolling column instead of taking a row of its own,
        // and the 16dp padding applies to both.
        Box(
            modifier = Modifier.padding(16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Only this column scrolls, so the icon stays fixed at top-end while the text and
            // attachments move beneath it.
            Column(
                modifier =
                    Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            ) {
                // The click handler looks up annotations over a zero-width range at the tapped
                // offset, so only a "URL" annotation covering that character matches, and the
                // first match wins. For example, with a "URL" span over offsets 10 to 20, a tap at
                // 15 passes that span's string to onLinkClick, while a tap at 25 does nothing.
                ClickableText(
                    text = text,
                    modifier =
                        Modifier
                            .speechWordHighlight(
                                highlight = speechHighlight,
                                layoutResult = layoutResult,
                            ).testTag("FullScreenChatMessage", "Text"),
                    style = HaloTheme.typography.bodyLarge,
                    onTextLayout = { layoutResult = it },
                    onClick = { offset ->
                        text
                            .getStringAnnotations(
                                tag = "URL",
                                start = offset,
                                end = offset,
                            ).firstOrNull()
                            ?.let { url -> onLinkClick(url.item) }
                    },
                )
                // The rows follow the order of parsedEntities, and a null name is shown as an
                // empty file name.
                parsedEntities.forEach { attachment ->
                    MessageAttachmentContent(
                        fileName = attachment.name.orEmpty(),
                        onOpenFileClick = {
                            onAttachmentClick(attachment)
                        },
                    )
                }
            }

            // The icon is declared after the Column, so it is drawn on top of the scrolling
            // content.
            Icon(
                modifier =
                    Modifier
                        .align(Alignment.TopEnd)
                        .background(
                            color = HaloTheme.colors.surfaceContainer,
                            shape = RoundedCornerShape(64.dp),
                        ).padding(HaloTheme.spacings.m4)
                        .clickable(enabled = true) {
                            // Only the callback runs here; collapsing this view is left to the
                            // caller.
                            onMinimizeButtonClick()
                        },
                imageVector = TwoCheckMarks,
                contentDescription = "",
            )
        }
    }
}

@Preview
@Composable
private fun PreviewFullScreenChatMessage() {
    // The sample text has three lines, so the preview shows wrapped, multi-line content.
    val messageTitleModel =
        MessageTypeUiModel.ContentMessage.ContentMessage(
            "Some text with multiple lines of it\n" +
                "Some text with multiple lines of it\n" +
                "Some text with multiple lines of it",
            "",
            "",
            false,
            emptyList(),
            emptyList(),
        )
    // The preview converts the sample through messageToAnnotatedString, the same way a real
    // message's content is built. It also passes one parsed entity, which gets an attachment row
    // when its isPdf holds.
    FullScreenChatMessage(
        modifier = Modifier.fillMaxSize(),
        message =
            FullTextMessage(
                "",
                "",
                "",
                "",
                "TODO()",
                messageToAnnotatedString(
                    message = messageTitleModel,
                    onLinkClick = {},
                ),
                MessageType.Incoming,
                emptyList(),
                listOf(
                    MessageParsedEntity(
                        "name",
                        "https://docs.example/bucket/media/files/029138/Инструкция_2.pdf",
                        "pdf",
                        "FILE",
                    ),
                ),
                123,
            ),
        onAttachmentClick = {},
        onLinkClick = {},
        onMinimizeButtonClick = {},
    )
}
