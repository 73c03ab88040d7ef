/*
 * Cart contract in which StateFlows give observers the current cart summary and its lines.
 * Suspending calls reload the summary, fetch product groups, edit one item's write-off request
 * number or quantity, and submit requests.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.repository

import kotlinx.coroutines.flow.StateFlow

import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.CartInfo
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.CartLine
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.CartProducts
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.UpdatedProduct

interface CartRepository {

    /**
     * Nullable, so collectors must handle the state where no summary is present.
     */
    val cartInfo: StateFlow<CartInfo?>

    val cartLines: StateFlow<List<CartLine>>

    suspend fun loadCartInfo()

    suspend fun fetchCartItems(): List<CartProducts>

    suspend fun updateProductWriteOffRequestNumber(itemId: String, number: String): String

    suspend fun updateProductQuantity(itemId: String, quantity: Double): UpdatedProduct

    suspend fun sendRequests()
}
