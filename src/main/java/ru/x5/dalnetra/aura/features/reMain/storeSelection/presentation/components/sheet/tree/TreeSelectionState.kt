/*
 * The three selection states a tree row can hold, as used by TreeItemUiState.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet.tree

enum class TreeSelectionState {
    Unselected,
    Selected,
    ShadowSelected
}
