/*
 * Declares the suspend calls for loading a Price Check task and updating one of its items, each
 * scoped to a store by sapId.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api

import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api.request.PriceCheckItemPatchRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api.response.PriceCheckItemPatchResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api.response.PriceCheckTaskResponse

/**
 * Raw HTTP client interface for Price Check task endpoints.
 */
interface PriceCheckApi {

    /**
     * Loads the task taskId for store sapId as a PriceCheckTaskResponse.
     */
    suspend fun getTask(sapId: String, taskId: String): PriceCheckTaskResponse

    /**
     * Sends request as the update for item itemId of that task and returns the resulting
     * PriceCheckItemPatchResponse.
     */
    suspend fun patchItem(
        sapId: String,
        taskId: String,
        itemId: String,
        request: PriceCheckItemPatchRequest,
    ): PriceCheckItemPatchResponse
}
