/*
 * Returns a copy of the domain data with selectedIds replaced wholesale by the given set, not
 * merged.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.LocalInventoryTaskDomainData

internal fun LocalInventoryTaskDomainData.combineWithSelectedIds(
    selectedIds: Set<String>
): LocalInventoryTaskDomainData =
    copy(selectedIds = selectedIds)
