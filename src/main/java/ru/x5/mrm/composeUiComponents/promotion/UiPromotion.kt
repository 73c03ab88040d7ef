/*
 * Holds the promotion data that PromotionTitleString reads. Only type is required, and every other
 * field defaults to null.
 */
package ru.x5.mrm.composeUiComponents.promotion

import java.time.LocalDateTime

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
        PROMO,
        CARD,
        BFPS,
        MN,
        IR
    }
}
