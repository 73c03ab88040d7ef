/*
 * Draws a quality reclamation pallet's positions from `uiState` and turns every user action into
 * an `Intent` for the component. `isSelectionState` switches several parts at once: the tint of
 * the top-bar selection icon, the bottom bar (cancel/delete instead of scan), the header's
 * select-all link, the item checkboxes, and what a tap on an item posts. A non-null
 * `pendingPosition` shows the options sheet, which posts `DismissPositionOptions` when it closes.
 * `bottomSheetHost` draws the component's own sheets after everything else. Each helper receives
 * the state and callbacks and posts nothing itself.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_positions_btn_delete
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_positions_btn_scan
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_positions_choose_action
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_positions_delete_selected
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_positions_deselect_all
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_positions_empty_description
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_positions_empty_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_positions_select_all
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_positions_title
import brilerel.features.incomings.presentation.generated.resources.txt_cancel
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.extensions.formatValue
import ru.x5.aura.mgk.features.incomings.presentation.components.extensions.getLabelColor
import ru.x5.aura.mgk.features.incomings.presentation.components.extensions.getName
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions.ReclamationQualityPositionsComponent.CheckablePosition
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions.ReclamationQualityPositionsComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions.ReclamationQualityPositionsComponent.State
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions.bottomsheet.Content
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ListChecklist
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.MenuKebab
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Sorting
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The positions of a quality reclamation's pallet: the list (checkable in selection mode), the sort
 * and selection actions, the scan and delete buttons, a position's options sheet and the sheets of
 * [ReclamationQualityPositionsComponent.bottomSheetHost].
 */
@Composable
fun ReclamationQualityPositionsComponent.Content(modifier: Modifier = Modifier) {
    // `state` is one snapshot per composition. Every handler built below, such as the delete list
    // or the select-all choice, is computed from that snapshot.
    BaseScreenComponentContent {
        val state = uiState.value
        // Delete sends the underlying positions of the checked rows; for example, three rows with
        // two checked send those two positions. Select-all posts `DeselectAll` when every row is
        // checked and `SelectAll` otherwise. Because `all` is true on an empty list, an empty list
        // posts `DeselectAll`.
        Scaffold(
            modifier = modifier,
            topBar = {
                TopBar(
                    state = state,
                    onBackClick = { postIntent(Intent.BackClick) },
                    onSelectionClick = { postIntent(Intent.SelectionStateUpdated(!state.isSelectionState)) },
                    onSortClick = { postIntent(Intent.SortClick) },
                )
            },
            bottomBar = {
                BottomBar(
                    state = state,
                    onScanClick = { postIntent(Intent.Scan) },
                    onCancelClick = { postIntent(Intent.SelectionStateUpdated(false)) },
                    onDeleteClick = {
                        postIntent(Intent.DeletePositions(state.list.filter { it.isChecked }.map { it.position }))
                    },
                )
            },
            snackbarHost = snackbar,
            containerColor = HaloTheme.colors.surface,
        ) { paddingValues ->
            PositionsList(
                state = state,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                onSelectAllClick = {
                    postIntent(if (state.list.all { it.isChecked }) Intent.DeselectAll else Intent.SelectAll)
                },
                onItemClick = { position ->
                    // In selection mode a tap checks or unchecks the position instead of opening it.
                    postIntent(
                        if (state.isSelectionState) Intent.PositionCheckToggled(position) else Intent.PositionClick(position)
                    )
                },
                onKebabClick = { postIntent(Intent.PositionOptionsClick(it)) },
            )
        }

        // Delete first posts the dismiss and then the delete. The delete still gets its position,
        // because `pending` was captured in the lambda before the state clears `pendingPosition`.
        state.pendingPosition?.let { pending ->
            PositionOptionsBottomSheet(
                onDeleteClick = {
                    postIntent(Intent.DismissPositionOptions)
                    postIntent(Intent.DeleteOnePosition(pending.position))
                },
                onDismiss = { postIntent(Intent.DismissPositionOptions) },
            )
        }

        // The host is drawn inside the same screen content after the options sheet. Which of its
        // sheets, if any, appears is decided by the host itself.
        bottomSheetHost.Content()
    }
}

@Composable
private fun TopBar(
    state: State,
    onBackClick: () -> Unit,
    onSelectionClick: () -> Unit,
    onSortClick: () -> Unit,
) {
    // The title falls back to the generic positions title when the pallet has no number. The
    // subtitle is the reclamation number.
    HaloTopBar(
        title = state.pallet.palletNumber ?: stringResource(Res.string.reclamation_pallet_positions_title),
        subtitle = state.reclamation.reclamationNumber,
        navigationIcon = {
            HaloIconButton(onClick = onBackClick) {
                HaloIcons.X24.ArrowLeft.Icon(tint = HaloTheme.colors.onSurface)
            }
        },
        actions = {
            // Selection is offered only where some position may be deleted.
            if (state.hasCheckablePositions) {
                // The icon is tinted `primary` while selection mode is on. A tap posts the
                // opposite of the current mode, so it works as a toggle.
                HaloIconButton(onClick = onSelectionClick) {
                    HaloIcons.X24.ListChecklist.Icon(
                        tint = if (state.isSelectionState) HaloTheme.colors.primary else HaloTheme.colors.onSurface
                    )
                }
            }
            HaloIconButton(onClick = onSortClick) {
                HaloIcons.X24.Sorting.Icon(tint = HaloTheme.colors.onSurface)
            }
        },
    )
}

@Composable
private fun BottomBar(
    state: State,
    onScanClick: () -> Unit,
    onCancelClick: () -> Unit,
    onDeleteClick: () -> Unit,
) {
    // There are three outcomes: selection mode shows Cancel and Delete; otherwise
    // `canSearchAndAdd` shows Scan; otherwise no bottom bar is drawn at all.
    if (state.isSelectionState) {
        HaloFixedButtonBar(containerColor = HaloTheme.colors.surface) {
            HaloSecondaryLargeButton(onClick = onCancelClick, modifier = Modifier.weight(1f)) {
                Text(text = stringResource(Res.string.txt_cancel))
            }
            // Delete is enabled only when at least one row is checked and nothing is loading. For
            // example, with zero checked rows it stays disabled even while selection mode is on.
            HaloPrimaryLargeButton(
                onClick = onDeleteClick,
                modifier = Modifier.weight(1f),
                enabled = state.list.any { it.isChecked } && !state.isLoading,
            ) {
                Text(
                    text = stringResource(Res.string.reclamation_pallet_positions_btn_delete),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    } else if (state.reclamation.canSearchAndAdd) {
        HaloFixedButtonBar(containerColor = HaloTheme.colors.surface) {
            // Scan is disabled while `isLoading` is true, so no scan can start during a load.
            HaloPrimaryLargeButton(onClick = onScanClick, modifier = Modifier.weight(1f), enabled = !state.isLoading) {
                Text(text = stringResource(Res.string.reclamation_pallet_positions_btn_scan))
            }
        }
    }
}

@Composable
private fun PositionsList(
    state: State,
    modifier: Modifier,
    onSelectAllClick: () -> Unit,
    onItemClick: (CheckablePosition) -> Unit,
    onKebabClick: (CheckablePosition) -> Unit,
) {
    // The list is built in this order: a header item, then the empty placeholder when it applies,
    // then one item per position keyed by its id.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        item {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m2),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(Res.string.reclamation_pallet_positions_title),
                    style = HaloTheme.typography.titleMedium,
                    color = HaloTheme.colors.onSurface,
                )
                // The link text follows the same `all { it.isChecked }` test as the handler in
                // `Content`, so the label always names the action a tap will post.
                if (state.isSelectionState) {
                    Text(
                        modifier = Modifier.clickable(onClick = onSelectAllClick),
                        text = stringResource(
                            if (state.list.all { it.isChecked }) Res.string.reclamation_pallet_positions_deselect_all
                            else Res.string.reclamation_pallet_positions_select_all
                        ),
                        style = HaloTheme.typography.bodyMedium,
                        color = HaloTheme.colors.primary,
                    )
                }
            }
        }
        // The placeholder needs both an empty list and no load in progress. While loading, an
        // empty list shows only the header.
        if (state.list.isEmpty() && !state.isLoading) {
            item { EmptyPositions() }
        }
        // Keys keep each row's composition tied to its position when the order changes, for
        // example after a sort. Lazy lists require unique keys, so two positions with the same
        // `id` would fail here.
        items(items = state.list, key = { it.id }) { position ->
            PositionItem(
                position = position,
                isSelectMode = state.isSelectionState,
                canDelete = state.reclamation.isEditable && position.position.hasDeletingOptions,
                onItemClick = { onItemClick(position) },
                onKebabMenuClick = { onKebabClick(position) },
            )
        }
    }
}

@Composable
private fun PositionItem(
    position: CheckablePosition,
    isSelectMode: Boolean,
    canDelete: Boolean,
    onItemClick: () -> Unit,
    onKebabMenuClick: () -> Unit,
) {
    // A position counts as deletable, via `canDelete`, only when the reclamation is editable and
    // the position has deleting options. This one flag enables the checkbox and decides whether
    // the kebab menu is shown.
    val item = position.position
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8)
            .clip(HaloTheme.shapes.large)
            .background(HaloTheme.colors.surfaceContainerLow)
            .clickable(onClick = onItemClick)
            .padding(HaloTheme.spacings.m6),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.Top,
    ) {
        // The checkbox ignores the value it reports and calls `onItemClick`. In selection mode
        // that posts `PositionCheckToggled`, so the box and a row tap act the same way.
        if (isSelectMode) {
            HaloCheckbox(checked = position.isChecked, enabled = canDelete, onCheckedChange = { onItemClick() })
        }
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)) {
            // The name is shown when it is not blank; otherwise the article is. For example, a
            // name of "  " shows the article, so the article may appear on both lines.
            Text(
                text = item.name?.takeIf { it.isNotBlank() } ?: item.article,
                style = HaloTheme.typography.titleSmall,
                color = HaloTheme.colors.onSurface,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            Text(text = item.article, style = HaloTheme.typography.bodySmall, color = HaloTheme.colors.onSurfaceVariant)
            // The defect line appears only when `defectCount` is set. It joins the count formatted
            // for the position's unit with the characteristic using " · ", and it drops the
            // characteristic when that is null.
            item.defectCount?.let { count ->
                Text(
                    text = listOfNotNull(item.uomCode.formatValue(count), item.defectCharacteristic).joinToString(" · "),
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurface,
                )
            }
            // The status label needs both a status and `canDisplayStatus`, and it is coloured by
            // the status's own label colour.
            item.status?.takeIf { item.canDisplayStatus }?.let { status ->
                Text(text = status.getName(), style = HaloTheme.typography.bodySmall, color = status.getLabelColor())
            }
        }
        // The kebab menu is hidden in selection mode and for positions that cannot be deleted, so
        // the options sheet is reachable only for deletable positions outside selection.
        if (canDelete && !isSelectMode) {
            HaloIconButton(onClick = onKebabMenuClick) {
                HaloIcons.X24.MenuKebab.Icon(tint = HaloTheme.colors.outlineVariant)
            }
        }
    }
}

@Composable
private fun EmptyPositions() {
    // The placeholder is centred and sits below the header item.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m8),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    ) {
        Text(
            text = stringResource(Res.string.reclamation_pallet_positions_empty_title),
            style = HaloTheme.typography.titleMedium,
            color = HaloTheme.colors.onSurface,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(Res.string.reclamation_pallet_positions_empty_description),
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.outlineVariant,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
private fun PositionOptionsBottomSheet(
    onDeleteClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Dismissing the sheet by gesture or outside tap posts the same `DismissPositionOptions` as
    // the delete path. Either way `pendingPosition` is cleared through the component.
    HaloModalBottomSheet(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
        ) {
            Text(
                text = stringResource(Res.string.reclamation_pallet_positions_choose_action),
                style = HaloTheme.typography.titleMedium,
                color = HaloTheme.colors.onSurface,
            )
            HaloSecondaryLargeButton(onClick = onDeleteClick, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(Res.string.reclamation_pallet_positions_delete_selected))
            }
            // Adds extra space below the button at the bottom of the sheet.
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))
        }
    }
}
