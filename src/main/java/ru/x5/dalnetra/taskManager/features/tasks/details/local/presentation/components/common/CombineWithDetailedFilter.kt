/*
 * Returns a copy of the task domain data with its detailed filter replaced, leaving the receiver
 * unchanged and all other fields as they were.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.LocalInventoryTaskDomainData
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiDetailedFilter

internal fun LocalInventoryTaskDomainData.combineWithDetailedFilter(
    detailedFilter: UiDetailedFilter
): LocalInventoryTaskDomainData =
    copy(detailedFilter = detailedFilter)
