/*
 * Fetches TS5 report data for a store with Ktor and deserializes the body into the caller's
 * reified type. The widget loader sends a plain GET. The detail loader also adds optional paging
 * and sorting query parameters, taking URLs and column names from the given ReportType.
 */
@file:JvmName("UtilsKt")

package ru.x5.dalnetra.reporting.data.ts5

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

import ru.x5.dalnetra.reporting.data.ts5.TS5ApiInfo.ParamNames
import ru.x5.dalnetra.reporting.domain.utils.PageInfo
import ru.x5.dalnetra.reporting.domain.utils.SortDirection
import ru.x5.dalnetra.reporting.domain.utils.SortInfo

/**
 * Загружаем данные в виджет
 */
internal suspend inline fun <reified BodyType> HttpClient.loadWidgetData(reportType: ReportType, sapCode: String): BodyType {
    val url = reportType.widgetUrl(sapCode)

    // BodyType must be deserializable by the client's installed content negotiation.
    return get(url).body<BodyType>()
}

internal suspend inline fun <reified BodyType> HttpClient.loadDetailData(
    reportType: ReportType,
    sapCode: String,
    pageInfo: PageInfo?,
    sortInfo: SortInfo?
): BodyType {
    val url = reportType.detailUrl(sapCode)

    return get(url) {
        url {
            // Page number and page size are always sent together, or both are omitted when
            // pageInfo is null.
            pageInfo?.also {
                parameters.append(ParamNames.Page.title, pageInfo.pageNumber.toString())
                parameters.append(ParamNames.PageSize.title, pageInfo.pageSize.toString())
            }

            sortInfo?.also {
                // A DEFAULT direction omits both sort_by and direction, so the server applies its
                // own order, and the ?: fallback is only reached for values whose title is null.
                if (sortInfo.sortDirection != SortDirection.DEFAULT) {
                    parameters.append(ParamNames.SortBy.title, reportType.sortedColumnTitle(sortInfo.sortColumn))
                    parameters.append(ParamNames.Direction.title, sortInfo.sortDirection.title() ?: "")
                }
            }
        }
    }.body()
}
