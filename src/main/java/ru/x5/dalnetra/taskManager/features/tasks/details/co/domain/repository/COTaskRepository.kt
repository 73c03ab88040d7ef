/*
 * Declares the data operations for a single task: observing a full task as a Flow, loading it,
 * changing its status, refreshing it after reassignment, changing one item and looking up products
 * by scanned barcode. The suspend operations return no value, so the only way this interface hands
 * a task back is the Flow from subscribeOnTask.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model.ChangeItemDomain
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model.FullCoTask
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model.GkProduct

interface COTaskRepository {

    fun subscribeOnTask(taskId: String): Flow<FullCoTask>

    suspend fun loadTask(
        taskId: String,
        isInitialLoad: Boolean
    )

    /**
     * The status arrives as a plain string; the use cases here send lowercase names, and isForce
     * may be null.
     */
    suspend fun changeTaskStatus(
        taskId: String,
        state: String,
        isForce: Boolean?
    )

    suspend fun updateTaskAfterReassigned(taskId: String)

    suspend fun changeItem(
        taskId: String,
        changeItem: ChangeItemDomain
    )

    /**
     * Returns a list; GetProductFromGkUseCase keeps only its first element.
     */
    suspend fun getProductFromGk(scannedBarCode: String): List<GkProduct>

}
