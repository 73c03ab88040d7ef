/*
 * Turns the performance detail repository into a single callable step. Invoking the use case
 * unpacks a params object and forwards each field unchanged to the repository.
 */
package ru.x5.dalnetra.reporting.domain.ts4.performance.detail.usecase

import ru.x5.dalnetra.reporting.domain.ts4.performance.detail.model.PerformanceLoadParams
import ru.x5.dalnetra.reporting.domain.ts4.performance.detail.model.PerformanceTableItem
import ru.x5.dalnetra.reporting.domain.ts4.performance.detail.repository.PerformanceDetailRepository

class LoadPerformanceDetailUseCase(
    private val repository: PerformanceDetailRepository
) {
    /**
     * Returns the repository's Result as it is, without mapping or retrying errors.
     */
    suspend operator fun invoke(params: PerformanceLoadParams): Result<PerformanceTableItem> {
        return repository.getPerformanceDetail(
            paging = params.paging,
            startDt = params.startDt,
            endDt = params.endDt,
            sort = params.sort,
            period = params.period
        )
    }
}
