/*
 * Declares the single suspend source from which the main tasks block is loaded.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.domain.repository

import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.TasksBlock

interface TasksBlockRepository {
    suspend fun getMainBlockData(): TasksBlock
}
