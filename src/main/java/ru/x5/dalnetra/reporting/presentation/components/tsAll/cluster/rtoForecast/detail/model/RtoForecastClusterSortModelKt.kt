/*
 * Turns the current sort state into each column header's order and into the API order parameter
 * string.
 */
@file:JvmName("RtoForecastClusterSortModelKt")

package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

/**
 * Only the column matching the active sort shows its direction, and a null sort or any other
 * column gets DEFAULT.
 */
fun RtoForecastClusterSortModel?.toSortOrder(forField: RtoForecastClusterSortField): UISortOrder {
    return if (this != null && field == forField) direction else UISortOrder.DEFAULT
}

/**
 * isTsx picks the API names: STORE_NAME becomes store_name or address, and the motivation column
 * becomes turnover_motivation_plan_prc or turnover_forecast_prc.
 */
fun RtoForecastClusterSortModel.toApiOrderParam(isTsx: Boolean): String {
    val fieldValue = when (field) {
        RtoForecastClusterSortField.STORE_NAME -> if (isTsx) "store_name" else "address"
        RtoForecastClusterSortField.TURNOVER_PRC -> "turnover_prc"
        RtoForecastClusterSortField.TURNOVER_MOTIVATION_PLAN_PRC -> {
            if (isTsx) "turnover_motivation_plan_prc" else "turnover_forecast_prc"
        }
    }

    // DEFAULT is sent like ascending, and descending adds a minus prefix, so TURNOVER_PRC
    // descending gives -turnover_prc.
    return when (direction) {
        UISortOrder.ASCENDING,
        UISortOrder.DEFAULT -> fieldValue

        UISortOrder.DESCENDING -> "-$fieldValue"
    }
}
