/*
 * Week rows of the detail table; null and empty lists are both allowed.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.model

data class PriceVerificationDetailTableUI(val items: List<PriceVerificationDetailWeekUI>? = null)
