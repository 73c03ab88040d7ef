/*
 * Loads monthly losses detail data by delegating to the repository. It takes only the sort from
 * the load params and passes the sap filter through unchanged.
 */
package ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.detail.usecase

import ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.detail.model.LossesMonthDetailDomainModel
import ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.detail.model.LossesMonthLoadParams
import ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.detail.repository.LossesMonthDetailRepository

class LoadLossesMonthDetailUseCase(
    private val repository: LossesMonthDetailRepository
) {
    suspend operator fun invoke(
        sort: LossesMonthLoadParams, sap: String? = null
    ): Result<LossesMonthDetailDomainModel> {
        // Only the params' sort property is read, so the repository sees nothing else from
        // LossesMonthLoadParams.
        return repository.getLossesMonthDetailInfo(sort.sort, sap)
    }

}
