/*
 * Suspending repository contract for basket products: load a basket by type, add, update or delete
 * a product, delete a whole basket, and queue price tags for printing.
 */
package ru.x5.mrm.basketProducts.data.repository

import ru.x5.mrm.basketProducts.data.repository.model.DataBasketType
import ru.x5.mrm.basketProducts.data.repository.model.DataBasketsExtended
import ru.x5.mrm.basketProducts.data.repository.model.DataSearchBasketsExtended

interface BasketProductsRepository {

    /**
     * Uses the CURRENT basket type when the caller passes none.
     */
    suspend fun loadBasketProducts(type: DataBasketType = DataBasketType.CURRENT): DataSearchBasketsExtended

    suspend fun addProduct(id: Long, plu: String, quantity: Double): DataBasketsExtended

    suspend fun deleteProduct(id: Long, plu: String): DataBasketsExtended

    /**
     * Returns nothing, unlike single-product deletion, which returns extended basket data.
     */
    suspend fun deleteBasket(id: Long, listPlu: List<String>)

    suspend fun updateProduct(id: Long, plu: String, quantity: Double): DataBasketsExtended

    suspend fun addPriceTagToQueuePrint(plu: String, name: String, photo: String?)
}
