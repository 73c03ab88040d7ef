/*
 * Calls the cart API with the current store's SAP code and copies results into local stores whose
 * state flows the repository re-exposes. Item fetches and quantity updates turn responses into
 * cart lines and upsert them into the cart store. Sending requests clears the local lines, and
 * cart info is fetched and then stored.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.repository

import kotlinx.coroutines.flow.StateFlow
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.api.CartApi
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.mapper.CartInfoMapper
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.mapper.CartProductsMapper
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.mapper.UpdatedProductMapper
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.store.CartInfoStore
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.store.CartStore
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.CartInfo
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.CartLine
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.CartProducts
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.UpdatedProduct
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.repository.CartRepository

internal class CartRepositoryImpl(
    private val cartApi: CartApi,
    private val storeInfoStorage: StoreInfoStorage,
    private val cartStore: CartStore,
    private val cartInfoStore: CartInfoStore,
) : CartRepository {

    /**
     * These are the stores' own flows, so collectors see every change the methods below make to
     * the stores.
     */
    override val cartLines: StateFlow<List<CartLine>> = cartStore.cartLines
    override val cartInfo: StateFlow<CartInfo?> = cartInfoStore.cartInfo

    override suspend fun loadCartInfo() {
        val info = fetchCartInfo()
        // The store is updated only after the fetch returns, so a failing call leaves the previous
        // info in place.
        cartInfoStore.updateCartInfo(info)
    }

    override suspend fun fetchCartItems(): List<CartProducts> {
        // The SAP code is read on every call, so a change of store takes effect on the next
        // request.
        val sapCode = storeInfoStorage.get()?.sapCode.orEmpty()
        val items = cartApi.fetchCartItems(sapCode).map(CartProductsMapper::invoke)
        // Each group's items become one line of id and basket quantity each; for example, groups
        // with 3 and 2 items yield 5 lines.
        val lines = items.flatMap { products ->
            products.items.map { CartLine(it.id, it.quantityInBasket) }
        }
        cartStore.upsertLines(lines)
        return items
    }

    override suspend fun updateProductQuantity(itemId: String, quantity: Double): UpdatedProduct {
        val sapCode = storeInfoStorage.get()?.sapCode.orEmpty()
        val updatedProduct = UpdatedProductMapper(cartApi.updateQuantity(sapCode, itemId, quantity))
        // The line uses the server's returned id and quantity, not the arguments passed in.
        cartStore.upsertLine(CartLine(updatedProduct.id, updatedProduct.quantity))
        return updatedProduct
    }

    override suspend fun updateProductWriteOffRequestNumber(itemId: String, number: String): String {
        val sapCode = storeInfoStorage.get()?.sapCode.orEmpty()
        val response = cartApi.updateWriteOffRequestNumber(sapCode, itemId, number)
        // The number is not stored locally, and the server's value is returned.
        return response.writeOffRequestNumber
    }

    override suspend fun sendRequests() {
        val sapCode = storeInfoStorage.get()?.sapCode.orEmpty()
        cartApi.sendRequest(sapCode)
        // Cleaning runs only after the send returns without throwing, so a failed send keeps the
        // local lines.
        cartStore.clean()
    }

    private suspend fun fetchCartInfo(): CartInfo {
        val sapCode = storeInfoStorage.get()?.sapCode.orEmpty()
        return CartInfoMapper( cartApi.fetchCartInfo(sapCode))
    }

}
