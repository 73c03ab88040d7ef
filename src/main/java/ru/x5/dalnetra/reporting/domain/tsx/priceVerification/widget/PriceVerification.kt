/*
 * Holds six nullable Int figures of a price verification summary; any may be null.
 */
package ru.x5.dalnetra.reporting.domain.tsx.priceVerification.widget

data class PriceVerification(
    val total: Int?,
    val correct: Int?,
    val wrong: Int?,
    val correctPercent: Int?,
    val wrongPercent: Int?,
    val pluTotal: Int?
)
