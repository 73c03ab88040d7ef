/*
 * Use case that loads a further losses detail page by passing the given next URL straight to the
 * repository and returning its Result unchanged.
 */
package ru.x5.dalnetra.reporting.domain.tsx.losses.detail.usecase

import ru.x5.dalnetra.reporting.domain.tsx.losses.detail.model.LossesDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.losses.detail.repository.LossesDetailRepository

class LoadLossesDetailNextPageUseCase(
    private val lossesDetailRepository: LossesDetailRepository
) {
    suspend operator fun invoke(nextUrl: String): Result<LossesDetailModel> =
        lossesDetailRepository.getNext(nextUrl)
}
