/*
 * Builds the pieces of the AI chat screen: the entry point, state accessors, per-message and
 * header speak buttons, the like, dislike and drop-context actions, bot chips, the text-to-speech
 * player bar and its layout helpers, and the error and thinking states. A message's speech path
 * runs from the component's message list through toUiBubble to an annotated string, then to a
 * SpeechDocument, and finally to toggleSpeech. toggleSpeech posts ReadMessageAloud or StopTts to
 * the component. The player bar sends play, pause and stop through component intents but calls
 * SpeechPlayer directly for seeking and rate. Several helpers memoise speech documents and
 * highlights with remember keys, so rebuilding happens only when their inputs change.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechDocument
import ru.x5.aura.support.features.aichat.presentation.model.FullTextMessage
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalDensity
import ru.x5.aura.support.features.aichat.presentation.ui.DropContextButton
import ru.x5.aura.support.features.aichat.presentation.ui.LikeDislikeButton
import ru.x5.aura.support.features.aichat.presentation.ui.LikeDislikeButtonState
import ru.x5.aura.support.features.aichat.presentation.ui.LikeDislikeButtonType
import ru.x5.aura.support.features.aichat.presentation.ui.testTag
import ru.x5.aura.support.features.aichat.presentation.ui.tts.AuraSpeakButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.fastAll
import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.util.fastMap
import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.aichat_greeting_message
import talvonia.aichat.presentation.generated.resources.clearHistoryDialogCancel
import talvonia.aichat.presentation.generated.resources.clearHistoryDialogConfirm
import talvonia.aichat.presentation.generated.resources.clearHistoryDialogTitle
import talvonia.aichat.presentation.generated.resources.clearHistoryOperatorDialogConfirm
import talvonia.aichat.presentation.generated.resources.clearHistoryOperatorDialogTitle
import talvonia.aichat.presentation.generated.resources.startNewChatDialogTitle
import talvonia.aichat.presentation.generated.resources.tts_player_notice_no_word_boundaries
import talvonia.aichat.presentation.generated.resources.tts_player_notice_preparing
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechPlayer
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechPlayerState
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechStatus
import ru.x5.aura.support.features.aichat.presentation.model.ChipLogoButtonData
import ru.x5.aura.support.features.aichat.presentation.ui.ChipLogoButtonContainer
import ru.x5.aura.support.features.aichat.presentation.ui.tts.AuraTtsPlayerBar
import androidx.compose.foundation.border
import ru.x5.aura.support.features.aichat.presentation.ui.tts.AuraSpeakButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import talvonia.aichat.presentation.generated.resources.tts_player_notice_paused_audio_focus
import talvonia.aichat.presentation.generated.resources.tts_player_notice_paused_audio_route
import talvonia.aichat.presentation.generated.resources.tts_player_notice_paused_background
import talvonia.aichat.presentation.generated.resources.tts_player_notice_paused_external
import talvonia.aichat.presentation.generated.resources.tts_player_notice_paused_headphones
import org.jetbrains.compose.resources.StringResource
import ru.x5.aura.support.features.aichat.domain.model.Message
import ru.x5.aura.support.features.aichat.domain.model.MessageParsedEntity
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechPauseReason
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechRate
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechTextBuilder
import ru.x5.aura.support.features.aichat.presentation.mapper.toUiBubble
import ru.x5.aura.support.features.aichat.presentation.model.MessageTypeUiModel
import ru.x5.aura.support.features.aichat.presentation.ui.buildMessageAnnotatedString
import ru.x5.aura.support.features.aichat.presentation.ui.tts.SpeechWordHighlight
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import talvonia.aichat.presentation.generated.resources.ai_chat_error_close_chat
import talvonia.aichat.presentation.generated.resources.ai_chat_history_loading_error
import ru.x5.aura.support.features.aichat.presentation.ui.primaryButtonColors
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.errorX
import androidx.compose.foundation.layout.height
import androidx.compose.ui.tooling.preview.Preview


/**
 * Public entry point. It opens the MVI screen scope and passes that scope, as the third argument,
 * to the AiChatComponentContent overload that lays out the screen.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun AiChatComponentContent(
    component: AiChatComponent,
    modifier: Modifier = Modifier,
) {
    ScreenMviComponentContent(component) {
        // The chat screen is drawn inside the MVI screen content scope
        AiChatComponentContent(component, modifier, this)
    }
}

private const val SPEECH_LANGUAGE_TAG = "ru-RU"
/**
 * Button and icon sizes used only by FullScreenSpeakAction, so the header speak button is larger
 * than the per-message one.
 */
private val FullScreenSpeakButtonSize = 36.dp
private val FullScreenSpeakIconSize = 20.dp

// Small accessors for delegated Compose state used by the chat content.
internal fun readChatInputHeightPx(chatInputHeightPx: MutableIntState): Int = chatInputHeightPx.intValue

/**
 * Writes go straight to the snapshot state. Any composable that read the same state through its
 * reader is invalidated and recomposes.
 */
internal fun setChatInputHeightPx(chatInputHeightPx: MutableIntState, value: Int) {
    chatInputHeightPx.intValue = value
}

internal fun readThinkingProcessHeightPx(thinkingProcessHeightPx: MutableIntState): Int = thinkingProcessHeightPx.intValue

internal fun setThinkingProcessHeightPx(thinkingProcessHeightPx: MutableIntState, value: Int) {
    thinkingProcessHeightPx.intValue = value
}

internal fun readChipsContainerWidthPx(chipsContainerWidthPx: MutableIntState): Int = chipsContainerWidthPx.intValue

internal fun setChipsContainerWidthPx(chipsContainerWidthPx: MutableIntState, value: Int) {
    chipsContainerWidthPx.intValue = value
}

internal fun readUserHasScrolled(userHasScrolled: MutableState<Boolean>): Boolean = userHasScrolled.value

internal fun readTextState(textState: MutableState<TextFieldValue>): TextFieldValue = textState.value

internal fun setTextState(textState: MutableState<TextFieldValue>, value: TextFieldValue) {
    textState.value = value
}

/**
 * These take read-only State because their values are derived elsewhere. Only readers exist for
 * them here.
 */
internal fun readIsSpeechPlayerVisible(isSpeechPlayerVisible: State<Boolean>): Boolean = isSpeechPlayerVisible.value

internal fun readIsWordHighlightAvailable(isWordHighlightAvailable: State<Boolean>): Boolean = isWordHighlightAvailable.value

internal fun readSpeechCapsuleHeightPx(speechCapsuleHeightPx: MutableIntState): Int = speechCapsuleHeightPx.intValue

internal fun setSpeechCapsuleHeightPx(speechCapsuleHeightPx: MutableIntState, value: Int) {
    speechCapsuleHeightPx.intValue = value
}

/**
 * Unlike the pixel heights and widths above, the borrowed scroll distance is held as a Float in a
 * MutableState.
 */
internal fun readBorrowedScrollPx(borrowedScrollPx: MutableState<Float>): Float = borrowedScrollPx.value

internal fun setBorrowedScrollPx(borrowedScrollPx: MutableState<Float>, value: Float) {
    borrowedScrollPx.value = value
}

internal fun readContentState(contentState: MutableState<AiChatContentState>): AiChatContentState = contentState.value

internal fun setContentState(contentState: MutableState<AiChatContentState>, value: AiChatContentState) {
    contentState.value = value
}

// Speak button shown in the content header while text-to-speech is enabled and there is text to read.
@Composable
internal fun RowScope.AiChatContentHeaderSpeakButton(
    fullTextMessage: FullTextMessage?,
    fullTextSpeechDocument: SpeechDocument?,
    component: AiChatComponent,
    parentContent: String,
    componentState: State<AiChatComponent.State>
) {
    // Reading componentState.value here subscribes this composable to state changes. The early
    // returns draw nothing when speaking is disabled, when there is no message or document, or
    // when the document is empty.
    val state = componentState.value
    if (!state.ttsSpeakEnabled) return
    if (fullTextMessage == null || fullTextSpeechDocument == null) return
    if (fullTextSpeechDocument.isEmpty) return

    // The button shows its speaking look only when the component is reading this exact message id.
    // A click while speaking then makes toggleSpeech post StopTts instead of starting a new read.
    val isSpeaking = state.ttsReadingMessageId == fullTextMessage.id

    FullScreenSpeakAction(
        isSpeaking = isSpeaking,
        onClick = {
            toggleSpeech(
                component = component,
                messageId = fullTextMessage.id,
                document = fullTextSpeechDocument,
                isSpeaking = isSpeaking
            )
        },
        parentContent = parentContent,
        messageId = fullTextMessage.id
    )
}

// Per-message actions: the speak button, the like and dislike buttons, and the drop-context button.
// The box takes the measured width of the message being graded.
@Composable
internal fun LazyItemScope.MessageActionsItem(
    messageWidthsPx: SnapshotStateMap<String, Int>,
    gradeMessagesButtonState: AiChatComponent.GradeMessagesButtonState?,
    linkColor: Color,
    component: AiChatComponent,
    parentContent: String,
    state: State<AiChatComponent.State>
) {
    // The action box takes the measured width of the message being graded, so the actions line up
    // under that bubble. With no grade state, or before that message is measured, the width is
    // 0.dp. For example, 540 px at density 3 gives 180.dp.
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
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top,
        ) {
            // The speak button targets the same message as the grade buttons. The message is found
            // by a linear search over the loaded pagination messages, and is null if it is not
            // loaded.
            val speechMessageId = gradeMessagesButtonState?.messageIdToGrade
            val speechMessage = state.value.messagesPaginationState.messages
                .firstOrNull { it.id == speechMessageId }
            // Returns null when there is no message or its bubble is not a text content message.
            // The check below then hides the speak button. A link click posts OpenLink with the
            // url and that message's parsed entities.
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

            // The speak button needs all four conditions: speaking enabled, an id to grade, a
            // document, and at least some readable text.
            if (
                state.value.ttsSpeakEnabled &&
                speechMessageId != null &&
                speechDocument != null &&
                !speechDocument.isEmpty
            ) {
                // Same id comparison as in the header button. Only the row under the message being
                // read shows the stop state.
                val isThisMessagePlaying = state.value.ttsReadingMessageId == speechMessageId
                AuraSpeakButton(
                    isSpeaking = isThisMessagePlaying,
                    onClick = { toggleSpeech(component, speechMessageId, speechDocument, isThisMessagePlaying) },
                    modifier = Modifier.testTag(
                        parentContentName = parentContent,
                        currentContentType = "AuraSpeakButton",
                        comment1 = speechMessageId,
                    ),
                )
            }

            // The like button appears only when the grade state has a like entry marked visible.
            // Its click passes the id being graded back to that entry's own handler.
            gradeMessagesButtonState
                ?.like
                ?.takeIf { it.visible }
                ?.let { like ->
                    val selected = like.selected
                    LikeDislikeButton(
                        state = LikeDislikeButtonState(
                            type = LikeDislikeButtonType.Like,
                            isSelected = selected,
                            onClick = {
                                like.clicked(
                                    gradeMessagesButtonState
                                        .messageIdToGrade,
                                )
                            },
                        ),
                        modifier = Modifier.testTag(
                                    parentContentName = parentContent,
                                    currentContentType = "LikeDislikeButton",
                                    comment1 = "Like",
                                    comment2 = if (selected) "Selected" else "",
                                ),
                    )
                }

            // Mirrors the like branch for dislike. The test tag carries "Selected" or an empty
            // second comment, so tests can tell the two states apart.
            gradeMessagesButtonState
                ?.dislike
                ?.takeIf { it.visible }
                ?.let { dislike ->
                    val selected = dislike.selected
                    LikeDislikeButton(
                        state = LikeDislikeButtonState(
                            type = LikeDislikeButtonType.Dislike,
                            isSelected = selected,
                            onClick = {
                                dislike.clicked(
                                    gradeMessagesButtonState
                                        .messageIdToGrade,
                                )
                            },
                        ),
                        modifier = Modifier.testTag(
                                    parentContentName = parentContent,
                                    currentContentType = "LikeDislikeButton",
                                    comment1 = "Dislike",
                                    comment2 = if (selected) "Selected" else "",
                                ),
                    )
                }
        }

        // The drop-context button is drawn over the row, aligned to the right edge of the
        // message-wide box. It is present only while the component state holds a drop-context
        // state, and its click passes that state's dialog id back to its handler.
        state.value.showDropContextButtonState?.let {
            Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                DropContextButton(
                    onDropContextClick = { it.onClick(it.dialogId) },
                    modifier = Modifier.testTag(
                        parentContentName = parentContent,
                        currentContentType = "DropContextButton",
                    ),
                )
            }
        }
    }
}

/**
 * Adds exactly one lazy item. The state is read inside the item, so a change to the bot buttons
 * recomposes only that item.
 */
internal fun LazyListScope.BotButtonsItem(
    parentContent: String,
    state: State<AiChatComponent.State>,
) {
    item {
        val buttons = state.value.botButtons as List<ChipLogoButtonData>
        ChipLogoButtonContainer(buttons, Modifier.testTag(parentContent, "ChipLogoButtonContainer"))
    }
}

/**
 * The bar counts as visible while a session is active and also during INITIALIZING. This lets the
 * player appear while speech is still being prepared.
 */
internal fun SpeechPlayerState.isPlayerVisible(): Boolean =
    isSessionActive || status == SpeechStatus.INITIALIZING

/**
 * Вертикальный резерв под плеер: `0`, пока плеер скрыт или капсулу ещё не измерили; иначе —
 * высота капсулы плюс двойной отступ.
 */
internal fun speechReservedHeightPx(
    isPlayerVisible: Boolean,
    capsuleHeightPx: Int,
    paddingPx: Int,
): Int = if (isPlayerVisible && capsuleHeightPx > 0) paddingPx * 2 + capsuleHeightPx else 0

/**
 * Сколько пикселей лист ещё может проскроллиться «вперёд». `Int.MAX_VALUE`, пока последний элемент
 * не виден; иначе — на сколько его нижняя грань вместе с `afterContentPadding` выходит за конец
 * вьюпорта (не меньше `0`).
 */
internal fun LazyListState.forwardScrollLeftPx(): Int {
    // Uses the current layout snapshot. With no visible items (an empty or not yet laid-out list),
    // the remaining distance is unknown and Int.MAX_VALUE is returned.
    val info = layoutInfo
    val last = info.visibleItemsInfo.lastOrNull() ?: return Int.MAX_VALUE
    // If the last visible item is not the list's last item, more content lies ahead of unmeasured
    // size, so the result is again Int.MAX_VALUE.
    if (last.index < info.totalItemsCount - 1) return Int.MAX_VALUE
    // Example: offset 1800 + size 400 + afterContentPadding 120 − viewportEndOffset 2200 = 120 px
    // left to scroll. A negative sum, with the end already inside the viewport, is clamped to 0.
    return (last.offset + last.size + info.afterContentPadding - info.viewportEndOffset)
        .coerceAtLeast(0)
}

/**
 * The id joins position and text. Identical greeting texts at different indexes get different ids,
 * and the same greeting at the same index keeps the same id across recompositions.
 */
internal fun welcomeMessageId(index: Int, text: String): String = "welcome-$index-$text"

@Composable
internal fun AiChatSpeechPlayerBar(
    component: AiChatComponent,
    speechPlayer: SpeechPlayer,
    parentContent: String,
    modifier: Modifier = Modifier,
    onCapsuleHeightChange: (Int) -> Unit = {},
) {
    // The player state is unpacked once per composition. The captured values, including isPlaying,
    // are what the callbacks below see until the next recomposition.
    val playerState = speechPlayer.state
    val isPlaying = playerState.status == SpeechStatus.PLAYING
    val isPreparing = playerState.status == SpeechStatus.INITIALIZING
    val wordPosition = playerState.wordPosition
    val wordCount = playerState.wordCount
    val progress = playerState.progress
    val multiplier = playerState.rate.multiplier
    val seekAvailable = playerState.isSeekAvailable
    // Подсказка в плеере: подготовка, пауза из-за прерывания или нет границ слов.
    val notice = when {
        isPreparing -> stringResource(Res.string.tts_player_notice_preparing)
        // Branch order matters. Preparing wins over an interruption pause, and an interruption
        // pause wins over missing word boundaries. A pause whose reason maps to no notice (USER)
        // shows no notice and does not fall through to the word-boundary notice.
        playerState.isPausedByInterruption ->
            playerState.pauseReason?.noticeResource()?.let { stringResource(it) }
        !playerState.wordBoundariesAvailable ->
            stringResource(Res.string.tts_player_notice_no_word_boundaries)
        else -> null
    }

    // Arguments are positional, so their order must match AuraTtsPlayerBar's parameter list.
    // Swapping the two seek callbacks or the drag callbacks would still compile. The rate callback
    // snaps the bar's free multiplier to a SpeechRate step through speechRateOf.
    AuraTtsPlayerBar(
        isPlaying,
        wordPosition,
        wordCount,
        progress,
        multiplier,
        seekAvailable,
        notice,
        {
            // Play and pause go through the component rather than the player, deciding from the
            // isPlaying value of the last composition.
            component.postIntent(
                if (isPlaying) AiChatComponent.Intent.PauseTts else AiChatComponent.Intent.ResumeTts,
            )
        },
        speechPlayer::seekBackward,
        speechPlayer::seekForward,
        { fraction: Float ->
            speechPlayer.beginSeekPreview()
            // Each preview callback first calls beginSeekPreview and then moves the preview to the
            // given fraction of the text. commitSeekPreview, passed next, is the callback that
            // applies the previewed position.
            speechPlayer.previewSeekToFraction(fraction)
        },
        speechPlayer::commitSeekPreview,
        { rateMultiplier: Float -> speechPlayer.setRate(speechRateOf(rateMultiplier)) },
        { component.postIntent(AiChatComponent.Intent.StopTts) },
        modifier.testTag(parentContent, "AuraTtsPlayerBar"),
        isPreparing,
        onCapsuleHeightChange,
    )
}

@Composable
internal fun SpeakMessageActionsRow(
    isSpeaking: Boolean,
    bubbleWidth: Dp,
    onClick: () -> Unit,
    parentContent: String,
    messageId: String,
    modifier: Modifier = Modifier,
) {
    // The speak button sits under a bubble, with top spacing, in a box as wide as that bubble.
    // Before the bubble is measured, a 0.dp width from rememberBubbleWidth collapses the box.
    Box(
        modifier = modifier
            .padding(top = HaloTheme.spacings.m4)
            .width(bubbleWidth)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        ) {
            AuraSpeakButton(
                isSpeaking = isSpeaking,
                onClick = onClick,
                modifier = Modifier.testTag(parentContent, "AuraSpeakButton", comment1 = messageId),
            )
        }
    }
}

@Composable
private fun FullScreenSpeakAction(
    isSpeaking: Boolean,
    onClick: () -> Unit,
    parentContent: String,
    messageId: String,
    modifier: Modifier = Modifier,
) {
    // One shape is used for both the outline and the button itself, so the border follows the
    // button's edge.
    val shape = HaloTheme.shapes.xLarge
    val sizes = AuraSpeakButtonDefaults.sizes(FullScreenSpeakButtonSize, FullScreenSpeakIconSize)
    // The colours are passed positionally in the order AuraSpeakButtonDefaults.colors defines. The
    // sizes use the 36 dp button and 20 dp icon constants.
    val colors = AuraSpeakButtonDefaults.colors(
        HaloTheme.colors.transparent,
        HaloTheme.colors.onPrimary,
        HaloTheme.colors.surface,
        HaloTheme.colors.ext.color5High,
    )
    AuraSpeakButton(
        isSpeaking = isSpeaking,
        onClick = onClick,
        modifier = modifier
            .then(
                // The outline is drawn only while the message is not being spoken
                if (isSpeaking) {
                    Modifier
                } else {
                    Modifier.border(
                        HaloTheme.strokes.medium.width,
                        HaloTheme.colors.onPrimary,
                        shape,
                    )
                }
            )
            .testTag(parentContent, "AuraSpeakButton", comment1 = "FullText", comment2 = messageId),
        colors = colors,
        sizes = sizes,
        shape = shape,
    )
}

/**
 * [SpeechDocument], в который AnnotatedString разобран один раз на текст сообщения
 * (пересобирается только при смене текста).
 */
@Composable
fun rememberSpeechDocument(content: AnnotatedString): SpeechDocument {
    // The key is the plain text only. SpeechTextBuilder.build runs on first composition and again
    // only when the text string changes, using the content passed at that moment.
    val text = content.text
    return remember(text) { SpeechTextBuilder.build(content) }
}

/**
 * Раскрытый [AnnotatedString] реплики, из которого строит документ [rememberSpeechDocumentOf].
 * Пересобирается только при смене текста, разметки или цвета ссылок; клик по ссылке всегда
 * уходит в актуальный [onLinkClick].
 */
@Composable
private fun rememberPreparedContent(
    message: MessageTypeUiModel.ContentMessage.ContentMessage,
    linkColor: Color,
    onLinkClick: (String) -> Unit,
): AnnotatedString {
    // The remembered string's click lambda reads this delegated state at click time. A new
    // onLinkClick from the caller therefore takes effect without rebuilding the annotated string,
    // whose keys do not include the handler.
    val currentOnLinkClicked by rememberUpdatedState(onLinkClick)
    return remember(message.text, message.markDown, linkColor) {
        buildMessageAnnotatedString(message, linkColor) { url -> currentOnLinkClicked(url) }
    }
}

/**
 * SpeechDocument реплики [message], построенный по [rememberPreparedContent].
 * Возвращает `null`, когда сообщения нет или реплика не текстовая
 * ([MessageTypeUiModel.ContentMessage]`_2`).
 */
@Composable
private fun rememberSpeechDocumentOf(
    message: Message?,
    linkColor: Color,
    onLinkClick: (url: String, parsedEntities: List<MessageParsedEntity>) -> Unit,
): SpeechDocument? {
    // Раскрываем реплику в бабл один раз на сообщение; иные типы — не текстовые.
    val text = remember(message) {
        (message?.toUiBubble() as? MessageTypeUiModel.ContentMessage.ContentMessage)
    } ?: return null

    // Обработчик ссылок получает url вместе с сущностями сообщения.
    val parsedEntities = message?.parsedEntities ?: emptyList()
    // The wrapper is recreated when the handler or the entity list changes. This does not rebuild
    // the prepared content, because rememberPreparedContent routes clicks through
    // rememberUpdatedState.
    val onLinkClicked = remember(onLinkClick, parsedEntities) {
        { url: String ->
            onLinkClick(url, parsedEntities)
        }
    }
    // The pipeline runs from the text bubble to an annotated string with clickable links, then to
    // a SpeechDocument. Each step has its own remember keys.
    val prepared = rememberPreparedContent(text, linkColor, onLinkClicked)
    return rememberSpeechDocument(prepared)
}

/** Человекочитаемая причина паузы; для [SpeechPauseReason.USER] — `null`. */
private fun SpeechPauseReason.noticeResource(): StringResource? = when (this) {
    // A pause the user chose shows no notice. Every other reason maps to its own string resource.
    SpeechPauseReason.USER -> null
    SpeechPauseReason.EXTERNAL -> Res.string.tts_player_notice_paused_external
    SpeechPauseReason.BACKGROUND -> Res.string.tts_player_notice_paused_background
    SpeechPauseReason.AUDIO_FOCUS_LOSS -> Res.string.tts_player_notice_paused_audio_focus
    SpeechPauseReason.AUDIO_BECOMING_NOISY -> Res.string.tts_player_notice_paused_headphones
    SpeechPauseReason.AUDIO_ROUTE_CHANGED -> Res.string.tts_player_notice_paused_audio_route
}

/**
 * Подсветка озвучиваемого слова в реплике, которую читает [player], в любом статусе плеера.
 * Возвращает `null`, если подсветка выключена ([enabled]), документа нет или плеер читает
 * другой текст, чем [SpeechDocument.speechText] документа.
 */
@Composable
fun rememberSpeechHighlight(
    document: SpeechDocument?,
    player: SpeechPlayer,
    enabled: Boolean,
): SpeechWordHighlight? {
    // Returning before any remember means nothing is kept while highlighting is disabled or there
    // is no document. State is remembered afresh when it turns on.
    if (!enabled || document == null) return null
    // Текст, который сейчас читает плеер.
    val playerText by remember(player) { derivedStateOf { player.state.text } }
    // Equality of the document's speechText with the player's text is the only test of whether the
    // player is reading this message.
    val speaksThis = remember(playerText, document) {
        document.speechText == playerText
    }
    // Плеер читает другую реплику — подсвечивать нечего.
    if (!speaksThis) return null
    // Keyed on document and player only. The word index and paused flag are lambdas read from
    // player state when called, so the same highlight object serves the whole reading. paused is
    // true for every status except PLAYING, including INITIALIZING.
    return remember(document, player) {
        // Индекс слова и признак «не играет» читаются лениво из состояния плеера.
        SpeechWordHighlight(
            document = document,
            displayedWordIndex = { player.state.displayedWordIndex },
            paused = { player.state.status != SpeechStatus.PLAYING },
        )
    }
}

/**
 * Замеренная ширина бабла сообщения [messageId] в px → dp; `0.dp`, пока замера нет.
 */
@Composable
fun rememberBubbleWidth(widthsPx: Map<String, Int>, messageId: String): Dp {
    // A message that has not been measured yet gives 0.dp. Otherwise pixels convert at the current
    // density; for example, 300 px at density 2.5 is 120.dp.
    val widthPx = widthsPx[messageId] ?: return 0.dp
    val density = LocalDensity.current
    return with(density) { widthPx.toDp() }
}

/**
 * Кнопка «читать/стоп»: если [isSpeaking], останавливает текущее чтение, иначе запускает чтение
 * [document] в контексте [messageId]. Пустой документ не запускается.
 */
fun toggleSpeech(
    component: AiChatComponent,
    messageId: String,
    document: SpeechDocument,
    isSpeaking: Boolean,
) {
    // Stopping does not look at the document. Any click while this message is speaking posts
    // StopTts.
    if (isSpeaking) {
        component.postIntent(AiChatComponent.Intent.StopTts)
        return
    }
    // Пустой документ (реплика целиком из ссылок/картинок) читать нечего.
    if (document.isEmpty) return
    // The intent carries the prepared document itself, so the component reads exactly the text
    // this button was built from.
    component.postIntent(AiChatComponent.Intent.ReadMessageAloud(messageId, document))
}

// Наименьшая ступень [SpeechRate], не меньшая множителя; всё выше X1_5 — X2.
private fun speechRateOf(multiplier: Float): SpeechRate = when {
    // Branches are checked in ascending order. Anything at or below X1's multiplier, including
    // zero or negative input, becomes X1, and a value between X1_2's and X1_5's multipliers
    // becomes X1_5.
    multiplier <= SpeechRate.X1.multiplier -> SpeechRate.X1
    multiplier <= SpeechRate.X1_2.multiplier -> SpeechRate.X1_2
    multiplier <= SpeechRate.X1_5.multiplier -> SpeechRate.X1_5
    else -> SpeechRate.X2
}

// Error state of the AI chat screen: a centred icon and message,
// with a close button at the bottom.
@Composable
fun AiChatErrorScreenState(
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit
) {
    // The outer box fills the screen. The icon and message are centred as a column, and the close
    // button is pinned full-width to the bottom edge.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(Modifier.align(Alignment.Center)) {
            // A 56 dp tile with the surface-container background and medium shape, holding the
            // error icon at its centre.
            Box(
                modifier =
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .size(56.dp)
                        .background(
                            color = HaloTheme.colors.surfaceContainer,
                            shape = HaloTheme.shapes.medium
                        ),
                contentAlignment = Alignment.TopStart
            ) {
                Icon(
                    imageVector = HaloIcons.X24.errorX,
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.Center),
                    tint = HaloTheme.colors.outlineVariant
                )
            }
            Text(
                text = stringResource(Res.string.ai_chat_history_loading_error),
                modifier = Modifier.padding(top = HaloTheme.spacings.m8),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyLarge
            )
        }
        // The click runs onCloseClick through a wrapping lambda, so the caller's latest lambda
        // from this composition is the one invoked.
        HaloPrimaryLargeButton(
            onClick = { onCloseClick() },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
            colors = primaryButtonColors(),
            content = {
                Text(text = stringResource(Res.string.ai_chat_error_close_chat))
            }

        )
    }
}

@Composable
fun ThinkingProcessMessage(
    phrase: String,
    modifier: Modifier = Modifier,
) {
    // Fixed 56 dp height on a surface background. The phrase sits at the top start and is not
    // centred vertically.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(HaloTheme.colors.surface),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = phrase,
            color = HaloTheme.colors.ext.color5High,
            style = HaloTheme.typography.bodyMedium,
        )
    }
}

/**
 * Design-time preview of the thinking row with a sample phrase.
 */
@Preview
@Composable
private fun PreviewThinkingProcessMessage() {
    ThinkingProcessMessage(phrase = "Думающий текст...")
}
