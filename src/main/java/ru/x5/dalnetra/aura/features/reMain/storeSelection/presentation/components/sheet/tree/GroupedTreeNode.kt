/*
 * Recursive tree node that pairs one row's UI state with the list of its child nodes.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet.tree

data class GroupedTreeNode<T, K : Any>(
    val row: TreeItemUiState<T, K>,
    val children: List<GroupedTreeNode<T, K>>
)
