/*
 * Converts price-check responses into domain products that hold only price-check data, with the
 * article copied into both plu and article. Responses without an article are dropped by
 * mapNotNull, so the output can be shorter than the input, and the remaining responses keep their
 * order.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.mapper

import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckResponse
import ru.x5.dalnetra.aura.common.features.products.data.mapper.PromoResponseToPromotionMapper
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ShelfLife
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ShelfLifeUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplicationProduct

internal object GkProductMapper {

    /**
     * Because invoke is not declared operator, callers must call invoke by name.
     */
    fun invoke(priceCheckResponses: List<PriceCheckResponse>): List<MarkdownApplicationProduct> {
        return priceCheckResponses
            .mapNotNull { response ->
                if (response.article != null) {
                    // Shelf life is read as a number of days when present. The unit falls back to
                    // ST whenever ProductUnit.of returns null for the code. Stock and selling
                    // price are copied into oldStock, oldCurrentPrice and sellingPrice as well, so
                    // current and old values start equal. The id, photo, expiration date and all
                    // markdown fields stay null because a price-check response has no source for
                    // them, and the promotion is converted by PromoResponseToPromotionMapper.
                    MarkdownApplicationProduct(
                        photoUrl = null,
                        name = response.fullName,
                        plu = response.article,
                        id = null,
                        categoryName = response.merchandiseGroupUI2Name,
                        expirationDate = null,
                        shelfLife = response.shelfLife?.let { ShelfLife(ShelfLifeUnit.DAY, it) },
                        unit = ProductUnit.of(response.unitOfMeasureCode) ?: ProductUnit.ST,
                        stock = response.stock,
                        currentPrice = response.sellingPrice,
                        newPrice = null,
                        markdownPercent = null,
                        markdownQuantity = null,
                        comment = null,
                        commentType = null,
                        state = null,
                        oldStock = response.stock,
                        oldCurrentPrice = response.sellingPrice,
                        promo = PromoResponseToPromotionMapper.invoke(response.promo),
                        article = response.article,
                        sellingPrice = response.sellingPrice,
                    )
                } else {
                    null
                }
            }
    }

}
