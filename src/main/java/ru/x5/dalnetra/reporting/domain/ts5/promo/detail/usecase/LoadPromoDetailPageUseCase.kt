package ru.x5.dalnetra.reporting.domain.ts5.promo.detail.usecase

import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.model.PromoDetailModel
import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.model.PromoLoadParams
import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.repository.PromoDetailRepository

class LoadPromoDetailPageUseCase(
    private val promoDetailRepository: PromoDetailRepository
) {
    suspend operator fun invoke(filter: PromoLoadParams, pageSize: String): Result<PromoDetailModel> {
        // Only the sort is read from the filter; pageSize and the Result pass through unchanged.
        return promoDetailRepository.getPromoPage(filter.sort, pageSize)
    }
}
