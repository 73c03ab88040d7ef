/*
 * Pairs one tree row with its child nodes, forming a recursive tree.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.tree

internal data class GroupedTreeNode<T, K : Any>(
    val row: TreeItemUiState<T, K>,
    val children: List<GroupedTreeNode<T, K>>,
)
