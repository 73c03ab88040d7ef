/*
 * Declares the remote call that returns the price-verification summary for a date and a type.
 */
package ru.x5.dalnetra.reporting.data.tsx.priceVerification.widget

import kotlinx.datetime.LocalDate

interface PriceVerificationApi {
    suspend fun getPriceVerification(date: LocalDate, type: String): PriceVerificationResponse
}
