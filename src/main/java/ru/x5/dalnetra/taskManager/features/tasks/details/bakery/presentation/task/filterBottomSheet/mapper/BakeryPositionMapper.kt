/*
 * Copies a bakery position's id, name and PLU, field for field, into the item type the filter list
 * displays.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.filterBottomSheet.mapper

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPosition
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.filterBottomSheet.model.UiBakeryPositionFilterItem

internal fun BakeryPosition.toFilterPosition() = UiBakeryPositionFilterItem(
    id = id,
    name = name,
    plu = plu
)
