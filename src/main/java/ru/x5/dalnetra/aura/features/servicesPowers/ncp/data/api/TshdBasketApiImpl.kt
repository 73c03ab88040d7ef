/*
 * Implements the basket API as thin Ktor calls: each method sends one HTTP request to a path built
 * from the store's sapId and budgetId, and either decodes the reply into a model or ignores it.
 * Paths are relative, so the host comes from how the client is configured.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.ProductItemDto
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.TshdBasketInfo
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.UpdateQuantityRequest
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.UpdateQuantityResponse

class TshdBasketApiImpl(
    private val client: HttpClient
) : TshdBasketApi {
    
    override suspend fun getBasketItems(sapId: String, budgetId: String): List<ProductItemDto> {
        // body() decodes the reply into the declared return type, here a list of basket items.
        return client.get("consumables/api/stores/$sapId/budget-items/$budgetId/basket/").body()
    }
    
    override suspend fun updateItemQuantity(
        sapId: String,
        budgetId: String,
        plu: String,
        quantity: Int
    ): UpdateQuantityResponse {
        // The item to change is chosen by plu in the path, while the new quantity travels in the
        // request body.
        return client.patch("consumables/api/stores/$sapId/budget-items/$budgetId/items/$plu/") {
            setBody(UpdateQuantityRequest(quantity))
        }.body()
    }
    
    override suspend fun createRequest(sapId: String, budgetId: String) {
        // The response is discarded, so whether a non-success status throws depends on the
        // client's configuration.
        client.post("consumables/api/stores/$sapId/budget-items/$budgetId/basket/send-request/")
    }
    
    override suspend fun getBasketInfo(sapId: String, budgetId: String): TshdBasketInfo {
        return client.get("consumables/api/stores/$sapId/budget-items/$budgetId/basket/info/").body()
    }
    
    override suspend fun clearBasket(sapId: String, budgetId: String) {
        // Clearing is a POST to a path beside basket/, not inside it.
        client.post("consumables/api/stores/$sapId/budget-items/$budgetId/clear-basket/")
    }
}
