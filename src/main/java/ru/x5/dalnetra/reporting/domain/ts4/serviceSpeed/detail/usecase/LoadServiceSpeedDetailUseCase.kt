/*
 * Loads service-speed detail rows by taking the date range out of the load params and passing it,
 * with the ordering, to the repository unchanged.
 */
package ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.detail.usecase

import ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.detail.model.ServiceSpeedDetailModel
import ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.detail.model.ServiceSpeedDetailSort
import ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.detail.model.ServiceSpeedLoadParams
import ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.detail.repository.ServiceSpeedDetailRepository

class LoadServiceSpeedDetailUseCase(
    private val repository: ServiceSpeedDetailRepository
) {
    /**
     * Does no filtering, validation or caching itself, so null dates, the repository's list and
     * any exception it throws reach the caller as they are.
     */
    suspend operator fun invoke(
        params: ServiceSpeedLoadParams,
        ordering: ServiceSpeedDetailSort
    ): List<ServiceSpeedDetailModel> = repository.getServiceSpeedDetail(
        dateFrom = params.dateFrom,
        dateTo = params.dateTo,
        ordering = ordering
    )
}
