/*
 * Converts a paged cluster-detail response into its domain model. The public mapper walks result,
 * data and pagination with safe calls and hands each store row to the private mapper, which copies
 * it field for field.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.apelsin.detail.mapper

import ru.x5.dalnetra.reporting.data.tsAll.cluster.apelsin.detail.model.ApelsinTS5ClusterDetailDataResponse
import ru.x5.dalnetra.reporting.data.tsAll.cluster.apelsin.detail.model.ApelsinTS5ClusterDetailResponse
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.apelsin.detail.model.ApelsinTS5ClusterDetailDomain
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.apelsin.detail.model.ApelsinTS5ClusterDetailStore

/**
 * A missing result or data gives null stores rather than an empty list, null rows stay null inside
 * the list, and a missing isLast becomes false.
 */
internal fun ApelsinTS5ClusterDetailResponse.toDomain(): ApelsinTS5ClusterDetailDomain {
    return ApelsinTS5ClusterDetailDomain(
        stores = result?.data?.map { it?.toDomain() },
        isLast = result?.pagination?.isLast ?: false,
    )
}

private fun ApelsinTS5ClusterDetailDataResponse.toDomain(): ApelsinTS5ClusterDetailStore {
    return ApelsinTS5ClusterDetailStore(
        storeName = storeName,
        sap = sap,
        weekPct = weekPct,
        monthPct = monthPct,
        yearPct = yearPct,
        weekPctColor = weekPctColor,
        monthPctColor = monthPctColor,
        yearPctColor = yearPctColor,
    )
}
