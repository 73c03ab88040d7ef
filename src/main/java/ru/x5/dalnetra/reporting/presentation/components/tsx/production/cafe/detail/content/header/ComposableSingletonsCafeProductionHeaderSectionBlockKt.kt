/*
 * Holds two composable lambdas for the cafe production header: a loading placeholder and preview
 * content. headerShimmerContent draws one MetricItemShimmer per metric, using the same five titles
 * in the same order as the rows of CafeProductionWidgetInfoBlock. headerSectionBlockPreviewContent
 * renders CafeProductionHeaderSectionBlock twice: first in CafeProductionHeaderState.Loading, then
 * in a Content state holding sample data.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.content.header

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_production_tsx_detail_header_checks
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_production_tsx_detail_header_fact_plan_piece
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_production_tsx_detail_header_fact_plan_rub
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_production_tsx_detail_header_fact_plan_weight
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_production_tsx_detail_header_rto
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.component.CafeProductionHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.widget.model.CafeProductionWidgetUI

// Placeholder metric rows shown while the header is loading.
internal val headerShimmerContent: @Composable ColumnScope.() -> Unit = @Composable {
    // These titles reuse the string resources of the real rows. Keep this list in step when a row
    // is added, removed or reordered in CafeProductionWidgetInfoBlock.
    MetricItemShimmer(title = stringResource(Res.string.cafe_production_tsx_detail_header_fact_plan_rub))
    MetricItemShimmer(title = stringResource(Res.string.cafe_production_tsx_detail_header_fact_plan_piece))
    MetricItemShimmer(title = stringResource(Res.string.cafe_production_tsx_detail_header_fact_plan_weight))
    MetricItemShimmer(title = stringResource(Res.string.cafe_production_tsx_detail_header_checks))
    MetricItemShimmer(title = stringResource(Res.string.cafe_production_tsx_detail_header_rto))
}

// Preview content: the header in loading and in content state.
internal val headerSectionBlockPreviewContent: @Composable FlowColumnScope.() -> Unit = @Composable {
    CafeProductionHeaderSectionBlock(
        headerState = CafeProductionHeaderState.Loading,
    )
    // Sample model: turnoverPctFmt, secondarySummaryText and annotation1x4SummaryText are not
    // passed, so they hold whatever CafeProductionWidgetUI gives them by default. As read by
    // CafeProductionWidgetInfoBlock, "84%" fills the rub chip, "7%" the piece chip, "89%" and
    // "560/629шт" the weight row, and "3,02%" the checks row.
    CafeProductionHeaderSectionBlock(
        headerState = CafeProductionHeaderState.Content(
            duckPizzaWidgetUi = CafeProductionWidgetUI(
                title = "Птица",
                subTitle = "Сегодня",
                isVisibility = true,
                primaryText = "84%",
                primaryTextWithComparing = "20 541/24 454₽",
                primaryTextPlan = "20 541/24 454",
                annotation1x2Text = "89%",
                annotation1x3SummaryText = "560/629шт",
                annotation1x3DifferenceText = "560/629",
                annotation1x5Text = "7%",
                rtlTxnPctFmt = "3,02%",
                mainColor = "red",
                timestamp = "5 мая, 15:44",
            ),
        ),
    )
}
