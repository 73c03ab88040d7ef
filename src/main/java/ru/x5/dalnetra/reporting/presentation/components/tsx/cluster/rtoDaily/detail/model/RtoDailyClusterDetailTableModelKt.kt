/*
 * Converts the domain detail object and its stores into table UI models, passing every store field
 * through the shared toUi formatter.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.model

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsx.cluster.rtoDaily.detail.RtoDailyClusterDetailDomain
import ru.x5.dalnetra.reporting.domain.tsx.cluster.rtoDaily.detail.RtoDailyClusterDetailStore

/**
 * A null store list stays null, and null entries stay null in their place, so row positions match
 * the domain list.
 */
fun RtoDailyClusterDetailDomain.toUi() = RtoDailyClusterDetailTableModel(
    stores = stores?.map { store -> store?.toUi() }
)

/**
 * Each field maps to the field of the same name, colours included.
 */
fun RtoDailyClusterDetailStore.toUi() = RtoDailyClusterDetailStoreUi(
    storeName = storeName.toUi(),
    storeSapId = storeSapId.toUi(),
    rtoTodayFmt = rtoTodayFmt.toUi(),
    rtoPlanFmt = rtoPlanFmt.toUi(),
    rtoPlanDiffFmt = rtoPlanDiffFmt.toUi(),
    rtoPlanDiffPctFmt = rtoPlanDiffPctFmt.toUi(),
    rtoFactPlanPctFmt = rtoFactPlanPctFmt.toUi(),
    rtoFactPlanPctColor = rtoFactPlanPctColor.toUi(),
    rtoPlanDiffPctColor = rtoPlanDiffPctColor.toUi(),
)
