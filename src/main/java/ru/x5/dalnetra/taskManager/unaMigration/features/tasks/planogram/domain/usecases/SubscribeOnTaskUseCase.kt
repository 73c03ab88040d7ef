/*
 * Hands back the repository's Flow of task values for one task id. Unlike the other use cases
 * here, invoke does not suspend, and values arrive as the caller collects the Flow.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.UnaMigrationPlanogramTaskRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationPlanogramTask

@Deprecated("")
class SubscribeOnTaskUseCase(private val repository: UnaMigrationPlanogramTaskRepository) {
    operator fun invoke(taskId: String): Flow<UnaMigrationPlanogramTask> =
        repository.subscribeOnTask(taskId)
}
