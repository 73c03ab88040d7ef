/*
 * Describes which buttons the local inventory bottom bar shows, with each variant carrying only
 * the click callbacks its buttons need; Other carries none.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model

sealed interface UiLocalInventoryBottomBarState {

    data object Other : UiLocalInventoryBottomBarState

    data class ScannerOnly(
        val onScannerClick: () -> Unit
    ) : UiLocalInventoryBottomBarState

    data class WithCompleteButton(
        val onCompleteClick: () -> Unit,
        val onScannerClick: () -> Unit
    ) : UiLocalInventoryBottomBarState

    data class WithDeleteButton(
        val onCancelClick: () -> Unit,
        val onDeleteClick: () -> Unit
    ) : UiLocalInventoryBottomBarState

    /**
     * Besides its two callbacks, this variant carries the selected count and whether the recount
     * button is available, so the bar can show both without reading other state.
     */
    data class WithRecountButtons(
        val onRecountClick: () -> Unit,
        val onCompleteLIClick: () -> Unit,
        val selectedCount: Int,
        val isRecountButtonAvailable: Boolean
    ) : UiLocalInventoryBottomBarState
}
