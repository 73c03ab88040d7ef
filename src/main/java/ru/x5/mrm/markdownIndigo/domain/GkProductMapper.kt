/*
 * Turns price-check responses into draft products for a new markdown application. Each response
 * that has an article becomes one product carrying name, category, stock, selling price and
 * promotion. Fields that are only set once a product is stored or edited, such as id, new price,
 * quantity, percent, comment and state, start as null.
 */
package ru.x5.mrm.markdownIndigo.domain

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.model.ShelfLife
import ru.x5.mrm.core.model.ShelfLifeUnit
import ru.x5.mrm.gk.helper.PromotionHelper
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse

/** Маппер для создания [List<MarkdownApplicationProduct>] */
internal object GkProductMapper : (List<PriceCheckResponse>) -> List<MarkdownApplicationProduct> {

    /**
     * A single helper instance is shared by all calls to this object and converts each response's
     * promo into a PromotionType.
     */
    private val promotionHelper = PromotionHelper()

    /**
     * @param priceCheckResponses список [PriceCheckResponse]
     * @return список моделей товаров для создания заявки на уценку
     */
    override fun invoke(priceCheckResponses: List<PriceCheckResponse>): List<MarkdownApplicationProduct> {
        return mutableListOf<MarkdownApplicationProduct>().apply {
            priceCheckResponses.forEach {
                // The article becomes the plu, so responses lacking it are skipped and the result
                // can be shorter than the input.
                if (it.article != null) {
                    // Shelf life is read as a number of days, and an unknown unit code falls back
                    // to ST. Stock and selling price are copied into both the current and the old
                    // fields, so the two match when the product is created.
                    add(
                        MarkdownApplicationProduct(
                            id = null,
                            name = it.fullName,
                            plu = it.article,
                            photoUrl = null,
                            categoryName = it.merchandiseGroupUI2Name,
                            expirationDate = null,
                            shelfLife = it.shelfLife?.let { life ->
                                ShelfLife(
                                    unit = ShelfLifeUnit.DAY,
                                    value = life
                                )
                            },
                            unit = ProductUnit.of(it.unitOfMeasureCode) ?: ProductUnit.ST,
                            stock = it.stock,
                            currentPrice = it.sellingPrice,
                            newPrice = null,
                            markdownQuantity = null,
                            markdownPercent = null,
                            commentType = null,
                            comment = null,
                            state = null,
                            oldStock = it.stock,
                            oldCurrentPrice = it.sellingPrice,
                            promo = promotionHelper.getType(promoResponse = it.promo)
                        )
                    )
                }
            }
        }
    }

}
