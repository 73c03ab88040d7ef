@file:JvmName("RtoDailyClusterDetailRepositoryImplKt")

package ru.x5.dalnetra.reporting.data.tsx.cluster.rtoDaily.detail

import ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoDaily.detail.DetailPagination
import ru.x5.dalnetra.reporting.domain.tsx.cluster.rtoDaily.detail.RtoDailyClusterDetailDomain
import ru.x5.dalnetra.reporting.domain.tsx.cluster.rtoDaily.detail.RtoDailyClusterDetailPagination
import ru.x5.dalnetra.reporting.domain.tsx.cluster.rtoDaily.detail.RtoDailyClusterDetailStore

fun RtoDailyClusterDetailResponse.toDomain(): RtoDailyClusterDetailDomain {
    val result = result
    return RtoDailyClusterDetailDomain(
        result?.data?.map { store -> store?.toDomain() },
        result?.pagination?.toDomain()
    )
}

private fun RtoDailyClusterStore.toDomain(): RtoDailyClusterDetailStore {
    return RtoDailyClusterDetailStore(
        storeName = storeName,
        storeSapId = storeSapId,
        rtoToday = rtoToday,
        rtoPlan = rtoPlan,
        rtoPlanDiff = rtoPlanDiff,
        rtoPlanDiffPct = rtoPlanDiffPct,
        rtoFactPlanPct = rtoFactPlanPct,
        rtoTodayFmt = rtoTodayFmt,
        rtoPlanFmt = rtoPlanFmt,
        rtoPlanDiffFmt = rtoPlanDiffFmt,
        rtoPlanDiffPctColor = rtoPlanDiffPctColor,
        rtoPlanDiffPctFmt = rtoPlanDiffPctFmt,
        rtoFactPlanPctFmt = rtoFactPlanPctFmt,
        rtoFactPlanPctColor = rtoFactPlanPctColor,
    )
}


/**
 * Any missing field returns null for the whole pagination: page=2, pageSize=20, count=20,
 * total=null gives null, not a partial object.
 */
private fun DetailPagination.toDomain(): RtoDailyClusterDetailPagination? {
    return RtoDailyClusterDetailPagination(
        page = page ?: return null,
        pageSize = pageSize ?: return null,
        count = count ?: return null,
        total = total ?: return null,
        isFirst = isFirst ?: return null,
        isLast = isLast ?: return null,
    )
}
