/*
 * Lists the columns of the RTO forecast detail table as enum constants. Each constant pairs a
 * title string resource with a sortable flag and a width, and exposes the flag and width through
 * UIDetailTableColumn. rtoForecastDetailTableHeaders walks entries in declaration order to build
 * the header row, so reordering constants here reorders that header map. The sortable flag decides
 * whether a column receives a sort state at all.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.content.state

import org.jetbrains.compose.resources.StringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_forecast_details_table_avg_check
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_forecast_details_table_avg_check_lfl
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_forecast_details_table_day
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_forecast_details_table_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_forecast_details_table_rto
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_forecast_details_table_rto_lfl
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_forecast_details_table_traffic
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_forecast_details_table_traffic_lfl
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_forecast_details_table_week_day
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state.UIDetailTableColumn

/**
 * sortable defaults to false, but width has no default, so each constant must give one.
 * titleResource is not part of UIDetailTableColumn, and the header builder reads it directly from
 * the enum.
 */
enum class RtoForecastColumnsUI(
    val titleResource: StringResource,
    override val sortable: Boolean = false,
    override val width: Int
) : UIDetailTableColumn {
    Day(
        titleResource = Res.string.rto_forecast_details_table_day,
        sortable = true,
        width = 100
    ),
    WeekDay(
        titleResource = Res.string.rto_forecast_details_table_week_day,
        sortable = true,
        width = 120
    ),
    /**
     * Plan is the widest column at 150 and WeekDay takes 120; every other column uses 100.
     */
    Plan(
        titleResource = Res.string.rto_forecast_details_table_plan,
        sortable = true,
        width = 150
    ),
    Rto(
        titleResource = Res.string.rto_forecast_details_table_rto,
        sortable = true,
        width = 100
    ),
    /**
     * Each Lfl constant directly follows its base metric, so in entries order each pair sits side
     * by side.
     */
    RtoLfl(
        titleResource = Res.string.rto_forecast_details_table_rto_lfl,
        sortable = true,
        width = 100
    ),
    Traffic(
        titleResource = Res.string.rto_forecast_details_table_traffic,
        sortable = true,
        width = 100
    ),
    TrafficLfl(
        titleResource = Res.string.rto_forecast_details_table_traffic_lfl,
        sortable = true,
        width = 100
    ),
    AvgCheck(
        titleResource = Res.string.rto_forecast_details_table_avg_check,
        sortable = true,
        width = 100
    ),
    AvgCheckLfl(
        titleResource = Res.string.rto_forecast_details_table_avg_check_lfl,
        sortable = true,
        width = 100
    )
}
