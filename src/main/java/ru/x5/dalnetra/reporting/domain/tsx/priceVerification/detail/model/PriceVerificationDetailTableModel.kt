/*
 * Wraps the rows for one week; the list defaults to null.
 */
package ru.x5.dalnetra.reporting.domain.tsx.priceVerification.detail.model

data class PriceVerificationDetailTableModel(
    val items: List<PriceVerificationDetailWeekModel>? = null
)
