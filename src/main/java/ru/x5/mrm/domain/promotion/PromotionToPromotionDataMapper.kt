/*
 * Converts a Promotion into the PromotionData record used for storage, the inverse of
 * PromotionDataToPromotionMapper: each subclass writes its own type code and formats its dates as
 * day-month-year strings. For a record to round-trip, the two mappers must agree on the codes, the
 * field order and the date pattern.
 */
package ru.x5.mrm.domain.promotion

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.database.converter.model.PromotionData

object PromotionToPromotionDataMapper : (Promotion?) -> PromotionData? {
    override fun invoke(promotion: Promotion?): PromotionData? {
        // Promotion is sealed, so this when needs no else, and a new subclass fails to compile
        // until it gets a branch here. IR passes m as null and names n and discountPercent.
        return when (promotion) {
            is Promotion.CARD -> PromotionData(
                CARD_ID,
                promotion.price,
                promotion.startDate?.let { format(it, DateTimePattern.DD_MM_YYYY) },
                promotion.endDate?.let { format(it, DateTimePattern.DD_MM_YYYY) },
            )

            is Promotion.BfPs -> PromotionData(
                PS_ID,
                promotion.price,
                promotion.startDate?.let { format(it, DateTimePattern.DD_MM_YYYY) },
                promotion.endDate?.let { format(it, DateTimePattern.DD_MM_YYYY) },
            )

            is Promotion.PROMO -> PromotionData(
                PROMO_ID,
                promotion.price,
                promotion.startDate?.let { format(it, DateTimePattern.DD_MM_YYYY) },
                promotion.endDate?.let { format(it, DateTimePattern.DD_MM_YYYY) },
            )

            is Promotion.MplusN -> PromotionData(
                MN_ID,
                promotion.price,
                promotion.startDate?.let { format(it, DateTimePattern.DD_MM_YYYY) },
                promotion.endDate?.let { format(it, DateTimePattern.DD_MM_YYYY) },
                promotion.m,
                promotion.n
            )

            is Promotion.IR -> PromotionData(
                IR_ID,
                promotion.price,
                promotion.startDate?.let { format(it, DateTimePattern.DD_MM_YYYY) },
                promotion.endDate?.let { format(it, DateTimePattern.DD_MM_YYYY) },
                m = null,
                n = promotion.n,
                discountPercent = promotion.discountPercent
            )

            // A null promotion gives a null record rather than an empty one.
            null -> null
        }
    }
}
