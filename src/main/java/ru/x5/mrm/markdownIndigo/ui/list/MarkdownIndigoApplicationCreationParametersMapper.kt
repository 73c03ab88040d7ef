/*
 * Converts markdown application products into creation parameters. Each product becomes a Product
 * record in the same order, its optional promotion is translated variant by variant, and the list
 * is wrapped in a new ArrayList.
 */
package ru.x5.mrm.markdownIndigo.ui.list

import ru.x5.mrm.core.model.MarkdownIndigoApplicationCreationParameters
import ru.x5.mrm.gk.helper.PromotionType
import ru.x5.mrm.markdownIndigo.domain.MarkdownApplicationProduct

/**
 * Because the object is a function type, it can be passed where a mapping function is expected or
 * called directly as mapper(products).
 */
object MarkdownIndigoApplicationCreationParametersMapper :
    (List<MarkdownApplicationProduct>) -> MarkdownIndigoApplicationCreationParameters {

    override fun invoke(
        products: List<MarkdownApplicationProduct>
    ): MarkdownIndigoApplicationCreationParameters {
        // Arguments are positional, so their order must match the Product constructor; a null
        // shelf life passes through as null, while unit is dereferenced for its code.
        val list = products.map {
            MarkdownIndigoApplicationCreationParameters.Product(
                it.name,
                it.plu,
                it.categoryName,
                it.shelfLife?.value,
                it.unit.code,
                it.stock,
                it.currentPrice,
                mapPromotion(it.promo),
            )
        }
        // An empty input list yields parameters holding an empty ArrayList.
        return MarkdownIndigoApplicationCreationParameters(ArrayList(list))
    }

    private fun mapPromotion(
        promotionType: PromotionType?,
    ): MarkdownIndigoApplicationCreationParameters.Product.Promotion? {
        // The when is a returned expression with no else, so it must cover every PromotionType
        // case; PROMO, CARD and BfPs copy only verificationPrice.
        return when (promotionType) {
            is PromotionType.PROMO -> MarkdownIndigoApplicationCreationParameters.Product.Promotion.PROMO(
                verificationPrice = promotionType.verificationPrice
            )
            is PromotionType.CARD -> MarkdownIndigoApplicationCreationParameters.Product.Promotion.CARD(
                verificationPrice = promotionType.verificationPrice
            )
            is PromotionType.BfPs -> MarkdownIndigoApplicationCreationParameters.Product.Promotion.BfPs(
                verificationPrice = promotionType.verificationPrice
            )
            is PromotionType.MplusN -> MarkdownIndigoApplicationCreationParameters.Product.Promotion.MplusN(
                m = promotionType.m,
                n = promotionType.n,
                expirationDate = promotionType.expirationDate,
                price = promotionType.price,
                cardPrice = promotionType.cardPrice
            )
            is PromotionType.IR -> MarkdownIndigoApplicationCreationParameters.Product.Promotion.IR(
                n = promotionType.n,
                discountPercent = promotionType.discountPercent,
                expirationDate = promotionType.expirationDate,
                price = promotionType.price,
                cardPrice = promotionType.cardPrice,
            )
            null -> null
        }
    }
}
