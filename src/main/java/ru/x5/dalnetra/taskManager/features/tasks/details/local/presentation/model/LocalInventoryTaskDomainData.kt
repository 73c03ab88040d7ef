/*
 * Holds the state of one local inventory task screen: the task, the selected product ids, and the
 * active status filter, detailed filter and sort mode.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model

import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTask

/**
 * A no-argument instance has no task, no selection and no detailed filter.
 */
data class LocalInventoryTaskDomainData(
    val localInventoryTask: LocalInventoryTask? = null,
    val selectedProductIds: Set<String> = emptySet(),
    val productStatusFilter: UiProductStatusFilter = UiProductStatusFilter.ALL,
    val detailedFilter: UiDetailedFilter? = null,
    val uiSortMode: UiSortMode = UiSortMode.defaultSort()
)
