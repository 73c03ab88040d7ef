/*
 * Renders the write-off document detail screen for a Decompose-style component. The component's
 * Content extension passes its state, snackbar host and postIntent into the stateless
 * WriteOffDetailContent, then draws whichever bottom-sheet child (name or sort) the slot currently
 * holds. WriteOffDetailContent builds a Scaffold: a top bar, a bottom button bar, and a body with
 * the document header, a list header and either an empty state or a keyed list of position cards.
 * Every user action leaves as a WriteOffDetailComponent.Intent through onIntent. The isLoading
 * flag and the selections list of (positionId, checked) pairs decide which buttons appear and
 * whether they are enabled.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.model.UiWriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.components.DocumentPositionCard
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__document_detail
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__document_detail_delete_selected
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__document_detail_empty_positions
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__document_detail_release
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__document_detail_reset_selection
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__document_detail_scan

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Barcode
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Edit
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ErrorX
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Trash
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.components.DocumentDetailHeader
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.components.DocumentDetailListHeader
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.name.Content
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.sort.Content

/**
 * Prefix for LazyColumn item keys. A positionId of 42 gives the key "position_42". Compose
 * requires keys to be unique within a list, so two positions with the same positionId would fail
 * at runtime.
 */
private const val POSITION_PREFIX = "position_"

/**
 * Entry point for the component. It wires the component's own members into the stateless content,
 * so WriteOffDetailContent never touches the component directly.
 */
@Composable
fun WriteOffDetailComponent.Content(
    modifier: Modifier = Modifier,
) {
    // The method reference to postIntent becomes the onIntent callback, so every intent raised in
    // the content reaches the component.
    BaseScreenComponentContent(this) {
        WriteOffDetailContent(
            uiState = uiState.value,
            snackbarHost = snackbar,
            onIntent = this@Content::postIntent,
            modifier = modifier,
        )
    }

    // The bottom-sheet slot is observed as Compose state, so opening or closing a sheet recomposes
    // this block. When the slot has no child, nothing extra is drawn.
    val modal by bottomSheetSlot.subscribeAsState()
    when (val slot = modal.child?.instance) {
        is WriteOffDetailComponent.Child.NameChild -> slot.component.Content(modifier = Modifier)

        is WriteOffDetailComponent.Child.SortChild -> slot.component.Content(modifier = Modifier)

        null -> Unit
    }
}

/**
 * Takes everything as parameters and holds no component reference, so it can be driven with any
 * State and callback, such as in tests that look elements up by these test tags.
 */
@Composable
fun WriteOffDetailContent(
    uiState: WriteOffDetailComponent.State,
    snackbarHost: @Composable () -> Unit,
    onIntent: (WriteOffDetailComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier.testTag("WriteOffDetailContent_Screen"),
        topBar = { TopBar(uiState, onIntent) },
        bottomBar = { BottomBar(uiState, onIntent) },
        snackbarHost = snackbarHost,
        containerColor = HaloTheme.colors.surfaceContainerLowest,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header receives the document, whether the total sum should be visible, and the
            // loading flag.
            DocumentDetailHeader(uiState.document, uiState.isVisibleTotalSum, uiState.isLoading)

            // A null positionsCount is shown as 0.
            DocumentDetailListHeader(
                positionsCount = uiState.document.positionsCount ?: 0,
                sorting = uiState.sort,
                onSortClick = { onIntent(WriteOffDetailComponent.Intent.SortClick) },
                loading = uiState.isLoading
            )

            // The empty state needs both conditions. While loading with no positions yet, the else
            // branch runs and renders an empty LazyColumn, so the "no positions" message does not
            // flash during a load.
            if (!uiState.isLoading && uiState.positions.isEmpty()) {
                HaloEmptyState(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag("WriteOffDetailContent_EmptyState"),
                    icon = HaloIcons.X24.ErrorX,
                ) {
                    Text(text = stringResource(Res.string.features_write_off_v2__document_detail_empty_positions))
                }
            } else {
                // The scroll state is remembered only inside this branch. If the list becomes
                // empty and the empty state replaces it, this state is dropped, and the list
                // starts at the top when positions return.
                val listState = rememberLazyListState()
                // Read once per composition and handed to every row as enabled = !loading, so all
                // cards switch together.
                val loading = uiState.isLoading

                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag("WriteOffDetailContent_PositionsList"),
                    state = listState,
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1)
                ) {
                    // Stable keys let each card keep its identity and item state when the sort
                    // order changes or positions are removed.
                    items(
                        items = uiState.positions,
                        key = { position ->
                            POSITION_PREFIX + position.positionId
                        }
                    ) { position ->
                        WriteOffDetailPositionItem(
                            position = position,
                            uiState = uiState,
                            onIntent = onIntent,
                            enabled = !loading
                        )
                    }
                }
            }
        }
    }
}

/**
 * Chooses exactly one button set, checking in order: selection mode first, then a releasable
 * document, then the scan-only fallback.
 */
@Composable
private fun BottomBar(
    uiState: WriteOffDetailComponent.State,
    onIntent: (WriteOffDetailComponent.Intent) -> Unit
) {
    HaloFixedButtonBar {
        when {
            // Selection mode is on when any pair has its flag set. For example, [(1, false), (2,
            // true)] shows reset and delete, even if the document can be released. These two
            // buttons do not check isLoading.
            uiState.selections.any { it.second } -> {
                HaloSecondaryLargeButton(
                    onClick = { onIntent(WriteOffDetailComponent.Intent.ResetSelectedPositions) },
                    modifier = Modifier
                        .weight(1f)
                        .testTag("WriteOffDetailContent_ResetSelectionButton")
                ) {
                    Text(text = stringResource(Res.string.features_write_off_v2__document_detail_reset_selection))
                }

                // Delete uses an overridden container colour to set it apart from the other
                // primary buttons.
                HaloPrimaryLargeButton(
                    onClick = { onIntent(WriteOffDetailComponent.Intent.DeleteSelectedPositions) },
                    modifier = Modifier
                        .weight(1f)
                        .testTag("WriteOffDetailContent_DeleteSelectedButton"),
                    colors = HaloPrimaryLargeButtonDefaults.colors(containerColor = HaloTheme.colors.ext.color3Highest)
                ) {
                    Text(text = stringResource(Res.string.features_write_off_v2__document_detail_delete_selected))
                }
            }

            // Reached only when nothing is selected. A releasable document gets scan as a
            // secondary button next to release.
            uiState.document.canBeReleased -> {
                HaloSecondaryLargeButton(
                    onClick = { onIntent(WriteOffDetailComponent.Intent.Scanner) },
                    modifier = Modifier
                        .weight(1f)
                        .testTag("WriteOffDetailContent_ScannerButton"),
                    enabled = !uiState.isLoading,
                    leadingContent = {
                        Icon(imageVector = HaloIcons.X24.Barcode, contentDescription = null)
                    }
                ) {
                    Text(text = stringResource(Res.string.features_write_off_v2__document_detail_scan))
                }

                // Release is disabled while loading or when the document has no positions. A null
                // positionsCount counts as 0, so release is disabled then as well.
                HaloPrimaryLargeButton(
                    onClick = { onIntent(WriteOffDetailComponent.Intent.Release) },
                    modifier = Modifier
                        .weight(1f)
                        .testTag("WriteOffDetailContent_ReleaseButton"),
                    enabled = !uiState.isLoading && (uiState.document.positionsCount ?: 0) > 0
                ) {
                    Text(text = stringResource(Res.string.features_write_off_v2__document_detail_release))
                }
            }

            else -> {
                // When nothing is selected and the document cannot be released, scanning is the
                // only action, shown as the primary button.
                HaloPrimaryLargeButton(
                    onClick = { onIntent(WriteOffDetailComponent.Intent.Scanner) },
                    modifier = Modifier
                        .weight(1f)
                        .testTag("WriteOffDetailContent_ScannerButton"),
                    enabled = !uiState.isLoading,
                    leadingContent = {
                        Icon(imageVector = HaloIcons.X24.Barcode, contentDescription = null)
                    }
                ) {
                    Text(text = stringResource(Res.string.features_write_off_v2__document_detail_scan))
                }
            }
        }
    }
}

/**
 * Shows the screen title and a back button, plus the edit-name and delete-document actions, each
 * gated by a flag on the document.
 */
@Composable
private fun TopBar(
    uiState: WriteOffDetailComponent.State,
    onIntent: (WriteOffDetailComponent.Intent) -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = HaloTopBarDefaults.colors(container = HaloTheme.colors.surfaceContainerLow)
    HaloTopBar(
        title = stringResource(Res.string.features_write_off_v2__document_detail),
        modifier = modifier,
        navigationIcon = {
            HaloIconButton(
                onClick = { onIntent(WriteOffDetailComponent.Intent.BackClick) },
                modifier = Modifier.testTag("WriteOffDetailContent_BackButton")
            ) {
                Icon(imageVector = HaloIcons.X24.ArrowLeft, contentDescription = null)
            }
        },
        actions = {
            if (uiState.document.canBeEdited) {
                // Shown only when the document's canBeEdited is true. Like the delete action
                // below, it stays enabled while loading.
                HaloIconButton(
                    onClick = {
                        onIntent(WriteOffDetailComponent.Intent.EditNameClick)
                    },
                    modifier = Modifier.testTag("WriteOffDetailContent_EditNameButton")
                ) {
                    Icon(imageVector = HaloIcons.X24.Edit, contentDescription = null)
                }
            }

            if (uiState.document.canBeDeleted) {
                // Shown only when canBeDeleted is true. It raises DeleteClick and leaves any
                // further handling to the component.
                HaloIconButton(
                    onClick = {
                        onIntent(WriteOffDetailComponent.Intent.DeleteClick)
                    },
                    modifier = Modifier.testTag("WriteOffDetailContent_DeleteDocumentButton"),
                ) {
                    Icon(imageVector = HaloIcons.X24.Trash, contentDescription = null)
                }
            }
        },
        colors = colors
    )
}

/**
 * A position of the document: its card, ticked when the position is selected; disabled while the
 * screen loads.
 */
@Composable
private fun WriteOffDetailPositionItem(
    position: UiWriteOffDocumentTypedPosition,
    uiState: WriteOffDetailComponent.State,
    onIntent: (WriteOffDetailComponent.Intent) -> Unit,
    enabled: Boolean,
) {
    // A card is checked only when a pair matches its positionId with the flag true. A position
    // missing from selections, or paired with false, shows unchecked. loading inverts enabled back
    // to the list's loading flag.
    DocumentPositionCard(
        position = position,
        checked = uiState.selections.any { it.first == position.positionId && it.second },
        onIntent = onIntent,
        loading = !enabled,
    )
}
