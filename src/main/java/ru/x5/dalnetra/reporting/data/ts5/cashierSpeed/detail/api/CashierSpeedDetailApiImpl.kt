/*
 * Builds and sends a GET request for the cashier productivity table on the private backend client,
 * then decodes the body into CashierSpeedDetailResponse. The analytics path prefix is read from
 * the app config environment on every call. The store code, the table path and the query
 * parameters are then added to the URL.
 */
package ru.x5.dalnetra.reporting.data.ts5.cashierSpeed.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.reporting.data.ts5.cashierSpeed.detail.model.CashierSpeedDetailResponse
import ru.x5.dalnetra.reporting.data.ts5.cashierSpeed.detail.model.CashierSpeedSortData
import ru.x5.dalnetra.reporting.domain.model.PagingParams

internal class CashierSpeedDetailApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    private val appConfig: AppConfig,
) : CashierSpeedDetailApi {

    override suspend fun getDetail(
        sapCode: String,
        isAll: Boolean,
        paging: PagingParams,
        ordering: CashierSpeedSortData?
    ): CashierSpeedDetailResponse {

        val dtwtAnalyticsPath = getDtwtAnalyticsPath()
        return backendHttpPrivateApiClient.get {
            url {
                appendPathSegments("/$dtwtAnalyticsPath/store/")
                appendPathSegments(sapCode)
                appendPathSegments("cashier_productivity/table/")
                // is_all is always sent, as the text "true" or "false".
                parameters.append("is_all", isAll.toString())
                // page and page_size are each appended only when set, so a null value leaves that
                // parameter out of the query.
                paging.page?.let { page -> parameters.append("page", page.toString()) }
                paging.size?.let { size -> parameters.append("page_size", size.toString()) }
                // Sorting is sent only when a direction is present, and then sort_by and direction
                // always go together; an ordering without a direction adds neither.
                if (ordering?.direction != null) {
                    parameters.append("sort_by", ordering.field)
                    parameters.append("direction", ordering.direction)
                }
            }
        }.body()
    }

    /**
     * environment.value is read on each request, so the prefix follows whatever environment is
     * current at call time.
     */
    private fun getDtwtAnalyticsPath() =
        appConfig.run { environment.value.values.dtwtAnalyticsPath }
}
