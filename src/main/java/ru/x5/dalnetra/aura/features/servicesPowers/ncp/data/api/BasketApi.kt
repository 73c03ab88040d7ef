/*
 * Declares suspending basket operations, each scoped by sapId and a budget item or budget id:
 * listing suppliers, setting a supplier's month, reading costs, clearing the basket and updating
 * an item's quantity.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.BasketCostDto
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.BasketResponse
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.BasketTotalCostResponse
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.UpdateQuantityResponse

interface BasketApi {

    suspend fun getBasketSuppliers(sapId: String, budgetItemId: String): List<BasketResponse>

    /**
     * The month parameter is nullable, so a caller may pass null in place of a date.
     */
    suspend fun setMonthForSupplier(
        month: LocalDate?,
        supplierCode: String,
        sapId: String,
        budgetItemId: String
    )

    /**
     * getBasketCost and getTotalCosts take the same sapId and budgetId keys but return different
     * response types.
     */
    suspend fun getBasketCost(sapId: String, budgetId: String): BasketCostDto

    suspend fun getTotalCosts(sapId: String, budgetId: String): BasketTotalCostResponse

    suspend fun clearBasket(sapId: String, budgetItemId: String)

    suspend fun updateQuantity(
        sapId: String,
        budgetItemId: String,
        plu: String,
        quantum: Int,
        quantity: Int
    ): UpdateQuantityResponse
}
