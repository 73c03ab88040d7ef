package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.tree

/**
 * Where a tree item's children stand: being loaded, failed to load (with the message to show), or loaded (shown when the
 * item is expanded).
 */
sealed interface TreeItemChildrenState {
    data object Loading : TreeItemChildrenState

    data class Error(val message: String) : TreeItemChildrenState

    data object Content : TreeItemChildrenState
}
