/*
 * Models the kinds of product promotion as a closed set of data classes, each passing its fixed
 * integer id from the PromotionKt constants to the base class. All price and date fields are
 * nullable and default to null, so any variant can be built with no arguments, and code can tell
 * variants apart by id as well as by type.
 */
package ru.x5.dalnetra.aura.common.features.products.domain.model

import kotlinx.datetime.LocalDate

sealed class Promotion(val id: Int) {

    /**
     * Акция "по карте".
     */
    data class Card(
        val price: Float? = null,
        val startDate: LocalDate? = null,
        val endDate: LocalDate? = null,
    ) : Promotion(CARD_ID)

    /**
     * Same fields as Card, tagged with PS_ID.
     */
    data class BfPs(
        val price: Float? = null,
        val startDate: LocalDate? = null,
        val endDate: LocalDate? = null,
    ) : Promotion(PS_ID)

    /**
     * Акция M+N.
     */
    data class MplusN(
        val price: Float? = null,
        val startDate: LocalDate? = null,
        val endDate: LocalDate? = null,
        val m: Int? = null,
        val n: Int? = null,
    ) : Promotion(MN_ID)

    /**
     * Акция IR.
     */
    data class Ir(
        val price: Float? = null,
        val startDate: LocalDate? = null,
        val endDate: LocalDate? = null,
        val n: Int? = null,
        val discountPercent: Int? = null,
    ) : Promotion(IR_ID)

    /**
     * Tagged with PROMO_ID, the value 0.
     */
    data class Promo(
        val price: Float? = null,
        val startDate: LocalDate? = null,
        val endDate: LocalDate? = null,
    ) : Promotion(PROMO_ID)
}
