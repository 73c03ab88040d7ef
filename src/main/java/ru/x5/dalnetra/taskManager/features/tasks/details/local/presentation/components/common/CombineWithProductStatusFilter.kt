/*
 * Produces a copy of the domain data whose product status filter is swapped for the given one;
 * other fields and the original object stay untouched.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.LocalInventoryTaskDomainData
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiProductStatusFilter

internal fun LocalInventoryTaskDomainData.combineWithProductStatusFilter(
    productStatusFilter: UiProductStatusFilter
): LocalInventoryTaskDomainData =
    copy(productStatusFilter = productStatusFilter)
