/*
 * Fetches initial-placement details for item storages by POSTing the request object and reading
 * the reply as ItemStoragesResponse.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody

import ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api.request.ItemStoragesRequest
import ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api.response.ItemStoragesResponse

class ItemStoragesApiImpl(private val httpClient: HttpClient) : ItemStoragesApi {

    private companion object {
        /**
         * A relative path, so the client's configured base URL decides which host it reaches.
         */
        private const val ITEM_STORAGES_PATH = "logistics-service/api/item-storages/initial-placement/details"
    }

    override suspend fun getDetails(
        request: ItemStoragesRequest
    ): ItemStoragesResponse =
        httpClient.post(ITEM_STORAGES_PATH) { setBody(request) }.body()
}
