/*
 * Turns a domain Promotion into the storable PromotionData, writing the integer code for its
 * variant and formatting start and end dates as dd_MM_yyyy strings. It is the inverse of
 * PromotionDataToPromotionMapper. For example, an MplusN becomes type 3 with its m and n copied,
 * and reading it back gives an MplusN again. The when has no else branch, so a new Promotion
 * subtype stops this from compiling until it gets a branch and a code.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.mapper

import ru.x5.dalnetra.aura.common.database.entities.model.PromotionData
import ru.x5.dalnetra.aura.common.features.products.domain.model.Promotion
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

internal object PromotionToPromotionDataMapper {
    /**
     * Null start or end dates are stored as null strings instead of being formatted. The price is
     * copied as is for every variant.
     */
    operator fun invoke(promotion: Promotion?): PromotionData? =
        when (promotion) {
            is Promotion.Promo -> PromotionData(
                type = 0,
                price = promotion.price,
                effectiveDate = promotion.startDate?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) },
                expirationDate = promotion.endDate?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) }
            )
            is Promotion.Card -> PromotionData(
                type = 1,
                price = promotion.price,
                effectiveDate = promotion.startDate?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) },
                expirationDate = promotion.endDate?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) }
            )
            is Promotion.BfPs -> PromotionData(
                type = 2,
                price = promotion.price,
                effectiveDate = promotion.startDate?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) },
                expirationDate = promotion.endDate?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) }
            )
            is Promotion.MplusN -> PromotionData(
                type = 3,
                price = promotion.price,
                effectiveDate = promotion.startDate?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) },
                expirationDate = promotion.endDate?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) },
                m = promotion.m,
                n = promotion.n
            )
            is Promotion.Ir -> PromotionData(
                type = 4,
                price = promotion.price,
                effectiveDate = promotion.startDate?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) },
                expirationDate = promotion.endDate?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) },
                m = null,
                n = promotion.n,
                discountPercent = promotion.discountPercent
            )
            // A missing promotion maps to a missing record, so a product without a promotion
            // stores null.
            null -> null
        }
}
