/*
 * Suspends on the repository's getPriceVerification and returns its PriceVerification unchanged,
 * with no fallback or mapping.
 */
package ru.x5.dalnetra.reporting.domain.tsx.priceVerification.widget

class LoadPriceVerificationUseCase(
    private val priceVerificationRepository: PriceVerificationRepository
) {
    suspend operator fun invoke(): PriceVerification {
        return priceVerificationRepository.getPriceVerification()
    }
}
