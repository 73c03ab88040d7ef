/*
 * Loads detail rows for the current store: its SAP code, with the optional date range, goes to the
 * API, and the response is mapped to domain table models.
 */
package ru.x5.dalnetra.reporting.data.ts4.srto.detail.repository

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.ts4.srto.detail.api.SrtoApiDetail
import ru.x5.dalnetra.reporting.data.ts4.srto.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.domain.ts4.srto.detail.model.SrtoTableModel
import ru.x5.dalnetra.reporting.domain.ts4.srto.detail.repository.SrtoDetailRepository

class SrtoDetailRepositoryImpl(
    private val api: SrtoApiDetail,
    private val storeProvider: CurrentStoreProvider
) : SrtoDetailRepository {

    override suspend fun getCategoriesPage(
        dateFrom: LocalDate?,
        dateTo: LocalDate?
    ): Result<List<SrtoTableModel>> {
        // Store lookup failures propagate; only the request and mapping are wrapped
        val sapCode = storeProvider.getCurrentSapCode().toString()
        // Any exception from the request or mapping comes back as a failed Result instead of being
        // thrown.
        return runCatching {
            // Null dates are passed through as given.
            val response = api.getSrtoDetail(sapCode, dateFrom, dateTo)
            response.toDomain()
        }
    }

}
