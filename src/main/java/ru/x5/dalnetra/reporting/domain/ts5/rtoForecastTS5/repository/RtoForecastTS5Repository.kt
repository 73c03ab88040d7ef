/*
 * Declares the suspending data source for the RTO forecast: a summary lookup and a paged,
 * optionally sorted detail lookup, both optionally narrowed by a sap value.
 */
package ru.x5.dalnetra.reporting.domain.ts5.rtoForecastTS5.repository

import ru.x5.dalnetra.reporting.domain.ts5.rtoForecastTS5.models.RTOForecastDetailsDomainModel
import ru.x5.dalnetra.reporting.domain.ts5.rtoForecastTS5.models.RtoForecastCommonInfoDomainModel
import ru.x5.dalnetra.reporting.domain.utils.PageInfo
import ru.x5.dalnetra.reporting.domain.utils.SortInfo

interface RtoForecastTS5Repository {
    suspend fun getRtoForecast(sap: String? = null): RtoForecastCommonInfoDomainModel
    /**
     * pageInfo is required, while sortInfo may be null.
     */
    suspend fun getDetailInfo(pageInfo: PageInfo, sortInfo: SortInfo?, sap: String? = null): RTOForecastDetailsDomainModel
}
