/*
 * Enumerates the three selection states a tree row's UI state can carry.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.tree

enum class TreeSelectionState {
    Unselected,
    Selected,
    ShadowSelected,
}
