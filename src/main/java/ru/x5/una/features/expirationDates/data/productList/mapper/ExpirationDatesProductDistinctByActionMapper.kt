/*
 * Builds a domain Product from a product response and an optional photo, replacing null text with
 * empty strings, a null flag with false and null numbers with 0.0, and resolving the unit through
 * ProductUnit.of. Unlike ExpirationDatesProductMapper, it keeps at most one batch per action.
 */
package ru.x5.una.features.expirationDates.data.productList.mapper

import ru.x5.una.features.expirationDates.data.productList.model.ProductItemResponse
import ru.x5.una.kmp.features.expirationDates.domain.model.Product
import ru.x5.una.kmp.features.products.common.domain.model.ProductPhoto
import ru.x5.una.kmp.features.products.common.domain.model.ProductUnit

internal object ExpirationDatesProductDistinctByActionMapper :
    Function2<ProductItemResponse, ProductPhoto?, Product> {
    override fun invoke(
        productItemResponse: ProductItemResponse,
        productPhoto: ProductPhoto?
    ): Product {
        // Unknown actions are dropped before distinctBy runs, and only three actions can be
        // mapped, so at most three batches remain; for example MARKDOWN, DISCOUNT, MARKDOWN and an
        // unknown action give the first MARKDOWN and then DISCOUNT.
        return Product(
            plu = productItemResponse.itemId.orEmpty(),
            name = productItemResponse.name.orEmpty(),
            markFlag = productItemResponse.markFlag ?: false,
            merchandiseGroupId = productItemResponse.merchandiseGroupId.orEmpty(),
            merchandiseGroupName = productItemResponse.merchandiseGroupName.orEmpty(),
            regularPrice = productItemResponse.regularPrice ?: 0.0,
            sellingPrice = productItemResponse.sellingPrice ?: 0.0,
            // only the first batch of each action is kept
            shelflifeBatch = productItemResponse.shelflifeBatch
                ?.toShelfBatchDistinct()
                .orEmpty()
                .distinctBy { it.action },
            stock = productItemResponse.stock ?: 0.0,
            productUnit = ProductUnit.of(productItemResponse.uomCode.orEmpty()),
            productPhoto = productPhoto
        )
    }
}
