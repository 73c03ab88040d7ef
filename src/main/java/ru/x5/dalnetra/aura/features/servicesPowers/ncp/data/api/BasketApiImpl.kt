/*
 * Wraps the consumables basket HTTP endpoints over a Ktor HttpClient, with one request per method.
 * Every path names a store by sapId and a budget item, so callers must supply both. Reads use GET
 * and decode the response body into the declared DTO type. Changes use PATCH with a request object
 * as the body, or POST with no body.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.BasketCostDto
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.BasketResponse
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.BasketSuppliersRequest
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.BasketTotalCostResponse
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.UpdateBasketQuantityRequest
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.UpdateQuantityResponse

internal class  BasketApiImpl (
    private val client: HttpClient
) : BasketApi {

    /**
     * Addresses one basket line by plu in the path and sends quantum and quantity together, then
     * decodes the reply into UpdateQuantityResponse.
     */
    override suspend fun updateQuantity(
        sapId: String,
        budgetItemId: String,
        plu: String,
        quantum: Int,
        quantity: Int
    ): UpdateQuantityResponse =
        client.patch("consumables/api/stores/$sapId/budget-items/$budgetItemId/basket-items/$plu/") {
            setBody(
                UpdateBasketQuantityRequest(
                    quantum = quantum,
                    quantity = quantity
                )
            )
        }.body()

    /**
     * budgetId fills the same budget-items path segment that budgetItemId fills in the other
     * methods.
     */
    override suspend fun getBasketCost(sapId: String, budgetId: String): BasketCostDto {
        return client.get("consumables/api/stores/$sapId/budget-items/$budgetId/get-basket-info/")
            .body()
    }

    override suspend fun clearBasket(sapId: String, budgetItemId: String) {
         // The response is not read, so the method returns Unit and any body the server sends back
         // is dropped.
         client.post("consumables/api/stores/$sapId/budget-items/$budgetItemId/clear-basket/")
    }

    override suspend fun getBasketSuppliers(
        sapId: String,
        budgetItemId: String
    ): List<BasketResponse> {
        return client.get("consumables/api/stores/$sapId/budget-items/$budgetItemId/basket-suppliers/")
            .body()
    }

    override suspend fun setMonthForSupplier(
        month: LocalDate?,
        supplierCode: String,
        sapId: String,
        budgetItemId: String
    ) {
        // A null month is passed into BasketSuppliersRequest unchanged, and the response is
        // ignored, as in clearBasket.
        client.patch("consumables/api/stores/$sapId/budget-items/$budgetItemId/basket-suppliers/$supplierCode/"){
            setBody(
                BasketSuppliersRequest(
                    month = month
                )
            )
        }
    }

    override suspend fun getTotalCosts(
        sapId: String,
        budgetId: String
    ): BasketTotalCostResponse {
        // Uses the same store and budget path as getBasketCost, but a different endpoint and
        // response type.
        return client.get("consumables/api/stores/$sapId/budget-items/$budgetId/basket-total-costs/")
            .body()
    }
}
