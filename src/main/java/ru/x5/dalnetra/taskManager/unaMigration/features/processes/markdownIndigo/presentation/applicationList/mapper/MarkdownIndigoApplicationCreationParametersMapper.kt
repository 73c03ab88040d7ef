package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.Promotion
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplicationProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownIndigoApplicationCreationParameters
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownIndigoApplicationCreationParameters.Product.Promotion.BfPs
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownIndigoApplicationCreationParameters.Product.Promotion.CARD
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownIndigoApplicationCreationParameters.Product.Promotion.IR
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownIndigoApplicationCreationParameters.Product.Promotion.MplusN
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownIndigoApplicationCreationParameters.Product.Promotion.PROMO

/**
 * Builds creation parameters from domain products, one entry per product, in the same order. An
 * empty list yields empty products.
 */
internal object MarkdownIndigoApplicationCreationParametersMapper {
    /**
     * The expiration date is the shelf-life value, or null when there is no shelf life. The unit
     * is sent as its code.
     */
    operator fun invoke(
        products: List<MarkdownApplicationProduct>,
    ): MarkdownIndigoApplicationCreationParameters = MarkdownIndigoApplicationCreationParameters(
        products = products.map { product ->
            MarkdownIndigoApplicationCreationParameters.Product(
                name = product.name,
                plu = product.plu,
                categoryName = product.categoryName,
                shelfLifeValue = product.shelfLife?.value,
                unit = product.unit.code,
                stock = product.stock,
                currentPrice = product.currentPrice,
                promo = product.promo.mapPromotion()
            )
        },
    )

    /**
     * Each promotion kind maps to its own parameter type, and no promotion maps to null. With no
     * else branch, a new Promotion subtype stops this from compiling until it is handled.
     */
    private fun Promotion?.mapPromotion(): MarkdownIndigoApplicationCreationParameters.Product.Promotion? = when (this) {
        is Promotion.Promo -> {
            PROMO(price = price)
        }

        is Promotion.Card -> {
            CARD(price = price)
        }

        is Promotion.BfPs -> {
            BfPs(price = price)
        }

        is Promotion.MplusN -> {
            // The end date is formatted with LocalDateTimeFormat.dd_MM_yyyy, and a missing end
            // date stays null.
            MplusN(
                m = m,
                n = n,
                endDate = endDate?.let(LocalDateTimeFormat.dd_MM_yyyy::format),
                price = price
            )
        }

        is Promotion.Ir -> {
            // discountPercent is passed through unchanged as discount.
            IR(
                n = n,
                discount = discountPercent,
                endDate = endDate?.let(LocalDateTimeFormat.dd_MM_yyyy::format),
                price = price
            )
        }

        null -> null
    }
}
