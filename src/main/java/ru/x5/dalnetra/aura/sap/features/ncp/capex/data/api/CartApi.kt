/*
 * Declares suspend network calls on a store's capex cart, each keyed by sapId: reading cart info
 * and items, changing an item's quantity or write-off request number, and sending the request.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.api

import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.CartInfoDto
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.CartProductsDto
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.UpdatedProductDto
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.UpdatedProductWriteOffNumberDto

interface CartApi {
    suspend fun fetchCartInfo(sapId: String): CartInfoDto
    suspend fun fetchCartItems(sapId: String): List<CartProductsDto>
    /**
     * Quantity is a Double, so fractional amounts are accepted.
     */
    suspend fun updateQuantity(
        sapId: String,
        itemId: String,
        newQuantity: Double
    ): UpdatedProductDto
    suspend fun updateWriteOffRequestNumber(
        sapId: String,
        itemId: String,
        number: String
    ): UpdatedProductWriteOffNumberDto
    suspend fun sendRequest(sapId: String)
}
