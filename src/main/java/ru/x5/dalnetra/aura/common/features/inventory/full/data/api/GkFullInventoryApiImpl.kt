/*
 * Fetches one item by GET on the relative path "api/item" through the injected client, sending the
 * id as a query parameter and decoding the response body as ItemResponse.
 */
package ru.x5.dalnetra.aura.common.features.inventory.full.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import ru.x5.dalnetra.aura.common.features.products.data.api.response.ItemResponse

@Deprecated("Limited use. See description.")
class GkFullInventoryApiImpl(
    private val gkPrivateHttpClient: HttpClient,
) : GkFullInventoryApi {

    override suspend fun getItem(itemId: String, expand: List<String>?): ItemResponse =
        gkPrivateHttpClient.get("api/item") {
            parameter("itemId", itemId)
            // Each entry adds its own repeated "expand" parameter; a null or empty list adds none.
            expand?.forEach { parameter("expand", it) }
        }.body()
}
