/*
 * Draws the write-off document list screen in Compose and forwards user actions as
 * WriteOffListComponent.Intent values through a single onIntent callback. The component extension
 * Content passes the component's state, snackbar and intent handler to the stateless
 * WriteOffListContent, and also shows the sort bottom sheet while the component's slot holds that
 * child. WriteOffListContent builds a Scaffold with TopBar, BottomBar and a header, then shows
 * either an empty state or a lazy list of document cells. BottomBar swaps its buttons depending on
 * whether any document is selected. Test tags on the main elements let UI tests find them.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__write_off

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.icon.HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Camera
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ChevronLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ErrorX
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Search
import ru.x5.dalnetra.aura.common.ui.ds.icons.x32.Plus
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.components.DocumentListHeader
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.components.WriteOffDocumentCell
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.sort.Content

/**
 * Prefix for LazyColumn item keys; document ids must be unique in the list, because LazyColumn
 * requires distinct keys.
 */
private const val DOCUMENT_PREFIX = "DOCUMENT_"

/**
 * Entry point for the component. It reads the current state and hands it, with the snackbar and
 * the component's onIntent, to WriteOffListContent, then renders the sort bottom sheet when one is
 * open.
 */
@Composable
fun WriteOffListComponent.Content(
    modifier: Modifier = Modifier,
) {
    BaseScreenComponentContent(this) {
        // Only the current uiState value and a reference to onIntent reach the content, so the
        // layout below never touches the component directly.
        WriteOffListContent(
            uiState = uiState.value,
            snackbarHost = snackbar,
            onIntent = this@Content::onIntent,
            modifier = modifier,
        )

        // subscribeAsState turns the Decompose slot into Compose state, so opening or closing the
        // sort sheet recomposes this branch; a null child means no sheet is open and nothing extra
        // is drawn.
        when (val child = bottomSheetSlot.subscribeAsState().value.child?.instance) {
            is WriteOffListComponent.Child.SortDocumentChild -> {
                // The sort child draws its own content; it is composed after the list, inside the
                // same base screen content.
                child.component.Content(Modifier)
            }
            null -> Unit
        }
    }
}

/**
 * Stateless screen layout: everything shown comes from uiState, and every click becomes an intent
 * passed to onIntent. The only state it remembers itself is the list scroll position.
 */
@Composable
fun WriteOffListContent(
    uiState: WriteOffListComponent.State,
    snackbarHost: @Composable () -> Unit,
    onIntent: (WriteOffListComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Scaffold's paddingValues are applied before the m8 inner padding so the header and list
    // are not hidden under the top and bottom bars.
    Scaffold(
        modifier = modifier.testTag("WriteOffListContent_Screen"),
        topBar = {
            TopBar(onIntent = onIntent)
        },
        bottomBar = {
            BottomBar(
                onIntent = onIntent,
                hasSelectedDocuments = uiState.hasSelectedDocuments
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
        ) {
            // The header is shown even when the list is empty; its count is documents.size, and
            // the sort click is passed on as a SortingClick intent.
            DocumentListHeader(
                sourceSize = uiState.documents.size,
                sum = uiState.totalSum,
                sorting = uiState.sorting,
                onSortingClick = {
                    onIntent(WriteOffListComponent.Intent.SortingClick)
                },
                isLoading = uiState.isLoading
            )

            val documentList = uiState.documents
            // The empty state depends only on the document list being empty, not on isLoading.
            if (documentList.isEmpty()) {
                HaloEmptyState(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag("WriteOffListContent_EmptyState"),
                    icon = HaloIcons.X24.ErrorX,
                    title = {
                        Text("Тут пока пусто")
                    }
                )
            } else {
                // Because this remember sits inside the non-empty branch, the scroll state is
                // dropped when the list becomes empty and starts from the top when documents
                // appear again.
                val lazyListState = rememberLazyListState()
                val loading = uiState.isLoading
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag("WriteOffListContent_DocumentsList"),
                    state = lazyListState,
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1)
                ) {
                    // Each key is the prefix plus the document id, e.g. id 42 gives "DOCUMENT_42",
                    // which lets the list keep each cell's state and animation tied to its
                    // document when the order changes.
                    items(
                        items = documentList,
                        key = { "$DOCUMENT_PREFIX${it.id}" },
                    ) { document ->
                        val documentIndex = uiState.documents.indexOf(document)
                        // Every cell gets the same selectedDocumentId and isLoading, and its
                        // callbacks wrap the cell's ids into open, group-check and item-check
                        // intents.
                        WriteOffDocumentCell(
                            selectedDocumentId = uiState.selectedDocumentId,
                            document = document,
                            isLoading = loading,
                            onClick = { onIntent(WriteOffListComponent.Intent.OpenDocumentClick(it)) },
                            onSelectGroupClick = {
                                onIntent(
                                    WriteOffListComponent.Intent.ChangeGroupCheckOnDocument(
                                        groupId = it
                                    )
                                )
                            },
                            onSelectItemClick = { itemId, groupId ->
                                onIntent(
                                    WriteOffListComponent.Intent.ChangeItemCheckOnDocument(
                                        itemId = itemId,
                                        groupId = groupId
                                    )
                                )
                            },
                            shape = when (documentIndex) {
                                // The shape joins the cells into one card: with 3 documents, index
                                // 0 is top-rounded, 1 is not rounded and 2 is bottom-rounded. With
                                // a single document, index 0 matches the first branch, so it gets
                                // only top rounding. documentIndex comes from indexOf, a linear
                                // search that returns the first equal document.
                                0 -> HaloTheme.shapes.cardTopRounded
                                uiState.documents.lastIndex -> HaloTheme.shapes.cardBottomRounded
                                else -> HaloTheme.shapes.cardNotRounded
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .animateContentSize()
                        )
                    }
                }
            }
        }
    }
}

/**
 * Fixed bottom button bar whose two buttons depend on hasSelectedDocuments; animateContentSize
 * smooths the change in size when the button set switches.
 */
@Composable
private fun BottomBar(
    onIntent: (WriteOffListComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
    hasSelectedDocuments: Boolean,
) {
    HaloFixedButtonBar(
        modifier = modifier.animateContentSize()
    ) {
        // With a selection, the bar offers Reset and Release; without one, it offers creating a
        // document and opening the scanner.
        if (hasSelectedDocuments) {
            // weight(1f) on both buttons splits the bar width equally between Reset and Release.
            HaloSecondaryLargeButton(
                modifier = Modifier
                    .weight(1f)
                    .testTag("WriteOffListContent_ResetSelectionButton"),
                text = {
                    Text("Сбросить")
                },
                onClick = {
                    onIntent(WriteOffListComponent.Intent.Reset)
                }
            )
            HaloPrimaryLargeButton(
                modifier = Modifier
                    .weight(1f)
                    .testTag("WriteOffListContent_ReleaseButton"),
                text = {
                    Text("Выпустить")
                },
                onClick = {
                    onIntent(WriteOffListComponent.Intent.Release)
                }
            )
        } else {
            // A fixed 60dp square button; clip and background use the same medium shape as the
            // button so the filled area matches its outline.
            HaloIconButton(
                modifier = Modifier
                    .height(60.dp)
                    .aspectRatio(1f)
                    .clip(HaloTheme.shapes.medium)
                    .background(HaloTheme.colors.surfaceContainerLowest)
                    .testTag("WriteOffListContent_CreateDocumentButton"),
                shape = HaloTheme.shapes.medium,
                icon = {
                    HaloIcon(HaloIcons.X32.Plus)
                },
                onClick = {
                    onIntent(WriteOffListComponent.Intent.CreateDocument)
                }
            )
            // The scanner button takes all width left over after the square create button.
            HaloPrimaryLargeButton(
                modifier = Modifier
                    .weight(1f)
                    .testTag("WriteOffListContent_ScannerButton"),
                startIcon = {
                    HaloIcon(HaloIcons.X24.Camera)
                },
                text = {
                    Text(text = "Сканер")
                },
                onClick = {
                    onIntent(WriteOffListComponent.Intent.Scanner)
                },
            )
        }
    }
}

/**
 * Top bar with a localized title, a back button that sends BackClick and a search action that
 * sends Search; the annotation opts this function into Material3's experimental API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TopBar(
    onIntent: (WriteOffListComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The title is loaded from the generated Compose resources, unlike the hard-coded button
    // labels elsewhere in this screen.
    HaloTopBar(
        title = stringResource(Res.string.features_write_off_v2__write_off),
        modifier = modifier,
        navigationIcon = {
            HaloIconButton(
                modifier = Modifier.testTag("WriteOffListContent_BackButton"),
                icon = {
                    HaloIcon(HaloIcons.X24.ChevronLeft)
                },
                onClick = {
                    onIntent(WriteOffListComponent.Intent.BackClick)
                },
            )
        },
        actions = {
            HaloIconButton(
                modifier = Modifier.testTag("WriteOffListContent_SearchButton"),
                icon = {
                    HaloIcon(HaloIcons.X24.Search)
                },
                onClick = {
                    onIntent(WriteOffListComponent.Intent.Search)
                },
            )
        },
    )
}
