/*
 * Display model for one promotion. Only type is required, and every other field defaults to null
 * when not supplied.
 */
package ru.x5.una.kmp.features.products.common.presentation.promotion.model

import kotlinx.datetime.LocalDateTime

data class UiPromotion(
    val type: Type,
    val price: Float? = null,
    val startDate: LocalDateTime? = null,
    val endDate: LocalDateTime? = null,
    val m: Int? = null,
    val n: Int? = null,
    val discountPercent: Int? = null,
) {

    enum class Type {
        PROMO, CARD, BFPS, MN, IR
    }

}
