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
import ru.x5.dalnetra.platform.core.permissions.PermissionsStatus
import ru.x5.dalnetra.platform.core.permissions.rememberPermissionsRequestState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContentScope

// Draws the AI chat content: reads the component state, keeps remembered holders for sizes and input,
// starts side effects, and lays out the chat scaffold with its header and body.
@Composable
fun AiChatComponentContent(
    component: AiChatComponent,
    modifier: Modifier = Modifier,
    scope: ScreenMviComponentContentScope,
) {
    val chatState = component.state.collectAsState()
    val focusManager = LocalFocusManager.current
    val density = androidx.compose.ui.platform.LocalDensity.current

    // Pixel sizes start at 0 until children measure and write them back. The scaffold content
    // updates them.
    val chatInputHeightPx = remember { mutableIntStateOf(0) }
    val thinkingProcessHeightPx = remember { mutableIntStateOf(0) }
    val chipsContainerWidthPx = remember { mutableIntStateOf(0) }
    with(density) {
        chatInputHeightPx.intValue.toDp()
    }
    with(density) {
        thinkingProcessHeightPx.intValue.toDp()
    }
    val chipsContainerWidth = with(density) {
        chipsContainerWidthPx.intValue.toDp()
    }
    // Observable map keyed by String, so writing a width recomposes the readers.
    val messageWidthsPx = remember { mutableStateMapOf<String, Int>() }

    val fullTextMessage = chatState.value.fullTextMessage
    val listState = rememberLazyListState()

    val currentAgent = chatState.value.currentAgent
    val headerTitle = currentAgent?.headerTitle
    val headerTitleText = headerTitle?.asString()

    // The initializer runs only once, so later scroll changes are not picked up here.
    val userHasScrolled = remember {
        mutableStateOf(listState.isScrollInProgress || listState.canScrollForward)
    }
    val imeBottom = WindowInsets.ime.getBottom(density)

    val textState = remember { mutableStateOf(TextFieldValue("")) }
    val parentContent = "AiChatComponentContent"

    val speechPlayer = rememberSpeechPlayer(locale = "ru-RU")

    // Keyed on the player so the derived state follows a new player instance.
    val isSpeechPlayerVisible = remember(speechPlayer) { derivedStateOf { isPlayerVisible(speechPlayer.state) } }
    val isWordHighlightAvailable = remember(speechPlayer) {
        derivedStateOf { speechPlayer.state.wordBoundariesAvailable }
    }

    val linkColor = HaloTheme.colors.primary

    // Null when there is no full-text message, so no speech document is remembered then.
    val fullTextSpeechDocument = fullTextMessage?.let { rememberSpeechDocument(it.content) }

    val speechCapsuleHeightPx = remember { mutableIntStateOf(0) }
    // roundToPx gives whole pixels. For example, 16.dp at density 2.75 gives 44.
    val speechPlayerPaddingPx = with(density) { HaloTheme.spacings.m4.roundToPx() }
    // Recomputed on each recomposition from the visibility flag, the measured capsule height and
    // the padding.
    val speechReservedHeight = with(density) {
        speechReservedHeightPx(
            isSpeechPlayerVisible.value,
            speechCapsuleHeightPx.intValue,
            speechPlayerPaddingPx,
        ).toDp()
    }

    // Registers the player with the component and clears it on dispose, so the component never
    // keeps a player whose composition is gone. A new player or component clears the old one
    // before the new one is set.
    androidx.compose.runtime.DisposableEffect(speechPlayer, component) {
        component.setSpeechPlayer(speechPlayer)
        onDispose { component.setSpeechPlayer(null) }
    }

    androidx.compose.runtime.LaunchedEffect(speechPlayer, component) {
        syncSpeechPlayerVisibility(speechPlayer = speechPlayer, component = component)
    }

    androidx.compose.runtime.LaunchedEffect(speechPlayer, component) {
        observeSpeechPlayerState(speechPlayer = speechPlayer, component = component)
    }

    // Remembered so the value tracked below survives recomposition and is shared with the
    // auto-scroll effect.
    val borrowedScrollPx = remember { mutableStateOf(0f) }
    androidx.compose.runtime.LaunchedEffect(listState) {
        trackBorrowedScroll(listState = listState, borrowedScrollPx = borrowedScrollPx)
    }

    // Keyed only on listState, so this coroutine keeps running across recompositions. It gets the
    // state holders rather than their values so it reads current sizes and chat state.
    // speechPlayerPaddingPx is an Int captured at launch and is not refreshed until restart.
    androidx.compose.runtime.LaunchedEffect(listState) {
        autoScrollToSpeech(
            speechPlayer = speechPlayer,
            speechPlayerPaddingPx = speechPlayerPaddingPx,
            speechCapsuleHeightPx = speechCapsuleHeightPx,
            chatState = chatState,
            listState = listState,
            borrowedScrollPx = borrowedScrollPx,
        )
    }

    androidx.compose.runtime.LaunchedEffect(chatState.value.isFullscreenInput) {
        updateFullscreenInput(speechPlayer = speechPlayer, chatState = chatState)
    }

    val contentState = remember { mutableStateOf(AiChatContentState.INIT) }

    val requestedPermissionsStatus = remember { mutableStateOf<PermissionsStatus?>(null) }
    val permissionsRequestState = rememberPermissionsRequestState(
        permissions = listOf(Permissions.RECORD_AUDIO),
    )

    // Unit key: the record-audio permission request runs once per entry into composition, not on
    // every recomposition.
    androidx.compose.runtime.LaunchedEffect(Unit) {
        requestRecordPermission(
            requestedPermissionsStatus = requestedPermissionsStatus,
            permissionsRequestState = permissionsRequestState,
            chatState = chatState,
            contentState = contentState,
        )
    }

    // The key becomes null when voiceRecordStateUi is null, so clearing the recording also
    // restarts this effect.
    androidx.compose.runtime.LaunchedEffect(chatState.value.voiceRecordStateUi?.voiceTranscriptionText) {
        applyVoiceTranscription(
            chatState = chatState,
            component = component,
            textState = textState,
        )
    }

    // Re-runs on every change of the keyboard inset, including while it animates, so the latest
    // message is rescrolled as the visible area changes.
    androidx.compose.runtime.LaunchedEffect(imeBottom) {
        scrollToLatestMessage(
            chatState = chatState,
            userHasScrolled = userHasScrolled,
            speechPlayer = speechPlayer,
            speechPlayerPaddingPx = speechPlayerPaddingPx,
            listState = listState,
            speechCapsuleHeightPx = speechCapsuleHeightPx,
        )
    }

    // Reading firstVisibleItemIndex here recomposes this function whenever the top item changes,
    // so each change is reported once.
    androidx.compose.runtime.LaunchedEffect(listState.firstVisibleItemIndex) {
        reportFirstVisibleItem(
            listState = listState,
            component = component,
        )
    }

    // Runs both when a scroll starts and when it stops.
    androidx.compose.runtime.LaunchedEffect(listState.isScrollInProgress) {
        dismissFocusOnScroll(listState = listState, focusManager = focusManager)
    }

    // Pushes external draft changes into the field. The effect at 178 reacts to the field's own
    // text.
    androidx.compose.runtime.LaunchedEffect(chatState.value.draftText) {
        syncDraftText(
            chatState = chatState,
            component = component,
            textState = textState,
        )
    }

    androidx.compose.runtime.LaunchedEffect(textState.value.text) {
        clearTextOnSubmit(
            component = component,
            textState = textState,
        )
    }

    ChatPageScaffold(
        header = {
            AiChatContentHeader(
                headerTitle = headerTitleText ?: "",
                onBack = remember(component) { { component.postIntent(AiChatComponent.Intent.OnBackClicked) } },
                onHistory = remember(component) { { component.postIntent(AiChatComponent.Intent.OnDialogsHistoryClicked) } },
                modifier = Modifier.testTag(parentContent, "AiChatContentHeader"),
            ) {
                aiChatContentActions(
                    fullTextMessage = fullTextMessage,
                    speechDocument = fullTextSpeechDocument,
                    component = component,
                    parentContent = parentContent,
                    chatState = chatState,
                    scope = this,
                )
            }
        },
        messageContainerContent = {
            AuraMessageHost(
                state = scope.messageHostState,
            )
        },
        modifier = modifier,
        content = { paddingValues ->
            scaffoldContent(
                component = component,
                chatState = chatState,
                fullTextMessage = fullTextMessage,
                parentContent = parentContent,
                player = speechPlayer,
                textState = textState,
                speechReservedHeight = speechReservedHeight,
                speechDocument = fullTextSpeechDocument,
                isWordHighlightAvailable = isWordHighlightAvailable,
                isSpeechPlayerVisible = isSpeechPlayerVisible,
                speechCapsuleHeightPx = speechCapsuleHeightPx,
                listState = listState,
                linkColor = linkColor,
                messageWidthsPx = messageWidthsPx,
                thinkingProcessHeightPx = thinkingProcessHeightPx,
                chipsContainerWidthPx = chipsContainerWidthPx,
                chipsContainerWidth = chipsContainerWidth,
                chatInputHeightPx = chatInputHeightPx,

                scope = this,
                paddingValues = paddingValues,
            )
        },
    )
}
