/*
 * Renders the write-off document search screen and forwards every user action from it back to the
 * component as an intent. The component-bound entry point reads the current state, hands it to a
 * stateless screen body, and then draws whatever bottom sheet the component's slot currently
 * holds. The body stacks a search top bar, a header with the result count and choice reason, and
 * either an empty state or a keyed lazy list of document cards. A bottom bar offers reset and
 * release only while something is selected. Data flows down as one state object, and actions flow
 * up through a single onIntent callback that ends at the component's postIntent.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchDocument

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.reason.Content
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.components.WriteOffDocumentCard
import androidx.compose.ui.focus.FocusManager
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextAlign
import org.jetbrains.compose.resources.stringResource
import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__nothing_found
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__try_find_document_using_other_attributes
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__reset
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__release
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarSearchExtension
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.searchCrossed
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.reason.Content as PositionReasonContent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchDocument.components.DocumentSearchHeader

/**
 * Prefix for lazy list item keys: a document with id 42 gets the key "DOCUMENT_42". Two documents
 * sharing an id would produce duplicate keys, which LazyColumn rejects at runtime.
 */
private const val DOCUMENT_PREFIX = "DOCUMENT_"

/**
 * Binds the screen body to this component: the state is read from uiState.value, snackbars come
 * from the component, and intents go to postIntent. Any bottom sheet child is emitted after the
 * body inside the same BaseScreenComponentContent block.
 */
@Composable
internal fun WriteOffDocumentSearchComponent.Content(
    modifier: Modifier = Modifier,
) {
    BaseScreenComponentContent(this) {
        WriteOffDocumentSearchContent(
            uiState = uiState.value,
            snackbarHost = snackbar,
            onIntent = remember(this@Content) { this@Content::postIntent },
            modifier = modifier,
        )

        // Subscribing to the slot makes this block recompose whenever a sheet is pushed or
        // dismissed. The child is null when no sheet is active.
        val bottomSheetChild = this@Content.bottomSheetSlot.subscribeAsState().value.child?.instance
        when (bottomSheetChild) {
            is WriteOffDocumentSearchComponent.Child.PositionReasonChild -> {
                bottomSheetChild.component.Content(
                    modifier = Modifier,
                )
            }
            // With no active child, only the screen body is shown.
            null -> { /* nothing to show */ }
        }
    }
}

/**
 * Stateless screen body: everything it shows comes from uiState, and every interaction is reported
 * only through onIntent, so it can be driven with a hand-built state.
 */
@Composable
internal fun WriteOffDocumentSearchContent(
    uiState: WriteOffDocumentSearchComponent.State,
    snackbarHost: @Composable () -> Unit,
    onIntent: (WriteOffDocumentSearchComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Scaffold's paddingValues are applied to the inner column so the results stay clear of
    // the top and bottom bars.
    Scaffold(
        modifier = modifier.testTag("WriteOffDocumentSearchContent_Screen"),
        topBar = { TopBar(onIntent, uiState.searchQuery) },
        bottomBar = {
            BottomBar(
                onIntent = onIntent,
                hasSelectedDocuments = uiState.hasSelectedDocuments,
            )
        },
        snackbarHost = snackbarHost,
        containerColor = HaloTheme.colors.surfaceContainerLowest,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Read here once and passed down to each card, so opening a document can move focus
            // off the search field.
            val focusManager = LocalFocusManager.current
            // The count is documents.size, so the header shows 0 in the same frame that the empty
            // state appears.
            DocumentSearchHeader(
                documentsCount = uiState.documents.size,
                choiceReason = uiState.choiceReason,
                onIntent = onIntent,
                loading = uiState.isLoading,
            )

            val documents = uiState.documents
            // The choice depends only on whether the list is empty. The loading flag does not
            // select a branch; it is only forwarded to the header and the cards.
            if (documents.isEmpty()) {
                HaloEmptyState(
                    modifier = Modifier.fillMaxSize().testTag("WriteOffDocumentSearchContent_EmptyState"),
                    icon = HaloIcons.X24.searchCrossed,
                ) {
                    Text(
                        text = stringResource(Res.string.features_write_off_v2__nothing_found),
                        style = HaloTheme.typography.titleLarge,
                        color = HaloTheme.colors.onSurface,
                        textAlign = TextAlign.Center,
                    )
                    Text(
                        text = stringResource(Res.string.features_write_off_v2__try_find_document_using_other_attributes),
                        style = HaloTheme.typography.bodyLarge,
                        color = HaloTheme.colors.outlineVariant,
                        textAlign = TextAlign.Center,
                    )
                }
            } else {
                // Because this state lives inside the non-empty branch, it is dropped whenever
                // results become empty, and a later non-empty result starts scrolled to the top.
                val listState = rememberLazyListState()
                val isLoading = uiState.isLoading
                // The content lambda is remembered on documents, the whole state, focus manager,
                // callback and loading flag. Since uiState contains documents and isLoading, any
                // new state object rebuilds it.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag("WriteOffDocumentSearchContent_DocumentsList"),
                    state = listState,
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
                    content = remember(documents, uiState, focusManager, onIntent, isLoading) {
                        {
                            // Stable per-document keys let the list keep each item's identity and
                            // scroll anchor when results reorder or change between searches.
                            items(
                                items = documents,
                                key = { document -> "$DOCUMENT_PREFIX${document.id}" },
                            ) { document ->
                                WriteOffDocumentSearchContentItem(
                                    document = document,
                                    uiState = uiState,
                                    focusManager = focusManager,
                                    onIntent = onIntent,
                                    isLoading = isLoading,
                                )
                            }
                        }
                    }
                )
            }
        }
    }
}

/**
 * While nothing is selected the bar has no children. animateContentSize animates its size change
 * when the two buttons appear or disappear.
 */
@Composable
private fun BottomBar(
    onIntent: (WriteOffDocumentSearchComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
    hasSelectedDocuments: Boolean,
) {
    HaloFixedButtonBar(
        modifier = modifier
            .animateContentSize()
            .testTag("WriteOffDocumentSearchContent_BottomBar"),
    ) {
        if (hasSelectedDocuments) {
            // Both buttons take weight 1f, so they split the bar's width evenly. Reset and Release
            // carry no payload, so the component must act on its own current selection.
            HaloSecondaryLargeButton(
                onClick = remember(onIntent) {
                    { onIntent(WriteOffDocumentSearchComponent.Intent.Reset) }
                },
                modifier = Modifier.weight(1f).testTag("WriteOffDocumentSearchContent_ResetSelectionButton"),
            ) {
                Text(stringResource(Res.string.features_write_off_v2__reset))
            }
            HaloPrimaryLargeButton(
                onClick = remember(onIntent) {
                    { onIntent(WriteOffDocumentSearchComponent.Intent.Release) }
                },
                modifier = Modifier.weight(1f).testTag("WriteOffDocumentSearchContent_ReleaseButton"),
            ) {
                Text(stringResource(Res.string.features_write_off_v2__release))
            }
        }
    }
}

/**
 * The bar has an empty title and always shows its search extension. A null query is shown as an
 * empty field.
 */
@Composable
private fun TopBar(
    onIntent: (WriteOffDocumentSearchComponent.Intent) -> Unit,
    searchQuery: String?,
    modifier: Modifier = Modifier,
) {
    HaloTopBar(
        title = "",
        modifier = modifier.testTag("WriteOffDocumentSearchContent_TopBar"),
        showExtension = true,
        extension = {
            HaloTopBarSearchExtension(
                input = searchQuery.orEmpty(),
                onInputChange = remember(onIntent) {
                    { query: String -> onIntent(WriteOffDocumentSearchComponent.Intent.Search(query)) }
                },
                onClose = remember(onIntent) {
                    { onIntent(WriteOffDocumentSearchComponent.Intent.SearchClose) }
                },
                modifier = Modifier.testTag("WriteOffDocumentSearchContent_SearchField"),
            )
        },
    )
}

@Composable
private fun WriteOffDocumentSearchContentPreviewEmpty() {
    HaloThemeLightBackgroundFlowColumnPreview {
    }
}

/**
 * A found document: its card, checkable for release when the list may be released; opening it
 * first drops the search field's focus.
 */
@Composable
private fun WriteOffDocumentSearchContentItem(
    document: UiWriteOffDocument,
    uiState: WriteOffDocumentSearchComponent.State,
    focusManager: FocusManager,
    onIntent: (WriteOffDocumentSearchComponent.Intent) -> Unit,
    isLoading: Boolean,
) {
    // canRelease comes from screen-wide state, so every card gets the same value. Both callbacks
    // forward the id the card reports. Only a click clears focus first; checking a document leaves
    // focus where it is.
    WriteOffDocumentCard(
        document = document,
        canRelease = uiState.canRelease,
        onDocumentClick = { documentId ->
            focusManager.clearFocus()
            onIntent(WriteOffDocumentSearchComponent.Intent.DocumentClick(documentId))
        },
        onDocumentCheck = { documentId ->
            onIntent(WriteOffDocumentSearchComponent.Intent.DocumentCheck(documentId))
        },
        loading = isLoading,
    )
}
