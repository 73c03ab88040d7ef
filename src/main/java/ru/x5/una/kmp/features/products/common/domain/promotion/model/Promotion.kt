/*
 * Models a product promotion as a closed set of five variants, each with an optional price and
 * start and end dates, and each tied to its own integer id from the constants below.
 */
package ru.x5.una.kmp.features.products.common.domain.promotion.model

import kotlinx.datetime.LocalDateTime

/**
 * Each id is passed by exactly one variant, so the id alone tells the variants apart.
 */
const val PROMO_ID = 0
const val CARD_ID = 1
const val PS_ID = 2
const val MN_ID = 3
const val IR_ID = 4

/**
 * The private constructor lets only the nested variants set the id, and every variant field
 * defaults to null.
 */
sealed class Promotion private constructor(val id: Int) {
    data class Promo(
        val price: Float? = null,
        val startDate: LocalDateTime? = null,
        val endDate: LocalDateTime? = null
    ) : Promotion(PROMO_ID)

    data class Card(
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

    data class Ir(
        val price: Float? = null,
        val startDate: LocalDateTime? = null,
        val endDate: LocalDateTime? = null,
        val n: Int? = null,
        val discountPercent: Int? = null
    ) : Promotion(IR_ID)
}
