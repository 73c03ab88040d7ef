/*
 * Fetches TS5 main-indicator data for a SAP code through an injected Ktor HttpClient. One call
 * reads the widget summary directly, and the other hands paged, sorted detail loading to the
 * shared loadDetailData helper using the MainIndicators report type.
 */
package ru.x5.dalnetra.reporting.data.ts5.mainIndicators

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import ru.x5.dalnetra.reporting.data.ts5.TS5ApiInfo
import ru.x5.dalnetra.reporting.data.ts5.loadDetailData
import ru.x5.dalnetra.reporting.data.ts5.mainIndicators.models.MainIndicatorsApiModel
import ru.x5.dalnetra.reporting.data.ts5.mainIndicators.models.MainIndicatorsDetailApiModel
import ru.x5.dalnetra.reporting.domain.utils.PageInfo
import ru.x5.dalnetra.reporting.domain.utils.SortInfo

/**
 * Keeps no state besides the injected client, which supplies all request settings.
 */
class TS5MainIndicatorsApiImpl(
    private val backendHttpPrivateApiClient: HttpClient
) : TS5MainIndicatorsApi {

    /**
     * The URL comes from TS5ApiInfo for the SAP code, and body() decodes the response into the
     * model; a failed decode throws to the caller.
     */
    override suspend fun getMainIndicatorsWidgetInfo(sapCode: String): MainIndicatorsApiModel =
        backendHttpPrivateApiClient.get(TS5ApiInfo.MainIndicators.widgetUrl(sapCode)).body()

    // GET on the detail URL with the page and sort settings added to the request URL
    override suspend fun getMainIndicatorsDetailInfo(
        sapCode: String,
        pageInfo: PageInfo?,
        sortInfo: SortInfo?
    ): MainIndicatorsDetailApiModel = backendHttpPrivateApiClient.loadDetailData(
        reportType = TS5ApiInfo.MainIndicators,
        sapCode = sapCode,
        pageInfo = pageInfo,
        sortInfo = sortInfo
    )
}
