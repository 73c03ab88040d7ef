/*
 * Turns one basket item into a product info request, sending its plu as the article.
 */
package ru.x5.mrm.inventory.local.data.list.mapper

import ru.x5.mrm.inventory.local.data.list.model.BasketItemResponse
import ru.x5.mrm.inventory.local.data.list.model.ProductInfoRequest

object ProductInfoRequestMapper : (BasketItemResponse) -> ProductInfoRequest {
    override fun invoke(response: BasketItemResponse): ProductInfoRequest {
        // The item's quantity becomes the counted quantity, and dependent articles are always
        // requested.
        return ProductInfoRequest(
            article = response.plu,
            countedQuantity = response.quantity,
            withDependentArticles = true
        )
    }
}
