package ru.x5.dalnetra.reporting.domain.tsx.priceVerification.detail.usecase

import ru.x5.dalnetra.reporting.domain.tsx.priceVerification.detail.model.PriceVerificationDetailSort
import ru.x5.dalnetra.reporting.domain.tsx.priceVerification.detail.model.PriceVerificationDetailTableModel
import ru.x5.dalnetra.reporting.domain.tsx.priceVerification.detail.repository.PriceVerificationDetailRepository

/**
 * Passes weekNumber and sort to the repository as given. A null sort is forwarded, and the
 * table is returned unchanged.
 */
class LoadPriceVerificationDetailCategoriesUseCase(
    private val repository: PriceVerificationDetailRepository
) {
    suspend operator fun invoke(
        weekNumber: Int,
        sort: PriceVerificationDetailSort?
    ): PriceVerificationDetailTableModel {
        return repository.getPriceVerificationDetailCategories(
            weekNumber = weekNumber,
            sort = sort
        )
    }
}
