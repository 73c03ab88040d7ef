/*
 * Fetches detail rows for a date range from ServiceSpeedDetailApi and maps them into domain
 * models, translating the domain sort into the api's ordering first.
 */
package ru.x5.dalnetra.reporting.data.ts4.serviceSpeed.detail.repository

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.reporting.data.ts4.serviceSpeed.detail.api.ServiceSpeedDetailApi
import ru.x5.dalnetra.reporting.data.ts4.serviceSpeed.detail.mapper.toRemoteOrdering
import ru.x5.dalnetra.reporting.data.ts4.serviceSpeed.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.detail.model.ServiceSpeedDetailModel
import ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.detail.model.ServiceSpeedDetailSort
import ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.detail.repository.ServiceSpeedDetailRepository

class ServiceSpeedDetailRepositoryImpl(
    private val api: ServiceSpeedDetailApi,
) : ServiceSpeedDetailRepository {
    override suspend fun getServiceSpeedDetail(
        dateFrom: LocalDate?,
        dateTo: LocalDate?,
        ordering: ServiceSpeedDetailSort
    ): List<ServiceSpeedDetailModel> {
        // The api takes only the remote ordering, so the domain sort is converted before the call.
        val remoteOrdering = ordering.toRemoteOrdering()
        // Null dates pass through unchanged, and rows keep the api's order.
        return api.getServiceSpeedDetail(dateFrom, dateTo, remoteOrdering).map { it.toDomain() }
    }
}
