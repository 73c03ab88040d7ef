/*
 * Draws the write-off document list screen in Compose and turns every user action into a
 * `WriteOffListComponent.Intent`. The component extension `Content` reads the component's state,
 * snackbar host and `postIntent` and hands them to the stateless `WriteOffListContent`. It also
 * draws the sort bottom sheet whenever the component's slot holds one. `WriteOffListContent`
 * builds a Scaffold with a top bar, a bottom bar and a header, then shows either an empty state or
 * a lazy list of document cards. The bottom bar's buttons depend on whether any documents are
 * selected.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__create_document_or_add_product
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__release
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__reset
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__scanner
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__still_empty
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.DocumentPlus
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcode
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Search
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__write_off
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.icon.HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Camera
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ChevronLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ErrorX
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.components.DocumentListHeader
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.components.WriteOffDocumentCard
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.sort.Content

/**
 * Prefix for the LazyColumn item keys. Compose requires those keys to be unique within the list,
 * so two documents with the same id would break the list. For example, id 42 gives the key
 * "DOCUMENT_42".
 */
private const val DOCUMENT_PREFIX = "DOCUMENT_"

/**
 * Entry point for the screen, called on the component itself. It reads the current value of
 * `uiState` on each recomposition and wires `postIntent` as the single callback for all UI
 * actions.
 */
@Composable
fun WriteOffListComponent.Content(
    modifier: Modifier = Modifier,
) {
    BaseScreenComponentContent(this) {
        // `this@Content::postIntent` binds the callback to this component instance, so the view
        // sends every action to the component and handles none itself.
        WriteOffListContent(
            uiState = uiState.value,
            snackbarHost = snackbar,
            onIntent = this@Content::postIntent,
            modifier = modifier,
        )

        // `subscribeAsState` turns the Decompose slot value into Compose state. The sheet then
        // appears or disappears as the slot changes, and a null child means no sheet is shown.
        when (val child = bottomSheetSlot.subscribeAsState().value.child?.instance) {
            is WriteOffListComponent.Child.SortDocumentChild -> {
                // The sheet gets a fresh `Modifier`, not the screen's `modifier`, so it does not
                // inherit the screen's sizing or test tag.
                child.component.Content(Modifier)
            }
            null -> Unit
        }
    }
}

/**
 * Depends only on plain state and an intent callback, not on the component. Every button, card and
 * header action goes out through `onIntent`.
 */
@Composable
fun WriteOffListContent(
    uiState: WriteOffListComponent.State,
    snackbarHost: @Composable () -> Unit,
    onIntent: (WriteOffListComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Scaffold's `paddingValues` are applied before the `m8` spacing. Content first clears the
    // top and bottom bars and then gets its inner margin.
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
            // The count shown is the size of the current document list, so 3 documents give 3. The
            // header also receives the loading flag.
            DocumentListHeader(
                documentsCount = uiState.documents.size,
                totalSum = uiState.totalSum,
                sorting = uiState.sorting,
                onSortClick = {
                    onIntent(WriteOffListComponent.Intent.SortingClick)
                },
                loading = uiState.isLoading
            )

            val documentList = uiState.documents
            // The empty state is chosen only when the list is empty. It shows even while
            // `isLoading` is true, because only the header and the cards receive the loading flag.
            if (documentList.isEmpty()) {
                HaloEmptyState(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag("WriteOffListContent_EmptyState"),
                    icon = HaloIcons.X24.ErrorX,
                    content = emptyStateContent,
                )
            } else {
                // The list state is remembered only inside this branch. Scroll position survives
                // recompositions while the list is non-empty, but it resets after the list becomes
                // empty and then fills again.
                val lazyListState = rememberLazyListState()
                // Read once here and passed to every card, so all cards show the same loading
                // state.
                val loading = uiState.isLoading
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag("WriteOffListContent_DocumentsList"),
                    state = lazyListState,
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1)
                ) {
                    // A stable key per document id keeps each card's identity when sorting
                    // reorders the list, so card state follows its document and not its position.
                    items(
                        items = documentList,
                        key = { "$DOCUMENT_PREFIX${it.id}" },
                    ) { document ->
                        WriteOffDocumentCard(
                            document = document,
                            canRelease = uiState.canRelease,
                            isTotalSumVisible = uiState.isTotalSumVisible,
                            onDocumentClick = { onIntent(WriteOffListComponent.Intent.DocumentClick(it)) },
                            onDocumentCheck = { onIntent(WriteOffListComponent.Intent.DocumentCheck(it)) },
                            loading = loading,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Offers two pairs of actions. Reset and Release appear while documents are selected; Create
 * Document and Scanner appear otherwise.
 */
@Composable
private fun BottomBar(
    onIntent: (WriteOffListComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
    hasSelectedDocuments: Boolean,
) {
    // `animateContentSize` smooths the size change when the bar switches between its two button
    // sets.
    HaloFixedButtonBar(
        modifier = modifier.animateContentSize()
    ) {
        // Selection mode replaces the create and scan actions with actions on the selected
        // documents.
        if (hasSelectedDocuments) {
            // Both buttons use `weight(1f)`, so they split the bar's width equally.
            HaloSecondaryLargeButton(
                modifier = Modifier
                    .weight(1f)
                    .testTag("WriteOffListContent_ResetSelectionButton"),
                onClick = {
                    onIntent(WriteOffListComponent.Intent.Reset)
                },
                content = resetText,
            )
            HaloPrimaryLargeButton(
                modifier = Modifier
                    .weight(1f)
                    .testTag("WriteOffListContent_ReleaseButton"),
                onClick = {
                    onIntent(WriteOffListComponent.Intent.Release)
                },
                content = releaseText,
            )
        } else {
            // A height of 60.dp with `aspectRatio(1f)` makes the button a 60×60 square. The clip
            // and background use the same medium shape passed as `shape`, so the fill matches the
            // button outline.
            HaloIconButton(
                modifier = Modifier
                    .height(60.dp)
                    .aspectRatio(1f)
                    .clip(HaloTheme.shapes.medium)
                    .background(HaloTheme.colors.surfaceContainerLowest)
                    .testTag("WriteOffListContent_CreateDocumentButton"),
                shape = HaloTheme.shapes.medium,
                onClick = {
                    onIntent(WriteOffListComponent.Intent.CreateDocument)
                },
                content = documentPlusIcon,
            )
            // With `weight(1f)` as the only weighted child, the scanner button takes all the width
            // left beside the fixed-size square button.
            HaloPrimaryLargeButton(
                modifier = Modifier
                    .weight(1f)
                    .testTag("WriteOffListContent_ScannerButton"),
                leadingContent = scannerBarcodeIcon,
                onClick = {
                    onIntent(WriteOffListComponent.Intent.Scanner)
                },
                content = scannerText,
            )
        }
    }
}

/**
 * Opts in to experimental Material 3 API. Both buttons only forward an intent and change no state
 * here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TopBar(
    onIntent: (WriteOffListComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The title comes from a string resource, so it follows the app's localisation.
    HaloTopBar(
        title = stringResource(Res.string.features_write_off_v2__write_off),
        modifier = modifier,
        navigationIcon = {
            HaloIconButton(
                modifier = Modifier.testTag("WriteOffListContent_BackButton"),
                onClick = {
                    onIntent(WriteOffListComponent.Intent.BackClick)
                },
                content = arrowLeftIcon,
            )
        },
        actions = {
            HaloIconButton(
                modifier = Modifier.testTag("WriteOffListContent_SearchButton"),
                onClick = {
                    onIntent(WriteOffListComponent.Intent.Search)
                },
                content = searchIcon,
            )
        },
    )
}

/**
 * Two centred lines, a title and an explanation, in different colours and text styles. It is
 * passed as the `ColumnScope` content of the empty state.
 */
private val emptyStateContent: @Composable ColumnScope.() -> Unit = {
    Text(
        text = stringResource(Res.string.features_write_off_v2__still_empty),
        color = HaloTheme.colors.onSurface,
        textAlign = TextAlign.Center,
        style = HaloTheme.typography.titleLarge,
    )
    Text(
        text = stringResource(Res.string.features_write_off_v2__create_document_or_add_product),
        color = HaloTheme.colors.outlineVariant,
        textAlign = TextAlign.Center,
        style = HaloTheme.typography.bodyLarge,
    )
}

/**
 * This lambda and those below are top-level vals, each created once. The same instance is passed
 * on every recomposition instead of a new lambda each time.
 */
private val resetText: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.features_write_off_v2__reset))
}

private val releaseText: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.features_write_off_v2__release))
}

/**
 * Icon for the square create-document button.
 */
private val documentPlusIcon: @Composable () -> Unit =  { Icon(imageVector = HaloIcons.X24.DocumentPlus) }

/**
 * Leading icon of the scanner button.
 */
private val scannerBarcodeIcon: @Composable () -> Unit =  { Icon(imageVector = HaloIcons.X24.ScannerBarcode) }

/**
 * Label of the scanner button.
 */
private val scannerText: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.features_write_off_v2__scanner))
}

/**
 * Icon for the top bar's back button.
 */
private val arrowLeftIcon: @Composable () -> Unit = { Icon(imageVector = HaloIcons.X24.ArrowLeft) }

/**
 * Icon for the top bar's search button.
 */
private val searchIcon: @Composable () -> Unit = { Icon(imageVector = HaloIcons.X24.Search) }
