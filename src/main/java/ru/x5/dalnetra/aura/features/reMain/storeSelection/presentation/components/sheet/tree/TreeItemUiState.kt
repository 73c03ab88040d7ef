/*
 * Immutable display state for one tree row, linked to its parent through a nullable key of the
 * same non-null type K, with isSelectable defaulting to true.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet.tree

data class TreeItemUiState<out T, K : Any>(
    val item: T,
    val key: K,
    val parentKey: K?,
    val directChildrenCount: Int,
    val label: String,
    val canExpand: Boolean,
    val isExpanded: Boolean,
    val childrenState: TreeItemChildrenState,
    val selectionState: TreeSelectionState,
    val isSelectable: Boolean = true
)
