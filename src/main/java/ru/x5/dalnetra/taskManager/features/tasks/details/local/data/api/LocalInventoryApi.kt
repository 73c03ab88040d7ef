/*
 * Declares the suspend network calls for a local inventory task: one loads the task by sapId and
 * taskId, and six others act on it, each returning a nullable correlation-id response rather than
 * the updated task.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.data.api

import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.LocalInventoryCorrelationIdResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.LocalInventoryProductRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.LocalInventorySendToRecountRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.LocalInventoryTaskSpecificResponse

interface LocalInventoryApi {

    /**
     * This is the only call here whose result type is non-null; every other call may yield null.
     */
    suspend fun getLocalInventorySpecificTask(
        sapId: String,
        taskId: String,
    ): LocalInventoryTaskSpecificResponse

    /**
     * Action calls are keyed by inventoryId, except patchProducts, which takes taskId, so callers
     * must pass the matching identifier; a null result means no correlation id is available.
     */
    suspend fun postFinishCountLocalInventoryTask(
        sapId: String,
        inventoryId: String
    ): LocalInventoryCorrelationIdResponse?

    suspend fun postCompleteLocalInventory(
        sapId: String,
        inventoryId: String,
        force: Boolean
    ): LocalInventoryCorrelationIdResponse?

    suspend fun sendProductsToRecount(
        sapId: String,
        inventoryId: String,
        request: LocalInventorySendToRecountRequest
    ): LocalInventoryCorrelationIdResponse?

    suspend fun addProductToEmptyTask(
        sapId: String,
        inventoryId: String,
        itemId: String
    ): LocalInventoryCorrelationIdResponse?

    suspend fun deleteProductFromRemainTask(
        sapId: String,
        inventoryId: String,
        plues: List<String>
    ): LocalInventoryCorrelationIdResponse?

    suspend fun patchProducts(
        sapId: String,
        taskId: String,
        localInventoryProductRequestList: List<LocalInventoryProductRequest>
    ): LocalInventoryCorrelationIdResponse?
}
