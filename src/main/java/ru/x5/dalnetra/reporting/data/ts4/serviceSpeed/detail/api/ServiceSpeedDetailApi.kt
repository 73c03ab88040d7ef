/*
 * Declares the suspending call that fetches the service speed detail list for a date range and an
 * ordering, each of which may be null.
 */
package ru.x5.dalnetra.reporting.data.ts4.serviceSpeed.detail.api

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.reporting.data.ts4.serviceSpeed.detail.model.ServiceSpeedDetailResponse

interface ServiceSpeedDetailApi {
    suspend fun getServiceSpeedDetail(
        dateFrom: LocalDate?,
        dateTo: LocalDate?,
        ordering: String?,
    ): List<ServiceSpeedDetailResponse>
}
