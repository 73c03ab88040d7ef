/*
 * Data contract for a task and its items. It covers loading, a Flow subscription to the task with
 * its items, state changes, item updates and product lookups from Gk.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.PriceCheckShort
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.TopTaskWithItems

@Deprecated("")
interface TopTaskRepository {
    suspend fun loadTask(
        taskId: String,
        isInitialLoad: Boolean,
    ): List<String>
    suspend fun getProductsFromGk(values: List<String>): List<PriceCheckShort>
    /**
     * The nullable Float return lets an implementation report that no value was obtained for the
     * plu.
     */
    suspend fun updateItemFromGk(taskId: String, plu: String): Float?
    fun subscribeOnTask(id: String): Flow<TopTaskWithItems>
    /**
     * isForce is nullable, so a caller may pass no preference at all instead of true or false.
     */
    suspend fun changeTaskState(taskId: String, state: TaskState, isForce: Boolean?)
    /**
     * Only taskId, itemId and actualStock are required; the statuses and isTypeset default to null
     * and isEnteredManually to false, so callers can omit them.
     */
    suspend fun updateItem(
        taskId: String,
        itemId: String,
        actualStock: Float,
        statusShelf: Int? = null,
        statusPriceTag: Int? = null,
        isEnteredManually: Boolean = false,
        isTypeset: Boolean? = null,
    )
    suspend fun updateTaskAfterReassigned(taskId: String)
}
