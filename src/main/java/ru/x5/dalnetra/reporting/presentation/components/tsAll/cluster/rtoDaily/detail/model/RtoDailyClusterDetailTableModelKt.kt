/*
 * Maps the cluster detail domain result into the table model by converting each store's values one
 * by one through toUi.
 */
@file:JvmName("RtoDailyClusterDetailTableModelKt")

package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.model

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoDaily.detail.RtoDailyClusterDetailDomain
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoDaily.detail.RtoDailyClusterDetailStore

internal fun RtoDailyClusterDetailDomain.toUi() =
    RtoDailyClusterDetailTableModel(
        stores = stores?.map { it?.toUi() },
    )

/**
 * Each field is converted on its own, with no field depending on another.
 */
internal fun RtoDailyClusterDetailStore.toUi() = RtoDailyClusterDetailStoreUi(
    storeName = storeName.toUi(),
    sap = sap.toUi(),
    paginationTotal = paginationTotal.toUi(),
    turnoverRub = turnoverRub.toUi(),
    turnoverPct = turnoverPct.toUi(),
    turnoverColor = turnoverColor.toUi(),
    dynamicRub = dynamicRub.toUi(),
    dynamicRubColor = dynamicRubColor.toUi(),
    dynamicRubArrow = dynamicRubArrow.toUi(),
    dynamicPct = dynamicPct.toUi(),
    dynamicPctColor = dynamicPctColor.toUi(),
    dynamicPctArrow = dynamicPctArrow.toUi(),
)
