/*
 * Holds the endpoint and sort-parameter details for the two TS5 reports, main indicators and RTO
 * forecast. Each report object supplies lambdas that build its widget and detail URLs from a store
 * SAP code and translate a domain sort column into the server's column name. The loaders in
 * UtilsKt call these lambdas, and they use ParamNames for the query keys.
 */
package ru.x5.dalnetra.reporting.data.ts5

import org.koin.mp.KoinPlatform

import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.reporting.domain.utils.MainIndicatorsSortColumns
import ru.x5.dalnetra.reporting.domain.utils.RTOForecastSortColumnsDomain
import ru.x5.dalnetra.reporting.domain.utils.TS5SortColumns

internal data object TS5ApiInfo {

    /**
     * Reads the analytics base path from the AppConfig resolved through Koin, so Koin must be
     * started before any MainIndicators URL is built.
     */
    private fun getDtwtAnalyticsPath(): String {
        val appConfig = KoinPlatform.getKoin()
            .get<AppConfig>()
        return appConfig.environment.value.values.dtwtAnalyticsPath
    }

    data object MainIndicators : ReportType {

        /**
         * The lambda reads the path on every call rather than once, so it always uses the current
         * environment value; for SAP code "1234" it yields "<path>/store/1234/main/".
         */
        override val widgetUrl: (sapCode: String) -> String = { sapCode -> "${getDtwtAnalyticsPath()}/store/${sapCode}/main/" }

        override val detailUrl: (sapCode: String) -> String = { sapCode -> "${getDtwtAnalyticsPath()}/store/${sapCode}/rtoGroups/table/" }

        /**
         * Only MainIndicatorsSortColumns values get a name; any other TS5SortColumns, including
         * RTO forecast columns, maps to an empty string.
         */
        override val sortedColumnTitle: (column: TS5SortColumns) -> String =
            { column ->
                when (column) {
                    MainIndicatorsSortColumns.ProductName -> "product_name"
                    MainIndicatorsSortColumns.TodayRub -> "today_rub"
                    MainIndicatorsSortColumns.WeekRub -> "week_rub"
                    MainIndicatorsSortColumns.YearRub -> "year_rub"
                    MainIndicatorsSortColumns.TodayAmount -> "today_amount"
                    MainIndicatorsSortColumns.WeekAmount -> "week_amount"
                    MainIndicatorsSortColumns.YearAmount -> "year_amount"
                    MainIndicatorsSortColumns.ShareRto -> "share_rto"
                    else -> ""
                }
            }


    }

    data object RTOForecast : ReportType {

        /**
         * Unlike MainIndicators, these URLs do not use the configured analytics path and start
         * with a fixed relative "aura-dashboards/api" prefix.
         */
        override val widgetUrl: (sapCode: String) -> String = { sapCode ->
            "aura-dashboards/api/store/${sapCode}/rto-forecast-ts5/widget/"
        }
        override val detailUrl: (sapCode: String) -> String = { sapCode ->
            "aura-dashboards/api/store/${sapCode}/rto-plan-ts5/detail/"
        }

        /**
         * Only RTOForecastSortColumnsDomain values are recognised here; any other column maps to
         * an empty string.
         */
        override val sortedColumnTitle: (column: TS5SortColumns) -> String =
            { column ->
                when (column) {
                    RTOForecastSortColumnsDomain.Day -> "day_dt"
                    RTOForecastSortColumnsDomain.DayWeek -> "day_of_week"
                    RTOForecastSortColumnsDomain.Traffic -> "traffic_cnt"
                    RTOForecastSortColumnsDomain.TrafficLfl -> "traffic_cnt_lfl_pct"
                    RTOForecastSortColumnsDomain.AvgCheck -> "average_check_rub"
                    RTOForecastSortColumnsDomain.AvgCheckLfl -> "average_check_lfl_pct"
                    RTOForecastSortColumnsDomain.TurnoverFact -> "turnover_fact_rub"
                    RTOForecastSortColumnsDomain.TurnoverLfl -> "turnover_lfl_pct"
                    RTOForecastSortColumnsDomain.TurnoverPlan -> "turnover_plan_pct"
                    else -> ""
                }
            }

    }

    /**
     * The title is the literal query-parameter key sent to the server.
     */
    enum class ParamNames(val title: String) {
        Page("page"),
        PageSize("page_size"),
        SortBy("sort_by"),
        Direction("direction"),
        ;
    }

}
