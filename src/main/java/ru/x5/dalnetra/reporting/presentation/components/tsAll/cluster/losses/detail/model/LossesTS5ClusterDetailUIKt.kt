/*
 * Maps the domain losses detail and its stores into UI models, replacing missing values with an
 * empty list, false or converted text.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.model

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.detail.model.LossesTS5ClusterDetailDomain
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.detail.model.LossesTS5ClusterDetailStore

/**
 * Drops null entries and a null list, so stores is never null, and treats a null isLast as false.
 */
fun LossesTS5ClusterDetailDomain.toUi(): LossesTS5ClusterDetailUI =
    LossesTS5ClusterDetailUI(
        stores = this.stores?.mapNotNull { it?.toUi() } ?: listOf(),
        isLast = this.isLast ?: false
    )

/**
 * Takes the preformatted Fmt fields for both the money and percentage columns.
 */
fun LossesTS5ClusterDetailStore.toUi() = LossesTS5ClusterDetailStoreUI(
    storeName = storeName.toUi(),
    sap = sap.toUi(),
    lossesRub = lossesRubFmt.toUi(),
    shareLossesPct = shareLossesPctFmt.toUi()
)
