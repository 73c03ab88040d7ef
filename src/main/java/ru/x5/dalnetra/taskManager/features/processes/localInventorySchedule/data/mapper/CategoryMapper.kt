/*
 * Converts a category response into a domain Category, recursing into nested categories; a null
 * child list stays null rather than becoming empty.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.mapper

import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.model.CategoryResponse
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.model.Category

fun CategoryResponse.toDomain(): Category = Category(
    name = this.name,
    code = this.code,
    categoryLevel = this.categoryLvl,
    groups = this.categories?.map { it.toDomain() }
)
