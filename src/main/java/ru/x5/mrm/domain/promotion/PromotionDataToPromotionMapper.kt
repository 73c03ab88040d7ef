/*
 * Converts a stored PromotionData record back into the matching Promotion subclass by its numeric
 * type, parsing the day-month-year date strings into LocalDateTime values. Absent input, a null
 * type or an unrecognised type all yield null, and null date strings stay null.
 */
package ru.x5.mrm.domain.promotion

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.database.converter.model.PromotionData

object PromotionDataToPromotionMapper : (PromotionData?) -> Promotion? {
    override fun invoke(promotionData: PromotionData?): Promotion? {
        return promotionData?.run {
            // Because run is inline, the return inside the elvis leaves invoke itself. An Int
            // subject needs the else branch, so a new id constant without its own branch here maps
            // to null.
            when (type ?: return null) {
                PROMO_ID -> Promotion.PROMO(
                    price,
                    effectiveDate?.let { parse(it, DateTimePattern.DD_MM_YYYY) },
                    expirationDate?.let { parse(it, DateTimePattern.DD_MM_YYYY) }
                )

                CARD_ID -> Promotion.CARD(
                    price,
                    effectiveDate?.let { parse(it, DateTimePattern.DD_MM_YYYY) },
                    expirationDate?.let { parse(it, DateTimePattern.DD_MM_YYYY) }
                )

                PS_ID -> Promotion.BfPs(
                    price,
                    effectiveDate?.let { parse(it, DateTimePattern.DD_MM_YYYY) },
                    expirationDate?.let { parse(it, DateTimePattern.DD_MM_YYYY) }
                )

                // Only MplusN reads m; IR below reads n and discountPercent instead.
                MN_ID -> Promotion.MplusN(
                    price,
                    effectiveDate?.let { parse(it, DateTimePattern.DD_MM_YYYY) },
                    expirationDate?.let { parse(it, DateTimePattern.DD_MM_YYYY) },
                    m,
                    n
                )

                IR_ID -> Promotion.IR(
                    price,
                    effectiveDate?.let { parse(it, DateTimePattern.DD_MM_YYYY) },
                    expirationDate?.let { parse(it, DateTimePattern.DD_MM_YYYY) },
                    n,
                    discountPercent
                )

                else -> null
            }
        }
    }
}
