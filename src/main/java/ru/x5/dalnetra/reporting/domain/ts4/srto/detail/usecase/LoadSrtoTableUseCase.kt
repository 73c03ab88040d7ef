/*
 * A use case that loads table rows by passing the date range from its load parameters to the
 * repository.
 */
package ru.x5.dalnetra.reporting.domain.ts4.srto.detail.usecase

import ru.x5.dalnetra.reporting.domain.ts4.srto.detail.model.SrtoLoadParams
import ru.x5.dalnetra.reporting.domain.ts4.srto.detail.model.SrtoTableModel
import ru.x5.dalnetra.reporting.domain.ts4.srto.detail.repository.SrtoDetailRepository

class LoadSrtoTableUseCase(
    private val srtoDetailRepository: SrtoDetailRepository
) {
    suspend operator fun invoke(params: SrtoLoadParams): Result<List<SrtoTableModel>> {
        // Only dateFrom and dateTo are read from params, and the repository's Result, whether
        // success or failure, is returned unchanged.
        return srtoDetailRepository.getCategoriesPage(params.dateFrom, params.dateTo)
    }
}
