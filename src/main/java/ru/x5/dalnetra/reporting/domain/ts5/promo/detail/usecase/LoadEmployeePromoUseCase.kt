package ru.x5.dalnetra.reporting.domain.ts5.promo.detail.usecase

import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.model.PromoEmployeeItemModel
import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.repository.PromoDetailRepository

class LoadEmployeePromoUseCase(private val repo: PromoDetailRepository) {
    /**
     * Passes employeeId straight to the repository and returns its Result
     * unchanged.
     */
    suspend operator fun invoke(employeeId: String): Result<List<PromoEmployeeItemModel>> {
        return repo.getEmployeeDetails(employeeId)
    }
}
