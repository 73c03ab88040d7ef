/*
 * Builds the request for one item by copying only its id and sub-task type; the repository applies
 * it to each item it sends.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model.ItemRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.Item

object ItemToItemRequestMapper {

    operator fun invoke(item: Item): ItemRequest = ItemRequest(
        id = item.id,
        subTaskType = item.subTaskType
    )
}
