/*
 * Declares the store-level RTO forecast calls, keyed by SAP code: a widget summary and a detail
 * list whose nullable paging and sorting arguments let callers skip either part.
 */
package ru.x5.dalnetra.reporting.data.ts5.rtoForecastTS5

import ru.x5.dalnetra.reporting.data.ts5.rtoForecastTS5.models.RtoForecastDetailResponse
import ru.x5.dalnetra.reporting.data.ts5.rtoForecastTS5.models.RtoForecastResponse
import ru.x5.dalnetra.reporting.domain.utils.PageInfo
import ru.x5.dalnetra.reporting.domain.utils.SortInfo

interface RtoForecastTS5Api {

    suspend fun getRtoForecast(sapCode: String): RtoForecastResponse

    suspend fun getRtoForecastDetails(
        sapCode: String,
        pageInfo: PageInfo?,
        sortInfo: SortInfo?
    ): RtoForecastDetailResponse

}
