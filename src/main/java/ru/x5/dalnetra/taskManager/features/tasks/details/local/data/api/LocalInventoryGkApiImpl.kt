/*
 * Implements the item lookup as a Ktor GET to the relative path api/item on the injected client.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import ru.x5.dalnetra.aura.common.features.products.data.api.response.ItemResponse

class LocalInventoryGkApiImpl(
    private val privateGkHttpClient: HttpClient
) : LocalInventoryGkApi {
    override suspend fun getItem(itemId: String, expand: List<String>?): ItemResponse {
        val response = privateGkHttpClient.get("api/item") {
            parameter("itemId", itemId)
            // Each expansion becomes its own repeated expand query parameter; a null or empty list
            // adds none.
            expand?.forEach { parameter("expand", it) }
        }

        return response.body()
    }
}
