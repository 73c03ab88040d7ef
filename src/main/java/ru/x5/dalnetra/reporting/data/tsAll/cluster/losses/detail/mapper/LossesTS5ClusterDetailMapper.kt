package ru.x5.dalnetra.reporting.data.tsAll.cluster.losses.detail.mapper

import ru.x5.dalnetra.reporting.data.tsAll.cluster.losses.detail.model.LossesTS5ClusterDetailDataResponse
import ru.x5.dalnetra.reporting.data.tsAll.cluster.losses.detail.model.LossesTS5ClusterDetailResponse
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.detail.model.LossesTS5ClusterDetailDomain
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.detail.model.LossesTS5ClusterDetailStore

fun LossesTS5ClusterDetailResponse.toDomain(): LossesTS5ClusterDetailDomain {
    // Null entries stay null, so the list keeps its length. A missing result or pagination gives
    // isLast false, so the page is not treated as the last one.
    return LossesTS5ClusterDetailDomain(
        stores = result?.data?.map { it?.toDomain() },
        isLast = result?.pagination?.isLast ?: false,
    )
}

private fun LossesTS5ClusterDetailDataResponse.toDomain(): LossesTS5ClusterDetailStore =
    LossesTS5ClusterDetailStore(
        storeName = storeNameSapId,
        sap = storeSapId,
        lossesRubFmt = lossesRubFmt,
        shareLossesPctFmt = shareLossesPctFmt
    )
