/*
 * Converts each domain Promotion variant into a UiPromotion, tagging it with the matching Type and
 * copying price and both dates. The object is itself a function value, so it can be passed
 * directly to map or other higher-order calls. Only the MplusN and Ir branches fill the
 * variant-specific count and percent fields.
 */
package ru.x5.una.kmp.features.products.common.presentation.promotion.model.mapper

import ru.x5.una.kmp.features.products.common.domain.promotion.model.Promotion
import ru.x5.una.kmp.features.products.common.presentation.promotion.model.UiPromotion

object UiPromotionMapper: (Promotion) -> UiPromotion {
    override fun invoke(promotion: Promotion): UiPromotion {
        // This when is used as an expression with no else branch, so it must cover every Promotion
        // subtype. A new subtype fails to compile until it is mapped here.
        return when(promotion) {
            is Promotion.Promo -> UiPromotion(
                type = UiPromotion.Type.PROMO,
                price = promotion.price,
                startDate = promotion.startDate,
                endDate = promotion.endDate,
            )

            is Promotion.Card -> UiPromotion(
                type = UiPromotion.Type.CARD,
                price = promotion.price,
                startDate = promotion.startDate,
                endDate = promotion.endDate,
            )

            is Promotion.BfPs -> UiPromotion(
                type = UiPromotion.Type.BFPS,
                price = promotion.price,
                startDate = promotion.startDate,
                endDate = promotion.endDate,
            )

            is Promotion.MplusN -> {
                // Copies m and n and leaves discountPercent null. The MN title needs both m and n
                // to produce text.
                UiPromotion(
                    type = UiPromotion.Type.MN,
                    price = promotion.price,
                    startDate = promotion.startDate,
                    endDate = promotion.endDate,
                    m = promotion.m,
                    n = promotion.n,
                )
            }

            is Promotion.Ir -> {
                // Copies n and discountPercent and leaves m null. The IR title reads exactly these
                // two fields.
                UiPromotion(
                    type = UiPromotion.Type.IR,
                    price = promotion.price,
                    startDate = promotion.startDate,
                    endDate = promotion.endDate,
                    n = promotion.n,
                    discountPercent = promotion.discountPercent
                )
            }
        }

    }
}
