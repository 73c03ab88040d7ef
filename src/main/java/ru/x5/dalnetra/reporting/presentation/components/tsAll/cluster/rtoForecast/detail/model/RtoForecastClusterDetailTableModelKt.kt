/*
 * Converts the cluster detail domain result into table UI models, passing each store field through
 * the imported toUi helper.
 */
@file:JvmName("RtoForecastClusterDetailTableModelKt")

package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.model

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast.detail.RtoForecastClusterDetailDomain
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast.detail.RtoForecastClusterDetailStore

/**
 * A null store list stays null and a null store entry becomes a null row, so row count and order
 * match the domain.
 */
fun RtoForecastClusterDetailDomain.toUi() =
    RtoForecastClusterDetailTableModel(stores = stores?.map { it?.toUi() })

/**
 * Arguments are positional and all target parameters are String, so reordering them would swap
 * values without a compile error.
 */
fun RtoForecastClusterDetailStore.toUi() = RtoForecastClusterDetailStoreUi(
    storeName.toUi(),
    storeId.toUi(),
    paginationTotal.toUi(),
    turnoverPrcFormatted.toUi(),
    turnoverPrcColor.toUi(),
    turnoverMotivationPlanPrcFormatted.toUi(),
    turnoverMotivationPlanPrcColor.toUi()
)
