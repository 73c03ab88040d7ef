/*
 * Converts the domain detail result into the UI model, turning each domain store into a row of
 * plain strings.
 */
@file:JvmName("EbitdarPrevClusterDetailUIKt")

package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.model

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.detail.model.EbitdarPrevClusterDetailDomain
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.detail.model.EbitdarPrevClusterDetailStore

/**
 * A null store list becomes an empty list and null entries are dropped, so the UI list never holds
 * nulls.
 */
fun EbitdarPrevClusterDetailDomain.toUi(): EbitdarPrevClusterDetailUI =
    EbitdarPrevClusterDetailUI(
        stores = stores?.mapNotNull { it?.toUi() } ?: emptyList(),
    )

/**
 * Each of the seven fields goes through the imported toUi helper one by one.
 */
fun EbitdarPrevClusterDetailStore.toUi(): EbitdarPrevClusterDetailStoreUI =
    EbitdarPrevClusterDetailStoreUI(
        address = address.toUi(),
        sap = sap.toUi(),
        storeLabel = storeLabel.toUi(),
        factFmt = factFmt.toUi(),
        factPctFmt = factPctFmt.toUi(),
        planFmt = planFmt.toUi(),
        planPctFmt = planPctFmt.toUi(),
    )
