/*
 * Converts each domain Promotion subtype into a UiPromotion with the matching Type, copying price,
 * startDate and endDate in every case. Only MplusN fills m and n, and only Ir fills n and
 * discountPercent. All other fields keep their null defaults.
 */
package ru.x5.dalnetra.aura.common.features.products.presentation.model.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.Promotion
import ru.x5.dalnetra.aura.common.features.products.presentation.model.UiPromotion

/**
 * Called as UiPromotionMapper(promotion) through the invoke operator.
 */
internal object UiPromotionMapper {

    /**
     * As a when expression with no else, this compiles only while these five branches cover every
     * Promotion. Any other subtype must get its own branch here.
     */
    operator fun invoke(promotion: Promotion): UiPromotion = when (promotion) {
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

        is Promotion.MplusN -> UiPromotion(
            type = UiPromotion.Type.MN,
            price = promotion.price,
            startDate = promotion.startDate,
            endDate = promotion.endDate,
            m = promotion.m,
            n = promotion.n,
        )

        is Promotion.Ir -> UiPromotion(
            type = UiPromotion.Type.IR,
            price = promotion.price,
            startDate = promotion.startDate,
            endDate = promotion.endDate,
            n = promotion.n,
            discountPercent = promotion.discountPercent,
        )
    }
}
