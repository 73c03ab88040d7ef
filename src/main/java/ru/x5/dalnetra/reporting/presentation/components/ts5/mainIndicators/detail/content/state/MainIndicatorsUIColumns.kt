/*
 * Defines the eight columns of the main-indicators detail table. Each column has a two-level
 * header title, a width, and the header row that holds its sort marker.
 * mainIndicatorsDetailTableHeaders reads titleResource by row index and sortIndicatorRow to fill
 * header cells. The order of the entries sets cell order in each header row, because associateWith
 * over entries keeps iteration order.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.state

import org.jetbrains.compose.resources.StringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.amount_sign
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.main_indicators_header_group
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.main_indicators_header_part_turnover
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.main_indicators_header_turnover_week_ago
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.main_indicators_header_turnover_year_ago
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.main_indicators_header_turnover_yesterday
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ruble_sign
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state.UIDetailTableColumn
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.model.SortHeaderRow

enum class MainIndicatorsUIColumns(
    val titleResource: List<StringResource?>,
    override val width: Int,
    override val sortIndicatorRow: SortHeaderRow? = null,
) : UIDetailTableColumn {
    /**
     * Title and TurnoverPart have a top-row title only and carry their sort marker in the top row.
     */
    Title(
        listOf(Res.string.main_indicators_header_group, null),
        150,
        sortIndicatorRow = SortHeaderRow.Top
    ),
    TurnoverPart(
        listOf(Res.string.main_indicators_header_part_turnover, null),
        100,
        sortIndicatorRow = SortHeaderRow.Top
    ),
    /**
     * Each period is a Sum/Amount pair. The Sum holds the period title on top, and the Amount
     * leaves the top cell null. Both show a unit sign and their sort marker in the bottom row.
     */
    TodaySum(
        listOf(Res.string.main_indicators_header_turnover_yesterday, Res.string.ruble_sign),
        90,
        sortIndicatorRow = SortHeaderRow.Bottom
    ),
    TodayAmount(
        listOf(null, Res.string.amount_sign),
        90,
        sortIndicatorRow = SortHeaderRow.Bottom
    ),
    WeekSum(
        listOf(Res.string.main_indicators_header_turnover_week_ago, Res.string.ruble_sign),
        130,
        sortIndicatorRow = SortHeaderRow.Bottom
    ),
    WeekAmount(
        listOf(null, Res.string.amount_sign),
        130,
        sortIndicatorRow = SortHeaderRow.Bottom
    ),
    YearSum(
        listOf(Res.string.main_indicators_header_turnover_year_ago, Res.string.ruble_sign),
        130,
        sortIndicatorRow = SortHeaderRow.Bottom
    ),
    YearAmount(
        listOf(null, Res.string.amount_sign),
        130,
        sortIndicatorRow = SortHeaderRow.Bottom
    )
}
