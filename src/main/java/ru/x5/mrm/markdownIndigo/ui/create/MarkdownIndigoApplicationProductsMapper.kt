/*
 * Turns creation parameters into draft markdown products, one per input product and in the same
 * order. Each draft starts with no id, photo, expiration date, percent, comment type, comment or
 * state. The markdown quantity and new price are seeded from the current stock and price, and
 * those values are also kept as the old ones. Each promotion is converted into the matching
 * PromotionType variant.
 */
package ru.x5.mrm.markdownIndigo.ui.create

import ru.x5.mrm.core.model.MarkdownIndigoApplicationCreationParameters
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.model.ShelfLife
import ru.x5.mrm.core.model.ShelfLifeUnit
import ru.x5.mrm.gk.helper.PromotionType
import ru.x5.mrm.markdownIndigo.domain.MarkdownApplicationProduct

object MarkdownIndigoApplicationProductsMapper :
    Function1<MarkdownIndigoApplicationCreationParameters, List<MarkdownApplicationProduct>> {
    override operator fun invoke(parameters: MarkdownIndigoApplicationCreationParameters): List<MarkdownApplicationProduct> {
        // An empty product list gives an empty result. For example, stock 10 and price 100 yield
        // markdownQuantity 10, newPrice 100, oldStock 10 and oldCurrentPrice 100.
        return parameters.products.map {
            // A unit that ProductUnit.of cannot resolve defaults to ST.
            MarkdownApplicationProduct(
                id = null,
                plu = it.plu,
                name = it.name,
                photoUrl = null,
                categoryName = it.categoryName,
                expirationDate = null,
                shelfLife = it.shelfLifeValue?.let {
                    // The shelf life value is always taken as a count of days; a null value leaves
                    // shelfLife null.
                    ShelfLife(
                        unit = ShelfLifeUnit.DAY,
                        value = it
                    )
                },
                unit = ProductUnit.of(it.unit) ?: ProductUnit.ST,
                stock = it.stock,
                currentPrice = it.currentPrice,
                markdownQuantity = it.stock,
                newPrice = it.currentPrice,
                markdownPercent = null,
                commentType = null,
                comment = null,
                state = null,
                oldStock = it.stock,
                oldCurrentPrice = it.currentPrice,
                promo = mapPromotionType(it.promo)
            )
        }
    }

    /**
     * Copies each promotion's fields into the same-named PromotionType variant. The when
     * expression has no else branch, so a further Promotion subtype must be mapped here before
     * this compiles.
     */
    private fun mapPromotionType(promotion: MarkdownIndigoApplicationCreationParameters.Product.Promotion?): PromotionType? {
        return when (promotion) {
            is MarkdownIndigoApplicationCreationParameters.Product.Promotion.PROMO -> PromotionType.PROMO(verificationPrice = promotion.verificationPrice)
            is MarkdownIndigoApplicationCreationParameters.Product.Promotion.BfPs -> PromotionType.BfPs(
                verificationPrice = promotion.verificationPrice
            )
            is MarkdownIndigoApplicationCreationParameters.Product.Promotion.CARD -> PromotionType.CARD(verificationPrice = promotion.verificationPrice)
            is MarkdownIndigoApplicationCreationParameters.Product.Promotion.IR -> PromotionType.IR(
                n = promotion.n,
                discountPercent = promotion.discountPercent,
                expirationDate = promotion.expirationDate,
                price = promotion.price,
                cardPrice = promotion.cardPrice
            )
            is MarkdownIndigoApplicationCreationParameters.Product.Promotion.MplusN -> PromotionType.MplusN(
                m = promotion.m,
                n = promotion.n,
                expirationDate = promotion.expirationDate,
                price = promotion.price,
                cardPrice = promotion.cardPrice
            )
            // A product with no promotion keeps promo null.
            null -> null
        }
    }


}
