/*
 * Unpacks load params into a single getDetail call and returns the detail model unchanged.
 */
package ru.x5.dalnetra.reporting.domain.ts4.nps.detail.usecase

import ru.x5.dalnetra.reporting.domain.ts4.nps.detail.model.NpsTSHDDetailModel
import ru.x5.dalnetra.reporting.domain.ts4.nps.detail.model.NpsTSHDLoadParams
import ru.x5.dalnetra.reporting.domain.ts4.nps.detail.repository.NpsTSHDDetailRepository

class LoadNpsTSHDDetailUseCase(
    private val repository: NpsTSHDDetailRepository
) {
    suspend operator fun invoke(params: NpsTSHDLoadParams): NpsTSHDDetailModel {
        // The month argument receives params.startDt, so only that field and sort reach the
        // repository.
        return repository.getDetail(
            params.startDt,
            params.sort
        )
    }
}
