/*
 * Draws the action strip under one chat message in a lazy list: a speak button, like and dislike
 * buttons, and a drop-context button. All of them read the screen's State and the nullable
 * grade-button state. The strip's width is looked up in a map of measured message widths in
 * pixels, keyed by message id, and converted to dp so the strip matches the graded message. Clicks
 * go back either as component intents or through callbacks held in the state objects. Each button
 * gets a test tag built from parentContent.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import ru.x5.aura.support.features.aichat.presentation.ui.DropContextButton
import ru.x5.aura.support.features.aichat.presentation.ui.LikeDislikeButton
import ru.x5.aura.support.features.aichat.presentation.ui.LikeDislikeButtonState
import ru.x5.aura.support.features.aichat.presentation.ui.LikeDislikeButtonType
import ru.x5.aura.support.features.aichat.presentation.ui.testTag
import ru.x5.aura.support.features.aichat.presentation.ui.tts.AuraSpeakButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Per-message actions: the speak button, the like and dislike buttons, and the drop-context button.
// The box takes the measured width of the message being graded.
@Composable
private fun LazyItemScope.MessageActionsItem(
    messageWidthsPx: SnapshotStateMap<String, Int>,
    gradeMessagesButtonState: AiChatComponent.GradeMessagesButtonState?,
    linkColor: Long,
    component: AiChatComponent,
    parentContent: String,
    state: State<AiChatComponent.State>
) {
    // The width falls back to 0.dp when there is no grade state, no message id or no measured
    // width for that id. For example, 540 px at density 3.0 becomes 180 dp.
    Box(
        modifier = Modifier
            .width(
                gradeMessagesButtonState
                    ?.messageIdToGrade
                    ?.let { messageId -> messageWidthsPx[messageId] }
                    ?.let { with(LocalDensity.current) { it.toDp() } }
                    ?: 0.dp,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Only the speak and grade buttons sit in this Row. The drop-context button is a separate
        // child of the Box aligned CenterEnd, so it overlays the right edge instead of taking
        // space in the row.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top,
        ) {
            val speechMessageId = gradeMessagesButtonState?.messageIdToGrade
            // The message to speak is the loaded message whose id equals the graded id; if no
            // loaded message matches, speechMessage is null.
            val speechMessage = state.value.messagesPaginationState.messages
                .firstOrNull { it.id == speechMessageId }
            // Link clicks inside the spoken document are forwarded as an OpenLink intent carrying
            // the url and the parsed entities.
            val speechDocument = rememberSpeechDocumentOf(
                message = speechMessage,
                linkColor = linkColor,
                onLinkClick = { url, parsedEntities ->
                    component.postIntent(
                        AiChatComponent.Intent.OpenLink(
                            url = url,
                            parsedEntities = parsedEntities,
                        ),
                    )
                },
            )

            // The speak button appears only when TTS is enabled, a graded id exists, and a
            // non-empty document was built; otherwise the row holds just the grade buttons.
            if (
                state.value.ttsSpeakEnabled &&
                speechMessageId != null &&
                speechDocument != null &&
                !speechDocument.isEmpty()
            ) {
                // Playing is decided by matching the id TTS is reading, and toggleSpeech receives
                // this flag so the same button can start or stop reading this message.
                val isThisMessagePlaying = state.value.ttsReadingMessageId == speechMessageId
                AuraSpeakButton(
                    isPlaying = isThisMessagePlaying,
                    onClick = { toggleSpeech(component, speechMessageId, speechDocument, isThisMessagePlaying) },
                    modifier = Modifier.testTag(
                        root = parentContent,
                        widget = "AuraSpeakButton",
                        actionOrTarget = speechMessageId,
                    ),
                )
            }

            // The like button shows only when grade state exists and like is visible; selected is
            // read once so the button's clicked flag and the test tag's "Selected" value agree.
            gradeMessagesButtonState
                ?.like
                ?.takeIf { it.visible }
                ?.let { like ->
                    val selected = like.selected
                    // Clicking calls like.clicked with the graded message id, so the state object,
                    // not this composable, decides what grading means.
                    LikeDislikeButton(
                        likeDislikeButtonState = LikeDislikeButtonState(
                            buttonType = LikeDislikeButtonType.Like,
                            clicked = selected,
                            onClick = {
                                like.clicked(
                                    gradeMessagesButtonState
                                        .messageIdToGrade,
                                )
                            },
                        ),
                        modifier = Modifier.testTag(
                                    root = parentContent,
                                    widget = "LikeDislikeButton",
                                    actionOrTarget = "Like",
                                    stateOrValue = if (selected) "Selected" else "",
                                ),
                    )
                }

            // Dislike mirrors like: shown only when visible, with the same selected handling and
            // the graded id passed to dislike.clicked.
            gradeMessagesButtonState
                ?.dislike
                ?.takeIf { it.visible }
                ?.let { dislike ->
                    val selected = dislike.selected
                    LikeDislikeButton(
                        likeDislikeButtonState = LikeDislikeButtonState(
                            buttonType = LikeDislikeButtonType.Dislike,
                            clicked = selected,
                            onClick = {
                                dislike.clicked(
                                    gradeMessagesButtonState
                                        .messageIdToGrade,
                                )
                            },
                        ),
                        modifier = Modifier.testTag(
                                    root = parentContent,
                                    widget = "LikeDislikeButton",
                                    actionOrTarget = "Dislike",
                                    stateOrValue = if (selected) "Selected" else "",
                                ),
                    )
                }
        }

        // The drop-context button depends only on showDropContextButtonState being non-null, not
        // on the grade state, and its click hands that state's dialogId back to its own onClick.
        state.value.showDropContextButtonState?.let {
            Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                DropContextButton(
                    onClick = { it.onClick(it.dialogId) },
                    modifier = Modifier.testTag(
                        root = parentContent,
                        widget = "DropContextButton",
                    ),
                )
            }
        }
    }
}
