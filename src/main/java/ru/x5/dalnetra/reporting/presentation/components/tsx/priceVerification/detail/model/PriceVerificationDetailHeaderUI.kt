/*
 * Display strings for the correct and wrong counts in a detail header.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.model

data class PriceVerificationDetailHeaderUI(
    val correct: String,
    val wrong: String,
)
