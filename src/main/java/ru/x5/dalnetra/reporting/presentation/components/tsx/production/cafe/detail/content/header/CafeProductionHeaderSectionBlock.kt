/*
 * Draws the header of the cafe production detail screen from a CafeProductionHeaderState. Loading
 * shows shimmer placeholders, Error draws nothing, and Content shows the last-update label
 * followed by CafeProductionWidgetInfoBlock. The same widgetType goes to the update label in both
 * the loading and content branches, and the preview draws only the loading state.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.content.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_production_tsx_detail_header_fact_plan_rub
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_production_tsx_detail_header_fact_plan_piece
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_production_tsx_detail_header_fact_plan_weight
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_production_tsx_detail_header_checks
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_production_tsx_detail_header_rto
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_day
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.component.CafeProductionHeaderState

@Composable
fun CafeProductionHeaderSectionBlock(
    state: CafeProductionHeaderState,
    widgetType: WidgetType = WidgetType.CAFE_PRODUCTION_TSX
) {
    // Loading and Error are matched by equality as single objects, while Content is matched with
    // `is`, so `state.ui` is reachable only in that branch through the smart cast.
    when (state) {
        CafeProductionHeaderState.Loading -> {
            HeaderLoading(widgetType)
        }
        // This branch emits nothing, so on error the header takes no space and offers no message
        // or retry.
        CafeProductionHeaderState.Error -> {
        }
        is CafeProductionHeaderState.Content -> {
            // The formatted update date comes directly from the UI model, and the frequency label
            // is always the daily string. The horizontal padding of m8 matches the loading layout.
            UpdateInfo(
                lastUpdateDate = state.ui.updatedAtFmt,
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
                updateFrequency = stringResource(Res.string.every_day),
                widgetType = widgetType
            )

            // Both composables are emitted straight into the caller's layout with no wrapping
            // Column here, so how they stack depends on the parent.
            CafeProductionWidgetInfoBlock(state.ui, widgetType)
        }
    }
}

/**
 * Placeholder layout for the Loading state: the update label shimmer, a fixed-size title
 * placeholder and a metric card of shimmer rows, all inset horizontally by m8.
 */
@Composable
private fun HeaderLoading(widgetType: WidgetType) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
    ) {
        // The surface background sits before the padding in the modifier chain, so it also fills
        // the m8 side insets around the shimmer.
        Box(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8),
            contentAlignment = Alignment.TopStart
        ) {
            // The shimmer gets the same daily frequency label that the content branch passes to
            // UpdateInfo.
            UpdateInfoShimmer(stringResource(Res.string.every_day), widgetType = widgetType)
        }
        // header Loading
        Placeholder(
            modifier = Modifier
                .height(50.dp)
                .width(200.dp)
                .padding(
                    start = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m10,
                    end = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m6
                ),
        )
        // The card holds five shimmer rows, each given a metric title string: rub, piece, weight,
        // checks and rto.
        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8),
            content = {
                MetricItemShimmer(stringResource(Res.string.cafe_production_tsx_detail_header_fact_plan_rub))
                MetricItemShimmer(stringResource(Res.string.cafe_production_tsx_detail_header_fact_plan_piece))
                MetricItemShimmer(stringResource(Res.string.cafe_production_tsx_detail_header_fact_plan_weight))
                MetricItemShimmer(stringResource(Res.string.cafe_production_tsx_detail_header_checks))
                MetricItemShimmer(stringResource(Res.string.cafe_production_tsx_detail_header_rto))
            }
        )
    }
}

/**
 * Preview only, rendering the Loading branch with the default widget type inside the theme preview
 * wrapper.
 */
@Composable
private fun PoultryTSXHeaderSectionBlockPreview() = HaloThemeFlowColumnPreview {
    CafeProductionHeaderSectionBlock(CafeProductionHeaderState.Loading)
}
