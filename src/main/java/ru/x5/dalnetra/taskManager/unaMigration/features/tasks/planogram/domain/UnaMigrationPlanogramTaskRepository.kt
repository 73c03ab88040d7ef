/*
 * Domain contract for planogram tasks, keyed by task id. Suspend calls load a task or change its
 * state and segment photos, while subscribeOnTask returns a Flow of the task.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationPlanogramProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationPlanogramTask

interface UnaMigrationPlanogramTaskRepository {

    /**
     * The result is nullable, so callers must handle the case where no product is found for the
     * item id.
     */
    suspend fun getProductsFromGk(itemId: String): UnaMigrationPlanogramProduct?

    suspend fun loadTask(taskId: String)

    fun subscribeOnTask(taskId: String): Flow<UnaMigrationPlanogramTask>

    suspend fun addSegmentPhotos(
        taskId: String,
        segmentNumber: Int,
        photoList: List<String>
    )

    /**
     * comment and isForce default to null, so callers may leave them out.
     */
    suspend fun changeTaskState(
        taskId: String,
        state: String,
        comment: String? = null,
        isForce: Boolean? = null,
    )

    suspend fun updateTaskAfterReassigned(taskId: String)

    suspend fun deleteSegmentPhoto(
        taskId: String,
        segmentNumber: Int,
        urls: List<String>
    )
}
