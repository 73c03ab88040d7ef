/*
 * Describes one row of a generic tree sheet: the item, its key and parent key, its label, and its
 * expansion, children and selection state.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.tree

data class TreeItemUiState<T, K : Any>(
    val item: T,
    val key: K,
    val parentKey: K?,
    val directChildrenCount: Int,
    val label: String,
    val canExpand: Boolean,
    val isExpanded: Boolean,
    val childrenState: TreeItemChildrenState,
    val selectionState: TreeSelectionState,
    val isSelectable: Boolean = true,
)
