/*
 * Renders the AI chat screen from an AiChatComponent. The top-level composable collects the
 * component's state into chatState and remembers holders for measured sizes, input text, scroll
 * offset, permission result and a speech player. It then starts effects that bind the player to
 * the component and keep scrolling, pagination, drafts and voice input in step with that state.
 * AiChatPageContent receives those holders and picks the error screen, fullscreen input, an
 * expanded full-text message or the lazy message list, with the thinking indicator, quick-query
 * chips and chat input below. User actions go back to the component mostly as intents through
 * postIntent, and the composables read the new state on the next recomposition.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.TextFieldValue
import ru.x5.aura.support.features.aichat.presentation.components.tts.rememberSpeechPlayer
import ru.x5.aura.support.features.aichat.presentation.ui.AiChatContentHeader
import ru.x5.aura.support.features.aichat.presentation.ui.ChatPageScaffold
import ru.x5.aura.support.features.aichat.presentation.ui.asString
import ru.x5.aura.support.features.aichat.presentation.ui.testTag
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.permissions.Permissions
import ru.x5.dalnetra.platform.core.permissions.rememberPermissionsRequestState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.empty_string
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.support.features.aichat.domain.model.Message
import ru.x5.aura.support.features.aichat.domain.model.MessageParsedEntity
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechDocument
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechPlayer
import ru.x5.aura.support.features.aichat.presentation.model.FullTextMessage
import ru.x5.aura.support.features.aichat.presentation.ui.ChatInput
import ru.x5.aura.support.features.aichat.presentation.ui.FastQueryChips
import ru.x5.aura.support.features.aichat.presentation.ui.FullScreenChatInput
import ru.x5.aura.support.features.aichat.presentation.ui.FullScreenChatMessage


// Draws the AI chat content: reads the component state, keeps remembered holders for sizes and input,
// starts side effects, and lays out the chat scaffold with its header and body.
@Composable
fun AiChatComponentContent(
    component: AiChatComponent,
    modifier: Modifier = Modifier,
    scope: ScreenMviComponentContentScope<AiChatComponent.State, AiChatComponent.Effect>,
) {
    // collectAsState turns the component state into Compose State. The holder itself, not its
    // current value, is handed to the effects and helpers below, so code that runs later reads the
    // latest state instead of a copy taken when the effect started.
    val chatState = component.state.collectAsState()
    val focusManager = LocalFocusManager.current
    val density = androidx.compose.ui.platform.LocalDensity.current

    // These pixel sizes are written by onGloballyPositioned callbacks in AiChatPageContent. Each
    // starts at 0 and keeps that value until the first layout pass measures the input, the
    // thinking indicator or the chips box.
    val chatInputHeightPx = remember { mutableIntStateOf(0) }
    val thinkingProcessHeightPx = remember { mutableIntStateOf(0) }
    val chipsContainerWidthPx = remember { mutableIntStateOf(0) }
    with(density) {
        chatInputHeightPx.intValue.toDp()
    }
    with(density) {
        thinkingProcessHeightPx.intValue.toDp()
    }
    // The chips box width in Dp caps the width of the quick-query chips. On the first frame it is
    // 0 dp; the measured width arrives after layout, and the state write triggers a recomposition
    // with the real value.
    val chipsContainerWidth = with(density) {
        chipsContainerWidthPx.intValue.toDp()
    }
    // This snapshot map is keyed by String and remembered for the life of the screen. It is shared
    // by the welcome, message and actions items, which all receive the same instance, so entries
    // survive recomposition and list item reuse.
    val messageWidthsPx = remember { mutableStateMapOf<String, Int>() }

    val fullTextMessage = chatState.value.fullTextMessage
    // A single LazyListState drives the list and is also the key or input of the scroll,
    // pagination, focus and speech-anchor effects, so all of them observe the same scroll
    // position.
    val listState = rememberLazyListState()

    val currentAgent = chatState.value.currentAgent
    val headerTitle = currentAgent?.headerTitle
    val headerTitleText = headerTitle?.asString()

    // The initial value is read from listState once, at first composition, because remember has no
    // key. Later updates can come only from writes to this holder, which is passed to
    // syncScrollOnMessageChange.
    val userHasScrolled = remember {
        mutableStateOf(listState.isScrollInProgress || listState.canScrollForward)
    }
    // This is the keyboard inset in pixels, read on every recomposition. It is used only as the
    // key of the scroll-sync effect, so opening or closing the keyboard relaunches that effect.
    val imeBottom = WindowInsets.ime.getBottom(density)

    // Both the standard and the fullscreen input edit this one local TextFieldValue. It starts
    // empty and is exchanged with the component's draft through restoreDraft and saveDraft.
    val textState = remember { mutableStateOf(TextFieldValue("")) }
    // This prefix is passed to the testTag calls in this screen, so the tags of its children share
    // one parent name.
    val parentContent = "AiChatComponentContent"

    // The speech player is created with a fixed Russian language tag. The same instance is passed
    // to the component, the effects, the player bars and the list items.
    val speechPlayer = rememberSpeechPlayer(languageTag = "ru-RU")

    // derivedStateOf limits recomposition to changes of the boolean result rather than every
    // change of the player state. Keying remember on speechPlayer rebuilds the derivation when a
    // different player instance is returned.
    val isSpeechPlayerVisible = remember(speechPlayer) { derivedStateOf { speechPlayer.state.isPlayerVisible() } }
    val isWordHighlightAvailable = remember(speechPlayer) {
        derivedStateOf { speechPlayer.state.wordBoundariesAvailable }
    }

    val linkColor = HaloTheme.colors.primary

    // rememberSpeechDocument is called only inside let, so its remembered document leaves
    // composition when fullTextMessage becomes null and is built again when a full-text message
    // returns.
    val fullTextSpeechDocument = fullTextMessage?.let { rememberSpeechDocument(it.content) }

    // This is the height of the player capsule, written through onCapsuleHeightChange of
    // AiChatSpeechPlayerBar. It stays 0 until a bar reports its height.
    val speechCapsuleHeightPx = remember { mutableIntStateOf(0) }
    // The m4 spacing is rounded to whole pixels. The player bar is padded by the same m4 spacing,
    // so the reserved space matches the area the bar and its padding take.
    val speechPlayerPaddingPx = with(density) { HaloTheme.spacings.m4.roundToPx() }
    // This bottom space keeps the list and the full-text view clear of the player bar drawn over
    // them. It is computed in pixels from the bar's visibility, the capsule height and the
    // padding, then converted to Dp, and it changes whenever any of those three inputs change.
    val speechReservedHeight = with(density) {
        speechReservedHeightPx(
            isSpeechPlayerVisible.value,
            speechCapsuleHeightPx.intValue,
            speechPlayerPaddingPx,
        ).toDp()
    }

    // The player is registered with the component while this effect is active and cleared on
    // dispose. If the player or the component instance changes, the old registration is disposed,
    // setting null, before the new one is set.
    androidx.compose.runtime.DisposableEffect(speechPlayer, component) {
        component.setSpeechPlayer(speechPlayer)
        onDispose { component.setSpeechPlayer(null) }
    }

    // Stop and error events are collected in two separate effects, so each runs as its own
    // coroutine. Both restart when the player or the component changes.
    androidx.compose.runtime.LaunchedEffect(speechPlayer, component) {
        collectSpeechStop(speechPlayer = speechPlayer, component = component)
    }

    androidx.compose.runtime.LaunchedEffect(speechPlayer, component) {
        collectSpeechError(speechPlayer = speechPlayer, component = component)
    }

    // This scroll offset in pixels starts at 0 and is shared by the interaction effect and the
    // speech-anchor sync, which both receive the same holder.
    val borrowedScrollPx = remember { mutableStateOf(0f) }
    androidx.compose.runtime.LaunchedEffect(listState) {
        // InteractionScrollEffect returns a function that is invoked with this effect's
        // CoroutineScope. Work launched in that scope is cancelled when listState changes or the
        // screen leaves composition.
        InteractionScrollEffect(listState = listState, borrowedScrollPx = borrowedScrollPx)(this)
    }

    // This effect is keyed only on listState, so it starts once for this list. The chat state and
    // capsule height are passed as holders and can change while it runs, but the padding is a
    // plain Int captured at launch.
    androidx.compose.runtime.LaunchedEffect(listState) {
        syncSpeechScrollAnchor(
            speechPlayer = speechPlayer,
            speechPlayerPaddingPx = speechPlayerPaddingPx,
            speechCapsuleHeightPx = speechCapsuleHeightPx,
            state = chatState,
            listState = listState,
            borrowedScrollPx = borrowedScrollPx,
        )
    }

    // The effect restarts on each change of isFullscreenInput, so the helper runs on every switch
    // between fullscreen and standard input and reads the current flag from the state holder.
    androidx.compose.runtime.LaunchedEffect(chatState.value.isFullscreenInput) {
        pauseSpeechWhenFullscreen(speechPlayer = speechPlayer, state = chatState)
    }

    // The screen content phase starts at INIT and is handed as a mutable holder to the permission
    // request effect.
    val contentState = remember { mutableStateOf(AiChatContentState.INIT) }

    // A null value means the outcome of the microphone permission request is not known yet.
    val requestedPermissionsStatus = remember { mutableStateOf<Boolean?>(null) }
    val permissionsRequestState = rememberPermissionsRequestState(
        permissions = listOf(Permissions.RECORD_AUDIO),
    )

    // Because the key is Unit, the permission flow runs once each time this composable enters
    // composition, not on every recomposition.
    androidx.compose.runtime.LaunchedEffect(Unit) {
        requestVoicePermissionOnInit(
            requestedPermissionsStatus = requestedPermissionsStatus,
            permissionsRequestState = permissionsRequestState,
            state = chatState,
            contentState = contentState,
        )
    }

    // The effect is relaunched whenever the transcription text changes. This includes the case
    // where voiceRecordStateUi becomes null, which makes the key null.
    androidx.compose.runtime.LaunchedEffect(chatState.value.voiceRecordStateUi?.voiceTranscriptionText) {
        applyVoiceTranscription(
            state = chatState,
            component = component,
            textState = textState,
        )
    }

    // The effect is relaunched only when imeBottom changes. It receives the chat state holder
    // rather than the messages, so during a run it can follow message changes without being
    // relaunched.
    androidx.compose.runtime.LaunchedEffect(imeBottom) {
        syncScrollOnMessageChange(
            state = chatState,
            userHasScrolled = userHasScrolled,
            speechPlayer = speechPlayer,
            speechPlayerPaddingPx = speechPlayerPaddingPx,
            listState = listState,
            speechCapsuleHeightPx = speechCapsuleHeightPx,
        )
    }

    // The effect restarts only when the first visible index changes, so history loading is checked
    // as items cross the top edge, not on every scrolled pixel.
    androidx.compose.runtime.LaunchedEffect(listState.firstVisibleItemIndex) {
        loadMoreHistoryOnScroll(
            listState = listState,
            component = component,
        )
    }

    // The key flips both when a scroll starts and when it ends, so the helper runs at both points
    // with the list state.
    androidx.compose.runtime.LaunchedEffect(listState.isScrollInProgress) {
        clearFocusOnScroll(listState = listState, focusManager = focusManager)
    }

    // The draft moves both ways: a new draftText from the component is applied to textState here,
    // and text changes are sent back by the effect below. An effect relaunches only when its key
    // value changes, so writing an equal text does not restart either one.
    androidx.compose.runtime.LaunchedEffect(chatState.value.draftText) {
        restoreDraft(
            state = chatState,
            component = component,
            textState = textState,
        )
    }

    // The key is only the text, so changes of selection or composition range in the TextFieldValue
    // do not save a draft.
    androidx.compose.runtime.LaunchedEffect(textState.value.text) {
        saveDraft(
            component = component,
            textState = textState,
        )
    }

    // The title falls back to an empty string when there is no current agent or the agent has no
    // header title. The back and burger lambdas are remembered per component, so they keep their
    // identity across recompositions.
    ChatPageScaffold(
        topBar = {
            AiChatContentHeader(
                title = headerTitleText ?: "",
                onClick = remember(component) { { component.postIntent(AiChatComponent.Intent.OnBackClicked) } },
                onBurgerClick = remember(component) { { component.postIntent(AiChatComponent.Intent.OnDialogsHistoryClicked) } },
                modifier = Modifier.testTag(parentContent, "AiChatContentHeader"),
            ) {
                // The speak button gets the full-text message and its speech document. Both are
                // null when no full-text message is shown.
                AiChatContentHeaderSpeakButton(
                    fullTextMessage = fullTextMessage,
                    fullTextSpeechDocument = fullTextSpeechDocument,
                    component = component,
                    parentContent = parentContent,
                    componentState = chatState,
                )
            }
        },
        snackBarHost = {
            AuraMessageHost(
                hostState = scope.messageHostState,
            )
        },
        modifier = modifier,
        pageContent = { paddingValues ->
            AiChatPageContent(
                component = component,
                state = chatState,
                fullTextMessage = fullTextMessage,
                parentContent = parentContent,
                speechPlayer = speechPlayer,
                textStateDelegate = textState,
                speechReservedHeight = speechReservedHeight,
                fullTextSpeechDocument = fullTextSpeechDocument,
                isWordHighlightAvailableDelegate = isWordHighlightAvailable,
                isSpeechPlayerVisibleDelegate = isSpeechPlayerVisible,
                speechCapsuleHeightPxDelegate = speechCapsuleHeightPx,
                listState = listState,
                linkColor = linkColor,
                messageWidthsPx = messageWidthsPx,
                thinkingProcessHeightPxDelegate = thinkingProcessHeightPx,
                chipsContainerWidthPxDelegate = chipsContainerWidthPx,
                chipsContainerWidth = chipsContainerWidth,
                chatInputHeightPxDelegate = chatInputHeightPx,
                paddingValues = paddingValues,
            )
        },
    )
}

// Body of the chat page scaffold: the error screen, or the fullscreen input, full-text
// message or message list, followed by the thinking indicator, quick queries and chat input.
@Composable
private fun ColumnScope.AiChatPageContent(
    component: AiChatComponent,
    state: State<AiChatComponent.State>,
    fullTextMessage: FullTextMessage?,
    parentContent: String,
    speechPlayer: SpeechPlayer,
    textStateDelegate: MutableState<TextFieldValue>,
    speechReservedHeight: Dp,
    fullTextSpeechDocument: SpeechDocument?,
    isWordHighlightAvailableDelegate: State<Boolean>,
    isSpeechPlayerVisibleDelegate: State<Boolean>,
    speechCapsuleHeightPxDelegate: MutableIntState,
    listState: LazyListState,
    linkColor: Color,
    messageWidthsPx: SnapshotStateMap<String, Int>,
    thinkingProcessHeightPxDelegate: MutableIntState,
    chipsContainerWidthPxDelegate: MutableIntState,
    chipsContainerWidth: Dp,
    chatInputHeightPxDelegate: MutableIntState,
    paddingValues: PaddingValues
) {
    // The error branch replaces the whole body, including the chat input. Its close action posts
    // the same OnDialogsHistoryClicked intent as the header's burger button.
    if (state.value.isError) {
        AiChatErrorScreenState(
            onCloseClick = remember(component) {
                {
                    component.postIntent(
                        AiChatComponent.Intent.OnDialogsHistoryClicked
                    )
                }
            }
        )
    } else {
        // The main area takes the remaining height through weight(1f). The thinking indicator, the
        // chips and the input stack below it at their natural sizes.
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Fullscreen input takes the main area in place of any message view. The standard
            // ChatInput further down is still composed, but it gets isShowInput set to false.
            if (state.value.isFullscreenInput) {
                // Both inputs share textStateDelegate, so text typed in one mode carries over when
                // the user switches to the other.
                FullScreenChatInput(
                    modifier = Modifier.weight(1f),
                    textState = readTextState(textStateDelegate),
                    onStandartScreenInputClick = remember(component) {
                        {
                            component.postIntent(
                                AiChatComponent.Intent.OnStandardInputClicked
                            )
                        }
                    },
                    onTextChange = remember { { value: TextFieldValue ->
                            setTextState(textStateDelegate, value)
                        }
                    }
                )
            } else {
                // A non-null fullTextMessage replaces the message list with a single expanded
                // message, and the list is not composed.
                if (fullTextMessage != null) {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Highlighting is on only when this message is the one being read and the
                        // player reports word boundaries. For example, if the reading id matches
                        // but boundaries are unavailable, enabled is false.
                        val isSpeechPlaying =
                            state.value.ttsReadingMessageId == fullTextMessage.id &&
                                    readIsWordHighlightAvailable(isWordHighlightAvailableDelegate)
                        val fullTextDocument = fullTextSpeechDocument
                        val speechHighlight = rememberSpeechHighlight(
                            document = fullTextDocument,
                            player = speechPlayer,
                            enabled = isSpeechPlaying
                        )

                        // The bottom padding of speechReservedHeight keeps the end of the text
                        // above the player bar drawn over it in the same Box. Attachment clicks
                        // open the PDF at its target page, and the file name becomes empty when
                        // the attachment has no name.
                        FullScreenChatMessage(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(bottom = speechReservedHeight)
                                .testTag(parentContent, "FullScreenChatMessage"),
                            message = fullTextMessage,
                            onAttachmentClick = remember(component) {
                                { attachment: MessageParsedEntity ->
                                    component
                                        .postIntent(
                                            AiChatComponent.Intent.OpenPdf(
                                                url = attachment.url,
                                                fileName = attachment.name.orEmpty(),
                                                targetPage = attachment.targetPage
                                            )
                                        )
                                }
                            },
                            onLinkClick = remember(component, fullTextMessage) {
                                { url ->
                                    openFullTextLink(
                                        component = component,
                                        message = fullTextMessage,
                                        url = url
                                    )
                                }
                            },
                            onMinimizeButtonClick = remember(component) {
                                { component.postIntent(AiChatComponent.Intent.HideFullText) }
                            },
                            speechHighlight = speechHighlight
                        )
                        // The bar is aligned to the bottom of the Box over the content. The height
                        // it reports flows into speechCapsuleHeightPx, which changes
                        // speechReservedHeight and therefore the padding above.
                        if (readIsSpeechPlayerVisible(isSpeechPlayerVisibleDelegate)) {
                            AiChatSpeechPlayerBar(
                                component = component,
                                speechPlayer = speechPlayer,
                                parentContent = parentContent,
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .padding(HaloTheme.spacings.m4),
                                onCapsuleHeightChange = remember {
                                    { height ->
                                        setSpeechCapsuleHeightPx(
                                            speechCapsuleHeightPxDelegate,
                                            height
                                        )
                                    }
                                }
                            )
                        }
                    }
                } else {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The bottom content padding adds speechReservedHeight to the m2 spacing,
                        // so the last item can scroll clear of the player bar.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .testTag(
                                    parentContentName = parentContent,
                                    currentContentType = "LazyColumn",
                                    comment1 = "Content"
                                ),
                            contentPadding = PaddingValues(
                                top = HaloTheme.spacings.m4,
                                bottom = HaloTheme.spacings.m2 + speechReservedHeight
                            ),
                            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                            state = listState
                        ) {
                            // Welcome messages appear only while the paginated message list is
                            // empty. Null entries are dropped first, so the indexes count only the
                            // non-null messages.
                            if (
                                state.value.messagesPaginationState.messages.isEmpty()
                            ) {
                                // Welcome items have no id, so their keys are built by
                                // welcomeMessageId from the filtered index and the message text.
                                state.value.welcomeMessage
                                    ?.filterNotNull()
                                    ?.let { welcomeMessage ->
                                        itemsIndexed(
                                            key = { index, message ->
                                                welcomeMessageId(index, message.text)
                                            },
                                            items = welcomeMessage
                                        ) { index, message ->
                                            welcomeMessageItem(
                                                index = index,
                                                message = message,
                                                linkColor = linkColor,
                                                component = component,
                                                parentContent = parentContent,
                                                speechPlayer = speechPlayer,
                                                fullTextMessage = fullTextMessage,
                                                messageWidthsPx = messageWidthsPx,
                                                stateDelegate = state,
                                                isWordHighlightAvailableDelegate = isWordHighlightAvailableDelegate
                                            )
                                        }
                                    }
                            }

                            // Messages are keyed by id, so Compose keeps each item's state when
                            // items are inserted before it. LazyColumn rejects duplicate keys, so
                            // ids must be unique within the list.
                            items(
                                items = state.value.messagesPaginationState.messages,
                                key = { message: Message -> message.id }
                            ) { message: Message ->
                                messageItem(
                                    message = message,
                                    parentContent = parentContent,
                                    speechPlayer = speechPlayer,
                                    linkColor = linkColor,
                                    component = component,
                                    messageWidthsPx = messageWidthsPx,
                                    stateDelegate = state,
                                    isWordHighlightAvailableDelegate = isWordHighlightAvailableDelegate
                                )
                            }

                            // The list holds at most one retry item. Its key uses the retry
                            // state's string form, so the item identity changes whenever that text
                            // changes.
                            state.value.retryMessage?.let { retryMessage ->
                                items(
                                    items = listOf(retryMessage),
                                    key = { message: AiChatComponent.RetryMessageState -> "retry-${message}" }
                                ) { message: AiChatComponent.RetryMessageState ->
                                    retryMessageItem(message, retryMessage, parentContent, fullTextMessage, component)
                                }
                            }

                            // The fixed key gives a single actions item after the messages
                            // whenever a grade button state exists.
                            state.value
                                .gradeMessagesButtonState
                                ?.let { gradeMessagesButtonState ->
                                    item(key = "last_message_actions") {
                                        MessageActionsItem(
                                            messageWidthsPx = messageWidthsPx,
                                            gradeMessagesButtonState = gradeMessagesButtonState,
                                            linkColor = linkColor,
                                            component = component,
                                            parentContent = parentContent,
                                            state = state
                                        )
                                    }
                                }

                            val botButtons = state.value.botButtons
                            // Bot buttons are added only when the list is neither null nor empty.
                            if (!botButtons.isNullOrEmpty()) {
                                // Only the state holder is passed on; the local botButtons list is
                                // used just for the emptiness check above.
                                BotButtonsItem(
                                    parentContent = parentContent,
                                    state = state
                                )
                            }
                        }
                        // This is the same player bar as in the full-text branch, with the same
                        // padding and the same capsule height callback, so both views reserve
                        // space in the same way.
                        if (readIsSpeechPlayerVisible(isSpeechPlayerVisibleDelegate)) {
                            AiChatSpeechPlayerBar(
                                component = component,
                                speechPlayer = speechPlayer,
                                parentContent = parentContent,
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .padding(HaloTheme.spacings.m4),
                                onCapsuleHeightChange = remember {
                                    { height ->
                                        setSpeechCapsuleHeightPx(
                                            speechCapsuleHeightPxDelegate,
                                            height
                                        )
                                    }
                                }
                            )
                        }
                    }
                }
            }

            // The thinking indicator stores its measured height through onGloballyPositioned. The
            // callback is remembered, so the modifier keeps one lambda instance across
            // recompositions.
            state.value.thinkingMessage?.let { thinkingMessage ->
                ThinkingProcessMessage(
                    phrase = thinkingMessage,
                    modifier = Modifier
                        .onGloballyPositioned(remember {
                            { coordinates: LayoutCoordinates ->
                                setThinkingProcessHeightPx(
                                    thinkingProcessHeightPxDelegate,
                                    coordinates.size.height
                                )
                            }
                        })
                        .testTag(parentContent, "ThinkingProcessMessage")
                )
            } ?: run {
                // With no thinking message, the height is reset to 0 during composition, so the
                // old height is not kept. Writing 0 again on later recompositions stores an equal
                // value and does not invalidate readers.
                setThinkingProcessHeightPx(thinkingProcessHeightPxDelegate, 0)
            }

            // The chips show only before the first message, and only when quick queries exist. The
            // box fills the width and reports that width for the chips limit.
            if (
                state.value.messagesPaginationState.messages.isEmpty() &&
                state.value.fastQueryMessages.isNotEmpty()
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = HaloTheme.spacings.m8)
                        .onGloballyPositioned(remember {
                            { coordinates: LayoutCoordinates ->
                                setChipsContainerWidthPx(
                                    chipsContainerWidthPxDelegate,
                                    coordinates.size.width
                                )
                            }
                        }),
                    contentAlignment = Alignment.TopStart
                ) {
                    // maxWidth is the width measured in an earlier layout pass, and the chips use
                    // at most 2 rows. Whether the chips are expanded is held in the component
                    // state and changed by intent.
                    FastQueryChips(
                        messages = state.value.fastQueryMessages,
                        isExpanded = state.value.isFastQueryExpanded,
                        onChipClick = remember(component) {
                            { content ->
                                component
                                    .postIntent(AiChatComponent.Intent.ClickFastQuery(content))
                            }
                        },
                        onExpandClick = remember(component) {
                            { component.postIntent(AiChatComponent.Intent.ToggleFastQueryExpansion) }
                        },
                        modifier = Modifier.testTag(parentContent, "FastQueryChips"),
                        maxWidth = chipsContainerWidth,
                        maxRows = 2
                    )
                }
            }

            // ChatInput is composed in every non-error mode and stores its measured height. The
            // placeholder falls back to the empty_string resource when the state has none.
            ChatInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned(remember {
                        { coordinates: LayoutCoordinates ->
                            setChatInputHeightPx(chatInputHeightPxDelegate, coordinates.size.height)
                        }
                    })
                    .testTag(parentContent, "ChatInput"),
                minMessageLength = state.value.minMessageLength,
                inputPlaceholder = state.value.chatInputPlaceholder
                    ?: stringResource(Res.string.empty_string),
                showLoading = state.value.showSendLoading,
                textState = readTextState(textStateDelegate),
                isShowInput = !state.value.isFullscreenInput,
                voiceRecordingStateUi = state.value.voiceRecordStateUi,
                sendMessage = remember(component) {
                    { value ->
                        component.postIntent(AiChatComponent.Intent.OnStandardInputClicked)
                        // A send posts OnStandardInputClicked first and then SendMessage with the
                        // value, in that order.
                        component.postIntent(AiChatComponent.Intent.SendMessage(value))
                    }
                },
                onInputFieldFocusChange = remember(component) {
                    { hasFocus: Boolean ->
                        component.postIntent(AiChatComponent.Intent.InputFieldFocusChanged(hasFocus))
                    }
                },
                onTextChange = remember { { value: TextFieldValue ->
                        setTextState(textStateDelegate, value)
                    }
                },
                onFullScreenInputClicke = remember(component) {
                    { component.postIntent(AiChatComponent.Intent.OnFullScreenInputClicked) }
                },
                onStartRecording = remember(speechPlayer, component) {
                    {
                        // Speech playback is paused before the recording intent is posted, so the
                        // player is paused by the time the component handles the start of
                        // recording.
                        speechPlayer.pauseExternally()
                        component.postIntent(AiChatComponent.Intent.OnStartRecording)
                    }
                },
                onStopRecording = remember(component) {
                    { component.postIntent(AiChatComponent.Intent.OnStopRecording) }
                },
                onCancelRecording = remember(component) {
                    { component.postIntent(AiChatComponent.Intent.OnCancelRecording) }
                }
            )
        }
    }
}

/**
 * The clicked URL is wrapped with the parsed entities of the full-text message in an OpenLink
 * intent, so the handler receives the entities of the message the link came from.
 */
private fun openFullTextLink(
    component: AiChatComponent,
    message: FullTextMessage,
    url: String
) {
    component.postIntent(
        AiChatComponent.Intent.OpenLink(
            url = url,
            parsedEntities = message.parsedEntities
        )
    )
}
