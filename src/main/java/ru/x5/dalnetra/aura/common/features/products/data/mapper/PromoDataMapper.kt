/*
 * Flattens any domain Promotion into the single PromotionData storage shape. Each subtype gets an
 * integer type code, and its dates are written as dd_MM_yyyy strings. PromoDataToPromotionMapper
 * reads the same codes and the same format back, so the two mappers must change together.
 */
package ru.x5.dalnetra.aura.common.features.products.data.mapper

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.database.entities.model.PromotionData
import ru.x5.dalnetra.aura.common.features.products.domain.model.Promotion
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

/**
 * The subtypes fill PromotionData in different ways. Only MplusN fills both m and n. Ir stores n
 * and discountPercent with m set to null. Promo, Card and BfPs set only the type, price and dates.
 */
object PromoDataMapper {
    // Stored type codes: 0 promo, 1 card, 2 BF/PS, 3 M+N, 4 IR
    operator fun invoke(promo: Promotion?): PromotionData? =
        when (promo) {
            is Promotion.Promo -> PromotionData(
                type = 0,
                price = promo.price,
                effectiveDate = promo.startDate?.formatPlainDate(),
                expirationDate = promo.endDate?.formatPlainDate()
            )
            is Promotion.Card -> PromotionData(
                type = 1,
                price = promo.price,
                effectiveDate = promo.startDate?.formatPlainDate(),
                expirationDate = promo.endDate?.formatPlainDate()
            )
            is Promotion.BfPs -> PromotionData(
                type = 2,
                price = promo.price,
                effectiveDate = promo.startDate?.formatPlainDate(),
                expirationDate = promo.endDate?.formatPlainDate()
            )
            is Promotion.MplusN -> PromotionData(
                type = 3,
                price = promo.price,
                effectiveDate = promo.startDate?.formatPlainDate(),
                expirationDate = promo.endDate?.formatPlainDate(),
                m = promo.m,
                n = promo.n
            )
            is Promotion.Ir -> PromotionData(
                type = 4,
                price = promo.price,
                effectiveDate = promo.startDate?.formatPlainDate(),
                expirationDate = promo.endDate?.formatPlainDate(),
                m = null,
                n = promo.n,
                discountPercent = promo.discountPercent
            )
            // A null promotion maps to null rather than to a PromotionData with empty fields.
            null -> null
        }

    /**
     * This format must stay identical to parsePlainDate in PromoDataToPromotionMapper so that
     * stored dates round-trip.
     */
    private fun LocalDate.formatPlainDate(): String = LocalDateTimeFormat.dd_MM_yyyy.format(this)
}
