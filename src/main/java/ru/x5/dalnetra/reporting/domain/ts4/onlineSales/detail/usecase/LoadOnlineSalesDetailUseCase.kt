/*
 * Unpacks the load params into named date arguments and delegates to the repository, returning its
 * result unchanged.
 */
package ru.x5.dalnetra.reporting.domain.ts4.onlineSales.detail.usecase

import ru.x5.dalnetra.reporting.domain.ts4.onlineSales.detail.model.OnlineSalesDetailModel
import ru.x5.dalnetra.reporting.domain.ts4.onlineSales.detail.model.OnlineSalesLoadParams
import ru.x5.dalnetra.reporting.domain.ts4.onlineSales.detail.repository.OnlineSalesDetailRepository

class LoadOnlineSalesDetailUseCase(
    private val repository: OnlineSalesDetailRepository,
) {
    /**
     * Null bounds are passed through as null; no default dates are filled in here.
     */
    suspend operator fun invoke(
        params: OnlineSalesLoadParams,
    ): OnlineSalesDetailModel = repository.getDetail(
        startDt = params.startDt,
        endDt = params.endDt,
    )
}
