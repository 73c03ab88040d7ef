/*
 * Carries a nullable list of nullable week numbers, defaulting to null.
 */
package ru.x5.dalnetra.reporting.domain.tsx.priceVerification.detail.model

data class PriceVerificationDetailModel(
    val weeks: List<Int?>? = null
)
