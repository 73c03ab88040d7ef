/*
 * Carries an optional date range; both bounds default to null if omitted.
 */
package ru.x5.dalnetra.reporting.domain.ts4.onlineSales.detail.model

data class OnlineSalesLoadParams(
    val startDt: String? = null,
    val endDt: String? = null,
)
