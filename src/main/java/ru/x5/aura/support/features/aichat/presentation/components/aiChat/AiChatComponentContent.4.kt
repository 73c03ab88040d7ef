/*
 * Builds the chat screen's Compose pieces: lazy-list items for bot buttons and priority actions,
 * the text-to-speech player bar and its layout math, the clear-history dialog and banner, and the
 * message list that stages entry animations. The player bar reads SpeechPlayer state on each
 * composition, sends play, pause and stop to the component as intents, and drives seeking and rate
 * on the player directly. ChatMessages shares a small set of remembered counters and Animatables
 * between two parts: a list-level LaunchedEffect that walks messages pending reveal and animates
 * their progress, and per-item code that puts composition-owned Animatables on each message model
 * before rendering it. Entry staging of the input, hitoki and button progresses runs only when
 * startsNewConversation was true at first composition; otherwise those progresses start at 1.
 * Previews wrap a fake component whose actions do nothing.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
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
import ru.x5.aura.support.features.aichat.presentation.ui.testTag
import ru.x5.aura.support.features.aichat.presentation.ui.tts.AuraTtsPlayerBar

/**
 * Reads state.value inside the item content, so the buttons shown follow the latest state whenever
 * that item recomposes.
 */
private fun LazyListScope.BotButtonsItem(
    parentContent: String,
    state: State<AiChatComponent.State>,
) {
    item {
        val buttons = state.value.botButtons as List<ChipLogoButtonData>
        ChipLogoButtonContainer(buttons, Modifier.testTag(parentContent, "ChipLogoButtonContainer"))
    }
}

/**
 * The player counts as visible while a session is active and also during INITIALIZING, so the bar
 * can appear with its preparing notice before a session is active.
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
    val info = layoutInfo
    // No visible items, as before the first layout or for an empty list, also yields
    // Int.MAX_VALUE.
    val last = info.visibleItemsInfo.lastOrNull() ?: return Int.MAX_VALUE
    if (last.index < info.totalItemsCount - 1) return Int.MAX_VALUE
    // Example: the last item at offset 900 with size 200, afterContentPadding 40 and
    // viewportEndOffset 1000 gives 140 px left; if the item and padding end before the viewport
    // end, the negative result is clamped to 0.
    return (last.offset + last.size + info.afterContentPadding - info.viewportEndOffset)
        .coerceAtLeast(0)
}

/**
 * The id embeds both the position and the full text, so the same markdown at the same index gives
 * an equal id and any change of text gives a new one; ChatMessages builds it with index 0 and
 * compares it with the welcome item's id.
 */
internal fun welcomeMessageId(index: Int, text: String): String = "welcome-$index-$text"

@Composable
private fun AiChatSpeechPlayerBar(
    component: AiChatComponent,
    speechPlayer: SpeechPlayer,
    parentContent: String,
    modifier: Modifier = Modifier,
    onCapsuleHeightChange: (Int) -> Unit = {},
) {
    // All player fields are read once per composition, and the callbacks below capture these
    // values, so the play/pause toggle acts on the status seen at the last composition.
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
        // Branches are checked top to bottom, so a preparing player shows only the preparing
        // notice even if it is also paused or lacks word boundaries.
        isPreparing -> stringResource(Res.string.tts_player_notice_preparing)
        // When the pause comes from an interruption but there is no reason, or the reason maps to
        // no resource, the notice is null, and the word-boundary hint is not shown either.
        playerState.isPausedByInterruption ->
            playerState.pauseReason?.noticeResource()?.let { stringResource(it) }
        !playerState.wordBoundariesAvailable ->
            stringResource(Res.string.tts_player_notice_no_word_boundaries)
        else -> null
    }

    // Arguments are passed by position, so their order has to follow AuraTtsPlayerBar's parameter
    // list: play/pause, seek back, seek forward, scrub preview, scrub commit, rate change and
    // stop, then modifier, preparing flag and the capsule height callback.
    AuraTtsPlayerBar(
        isPlaying,
        wordPosition,
        wordCount,
        progress,
        multiplier,
        seekAvailable,
        notice,
        {
            // Play and pause go through the component as intents rather than to the player, and
            // the choice between them uses isPlaying from this composition.
            component.postIntent(
                if (isPlaying) AiChatComponent.Intent.PauseTts else AiChatComponent.Intent.ResumeTts,
            )
        },
        speechPlayer::seekBackward,
        speechPlayer::seekForward,
        { fraction: Float ->
            speechPlayer.beginSeekPreview()
            // beginSeekPreview runs before every preview update, not only the first; the position
            // is applied only when commitSeekPreview runs at the end of the scrub.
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

/**
 * Both previews render the same preview content and differ only in the theme passed to Preview.
 */
@Preview
@Composable
fun AiChatComponentPreviewLight() {
    Preview(theme = SupportTheme.lightTheme) { AiChatComponentPreview() }
}

@Preview
@Composable
fun AiChatComponentPreviewDark() {
    Preview(theme = SupportTheme.darkTheme) { AiChatComponentPreview() }
}

private fun LazyListScope.priorityActionsItems(
    selectedIntent: AiChatComponent.PriorityAction,
    onIntent: (AiChatComponent.Intent) -> Unit,
) {
    // The device type is read while the list content is built, outside the item, and selects the
    // fixed tablet width or full width.
    val isTablet = Platform().deviceType == PlatformDeviceType.TABLET

    // A constant key and content type mean each call adds at most one priority-actions item, and
    // its state is kept across list updates.
    item(
        key = "priority-actions",
        contentType = "priority-actions",
    ) {
        // fillParentMaxSize makes the item as large as the list viewport, so the content is
        // centered on the visible screen rather than placed at the top.
        Box(
            modifier = Modifier.fillParentMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            PriorityActionsContent(
                modifier = if (isTablet) Modifier.width(PRIORITY_ACTIONS_TABLET_WIDTH) else Modifier.fillMaxWidth(),
                selectedIntent = selectedIntent,
                onIntent = onIntent,
            )
        }
    }
}

/**
 * Maps each of the three confirmation kinds to a title and a confirm label: StartNewChat has its
 * own title but reuses the default confirm label, while ActiveOperator has its own title and
 * label. The cancel label is the same for all three.
 */
@Composable
private fun ClearHistoryConfirmationDialog(
    confirmation: AiChatComponent.State.ClearChatConfirmation,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {
    val title = when (confirmation) {
        AiChatComponent.State.ClearChatConfirmation.StartNewChat -> {
            stringResource(Res.string.startNewChatDialogTitle)
        }

        AiChatComponent.State.ClearChatConfirmation.ActiveOperator -> {
            stringResource(Res.string.clearHistoryOperatorDialogTitle)
        }

        AiChatComponent.State.ClearChatConfirmation.Default -> {
            stringResource(Res.string.clearHistoryDialogTitle)
        }
    }
    val confirmText = when (confirmation) {
        AiChatComponent.State.ClearChatConfirmation.StartNewChat -> {
            stringResource(Res.string.clearHistoryDialogConfirm)
        }

        AiChatComponent.State.ClearChatConfirmation.ActiveOperator -> {
            stringResource(Res.string.clearHistoryOperatorDialogConfirm)
        }

        AiChatComponent.State.ClearChatConfirmation.Default -> {
            stringResource(Res.string.clearHistoryDialogConfirm)
        }
    }

    // Back press and outside taps are disabled, so only the confirm and cancel buttons lead out of
    // the dialog.
    auraDialog(
        config = AuraDialogConfig(
            title = title,
            confirmButton = AuraDialogButton(
                text = AuraDialogText.of(confirmText),
                onClick = onConfirm,
            ),
            dismissButton = AuraDialogButton(
                text = AuraDialogText.of(stringResource(Res.string.clearHistoryDialogCancel)),
                onClick = onCancel,
            ),
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
    )
}

@Composable
private fun ClearHistoryStatusBanner(
    viewModel: ClearHistoryBannerViewModel,
) {
    // Collecting the view model's StateFlow recomposes the banner on each new model.
    val model by viewModel.state.collectAsState()
    val text = model.text

    // Both a non-null text and the visible flag are required; otherwise nothing is composed, so
    // the banner takes no height.
    if (text != null && model.isVisible) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = SupportTheme.colors.multiDinamycColors.background),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                modifier = Modifier
                    .padding(SupportTheme.dimensions.screenHorizontalPadding),
                text = text,
                style = SupportTheme.typography.bodySmall,
                color = SupportTheme.colors.multiDinamycColors.textSecondary,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
private fun ChatMessages(
    parentContent: Modifier,
    messages: List<MessageListItem>,
    listState: LazyListState,
    contentPadding: PaddingValues,
    welcomeMessageMarkdown: String,
    useFullscreenButtonsAlignment: Boolean,
    bottomContentInset: Dp,
    onIntent: (AiChatComponent.Intent) -> Unit,
    animateItemsPlacement: Boolean,
    startsNewConversation: Boolean,
    initialButtonsEntered: Boolean,
) {
    val coroutineScope = rememberCoroutineScope()
    // Remembered on parentContent and contentPadding, so the modifier chain is rebuilt only when
    // one of them changes.
    val messagesListModifier = remember(parentContent, contentPadding) {
        parentContent.testTag("AiChatMessagesList")
            .fillMaxSize()
            .padding(contentPadding)
    }
    val welcomeMessageId = remember(welcomeMessageMarkdown) {
        welcomeMessageId(0, welcomeMessageMarkdown)
    }
    // Indexes of messages whose shouldStartReveal() is true, recomputed when messages changes; the
    // reveal effect below walks these in order.
    val processedMessageIndexes = remember(messages) {
        val indexes = buildList {
            messages.forEachIndexed { index, message ->
                if (message.shouldStartReveal()) {
                    add(index)
                }
            }
        }
        indexes
    }
    // Existing history is shown instantly. Entry staging belongs only to a chat
    // created during the current component lifetime.
    val wasInitiallyEmptyMessages = remember { startsNewConversation }
    // Starts at the last pending-reveal index, or -1 when there is none, and grows by one for each
    // message the effect below reveals.
    val lastProcessedMessageNumber = remember { mutableIntStateOf(processedMessageIndexes.lastOrNull() ?: -1) }
    // Index just past the last revealed message; starting at 0 makes the first effect run consider
    // every pending index.
    val lastProcessedMessageIndex = remember { mutableIntStateOf(0) }
    // Gate for item visibility, which compares it with index / 2: it is 0 when nothing is pending
    // reveal, and -1 otherwise until the item code below resets it to 0.
    val buttonsAppearedForMessages = remember { mutableIntStateOf(if (processedMessageIndexes.isEmpty()) 0 else -1) }
    // The welcome message is staged only for an existing conversation whose first item is not
    // already a WelcomeMessage, an empty list included; otherwise its progress starts at 1.
    val welcomeEntersInSequence = remember {
        !wasInitiallyEmptyMessages &&
                (messages.isEmpty() || messages.firstOrNull() !is MessageListItem.WelcomeMessage)
    }
    val welcomeEnterProgress = remember(welcomeMessageId, welcomeEntersInSequence) {
        Animatable(if (welcomeEntersInSequence) 0f else 1f)
    }
    val welcomeEnterProgressState = welcomeEnterProgress.asState()
    // The input, hitoki and button progresses start hidden only for a new conversation, and the
    // greeting item animates them to 1.
    val inputEnterProgress = remember(wasInitiallyEmptyMessages) {
        Animatable(if (wasInitiallyEmptyMessages) 0f else 1f)
    }
    val inputEnterProgressState = inputEnterProgress.asState()
    val hitokiEnterProgress = remember {
        Animatable(if (wasInitiallyEmptyMessages) 0f else 1f)
    }
    val hitokiEnterProgressState = hitokiEnterProgress.asState()
    val buttonsEnterProgress = remember {
        Animatable(if (wasInitiallyEmptyMessages) 0f else 1f)
    }
    val buttonsEnterProgressState = buttonsEnterProgress.asState()
    // Set to true once the initial sequence is under way; the rememberNamedInitialProgress calls
    // stop running on it, and the welcome effect skips staging.
    val initialSequenceStarted = remember { mutableStateOf(false) }

    // Three of these keys are written inside the body. Each pass that advances them relaunches the
    // effect.
    LaunchedEffect(
        messages.size,
        buttonsAppearedForMessages.intValue,
        lastProcessedMessageNumber.intValue,
        lastProcessedMessageIndex.intValue,
    ) {
        // Counts pending indexes at or after lastProcessedMessageIndex. Example: indexes [1, 3]
        // with the index state at 0 give 2, so the loop handles index 1 and then 3 and leaves the
        // index state at 4; the relaunch that this write causes then counts 0 and does nothing.
        var processedMessagesCount = processedMessageIndexes.count {
            it >= lastProcessedMessageIndex.intValue
        }
        if (processedMessagesCount > 0) {
            var targetMessageNumber = lastProcessedMessageNumber.intValue + processedMessagesCount
            // Counting down from the pending count picks pending indexes oldest first: with two
            // indexes, counts 2 and 1 read positions 0 and 1.
            processedMessagesCount.downTo(1).forEach { newMessageCount ->
                val targetMessageIndex = processedMessageIndexes[processedMessageIndexes.size - newMessageCount]
                val targetMessage = messages[targetMessageIndex]
                lastProcessedMessageNumber.intValue =
                    lastProcessedMessageNumber.intValue + 1
                lastProcessedMessageIndex.intValue = targetMessageIndex + 1

                // Buttons advance only when they have caught up with the previous message number,
                // and then move ahead by the messages still left in this pass, the current one
                // included.
                if (buttonsAppearedForMessages.intValue >=
                    lastProcessedMessageNumber.intValue - 1
                ) {
                    targetMessageNumber = lastProcessedMessageNumber.intValue + newMessageCount
                    buttonsAppearedForMessages.intValue = targetMessageNumber
                }

                // Scrolling and the animations run in the composable's coroutine scope, not the
                // effect's, so the effect relaunch caused by its own state writes does not cancel
                // them.
                coroutineScope.launch {
                    listState.animateScrollToItem(index = listState.layoutInfo.totalItemsCount)
                }

                // Welcome messages are skipped here; the welcome item's own effect drives their
                // entry.
                targetMessage.appearingList.forEach { message ->
                    if (message !is MessageListItem.WelcomeMessage) {
                        coroutineScope.launch {
                            // Chat messages enter with the streaming spec and other items with a
                            // 450 ms tween; the full text is revealed only after animateTo
                            // returns, so a cancelled animation leaves the text unrevealed.
                            message.enterProgress.animateTo(
                                targetValue = 1f,
                                animationSpec =
                                    if (message is MessageListItem.ChatMessage) {
                                        streamingTextAnimationSpec()
                                    } else {
                                        tween(durationMillis = 450, easing = LinearOutSlowInEasing)
                                    },
                            )
                            message.revealAnnotatedText(message.getFullAnnotatedText())
                        }
                        if (message is MessageListItem.ChatMessage) {
                            // Chat messages also stream in parallel with their entry, using the
                            // same spec.
                            coroutineScope.launch {
                                message.streamProgress.animateTo(
                                    targetValue = 1f,
                                    animationSpec = streamingTextAnimationSpec(),
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    LazyColumn(
        state = listState,
        modifier = messagesListModifier,
        verticalArrangement = Arrangement.spacedBy(SupportTheme.dimensions.betweenItemsSpace),
        userScrollEnabled = true,
    ) {
        // The key joins the ids of a group's appearingList, so adding or replacing any id in a
        // group gives it a new key and resets the state remembered under that key.
        animationsConfig(
            items = messages,
            key = { it.appearingList.fastMap { item -> item.id }.joinToString() },
            animateItemsPlacement = animateItemsPlacement,
            itemAnimationsConfig = {
                AnimationsConfig(
                    spec = spring(stiffness = Spring.StiffnessMediumLow),
                    animationComposable = { content ->
                        val item = appearingList.lastOrNull()
                        if (
                            item is MessageListItem.WelcomeMessage &&
                            index == 0 &&
                            item.id != welcomeMessageId
                        ) {
                            content()
                        } else {
                            // Other items show once buttonsAppearedForMessages reaches index / 2
                            // rounded down (index 5 needs at least 2). A non-chat receiver at a
                            // pending index also waits until every item in its group targets full
                            // entry progress.
                            animatedBox(
                                modifier = Modifier.fillMaxWidth(),
                                animationSpec = streamingTextAnimationSpec(),
                                isShowing = {
                                    buttonsAppearedForMessages.intValue >= index.floorDiv(2) &&
                                            (this is MessageListItem.ChatMessage ||
                                                    index !in processedMessageIndexes ||
                                                    appearingList.fastAll { it.enterProgress.targetValue == 1f })
                                },
                            ) { content() }
                        }
                    },
                )
            },
        ) { item ->
            val sequenceStarted = initialSequenceStarted.value
            // Runs in every composed item: it waits frame by frame until the list has a non-zero
            // viewport height and at least one item, then scrolls to the bottom. The scroll is
            // animated only for an existing conversation with messages. If those conditions never
            // hold, the loop keeps waiting until the effect leaves composition.
            LaunchedEffect(messages.isEmpty(), wasInitiallyEmptyMessages) {
                // Wait until the shared parent AnimatedVisibility has measured
                // and positioned the chat. Scrolling before this first delivered
                // frame can be clamped by the collapsed viewport.
                var initialViewportReady = false
                while (!initialViewportReady) {
                    withFrameNanos { }
                    val initialLayout = listState.layoutInfo
                    initialViewportReady = initialLayout.viewportSize.height > 0 &&
                        initialLayout.totalItemsCount > 0
                }
                // Through onPass, item 0 is requested whenever buttonsAppearedForMessages is not 0
                // at that moment.
                listState.scrollToBottomDeterministically(
                    animated = messages.isNotEmpty() && !wasInitiallyEmptyMessages,
                    onPass = {
                        if (buttonsAppearedForMessages.intValue != 0) {
                            listState.requestScrollToItem(0)
                        }
                    },
                )
            }
            when {
                // When the initial buttons have already entered and messages exist, the item
                // resets buttonsAppearedForMessages to 0 and marks the sequence started, once per
                // item composition; this write relaunches the reveal effect above.
                initialButtonsEntered && messages.isNotEmpty() && -1 <= buttonsAppearedForMessages.intValue ->
                LaunchedEffect(Unit) {
                    buttonsAppearedForMessages.intValue = 0
                    initialSequenceStarted.value = true
                }

                // An empty list whose initial buttons have not entered starts nothing yet.
                messages.isEmpty() && !initialButtonsEntered -> Unit

                // For history with reveals pending and no buttons yet, the sequence flag is set
                // when this item's composition is applied, and only if it was not already set.
                messages.isNotEmpty() && buttonsAppearedForMessages.intValue < 0 -> if (!sequenceStarted) {
                    DisposableEffect(Unit) {
                        initialSequenceStarted.value = true
                        onDispose { }
                    }
                }

                else -> Unit
            }
            // Remembered without keys per list item and built with movableContentOf, so each
            // branch of the when below can call it and the rendered message keeps its state when
            // the item's current type changes.
            val itemComposable = remember {
                movableContentOf<MessageListItem> { message ->
                    val enterProgress =
                        if (message is MessageListItem.ChatMessage || wasInitiallyEmptyMessages) {
                            message.enterProgress.asState()
                        } else {
                            remember(message.id) {
                                Animatable(0f)
                            }.asState()
                        }
                    val isAnimated = enterProgress.value < 1f
                    // The local animating flag is copied to the model only for a new conversation,
                    // once buttons are allowed (value 0 or more), or while the model is already
                    // flagged; otherwise a history message that is not yet flagged keeps its flag.
                    LaunchedEffect(isAnimated, buttonsAppearedForMessages.intValue) {
                        if (
                            wasInitiallyEmptyMessages ||
                            buttonsAppearedForMessages.intValue >= 0 ||
                            message.isAnimated.value
                        ) {
                            message.isAnimated.value = isAnimated
                        }
                    }
                    val animatedComposable =
                        when (message) {
                            is MessageListItem.WelcomeMessage -> if (
                                welcomeEnterProgressState.value == 1f || message is MessageListItem.ChatMessage
                            ) {
                                // A welcome item renders nothing until the welcome progress
                                // reaches 1; from then on its final draw is also stored in
                                // contentComposable.
                                val finalContentComposable = message.finalDraw

                                @Suppress("CASTING_NULLABLE_TO_NON_NULLABLE_TYPE")
                                message.contentComposable.update(finalContentComposable as (@Composable () -> Unit)?)
                                finalContentComposable
                            } else {
                                null
                            }

                            is MessageListItem.ChatMessage -> {
                                // A real finalDraw is used first. When it is EmptyComposable, the
                                // stored content is used, but only once the entry target is 1.
                                // With neither, the result is null and the message is not drawn
                                // this pass.
                                val finalDraw =
                                    message.finalDraw.takeIf { it !== EmptyComposable }
                                        ?: message.contentComposable.value?.takeIf {
                                            message.enterProgress.targetValue == 1f
                                        }

                                @Suppress("CASTING_NULLABLE_TO_NON_NULLABLE_TYPE")
                                message.contentComposable.update(finalDraw as (@Composable () -> Unit)?)
                                finalDraw?.let {
                                    animatedBox(
                                        isShowing = {
                                            welcomeEnterProgressState.value == 1f ||
                                                    message !is MessageListItem.WelcomeMessage
                                        },
                                        animationSpec = streamingTextAnimationSpec(),
                                    ) { animatedDraw() }
                                }
                            }

                            else -> animatedBox(
                                isShowing = {
                                    welcomeEnterProgressState.value == 1f ||
                                            message !is MessageListItem.WelcomeMessage
                                },
                                animationSpec =
                                    tween(durationMillis = 450, easing = LinearOutSlowInEasing),
                                animationComposable = {
                                    Box(
                                        modifier = Modifier.fillMaxWidth(),
                                        contentAlignment = Alignment.CenterEnd,
                                    ) {
                                        // Inside a right-aligned box, a 150 ms fade shows a
                                        // shimmer while isAnimating. When animating ends, the
                                        // avatar layer, which starts from initialValue Visible,
                                        // fades in after a 100 ms delay.
                                        animatedBox(
                                            animationSpec =
                                                tween(durationMillis = 150, easing = FastOutSlowInEasing),
                                            isShowing = { isAnimating },
                                            animationComposable = { Shimmer { animatedDraw() } },
                                        ) {
                                            animatedBox(
                                                modifier = Modifier.fillMaxWidth(),
                                                isShowing = { !isAnimating },
                                                animationSpec =
                                                    tween(
                                                        delayMillis = 100,
                                                        durationMillis = 150,
                                                        easing = LinearOutSlowInEasing,
                                                    ),
                                                initialValue = EnterExitState.Visible,
                                                animationComposable = { animatedDraw() },
                                                contentKey = false,
                                            ) {
                                                ChatMessageUserAvatar(modifier)
                                            }
                                        }
                                    }
                                },
                            )

                            // The greeting waits for the welcome progress to reach 1 and then
                            // slides in over 450 ms; while isAnimating it draws inside Hitoki, and
                            // its text is a DelayedText with delay 0.5f.
                            MessageListItem.GreetingMessage -> animatedBox(
                                isShowing = { welcomeEnterProgressState.value == 1f },
                                animationSpec =
                                    tween(durationMillis = 450, easing = LinearOutSlowInEasing),
                                slideAnimationSpec =
                                    tween(durationMillis = 450, easing = FastOutSlowInEasing),
                                animationComposable = {
                                    Box(
                                        modifier = Modifier.fillMaxWidth(),
                                        contentAlignment = Alignment.CenterStart,
                                    ) {
                                        animatedBox(
                                            modifier = Modifier.fillMaxWidth(),
                                            initialValue = EnterExitState.Visible,
                                            animationComposable = { animatedDraw() },
                                            isShowing = { !isAnimating },
                                        ) { Hitoki { animatedDraw() } }
                                    }
                                },
                            ) {
                                DelayedText(
                                    modifier = modifier,
                                    delay = 0.5f,
                                    text = stringResource(Res.string.aichat_greeting_message),
                                )
                            }

                            // Quick answer buttons receive the current button count and their
                            // group position (index / 2), and become visible only after the
                            // welcome, input and hitoki progresses all reach 1.
                            MessageListItem.QuickAnswerButtons -> displayButtons(
                                buttonsAppearedForMessages.value,
                                index.floorDiv(2),
                            ) { displayFlow, displayRectsFlow ->
                                animatedBox(
                                    animationComposable = {
                                        freeformBox(displayFlow, displayRectsFlow) { content() }
                                    },
                                    isShowing = {
                                        welcomeEnterProgressState.value == 1f &&
                                                inputEnterProgressState.value == 1f &&
                                                hitokiEnterProgressState.value == 1f
                                    },
                                    animationSpec = tween(durationMillis = 450, easing = FastOutSlowInEasing),
                                ) {
                                    BotButtonsItem(
                                        modifier,
                                        onIntent,
                                        buttonsEnterProgressState,
                                        useFullscreenButtonsAlignment,
                                    )
                                }
                            }
                        }
                    val recomposingTime = recomposing()
                    // A null composable means the message is not ready, so nothing is drawn for it
                    // this pass.
                    if (animatedComposable == null) return@movableContentOf
                    // For the greeting, the composable built above is not invoked; instead, a
                    // WelcomeMessage built from the current markdown, sharing the greeting's
                    // isAnimated state, is rendered.
                    if (message == MessageListItem.GreetingMessage) {
                        val initialShowingItem = MessageListItem.WelcomeMessage(
                            id = welcomeMessageId,
                            annotatedMarkdown = welcomeMessageMarkdown.asMarkdownAnnotatedString(),
                            isAnimated = message.isAnimated,
                        )
                        initialShowingItem.animatedRendering(wasInitiallyEmptyMessages)
                    } else {
                        // A chat group is replayed only for a new conversation whose first item is
                        // not the greeting, and only while the item is animating after at least
                        // one recomposition, or for a non-chat item.
                        if (
                            (isAnimated && recomposingTime > 0 || message !is MessageListItem.ChatMessage) &&
                            messages.firstOrNull() !is MessageListItem.GreetingMessage &&
                            wasInitiallyEmptyMessages
                        ) {
                            // Example: progress 0.6 doubles to 1.2, and with recomposingTime 5 the
                            // remainder 5 % 4 is 1, so the check passes; at progress 0.4 the
                            // doubled value 0.8 fails it.
                            val pointInTime = enterProgress.value * 2 > recomposingTime % 4
                            if (pointInTime && message is MessageListItem.ChatMessage) {
                                // Each appearing item is rendered again as a copy with fresh
                                // progress, flags and text state; the copies are built anew on
                                // every composition that reaches here and are not remembered.
                                message.appearingList.fastForEach {
                                    val item = when (it) {
                                        is MessageListItem.WelcomeMessage -> it.copy(isAnimated = mutableStateOf(true))
                                        is MessageListItem.ChatMessage -> it.copy(
                                            streamProgress = Animatable(0f),
                                            enterProgress = Animatable(0f),
                                            isAnimated = mutableStateOf(true),
                                            latestDraw = mutableStateOf(EmptyComposable),
                                            pendingText = mutableStateOf(it.getFullAnnotatedText()),
                                            revealedLength = mutableStateOf(0),
                                            streamSessionId = 0,
                                            finalDraw = EmptyComposable,
                                        )
                                    }
                                    item.animatedRendering(wasInitiallyEmptyMessages)
                                }
                            }
                        }
                        animatedComposable()
                    }
                }
            }
            // Dispatches on the current state of the item's appearance transition, so the branch
            // follows what the transition is showing rather than its newest target.
            when (val messageListItem = item.appearingState.value.currentState) {
                is MessageListItem.ChatMessage -> {
                    // Remembered per item slot: new conversations and bot messages start at 0,
                    // while a user message in existing history starts complete at 1.
                    val streamProgress = remember {
                        Animatable(
                            when {
                                wasInitiallyEmptyMessages -> 0f
                                !messageListItem.isFromUser -> 0f
                                else -> 1f
                            },
                        )
                    }
                    // Reading the value here makes this item recompose on every frame of the
                    // stream animation.
                    val progressValue = streamProgress.value
                    // The entry progress keeps running until the initial sequence has started and
                    // the stream has finished.
                    val enterProgress =
                        rememberNamedInitialProgress(
                            key = messageListItem.id,
                            sourceKey = item.key,
                            running = !initialSequenceStarted.value ||
                                progressValue < 1f,
                            valueName = "enter",
                        )
                    // Putting these composition-owned Animatables on the model before rendering
                    // lets the list-level reveal effect, which animates message.enterProgress and
                    // message.streamProgress, drive the same instances this item draws.
                    messageListItem.streamProgress =
                        streamProgress

                    messageListItem.enterProgress =
                        enterProgress

                    itemComposable(messageListItem)
                }

                is MessageListItem.WelcomeMessage -> {
                    // Welcome entry progress runs only until the initial sequence starts.
                    val enterProgress =
                        rememberNamedInitialProgress(
                            key = messageListItem.id,
                            sourceKey = item.key,
                            running = !initialSequenceStarted.value,
                            valueName = "enter",
                        )

                    messageListItem.enterProgress =
                        enterProgress

                    itemComposable(messageListItem)
                    // After rendering, the final draw is written to contentComposable again for
                    // the next pass.
                    messageListItem.finalDraw.let {
                        @Suppress("CASTING_NULLABLE_TO_NON_NULLABLE_TYPE")
                        messageListItem.contentComposable.update(it as (@Composable () -> Unit)?)
                    }
                    // Staging runs once per value of the start flag. It is skipped when the
                    // sequence has started or the model is explicitly not animated; a null flag
                    // still stages.
                    LaunchedEffect(initialSequenceStarted.value) {
                        if (
                            initialSequenceStarted.value ||
                            messageListItem.isAnimated.value == false
                        ) {
                            return@LaunchedEffect
                        }

                        // When the first item is the greeting, the input, hitoki and button
                        // progresses are snapped to 1 so they are not staged here.
                        if (messages.firstOrNull() is MessageListItem.GreetingMessage) {
                            hitokiEnterProgress.snapTo(1f)
                            inputEnterProgress.snapTo(1f)
                            buttonsEnterProgress.snapTo(1f)
                        }
                        listState.scrollToBottomDeterministically(animated = true)

                        // The welcome fade runs in the outer scope, so the text reveal below
                        // starts right away instead of waiting for the fade to finish.
                        coroutineScope.launch {
                            welcomeEnterProgress.animateTo(
                                targetValue = 1f,
                                animationSpec = tween(durationMillis = 450, easing = LinearOutSlowInEasing),
                            )
                        }

                        messageListItem.revealAnnotatedText(
                            messageListItem.getFullAnnotatedText(),
                        )
                    }
                }

                MessageListItem.GreetingMessage -> {
                    val enterProgress =
                        rememberNamedInitialProgress(
                            key = item.key,
                            sourceKey = item.key,
                            running = !initialSequenceStarted.value,
                            valueName = "enter",
                        )

                    itemComposable(
                        MessageListItem.GreetingMessage.copy(enterProgress = enterProgress, isAnimated = mutableStateOf(null)),
                    )
                    // Greeting staging stops here once the sequence has started or its model is
                    // explicitly not animated; this return leaves the item lambda.
                    if (initialSequenceStarted.value || messageListItem.isAnimated.value == false) return@animationsConfig

                    // Runs only when no welcome message is present. The button and input
                    // animations are launched on their own, while hitoki is awaited in this
                    // effect, so only hitoki is cancelled if the effect leaves composition,
                    // including when the early return above skips it.
                    if (!messages.any { it is MessageListItem.WelcomeMessage }) {
                        LaunchedEffect(Unit) {
                            listState.scrollToBottomDeterministically(animated = true)
                            coroutineScope.launch {
                                buttonsEnterProgress.animateTo(1f, tween(durationMillis = 450, easing = FastOutSlowInEasing))
                            }
                            coroutineScope.launch {
                                inputEnterProgress.animateTo(1f, tween(durationMillis = 450, easing = FastOutSlowInEasing))
                            }
                            hitokiEnterProgress.animateTo(1f, tween(durationMillis = 450, easing = FastOutSlowInEasing))
                        }
                    }
                }

                // Buttons get the same start-gated entry progress as the greeting, attached to a
                // copy of the shared object.
                MessageListItem.QuickAnswerButtons -> {
                    val enterProgress =
                        rememberNamedInitialProgress(
                            key = item.key,
                            sourceKey = item.key,
                            running = !initialSequenceStarted.value,
                            valueName = "enter",
                        )

                    itemComposable(
                        MessageListItem.QuickAnswerButtons.copy(enterProgress = enterProgress),
                    )
                }
            }
        }
    }
}

/**
 * Combines independent vertical and horizontal alignments into one; only the horizontal part
 * receives the layout direction, so only it can mirror for right-to-left layouts.
 */
private class AiChatPreviewSpecificAlignment(
    private val verticalAlignment: Alignment.Vertical,
    private val horizontalAlignment: Alignment.Horizontal,
) : Alignment {
    override fun align(
        size: IntSize,
        space: IntSize,
        layoutDirection: LayoutDirection,
    ): IntOffset = IntOffset(
        horizontalAlignment.align(size.width, space.width, layoutDirection),
        verticalAlignment.align(size.height, space.height),
    )
}

/**
 * Component used by the previews, with an authorized state, no operator session, a closed
 * conversation and no messages; send and revealTtsText do nothing.
 */
private class AiChatPreviewComponent :
    AiChatComponent,
    BaseMviComponent<AiChatComponent, AiChatComponent.State, Nothing>() {

    override val mviState =
        MutableStateFlow(
            AiChatComponent.State(
                authorizationState =
                    AiChatComponent.State.AuthorizationState.Authorized(
                        phone = "+70000000000",
                        hasActiveOperatorSession = false,
                        persistedConversationActivityState = ConversationActivityState.Closed,
                    ),
                messages = emptyList(),
            ),
        )

    override fun send() = Unit

    override fun revealTtsText(
        animationId: String,
        sessionId: Int,
        annotatedText: androidx.compose.ui.text.AnnotatedString,
        progress: Float,
    ) = Unit
}

/**
 * Renders the entry preview on two device frames; only the iPhone one shows system UI.
 */
@Preview(device = Devices.PIXEL_4_XL, showSystemUi = false)
@Preview(device = Devices.IPHONE, showSystemUi = true)
@Composable
fun AiChatComponentEnterPreviewLight() {
    Preview(theme = SupportTheme.lightTheme) { AiChatComponentPreviewEnter() }
}

@Preview(device = Devices.PIXEL_4_XL, showSystemUi = false)
@Preview(device = Devices.IPHONE, showSystemUi = true)
@Composable
fun AiChatComponentEnterPreviewDark() {
    Preview(theme = SupportTheme.darkTheme) { AiChatComponentPreviewEnter() }
}

/**
 * Pairs a chat message with whether it is animating; as a data class, equality compares both.
 */
private data class MessageDrawState(
    val message: MessageListItem.ChatMessage,
    val isAnimating: Boolean,
)

private val SUPPORT_CHAT_INSETS = 16.dp
/**
 * Width given to the priority actions on tablets in place of full width.
 */
private val PRIORITY_ACTIONS_TABLET_WIDTH = 600.dp
