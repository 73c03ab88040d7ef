/*
 * Converts one network planogram response into the database entity by copying every field across
 * unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.list.mapper

import ru.x5.dalnetra.aura.common.database.entities.PlanogramEntity
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.list.api.response.PlanogramResponse

internal object PlanogramEntityMapper {

    /**
     * Called as PlanogramEntityMapper(response); run scopes the response, so the bare names below
     * read its properties.
     */
    operator fun invoke(response: PlanogramResponse): PlanogramEntity = response.run {
        return@run PlanogramEntity(
            id = id,
            number = number,
            name = name,
            itemCount = itemCount,
            categories = categories,
            updatedAt = updatedAt,
            completedAt = completedAt,
        )
    }
}
