/*
 * Declares a suspending source that returns a list of service-speed detail rows for an optional
 * date range and a given ordering.
 */
package ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.detail.repository

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.detail.model.ServiceSpeedDetailModel
import ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.detail.model.ServiceSpeedDetailSort

interface ServiceSpeedDetailRepository {
    /**
     * Both date bounds are nullable, and the interface does not say how a missing bound is
     * treated.
     */
    suspend fun getServiceSpeedDetail(
        dateFrom: LocalDate?,
        dateTo: LocalDate?,
        ordering: ServiceSpeedDetailSort
    ): List<ServiceSpeedDetailModel>
}
