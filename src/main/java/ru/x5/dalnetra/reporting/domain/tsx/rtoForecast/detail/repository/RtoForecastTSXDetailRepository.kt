/*
 * Declares the data source for the forecast detail screen: a summary widget, a first page of
 * detail rows, and further pages fetched by URL. Each call suspends and reports success or failure
 * through a Result.
 */
package ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.repository

import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.detail.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.RtoForecast
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.model.PeriodSelection
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.model.RtoForecastDetailTSXDomainModel
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.sorting.RtoForecastTSXSort

interface RtoForecastTSXDetailRepository {
    suspend fun getWidgetInfo(sap: String? = null): Result<RtoForecast>
    suspend fun getDetailsInfo(pagingParams: PagingParams, sort: RtoForecastTSXSort?, periodSelection: PeriodSelection, sap: String? = null): Result<RtoForecastDetailTSXDomainModel>
    /**
     * Takes a ready continuation URL instead of paging arguments, so sort, period and sap are not
     * passed again here.
     */
    suspend fun getNext(nextUrl: String): Result<RtoForecastDetailTSXDomainModel>
}
