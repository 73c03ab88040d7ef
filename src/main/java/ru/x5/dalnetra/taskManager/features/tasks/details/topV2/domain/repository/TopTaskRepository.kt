/*
 * Declares the task operations. They load a task and its product data by store and task id, and
 * they observe the current task as a flow that may hold null. They also write the task state and
 * each product's shelf status.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTask
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTaskProductStatusShelf
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.product.TopTaskGkItemProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.product.TopTaskGkMovementsProduct

interface TopTaskRepository {

    suspend fun fetchTopTask(sapId: String, taskId: String): TopTask

    /**
     * itemsBatchSize is optional, so callers may pass only the code list.
     */
    suspend fun fetchGkProducts(pluList: List<String>, itemsBatchSize: Int? = null): List<TopTaskGkItemProduct>

    suspend fun fetchProductsWithSalesToday(pluList: List<String>): List<TopTaskGkMovementsProduct>

    fun subscribeOnTopTask(): Flow<TopTask?>

    /**
     * isForce defaults to null, so callers may leave it out.
     */
    suspend fun setTaskState(
        sapId: String,
        taskId: String,
        taskState: TaskState,
        isForce: Boolean? = null
    )

    /**
     * actualStock must always be given, while absentInGk defaults to null.
     */
    suspend fun setProductStatus(
        sapId: String,
        taskId: String,
        productId: String,
        status: TopTaskProductStatusShelf,
        actualStock: Float,
        absentInGk: Boolean? = null
    )
}
