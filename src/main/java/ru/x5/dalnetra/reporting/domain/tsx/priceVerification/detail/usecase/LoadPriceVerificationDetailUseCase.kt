package ru.x5.dalnetra.reporting.domain.tsx.priceVerification.detail.usecase

import ru.x5.dalnetra.reporting.domain.tsx.priceVerification.detail.model.PriceVerificationDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.priceVerification.detail.repository.PriceVerificationDetailRepository

class LoadPriceVerificationDetailUseCase(
    private val detailRepository: PriceVerificationDetailRepository
) {
    /**
     * Takes no arguments. The repository's model reaches the caller without any fallback.
     */
    suspend operator fun invoke(): PriceVerificationDetailModel {
        return detailRepository.getPriceVerificationDetailWeeks()
    }
}
