/*
 * Turns layout products into update-item requests, one per product and in the same order, pairing
 * each product's id with the numeric id of its state.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.data.api.model.UpdateItemRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.LayoutProduct

@Deprecated("")
object LayoutProductsToUpdateItemRequestsMapper {

    operator fun invoke(products: List<LayoutProduct>): List<UpdateItemRequest> =
        products.map(::mapUpdateItemRequest)

    /**
     * Only the id and the state's id are taken from the product; all its other fields are ignored.
     */
    private fun mapUpdateItemRequest(product: LayoutProduct): UpdateItemRequest =
        UpdateItemRequest(
            itemId = product.id,
            status = product.state.id
        )
}
