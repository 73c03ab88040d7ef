/*
 * Converts the domain cluster detail and its stores into the UI models, sending each store field
 * through the shared toUi helper.
 */
@file:JvmName("ApelsinTSXClusterDetailUIKt")

package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.model

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.detail.model.ApelsinTSXClusterDetailDomain
import ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.detail.model.ApelsinTSXClusterDetailStore

/**
 * A null list becomes empty, null entries are dropped, and a null isLast counts as false.
 */
fun ApelsinTSXClusterDetailDomain.toUi() = ApelsinTSXClusterDetailUI(
    stores = stores?.mapNotNull { it?.toUi() } ?: emptyList(),
    isLast = isLast ?: false
)

fun ApelsinTSXClusterDetailStore.toUi() = ApelsinTSXClusterDetailStoreUI(
    storeName = storeName.toUi(),
    sap = sap.toUi(),
    weekPct = weekPct.toUi(),
    monthPct = monthPct.toUi(),
    yearPct = yearPct.toUi(),
    weekPctColor = weekPctColor.toUi(),
    monthPctColor = monthPctColor.toUi(),
    yearPctColor = yearPctColor.toUi()
)
