/*
 * Suspending calls keyed by a task id that load an old-price record, change its state, update item
 * statuses or add items, with both item calls returning an OldPriceResponse.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.api.responce

interface OldPriceApi {

    suspend fun getOldPrice(id: String): OldPriceResponse

    suspend fun updateTaskState(id: String, stateRequestBody: UpdateStateRequestBody): ChangeStateResponse

    suspend fun updateItems(id: String, requestBody: List<UpdateItemStatusRequestBody>): OldPriceResponse

    suspend fun addItems(id: String, requestBody: List<AddItemRequestBody>): OldPriceResponse

}
