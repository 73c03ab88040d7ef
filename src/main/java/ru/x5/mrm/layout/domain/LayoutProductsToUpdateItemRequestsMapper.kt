/*
 * Builds one update request per product, in list order. Each request pairs the product id with the
 * numeric id of its current state, so PRODUCT_FOUND becomes status 2.
 */
package ru.x5.mrm.layout.domain

import ru.x5.mrm.layout.data.api.UpdateItemRequest

object LayoutProductsToUpdateItemRequestsMapper : (List<LayoutProduct>) -> List<UpdateItemRequest> {

    private fun LayoutProduct.mapUpdateItemRequest(): UpdateItemRequest =
        UpdateItemRequest(
            itemId = this.id,
            status = this.state.id
        )

    override fun invoke(products: List<LayoutProduct>): List<UpdateItemRequest> =
        products.map { it.mapUpdateItemRequest() }

}
