/*
 * Converts the cluster detail domain model into its UI form: the list mapper applies the per-store
 * mapper to each store, and that mapper passes every field through the imported toUi.
 */
@file:JvmName("ApelsinTS5ClusterDetailUIKt")

package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.model

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.apelsin.detail.model.ApelsinTS5ClusterDetailDomain
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.apelsin.detail.model.ApelsinTS5ClusterDetailStore

fun ApelsinTS5ClusterDetailDomain.toUi() = ApelsinTS5ClusterDetailUI(
    stores = stores?.mapNotNull {
        it?.toUi()
    }.orEmpty(),
    isLast = isLast ?: false
)

fun ApelsinTS5ClusterDetailStore.toUi() = ApelsinTS5ClusterDetailStoreUI(
    storeName = this.storeName.toUi(),
    sap = this.sap.toUi(),
    weekPct = this.weekPct.toUi(),
    monthPct = this.monthPct.toUi(),
    yearPct = this.yearPct.toUi(),
    weekPctColor = this.weekPctColor.toUi(),
    monthPctColor = this.monthPctColor.toUi(),
    yearPctColor = this.yearPctColor.toUi(),
)
