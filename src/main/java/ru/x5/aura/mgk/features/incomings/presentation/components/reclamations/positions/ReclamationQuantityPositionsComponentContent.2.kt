package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation

// Top bar slot of the positions screen: wires back, multichoice and sort clicks to the component's intents.
@Composable
private fun contentTopBar(
    positionsComponent: ReclamationQuantityPositionsComponent,
    reclamationState: State<Reclamation>,
    listState: State<List<ReclamationQuantityPositionsComponent.PositionCheckable>>,
) {
    // Delegated reads subscribe this composable, so the bar recomposes when the reclamation or the
    // list changes.
    val reclamation by reclamationState
    val list by listState
    TopBar(
        isEditable = reclamation.isEditable,
        hasCheckableItems = list.any { it.position.canDeletePosition },
        onBackClick = { positionsComponent.postIntent(ReclamationQuantityPositionsComponent.Intent.BackClick) },
        onMultichoiceClick = { positionsComponent.postIntent(ReclamationQuantityPositionsComponent.Intent.ToggleSelectionState) },
        onSortClick = { positionsComponent.postIntent(ReclamationQuantityPositionsComponent.Intent.OpenSortDialog) },
    )
}

// Bottom bar slot of the positions screen: opens the additional menu, the scanner, and deletes the checked positions.
@Composable
private fun contentBottomBar(
    positionsComponent: ReclamationQuantityPositionsComponent,
    selectionState: State<Boolean>,
    loadingState: State<Boolean>,
    selectionsCountState: State<Int>,
    reclamationState: State<Reclamation>,
    showAdditionalMenu: MutableState<Boolean>,
    listState: State<List<ReclamationQuantityPositionsComponent.PositionCheckable>>,
) {
    // Reading State through delegates during composition makes this bar recompose when any of
    // these values change.
    val isSelectionState by selectionState
    val isLoading by loadingState
    val selectionsCount by selectionsCountState
    val reclamation by reclamationState
    val list by listState

    // Arguments are positional, so their order must follow BottomBar's parameter order.
    BottomBar(
        isSelectionState,
        isLoading,
        selectionsCount,
        reclamation.canSearchAndAdd,
        reclamation.canDeleteWithoutDifference,
        { showAdditionalMenu.value = true },
        { positionsComponent.postIntent(ReclamationQuantityPositionsComponent.Intent.ShowScanner) },
        {
            // Reading the delegated list here fetches the state's value at click time, so only
            // positions checked when the button is pressed are deleted.
            val positionsToDelete = list.filter { it.isChecked }.map { it.position }
            // With nothing checked, no intent is posted.
            if (positionsToDelete.isNotEmpty())
                positionsComponent.postIntent(
                    ReclamationQuantityPositionsComponent.Intent.DeletePositions(positionsToDelete)
                )
        }
    )
}
