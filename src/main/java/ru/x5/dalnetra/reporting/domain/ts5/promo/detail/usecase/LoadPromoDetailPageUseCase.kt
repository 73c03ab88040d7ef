package ru.x5.dalnetra.reporting.domain.ts5.promo.detail.usecase

import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.model.PromoDetailModel
import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.model.PromoLoadParams
import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.repository.PromoDetailRepository

class LoadPromoDetailPageUseCase(
    private val promoDetailRepository: PromoDetailRepository
) {
    suspend operator fun invoke(params: PromoLoadParams, pageSize: String?): Result<PromoDetailModel> {
        // Only the sort is read from params; pageSize and the Result pass through unchanged, null
        // included.
        return promoDetailRepository.getPromoPage(params.sort, pageSize)
    }
}
