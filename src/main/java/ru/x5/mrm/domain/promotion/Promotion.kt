/*
 * Models the five promotion kinds as a sealed hierarchy: each subclass takes its numeric id from
 * the PromotionKt constants and carries a price and a date range, plus counts or a discount
 * percent specific to its kind.
 */
package ru.x5.mrm.domain.promotion

import java.time.LocalDateTime

/**
 * Every property defaults to null, so id is the only value always present.
 */
sealed class Promotion(val id: Int) {
    data class PROMO(
        val price: Float? = null,
        val startDate: LocalDateTime? = null,
        val endDate: LocalDateTime? = null
    ) : Promotion(PROMO_ID)

    data class CARD(
        val price: Float? = null,
        val startDate: LocalDateTime? = null,
        val endDate: LocalDateTime? = null
    ) : Promotion(CARD_ID)

    data class BfPs(
        val price: Float? = null,
        val startDate: LocalDateTime? = null,
        val endDate: LocalDateTime? = null
    ) : Promotion(PS_ID)

    data class MplusN(
        val price: Float? = null,
        val startDate: LocalDateTime? = null,
        val endDate: LocalDateTime? = null,
        val m: Int? = null,
        val n: Int? = null
    ) : Promotion(MN_ID)

    data class IR(
        val price: Float? = null,
        val startDate: LocalDateTime? = null,
        val endDate: LocalDateTime? = null,
        val n: Int? = null,
        val discountPercent: Int? = null
    ) : Promotion(IR_ID)
}
