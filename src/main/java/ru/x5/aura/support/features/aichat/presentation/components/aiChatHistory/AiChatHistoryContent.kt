/*
 * Renders the assistant's chat-history screen from the state of an AiChatHistoryComponent and
 * sends every user action back to it as an intent. AiChatHistoryContent collects the component
 * state, posts Init once, and shows one of three things: nothing while loading, an error screen
 * with a close button, or the message screen. The message screen shows either one message in full
 * screen, when state.fullTextMessage is set, or a lazy list of history items with an optional
 * bottom panel about dialog expiration. That panel writes its measured height into local state.
 * The list uses this height as bottom padding, and a change in it triggers a scroll to the last
 * message.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChatHistory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource

import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.ai_chat_history_loading_error
import talvonia.aichat.presentation.generated.resources.aura_assistant
import talvonia.aichat.presentation.generated.resources.session_closed

import ru.x5.aura.support.features.aichat.presentation.ui.AiChatContentHeader
import ru.x5.aura.support.features.aichat.presentation.ui.FullScreenChatMessage
import ru.x5.aura.support.features.aichat.presentation.ui.PageScaffold
import ru.x5.aura.support.features.aichat.presentation.ui.asString
import ru.x5.aura.support.features.aichat.presentation.ui.primaryButtonColors
import ru.x5.aura.support.features.aichat.presentation.ui.testTag
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ErrorX
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

/**
 * Entry composable for the history screen. Header actions and the error screen's close button all
 * go through component.postIntent, not through local state.
 */
@Composable
internal fun AiChatHistoryContent(
    component: AiChatHistoryComponent,
    modifier: Modifier = Modifier
) {
    // collectAsState turns the component's state flow into Compose state, so each new State
    // emission recomposes the branches below.
    val state by component.state.collectAsState()
    val parentTag = "AiChatHistoryContent"

    // Keyed on Unit, so Init is posted once when this composable enters composition and not on
    // every recomposition.
    LaunchedEffect(Unit) { component.postIntent(AiChatHistoryComponent.Intent.Init) }

    ScreenMviComponentContent(component) {
        // A plain click on the header exits the whole feature. The burger icon only posts GoBack,
        // which is the same intent the error screen's close button posts.
        PageScaffold(
            topBar = {
                AiChatContentHeader(
                    title = stringResource(Res.string.aura_assistant),
                    onClick = { component.postIntent(AiChatHistoryComponent.Intent.ExitFeature) },
                    onBurgerClick = { component.postIntent(AiChatHistoryComponent.Intent.GoBack) },
                    modifier = Modifier.testTag(parentTag, "AiChatContentHeader")
                )
            },
            snackBarHost = { AuraMessageHost(messageHostState) },
            modifier = modifier
        ) { _ ->
            Box(
                Modifier
                    .fillMaxWidth()
                    .background(color = HaloTheme.colors.surface)
                    .fillMaxHeight()
            ) {
                // Check order matters: isLoading is tested first, so a state with both flags set
                // shows a blank box. A state that is neither loading nor failed but isNullOrEmpty
                // matches no branch and also stays blank.
                if (state.isLoading) {
                    // во время загрузки ничего не показываем
                } else if (state.isError) {
                    // Closing from the error screen posts GoBack rather than ExitFeature.
                    AiChatHistoryErrorScreenState(
                        modifier = Modifier.testTag(
                            parentContentName = parentTag,
                            currentContentType = "AiChatHistoryErrorScreenState"
                        ),
                        onCloseClick = {
                            component.postIntent(AiChatHistoryComponent.Intent.GoBack)
                        }
                    )
                } else if (!state.isLoading && !state.isError && !state.isNullOrEmpty) {
                    // Gets the whole component and state, because the message screen posts its own
                    // intents and reads the items, full-text message and expiration details.
                    AiChatHistoryMessagesScreenState(
                        component = component,
                        state = state,
                        modifier = Modifier.testTag(
                            parentContentName = parentTag,
                            currentContentType = "AiChatHistoryMessagesScreenState"
                        )
                    )
                }
            }
        }
    }
}

/**
 * Shows either one message in full screen or the scrollable history. Attachment, link and minimize
 * actions become OpenPdf, OpenLink and HideFullText intents.
 */
@Composable
fun AiChatHistoryMessagesScreenState(
    component: AiChatHistoryComponent,
    state: AiChatHistoryComponent.State,
    modifier: Modifier = Modifier,
) {
    val parentTag = "AiChatHistoryMessagesScreenState"
    // Read once into a local, so the null check and the use below see the same value.
    val fullTextMessage = state.fullTextMessage
    if (fullTextMessage != null) {
        // An attachment with no name is sent with an empty string. A link click sends the link
        // together with the message's parsedEntities, or an empty list when there are none.
        FullScreenChatMessage(
            modifier = Modifier.testTag(
                parentContentName = parentTag,
                currentContentType = "FullScreenChatMessage"
            ),
            message = fullTextMessage,
            onAttachmentClick = { component.postIntent(AiChatHistoryComponent.Intent.OpenPdf(it.url, it.name ?: "", it.targetPage)) },
            onLinkClick = {
                component.postIntent(
                    AiChatHistoryComponent.Intent.OpenLink(
                        it,
                        state.fullTextMessage?.parsedEntities ?: listOf()
                    )
                )
            },
            onMinimizeButtonClick = { component.postIntent(AiChatHistoryComponent.Intent.HideFullText) }
        )
    } else {
        val listState = rememberLazyListState()
        // Pixel height of the bottom expiration panel, measured after layout. It starts at 0 and
        // is set back to 0 whenever there are no expiration details.
        var dialogDetailsHeightInPx by remember { mutableIntStateOf(0) }
        val density = LocalDensity.current

        // Pixels are converted to dp with the current density, for example 168 px at density 3.0
        // gives 56.dp. The list uses this as bottom content padding, so its last item is not
        // hidden under the panel.
        val dialogDetailsHeightIn = with(density) {
            dialogDetailsHeightInPx.toDp()
        }

        // Runs on first composition and again each time the measured panel height changes, then
        // jumps to the last item. It is keyed only on the height, so new items alone do not start
        // it. A null or empty list causes no scroll.
        LaunchedEffect(dialogDetailsHeightInPx) {
            state.items?.items?.let {
                if (it.isNotEmpty()) listState.scrollToItem(it.lastIndex)
            }
        }

        // The list and the panel share one box. The panel is aligned to the bottom and drawn over
        // the list.
        Box(modifier.fillMaxSize()) {
            // If state.items or its inner items list is null, no list is composed at all.
            state.items?.items?.let { messages ->
                LazyColumn(
                    modifier = Modifier.fillMaxSize().testTag(
                        parentContentName = parentTag,
                        currentContentType = "Lazycolumn",
                        comment1 = "Content"
                    ),
                    state = listState,
                    contentPadding = PaddingValues(bottom = dialogDetailsHeightIn),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Rows are keyed by message id, so Compose keeps each row's state when the
                    // list changes. LazyColumn throws on duplicate keys, so ids must be unique.
                    items(
                        items = messages,
                        key = { it.id }
                    ) { message ->
                        AiChatHistoryMessageItem(
                            message = message,
                            parentTag = parentTag,
                            state = state,
                            component = component
                        )
                    }
                }
            }

            // With details present, the panel is fixed at 56.dp and reports its size through
            // onGloballyPositioned after layout, so the padding and scroll follow one frame later.
            // With no details, the run block resets the height to 0, which removes the padding.
            state.dialogExpirationDetails?.let { details ->
                BottomDialogDetails(
                    dialogExpirationDetails = details.asString(),
                    modifier = Modifier
                        .align(alignment = Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(56.dp)
                        .onGloballyPositioned { layoutCoordinates ->
                            dialogDetailsHeightInPx = layoutCoordinates.size.height
                        }
                        .testTag(
                            parentContentName = parentTag,
                            currentContentType = "BottomDialogDetails"
                        )
                )
            } ?: kotlin.run { dialogDetailsHeightInPx = 0 }
        }
    }
}

/**
 * Error screen: a centered icon and message, with a full-width close button pinned to the bottom.
 * The button only calls the callback it is given.
 */
@Composable
fun AiChatHistoryErrorScreenState(
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit
) {
    val parentTag = "AiChatHistoryErrorScreenState"
    Box(modifier = modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.align(alignment = Alignment.Center)
        ) {
            // A 56.dp rounded tile on surfaceContainer, centered horizontally in the column, with
            // the error icon centered inside it.
            Box(
                Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .size(56.dp)
                    .background(color = HaloTheme.colors.surfaceContainer, shape = HaloTheme.shapes.medium)
            ) {
                Icon(
                    HaloIcons.X24.ErrorX,
                    "",
                    Modifier
                        .align(alignment = Alignment.Center)
                        .testTag(
                            parentContentName = parentTag,
                            currentContentType = "Icon"
                        ),
                    tint = HaloTheme.colors.outlineVariant
                )
            }

            // Uses the same outlineVariant color as the icon tint, with m8 spacing above it.
            Text(
                text = stringResource(Res.string.ai_chat_history_loading_error),
                modifier = Modifier
                    .padding(top = HaloTheme.spacings.m8)
                    .testTag(
                        parentContentName = parentTag,
                        currentContentType = "Text",
                        comment1 = "LoadingError"
                    ),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyLarge
            )
        }

        // Placed in the outer box instead of the column, so it stays at the bottom edge however
        // tall the centered content is.
        HaloPrimaryLargeButton(
            onClick = { onCloseClick() },
            modifier = Modifier
                .align(alignment = Alignment.BottomCenter)
                .fillMaxWidth()
                .testTag(
                    parentContentName = parentTag,
                    currentContentType = "CloseButton",
                    comment1 = "LoadingError"
                ),
            colors = primaryButtonColors(),
            content = { Text(text = "Закрыть") }
        )
    }
}

/**
 * Expiration panel: the given details text on one line and the session_closed resource below it,
 * both centered.
 */
@Composable
fun BottomDialogDetails(
    dialogExpirationDetails: String,
    modifier: Modifier = Modifier
) {
    val parentTag = "BottomDialogDetails"
    // An opaque surface background, so list items that scroll under the panel are covered and not
    // drawn through it.
    Box(modifier = modifier.background(color = HaloTheme.colors.surface)) {
        Column(
            modifier = Modifier
                .align(alignment = Alignment.Center)
                .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m4)
        ) {
            Text(
                text = dialogExpirationDetails,
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .testTag(
                        parentContentName = parentTag,
                        currentContentType = "Text",
                        comment1 = "Details"
                    ),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyMediumCompact
            )
            Text(
                text = stringResource(Res.string.session_closed),
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .testTag(
                        parentContentName = parentTag,
                        currentContentType = "Text",
                        comment1 = "SessionClosed"
                    ),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyMediumCompact
            )
        }
    }
}

/**
 * Preview of the error screen in light and dark themes, with a close action that does nothing.
 */
@PreviewLightDark
@Composable
private fun PreviewAiChatHistoryErrorScreen() {
    AiChatHistoryErrorScreenState(
        onCloseClick = {}
    )
}

/**
 * Preview of the expiration panel with a sample details string, shown without the height and
 * modifier the history screen applies.
 */
@PreviewLightDark
@Composable
private fun PreviewBottomDialogDetails() {
    BottomDialogDetails("Диалог от 12 ноября, 12:30")
}
