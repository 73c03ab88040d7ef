/*
 * Builds a domain Product from a product response and an optional photo, using empty strings,
 * false and 0.0 for missing values and resolving the unit through ProductUnit.of. Every batch with
 * a recognized action is kept, repeats included, in response order.
 */
package ru.x5.una.features.expirationDates.data.productList.mapper

import ru.x5.una.features.expirationDates.data.productList.model.ProductItemResponse
import ru.x5.una.kmp.features.expirationDates.domain.model.Product
import ru.x5.una.kmp.features.products.common.domain.model.ProductPhoto
import ru.x5.una.kmp.features.products.common.domain.model.ProductUnit

internal object ExpirationDatesProductMapper :
    Function2<ProductItemResponse, ProductPhoto?, Product> {
    override fun invoke(
        productItemResponse: ProductItemResponse,
        productPhoto: ProductPhoto?
    ): Product {
        // A null batch list becomes empty; three batches MARKDOWN, MARKDOWN and an unknown action
        // give two MARKDOWN batches.
        return Product(
            plu = productItemResponse.itemId.orEmpty(),
            name = productItemResponse.name.orEmpty(),
            markFlag = productItemResponse.markFlag ?: false,
            merchandiseGroupId = productItemResponse.merchandiseGroupId.orEmpty(),
            merchandiseGroupName = productItemResponse.merchandiseGroupName.orEmpty(),
            regularPrice = productItemResponse.regularPrice ?: 0.0,
            sellingPrice = productItemResponse.sellingPrice ?: 0.0,
            shelflifeBatch = productItemResponse.shelflifeBatch?.toShelfBatchProduct() ?: emptyList(),
            stock = productItemResponse.stock ?: 0.0,
            productUnit = ProductUnit.of(productItemResponse.uomCode.orEmpty()),
            productPhoto = productPhoto
        )
    }
}
