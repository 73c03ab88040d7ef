/*
 * Declares one suspending call that takes an ItemStoragesRequest and returns an
 * ItemStoragesResponse.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api

import ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api.request.ItemStoragesRequest
import ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api.response.ItemStoragesResponse

interface ItemStoragesApi {
    suspend fun getDetails(request: ItemStoragesRequest): ItemStoragesResponse
}
