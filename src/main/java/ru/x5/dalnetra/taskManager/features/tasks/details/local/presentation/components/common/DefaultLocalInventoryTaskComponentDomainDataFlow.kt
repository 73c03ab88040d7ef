/*
 * Wraps each emitted local inventory task in the presentation domain-data holder.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.LocalInventoryTaskDomainData

/**
 * Maps one-to-one, building each holder from the task alone, without passing filters or sort mode.
 */
private fun Flow<LocalInventoryTask>.toDomainData(): Flow<LocalInventoryTaskDomainData> {
    return map { localInventoryTask ->
        LocalInventoryTaskDomainData(
            localInventoryTask,
        )
    }
}
