/*
 * Declares suspending calls for RTO forecast data: a summary keyed by SAP code, and a category
 * detail fetched either by paging parameters or by an absolute URL, both returning the same detail
 * model.
 */
package ru.x5.dalnetra.reporting.data.tsx.rtoForecast.detail.api

import ru.x5.dalnetra.reporting.data.tsx.rtoForecast.RtoForecastResponse
import ru.x5.dalnetra.reporting.data.tsx.rtoForecast.detail.mapper.toPeriodID
import ru.x5.dalnetra.reporting.data.tsx.rtoForecast.detail.model.RtoForecastDetailTSXApiModel
import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.detail.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.model.PeriodSelection

interface RtoForecastTSXApi {
    suspend fun getByAbsoluteUrl(url: String): RtoForecastDetailTSXApiModel

    suspend fun getRtoForecast(
        sapCode: String
    ): RtoForecastResponse

    suspend fun getRtoForecastCategories(
        sapCode: String,
        pagingParams: PagingParams,
        ordering: String?,
        periodID: String? = PeriodSelection.YESTERDAY.toPeriodID()
    ): RtoForecastDetailTSXApiModel
}
