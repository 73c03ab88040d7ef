/*
 * Renders the reclamation quantity positions screen: a scaffold with a top bar, the positions
 * list, an optional bottom sheet taken from the component's slot, and a context menu for a single
 * position. Screen data arrives as Compose State objects, and user actions become Intent objects
 * sent through postIntent. The context menu is driven by a locally remembered nullable position.
 * Its callbacks read that position, post an intent, then reset it to null, so they rely on a
 * position being set while the menu is visible.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_positions_title
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.dalnetra.aura.common.ui.ds.components.icon.HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Extension on the component so that postIntent and bottomSheet resolve against it; the caller
 * supplies the state holders and the back handler.
 */
@Composable
private fun ReclamationQuantityPositionsComponent.Content(
    reclamationState: State<Reclamation>,
    listState: State<List<ReclamationQuantityPositionsComponent.PositionCheckable>>,
    isLoadingState: State<Boolean>,
    selectionState: State<Boolean>,
    onBackClick: () -> Unit,
) {
    // Reading through delegation subscribes this composable, so a change in any of these four
    // states triggers recomposition.
    val reclamation by reclamationState
    val list by listState
    val isLoading by isLoadingState
    val isSelectionState by selectionState
    // Position whose context menu is open, or null while the menu is closed
    val showPositionMenu = remember { mutableStateOf<ReclamationPalletPosition?>(null) }
    // Converts the Decompose slot into Compose state; when the slot has a child, its instance is
    // rendered through SheetContent, otherwise bottomSheet is null and no sheet is shown.
    val bottomSheetSlot by bottomSheet.subscribeAsState()

    BaseScaffold(
        topBar = {
            TopBar(
                isEditable = reclamation.isEditable(),
                hasCheckableItems = list.isNotEmpty(),
                onBackClick = onBackClick,
                onMultichoiceClick = { postIntent(ReclamationQuantityPositionsComponent.Intent.ToggleIsSelection) },
                onSortClick = { postIntent(ReclamationQuantityPositionsComponent.Intent.SortPositions) },
            )
        },
        withPadding = false,
        bottomSheet = bottomSheetSlot.child?.instance?.let { sheet -> { SheetContent(sheet) } },
    ) { _ ->
        val isEditable by remember { derivedStateOf { reclamation.isEditable() } }

        // Arguments are positional; the lambdas go in this order: open a position, show incoming
        // info, toggle a position's checked flag, open the context menu by storing the position,
        // select all, deselect all.
        PositionsList(
            reclamation,
            list,
            isLoading,
            isEditable,
            isSelectionState,
            { position -> postIntent(ReclamationQuantityPositionsComponent.Intent.OpenPosition(position)) },
            { postIntent(ReclamationQuantityPositionsComponent.Intent.ShowIncomingInfo(reclamation.incomingId)) },
            { position -> postIntent(ReclamationQuantityPositionsComponent.Intent.TogglePositionChecked(position)) },
            { position -> showPositionMenu.value = position },
            { postIntent(ReclamationQuantityPositionsComponent.Intent.SelectAll) },
            { postIntent(ReclamationQuantityPositionsComponent.Intent.DeselectAll) },
        )
    }

    // Each action reads the stored position with !!, so it may only fire while a position is set;
    // assigning null afterwards closes the menu. DeletePositions receives a one-element list.
    positionMenu(
        showPositionMenu = showPositionMenu,
        onDeleteAllStamps = {
            val position = showPositionMenu.value!!
            postIntent(ReclamationQuantityPositionsComponent.Intent.DeleteAllStampsFromPosition(position))
            showPositionMenu.value = null
        },
        onRemoveDatamatrix = {
            val position = showPositionMenu.value!!
            postIntent(ReclamationQuantityPositionsComponent.Intent.RemoveDatamatrixFromPosition(position))
            showPositionMenu.value = null
        },
        onDeletePositions = {
            postIntent(ReclamationQuantityPositionsComponent.Intent.DeletePositions(listOf(showPositionMenu.value!!)))
            showPositionMenu.value = null
        },
    )
}

/**
 * Stateless bar: all visibility decisions come from the passed flags, and clicks are forwarded to
 * the callbacks.
 */
@Composable
private fun TopBar(
    isEditable: Boolean,
    hasCheckableItems: Boolean,
    onBackClick: () -> Unit,
    onMultichoiceClick: () -> Unit,
    onSortClick: () -> Unit,
) {
    HaloTopBar(
        title = stringResource(Res.string.reclamation_pallet_positions_title),
        navigationIcon = {
            HaloIconButton(onClick = onBackClick) {
                HaloIcon(HaloIcons.Outline.play)
            }
        },
        actions = {
            // Multichoice is offered only for an editable reclamation that has checkable items
            if (isEditable && hasCheckableItems) {
                // Passing onMultichoiceClick::invoke behaves the same as passing the lambda
                // itself.
                HaloIconButton(onClick = onMultichoiceClick::invoke) {
                    HaloIcon(HaloIcons.Filled.gallery)
                }
            }

            HaloIconButton(onClick = onSortClick) {
                // The sort action is shown in every state, regardless of editability or list
                // contents.
                HaloIcon(HaloIcons.Filled.sort)
            }
        },
    )
}
