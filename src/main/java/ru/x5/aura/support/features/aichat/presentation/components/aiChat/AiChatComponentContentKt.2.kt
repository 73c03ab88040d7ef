/*
 * Renders the AI chat page body from the component's state and sends every user action back to the
 * component as an intent through postIntent. The non-error layout is a full-size column: one
 * weighted slot at the top holds the fullscreen input, the full-text message or the lazy message
 * list, and below it come the optional thinking indicator, the quick-query chips and the chat
 * input. The speech player bar overlays the bottom of the weighted slot, and the slot reserves
 * speechReservedHeight so content can sit above the bar. Measured pixel sizes of the speech
 * capsule, thinking indicator, chip container and chat input are written into mutable int states
 * that the caller passes in. openFullTextLink turns a link click in a full-text message into an
 * OpenLink intent.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.input.TextFieldValue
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
import ru.x5.aura.support.features.aichat.presentation.ui.testTag
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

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
    fullTextSpeechDocument: SpeechDocument,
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
    // The error flag takes priority over every other field. When it is set, the whole body is
    // replaced, including the chat input, so no typing or recording is possible until the state
    // changes.
    if (contentState(state).isError) {
        // The error screen's only action posts OnDialogsHistoryClicked. The lambda is remembered
        // per component, so it is rebuilt only when a different component instance is passed in.
        AiChatErrorScreenState(
            onClick = remember(component) {
                {
                    component.postIntent(
                        AiChatComponent.Intent.OnDialogsHistoryClicked
                    )
                }
            }
        )
    } else {
        // The column fills the page, and exactly one child in it uses weight(1f). That child takes
        // whatever height the thinking indicator, chips and input leave over, which keeps those
        // three pinned to the bottom.
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The fullscreen input takes the weighted slot in place of the message list or the
            // full-text view. It reads and writes the same text delegate as the ChatInput below,
            // so text typed in one appears in the other.
            if (contentState(state).isFullscreenInput) {
                // Clicking the fullscreen input posts OnStandardInputClicked. Edits go straight
                // into the shared text delegate rather than through an intent.
                FullScreenChatInput(
                    modifier = Modifier.weight(1f),
                    value = textFieldValue(textStateDelegate),
                    onClick = remember(component) {
                        {
                            component.postIntent(
                                AiChatComponent.Intent.OnStandardInputClicked
                            )
                        }
                    },
                    onValueChange = remember { { value ->
                            setTextFieldValue(textStateDelegate, value)
                        }
                    }
                )
            } else {
                // A non-null full-text message replaces the message list in the weighted slot. The
                // Box lets the speech bar be drawn on top of the message at the bottom.
                if (fullTextMessage != null) {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Word highlighting is on only when the message being read aloud is this
                        // full-text message and highlighting is available. For example, if
                        // ttsReadingMessageId is "m1" and fullTextMessage.id is "m1" but
                        // highlighting is unavailable, the flag is false and no words are
                        // highlighted.
                        val isSpeechPlaying =
                            contentState(state).ttsReadingMessageId == fullTextMessage.id &&
                                    isWordHighlightAvailable(isWordHighlightAvailableDelegate)
                        val fullTextDocument = fullTextSpeechDocument
                        // The highlight is derived from the full-text speech document and the
                        // shared speech player. It is passed to FullScreenChatMessage together
                        // with the isSpeechPlaying flag.
                        val speechHighlight = rememberSpeechHighlight(
                            document = fullTextDocument,
                            speechPlayer = speechPlayer,
                            highlighted = isSpeechPlaying
                        )

                        // The bottom padding of speechReservedHeight keeps the end of the text
                        // clear of the speech bar, which is aligned to the bottom of the same Box.
                        // Attachment clicks open a PDF at the attachment's target page, and a null
                        // name becomes an empty file name. The link handler is keyed on the
                        // message as well as the component, so a newly shown message's parsed
                        // entities are used.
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
                                                page = attachment.targetPage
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
                            onClose = remember(component) {
                                { component.postIntent(AiChatComponent.Intent.HideFullText) }
                            },
                            speechHighlight = speechHighlight
                        )
                        // The speech bar is drawn only while the visibility state is true. It
                        // reports its capsule height in pixels through setSpeechCapsuleHeightPx
                        // into the caller's int state.
                        if (isSpeechPlayerVisible(isSpeechPlayerVisibleDelegate)) {
                            // The bar is the last child of the Box, so it draws over the message
                            // at BottomCenter with m4 padding around it.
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
                    // This branch shows the normal scrolling list when there is neither a
                    // fullscreen input nor a full-text message.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The bottom content padding is m2 plus speechReservedHeight, so the last
                        // item can scroll up above the overlaid speech bar. Items are spaced by
                        // m4, and scrolling is driven by the caller's listState.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .testTag(
                                    parentTag = parentContent,
                                    componentName = "LazyColumn",
                                    suffix = "Content"
                                ),
                            contentPadding = PaddingValues(
                                top = HaloTheme.spacings.m4,
                                bottom = HaloTheme.spacings.m2 + speechReservedHeight
                            ),
                            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                            state = listState
                        ) {
                            // Welcome messages appear only while the paginated message list is
                            // empty. A null welcome list adds no items, and null entries inside
                            // the list are dropped by filterNotNull before keys are built. Each
                            // key combines the entry's index and its text.
                            if (
                                contentState(state).messagesPaginationState.messages.isEmpty()
                            ) {
                                contentState(state).welcomeMessage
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

                            // Chat messages are keyed by message.id. LazyColumn requires keys to
                            // be unique across all items, so two messages with the same id would
                            // fail at layout time. The same rule applies to the welcome, retry and
                            // fixed keys used alongside them.
                            items(
                                items = contentState(state).messagesPaginationState.messages,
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

                            // An optional retry entry is added after the messages as a one-element
                            // list. Its key is built from the state's string form, so any change
                            // to that string makes the row a new item. The same state object is
                            // passed to retryMessageItem twice.
                            contentState(state).retryMessage?.let { retryMessage ->
                                items(
                                    items = listOf(retryMessage),
                                    key = { message: AiChatComponent.RetryMessageState -> "retry-${message}" }
                                ) { message: AiChatComponent.RetryMessageState ->
                                    retryMessageItem(message, retryMessage, parentContent, fullTextMessage, component)
                                }
                            }

                            // The grade button row is added only when its state is non-null. Its
                            // fixed key places it after any retry row.
                            contentState(state)
                                .gradeMessagesButtonState
                                ?.let { gradeMessagesButtonState ->
                                    item(key = "last_message_actions") {
                                        gradeMessagesButtonItem(
                                            messageWidthsPx = messageWidthsPx,
                                            gradeMessagesButtonState = gradeMessagesButtonState,
                                            linkColor = linkColor,
                                            component = component,
                                            parentContent = parentContent,
                                            stateDelegate = state
                                        )
                                    }
                                }

                            // Bot buttons are added as a single row only when the list is neither
                            // null nor empty. botButtonsItem receives the whole state, not this
                            // list.
                            val botButtons = contentState(state).botButtons
                            if (!botButtons.isNullOrEmpty()) {
                                item(key = "bot_buttons") {
                                    botButtonsItem(
                                        parentContent = parentContent,
                                        stateDelegate = state
                                    )
                                }
                            }
                        }
                        // This is the same overlay speech bar as in the full-text branch, drawn
                        // over the bottom of the list. It writes its height into the same capsule
                        // height state.
                        if (isSpeechPlayerVisible(isSpeechPlayerVisibleDelegate)) {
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

            // When a thinking message exists, its measured height in pixels is written into the
            // caller's int state on every global positioning pass.
            contentState(state).thinkingMessage?.let { thinkingMessage ->
                ThinkingProcessMessage(
                    text = thinkingMessage,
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
                // With no thinking message, the height is reset to 0 during composition. Without
                // this reset, the last measured height would stay in the state after the indicator
                // disappears.
                setThinkingProcessHeightPx(thinkingProcessHeightPxDelegate, 0)
            }

            // Quick-query chips are shown only when there are no chat messages yet and at least
            // one fast query exists. Once the first message arrives, the chips go away.
            if (
                contentState(state).messagesPaginationState.messages.isEmpty() &&
                contentState(state).fastQueryMessages.isNotEmpty()
            ) {
                // The container reports its measured width in pixels to the caller. The chips
                // themselves lay out using the chipsContainerWidth value passed into this
                // function.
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
                    // Chips fold to two rows when collapsed, and expansion is toggled only through
                    // the ToggleFastQueryExpansion intent. A chip click posts ClickFastQuery with
                    // that chip's content.
                    FastQueryChips(
                        messages = contentState(state).fastQueryMessages,
                        isExpanded = contentState(state).isFastQueryExpanded,
                        onChipClick = remember(component) {
                            { content ->
                                component
                                    .postIntent(AiChatComponent.Intent.ClickFastQuery(content))
                            }
                        },
                        onToggleExpanded = remember(component) {
                            { component.postIntent(AiChatComponent.Intent.ToggleFastQueryExpansion) }
                        },
                        modifier = Modifier.testTag(parentContent, "FastQueryChips"),
                        containerWidth = chipsContainerWidth,
                        collapsedRows = 2
                    )
                }
            }

            // The chat input is present in every non-error layout, including fullscreen input
            // mode, where only its send button is hidden. Its height is reported in pixels to the
            // caller. A null placeholder falls back to the empty_string resource.
            ChatInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned(remember {
                        { coordinates: LayoutCoordinates ->
                            setChatInputHeightPx(chatInputHeightPxDelegate, coordinates.size.height)
                        }
                    })
                    .testTag(parentContent, "ChatInput"),
                minMessageLength = contentState(state).minMessageLength,
                chatInputPlaceholder = contentState(state).chatInputPlaceholder
                    ?: stringResource(Res.string.empty_string),
                isSending = contentState(state).showSendLoading,
                textFieldState = textFieldValue(textStateDelegate),
                isSendButtonVisible = !contentState(state).isFullscreenInput,
                voiceRecordStateUi = contentState(state).voiceRecordStateUi,
                sendMessage = remember(component) {
                    { value ->
                        component.postIntent(AiChatComponent.Intent.OnStandardInputClicked)
                        // Sending posts OnStandardInputClicked and then SendMessage, in that
                        // order, so the component receives the standard-input intent before the
                        // message.
                        component.postIntent(AiChatComponent.Intent.SendMessage(value))
                    }
                },
                setInputFieldFocus = remember(component) {
                    { hasFocus ->
                        component.postIntent(AiChatComponent.Intent.InputFieldFocusChanged(hasFocus))
                    }
                },
                onValueChange = remember { { value ->
                        setTextFieldValue(textStateDelegate, value)
                    }
                },
                onFullscreen = remember(component) {
                    { component.postIntent(AiChatComponent.Intent.OnFullScreenInputClicked) }
                },
                onStartRecording = remember(speechPlayer, component) {
                    {
                        // Playback is paused before recording starts, so any speech in progress
                        // stops first. The lambda is keyed on both the player and the component
                        // because it captures both.
                        speechPlayer.pauseExternally()
                        // Stopping and cancelling a recording post only their own intents and do
                        // not touch the speech player.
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
 * Builds the OpenLink intent for a link tapped inside a full-text message. The URL travels
 * together with that message's parsed entities.
 */
private fun openFullTextLink(
    component: AiChatComponent,
    message: FullTextMessage,
    url: String
) {
    // Posting is the only effect here; nothing is returned or checked, and the URL is passed on
    // unchanged.
    component.postIntent(
        AiChatComponent.Intent.OpenLink(
            url = url,
            parsedEntities = message.parsedEntities
        )
    )
}
