/*
 * Holds the detail table rows together with the flags for reaching the end, paging and refreshing.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.model

data class ResourceRequirementTsxDetailTableUi(
    val items: List<ResourceRequirementTsxDetailItemUi>,
    val endReached: Boolean,
    val isPaging: Boolean = false,
    val isRefreshing: Boolean = false
)
