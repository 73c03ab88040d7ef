/*
 * Converts the products in markdown creation parameters into a list of MarkdownApplicationProduct,
 * one output item per input product. invoke builds each item and hands promotion conversion to
 * mapPromotionType. mapPromotionType turns each promotion subtype into the matching Promotion and
 * parses any expiration date text with the dd_MM_yyyy format. The object keeps no state between
 * calls.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.domain.model.Promotion
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ShelfLife
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ShelfLifeUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplicationProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownIndigoApplicationCreationParameters

@Deprecated("")
internal object MarkdownIndigoApplicationProductsMapper {

    operator fun invoke(
        parameters: MarkdownIndigoApplicationCreationParameters,
    ): List<MarkdownApplicationProduct> {
        // The output keeps the input order and size, so an empty product list gives an empty list.
        // A shelf life value, when present, becomes a ShelfLife counted in days. A unit that
        // ProductUnit.of does not recognise falls back to ST.
        return parameters.products.map {
            // Arguments are positional, so their order must match the constructor exactly. Stock
            // and currentPrice are each passed twice, and every slot with no source data gets
            // null.
            MarkdownApplicationProduct(
                null,
                it.name,
                it.plu,
                null,
                it.categoryName,
                null,
                it.shelfLifeValue?.let { shelfLifeDays ->
                    ShelfLife(ShelfLifeUnit.DAY, shelfLifeDays.toInt())
                },
                ProductUnit.of(it.unit) ?: ProductUnit.ST,
                it.stock,
                it.currentPrice,
                null,
                null,
                null,
                null,
                null,
                null,
                it.stock,
                it.currentPrice,
                mapPromotionType(it.promo),
            )
        }
    }

    /**
     * The when covers every promotion subtype listed here plus null, and a missing promotion maps
     * to null.
     */
    private fun mapPromotionType(
        promotion: MarkdownIndigoApplicationCreationParameters.Product.Promotion?,
    ): Promotion? {
        return when (promotion) {
            is MarkdownIndigoApplicationCreationParameters.Product.Promotion.PROMO -> {
                // PROMO, BfPs and CARD carry only their verification price into the result.
                Promotion.Promo(promotion.verificationPrice)
            }
            is MarkdownIndigoApplicationCreationParameters.Product.Promotion.BfPs -> {
                Promotion.BfPs(promotion.verificationPrice)
            }
            is MarkdownIndigoApplicationCreationParameters.Product.Promotion.CARD -> {
                Promotion.Card(promotion.verificationPrice)
            }
            is MarkdownIndigoApplicationCreationParameters.Product.Promotion.IR -> {
                Promotion.Ir(
                    price = promotion.price,
                    endDate = promotion.expirationDate?.let {
                        // The date is parsed only when present, and the text must follow the
                        // dd_MM_yyyy pattern. A missing date leaves endDate null, and the MplusN
                        // branch follows the same rule.
                        LocalDateTimeFormat.dd_MM_yyyy.parse(it)
                    },
                    n = promotion.n,
                    discountPercent = promotion.discountPercent,
                )
            }
            is MarkdownIndigoApplicationCreationParameters.Product.Promotion.MplusN -> {
                Promotion.MplusN(
                    price = promotion.price,
                    endDate = promotion.expirationDate?.let {
                        LocalDateTimeFormat.dd_MM_yyyy.parse(it)
                    },
                    m = promotion.m,
                    n = promotion.n,
                )
            }
            null -> null
        }
    }
}
