/*
 * Declares the data-layer contract for planogram tasks: loading and observing a task, adding or
 * deleting segment photos, changing task state, fetching products by item ids and refreshing a
 * task after reassignment.
 */
package ru.x5.mrm.task.planogram.v2.data

import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.task.planogram.v2.data.model.DataPlanogramProduct
import ru.x5.mrm.task.planogram.v2.data.model.DataPlanogramTask

private const val UNDEFINED_IMAGE_MIME_TYPE = "image/jpeg"

internal interface PlanogramTaskRepository {

    suspend fun loadTask(taskId: String)

    /**
     * loadTask returns nothing, so this Flow is the only way the interface hands back a
     * DataPlanogramTask.
     */
    fun subscribeOnTask(taskId: String): Flow<DataPlanogramTask>

    suspend fun addSegmentPhotos(taskId: String, segmentNumber: Int, photoList: List<String>)

    suspend fun deleteSegmentPhoto(taskId: String, segmentNumber: Int, urls: List<String>)

    suspend fun changeTaskState(
        taskId: String,
        state: String,
        comment: String? = null,
        isForce: Boolean? = null,
    )

    suspend fun getProductsFromGk(
        itemIds: List<String>,
    ): List<DataPlanogramProduct>

    suspend fun updateTaskAfterReassigned(taskId: String)
}
