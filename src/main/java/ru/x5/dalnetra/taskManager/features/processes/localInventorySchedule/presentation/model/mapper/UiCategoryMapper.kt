/*
 * Builds a UI category row from a local inventory schedule entry, taking the name from
 * categoryName and translating the status through UiInventoryStatusMapper.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.mapper

import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.model.LocalInventorySchedule
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiCategory

object UiCategoryMapper {
    /**
     * The invoke operator allows calling UiCategoryMapper(domain); id and product count copy
     * across unchanged.
     */
    operator fun invoke(domain: LocalInventorySchedule): UiCategory {
        return UiCategory(
            id = domain.id,
            name = domain.categoryName,
            productCount = domain.productCount,
            status = UiInventoryStatusMapper.invoke(domain.status)
        )
    }
}
