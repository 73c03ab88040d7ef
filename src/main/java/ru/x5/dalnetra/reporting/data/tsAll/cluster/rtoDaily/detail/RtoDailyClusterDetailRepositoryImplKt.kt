/*
 * Converts the serialized detail response into domain objects through private per-store and
 * pagination mappers, keeping nulls instead of failing. A missing result, data or pagination
 * becomes a null field in the domain object.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoDaily.detail

import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoDaily.detail.RtoDailyClusterDetailDomain
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoDaily.detail.RtoDailyClusterDetailPagination
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoDaily.detail.RtoDailyClusterDetailStore

/**
 * Null items inside data stay as null entries, so the stores list keeps the server's order and
 * length.
 */
fun RtoDailyClusterDetailResponse.toDomain() = RtoDailyClusterDetailDomain(
    stores = this.result?.data?.map { it?.toDomain() },
    pagination = this.result?.pagination?.toDomain()
)

/**
 * Copies each store field one to one, with no conversion or defaults.
 */
private fun RtoDailyClusterStore.toDomain() = RtoDailyClusterDetailStore(
    storeName = this.storeName,
    sap = this.sap,
    paginationTotal = this.paginationTotal,
    turnoverRub = this.turnoverRub,
    turnoverPct = this.turnoverPct,
    turnoverColor = this.turnoverColor,
    dynamicRub = this.dynamicRub,
    dynamicRubColor = this.dynamicRubColor,
    dynamicRubArrow = this.dynamicRubArrow,
    dynamicPct = this.dynamicPct,
    dynamicPctColor = this.dynamicPctColor,
    dynamicPctArrow = this.dynamicPctArrow
)

// Pagination is only mapped when every field is present
private fun DetailPagination.toDomain(): RtoDailyClusterDetailPagination? {
    // Each elvis returns from the whole function: for example, if page is present but total is
    // missing, the result is null rather than a partial object.
    return RtoDailyClusterDetailPagination(
        page = this.page ?: return null,
        pageSize = this.pageSize ?: return null,
        total = this.total ?: return null,
        isLast = this.isLast ?: return null
    )
}
