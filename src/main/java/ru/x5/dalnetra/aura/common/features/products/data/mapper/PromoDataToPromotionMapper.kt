/*
 * Rebuilds a domain Promotion from stored PromotionData by switching on the integer type code that
 * PromoDataMapper writes. Its date strings are parsed back with the dd_MM_yyyy format. Null input
 * and any code outside 0 to 4 both give null, so a stored row with an unknown code loses its
 * promotion without an error.
 */
package ru.x5.dalnetra.aura.common.features.products.data.mapper

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.database.entities.model.PromotionData
import ru.x5.dalnetra.aura.common.features.products.domain.model.Promotion
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

object PromoDataToPromotionMapper {
    operator fun invoke(promo: PromotionData?): Promotion? {
        // The early return lets the when below work on a non-null value.
        if (promo == null) return null
        // For example, stored type 3 with m = 2 and n = 1 becomes MplusN(m = 2, n = 1). For type
        // 4, any stored m is ignored, because Ir takes only n and discountPercent.
        return when (promo.type) {
            0 -> Promotion.Promo(
                price = promo.price,
                startDate = promo.effectiveDate?.parsePlainDate(),
                endDate = promo.expirationDate?.parsePlainDate()
            )
            1 -> Promotion.Card(
                price = promo.price,
                startDate = promo.effectiveDate?.parsePlainDate(),
                endDate = promo.expirationDate?.parsePlainDate()
            )
            2 -> Promotion.BfPs(
                price = promo.price,
                startDate = promo.effectiveDate?.parsePlainDate(),
                endDate = promo.expirationDate?.parsePlainDate()
            )
            3 -> Promotion.MplusN(
                price = promo.price,
                startDate = promo.effectiveDate?.parsePlainDate(),
                endDate = promo.expirationDate?.parsePlainDate(),
                m = promo.m,
                n = promo.n
            )
            4 -> Promotion.Ir(
                price = promo.price,
                startDate = promo.effectiveDate?.parsePlainDate(),
                endDate = promo.expirationDate?.parsePlainDate(),
                n = promo.n,
                discountPercent = promo.discountPercent
            )
            else -> null
        }
    }

    /**
     * The format must match formatPlainDate in PromoDataMapper, or dates written there will not
     * read back.
     */
    private fun String.parsePlainDate(): LocalDate = LocalDateTimeFormat.dd_MM_yyyy.parse(this)
}
