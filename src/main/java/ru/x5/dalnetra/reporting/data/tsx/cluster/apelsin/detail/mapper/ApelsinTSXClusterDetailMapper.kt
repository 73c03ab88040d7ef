/*
 * Converts the raw detail response into domain models, copying each store's fields one to one and
 * turning a missing page flag into false.
 */
package ru.x5.dalnetra.reporting.data.tsx.cluster.apelsin.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.cluster.apelsin.detail.model.ApelsinTSXClusterDetailDataResponse
import ru.x5.dalnetra.reporting.data.tsx.cluster.apelsin.detail.model.ApelsinTSXClusterDetailResponse
import ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.detail.model.ApelsinTSXClusterDetailDomain
import ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.detail.model.ApelsinTSXClusterDetailStore

/**
 * A null result or data yields null stores rather than an empty list, and null entries stay null;
 * a missing isLast reads as false, meaning not the last page.
 */
internal fun ApelsinTSXClusterDetailResponse.toDomain(): ApelsinTSXClusterDetailDomain {
    return ApelsinTSXClusterDetailDomain(
        stores = result?.data?.map { it?.toDomain() },
        isLast = result?.pagination?.isLast ?: false
    )
}

private fun ApelsinTSXClusterDetailDataResponse.toDomain(): ApelsinTSXClusterDetailStore {
    return ApelsinTSXClusterDetailStore(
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
