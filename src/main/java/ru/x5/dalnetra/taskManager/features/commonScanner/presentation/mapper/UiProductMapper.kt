/*
 * Builds the single-scan screen model from a domain Product. The price pair from UiPricesMapper
 * becomes currentPrice and oldPrice. The promotion goes through UiPromotionMapper when there is
 * one. The last sale and last incoming dates are carried next to the product item.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.mapper

import ru.x5.dalnetra.aura.common.features.products.presentation.model.mapper.UiPromotionMapper
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.Product
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.model.UiProduct
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.model.UiSingleScanProduct

internal object UiProductMapper {

    operator fun invoke(product: Product) = product.let {
        // The pair holds the selling price and the regular price only when it differs, so oldPrice
        // is set only when both prices exist and are unequal.
        val (sellingPrice, regularPrice) = UiPricesMapper.invoke(product)
        // A zero selling price still fills currentPrice, but isSellingPriceCorrect is false for
        // both null and 0f. hasDataMatrix needs an exact, case-sensitive "cis" entry.
        UiSingleScanProduct(
            item = UiProduct(
                product.id,
                product.name,
                product.plu,
                product.photos?.photoThumbnail,
                product.categoryName,
                priceTagType = product.priceTagType,
                promotion = product.promotion?.let(UiPromotionMapper::invoke),
                oldPrice = regularPrice,
                currentPrice = sellingPrice,
                childCardPrice = product.childCardPrice,
                stock = product.stock,
                unit = product.unit,
                isSellingPriceCorrect = product.sellingPrice != null && product.sellingPrice != 0f,
                isOrderable = product.isOrderable,
                hasDataMatrix = product.affordances.contains("cis")
            ),
            lastSaleDate = product.lastSell,
            lastIncomingDate = product.lastIncoming
        )
    }
}
