/*
 * Defines the data contract that the manual-task use cases call. It offers a Flow subscription to
 * one task by id and suspend operations to load a task, change its status, change one item, update
 * it and look up a product from a scanned barcode. Each use case in this package forwards to
 * exactly one of these members.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskSystemCode
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model.GkProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model.ManualTask
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model.ManualTaskEntitiesWrapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model.ManualTaskItemState

interface ManualTaskRepository {
    /**
     * Returns a Flow instead of suspending, and its element type is nullable, so collectors must
     * handle a null ManualTask.
     */
    fun subscribeOnTask(id: String): Flow<ManualTask?>
    /**
     * The state is a plain String; the callers shown pass lowercase names, and isForce may be null
     * when the caller gives no value.
     */
    suspend fun changeTaskStatus(taskId: String, state: String, isForce: Boolean?, systemCode: TaskSystemCode)
    suspend fun changeItem(taskId: String, itemId: String, manualTaskItemState: ManualTaskItemState)
    suspend fun updateTask(taskId: String, entityWrapper: ManualTaskEntitiesWrapper)
    suspend fun updateTaskAfterReassigned(taskId: String)
    /**
     * The nullable result means a scan can yield no product, and callers must handle null.
     */
    suspend fun getProductFromGk(scannedBarCode: String): GkProduct?
    suspend fun loadTask(taskId: String, isInitialLoad: Boolean, systemCode: TaskSystemCode)
}
