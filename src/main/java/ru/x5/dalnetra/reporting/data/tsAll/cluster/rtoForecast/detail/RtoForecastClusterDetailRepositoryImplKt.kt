package ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoForecast.detail

import ru.x5.dalnetra.reporting.data.common.PaginationDetailResponse
import ru.x5.dalnetra.reporting.data.ts5.rtoForecastTS5.models.RtoForecastTS5DetailResponse
import ru.x5.dalnetra.reporting.data.ts5.rtoForecastTS5.models.RtoForecastTS5DetailStore
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast.detail.RtoForecastClusterDetailDomain
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast.detail.RtoForecastClusterDetailPagination
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast.detail.RtoForecastClusterDetailStore as RtoForecastClusterDetailStoreDomain

/**
 * A null result or data gives null stores rather than an empty list; mapNotNull removes only the
 * null entries.
 */
fun RtoForecastClusterDetailResponse.toDomain(): RtoForecastClusterDetailDomain = RtoForecastClusterDetailDomain(
    stores = result?.data?.mapNotNull {
        it?.toDomain()
    },
    pagination = result?.pagination?.toDomain()
)

/**
 * sap fills both the store number and the store id.
 */
private fun RtoForecastClusterDetailStore.toDomain() = RtoForecastClusterDetailStoreDomain(
    storeName = storeName,
    sap = sap,
    storeId = sap,
    paginationTotal = paginationTotal,
    turnoverPrc = turnoverPrc,
    turnoverPrcFormatted = turnoverPrcFormatted,
    turnoverPrcColor = turnoverPrcColor,
    turnoverMotivationPlanPrc = turnoverMotivationPlanPrc,
    turnoverMotivationPlanPrcFormatted = turnoverMotivationPlanPrcFormatted,
    turnoverMotivationPlanPrcColor = turnoverMotivationPlanPrcColor
)

/**
 * If any one field is missing, the whole pagination becomes null, so the domain never receives
 * partial paging data.
 */
private fun RtoForecastClusterDetailPaginationResponse.toDomain(): RtoForecastClusterDetailPagination? =
    if (page != null && pageSize != null && total != null && isLast != null) RtoForecastClusterDetailPagination(
        page = page,
        pageSize = pageSize,
        total = total,
        isLast = isLast
    ) else null


fun RtoForecastTS5DetailResponse.toDomain(): RtoForecastClusterDetailDomain = RtoForecastClusterDetailDomain(
    stores = result?.data?.mapNotNull {
        it?.toDomain()
    },
    pagination = result?.pagination?.toDomain()
)

/**
 * TS5 stores have no formatted strings, paginationTotal or plan colour. The formatted values are
 * built here, for example 12.5 becomes "12,5%", and the rest are left null. The forecast
 * percentage fills the motivation plan fields, and a null store name becomes an empty string.
 */
private fun RtoForecastTS5DetailStore.toDomain() = RtoForecastClusterDetailStoreDomain(
    storeName = storeName.orEmpty(),
    sap = sap,
    storeId = storeId,
    paginationTotal = null,
    turnoverPrc = turnoverPrc,
    turnoverPrcFormatted = turnoverPrc?.let { "$it%".replace('.', ',') },
    turnoverPrcColor = turnoverPrcColor,
    turnoverMotivationPlanPrc = turnoverForecastPrc,
    turnoverMotivationPlanPrcFormatted = turnoverForecastPrc?.let { "$it%".replace('.', ',') },
    turnoverMotivationPlanPrcColor = null
)

/**
 * Applies the same all-or-nothing rule as the cluster pagination, but the page size comes from
 * size.
 */
private fun PaginationDetailResponse.toDomain(): RtoForecastClusterDetailPagination? {
    return if (page != null && size != null && total != null && isLast != null) {
        RtoForecastClusterDetailPagination(
            page = page,
            pageSize = size,
            total = total,
            isLast = isLast
        )
    } else {
        null
    }
}
