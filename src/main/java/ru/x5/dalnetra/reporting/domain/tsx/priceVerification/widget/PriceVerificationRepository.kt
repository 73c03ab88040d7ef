/*
 * Supplies the PriceVerification that LoadPriceVerificationUseCase returns, through one suspending
 * call.
 */
package ru.x5.dalnetra.reporting.domain.tsx.priceVerification.widget

interface PriceVerificationRepository {
    suspend fun getPriceVerification(): PriceVerification
}
