/*
 * Renders the header of the fish TSX detail screen from a FishTSXHeaderState. While loading it
 * draws a skeleton: an update-info shimmer, a placeholder block and a metric card with four
 * shimmering metric titles. On error it draws nothing. With content it shows the update info from
 * state.ui with a daily frequency, then the widget block built from the same ui model. The
 * widgetType argument defaults to FISH_TSX and is passed on to the update label and the widget
 * block, or to the update shimmer while loading.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.content.header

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_day
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.fish_detail_header_fact_plan_rto_kg
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.fish_detail_header_fact_plan_rto_rub
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.fish_detail_header_share_receipts_fish
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.fish_detail_header_share_rto
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.component.FishTSXHeaderState

/**
 * Шапка TSX (рыба): информация об обновлении и блок виджетов.
 * При загрузке показывается шиммер, при ошибке ничего не выводится.
 */
@Composable
fun FishTSXHeaderSectionBlock(
    state: FishTSXHeaderState,
    widgetType: WidgetType = WidgetType.FISH_TSX,
) {
    // Branches emit straight into the caller's layout with no wrapping container, so the caller
    // decides how the update info and widget block are stacked.
    when (state) {
        FishTSXHeaderState.Loading -> HeaderLoading(widgetType)
        // The error branch emits nothing, so the header takes no space and no error message
        // appears here.
        FishTSXHeaderState.Error -> {
        }

        is FishTSXHeaderState.Content -> {
            // The date comes already formatted in updatedAtFmt. The frequency is always the
            // every_day string and is not read from state.
            UpdateInfo(
                lastUpdateDate = state.ui.updatedAtFmt,
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8, vertical = 0.dp),
                updateFrequency = stringResource(Res.string.every_day),
                widgetType = widgetType,
            )
            // Receives the whole ui model rather than selected fields.
            FishTSXWidgetInfoBlock(
                data = state.ui,
                widgetType = widgetType,
            )
        }
    }
}

/** Шиммер шапки на время загрузки. */
@Composable
private fun HeaderLoading(widgetType: WidgetType) {
    // Stacks the skeleton pieces top to bottom, aligned to the start edge.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Background is applied before padding, so the surface colour also fills the m8 side
        // padding around the shimmer.
        Box(
            modifier = Modifier.background(HaloTheme.colors.surface).padding(start = HaloTheme.spacings.m8, top = 0.dp, end = HaloTheme.spacings.m8, bottom = 0.dp),
            contentAlignment = Alignment.TopStart
        ) {
            UpdateInfoShimmer(
                updateFrequency = stringResource(Res.string.every_day),
                widgetType = widgetType,
            )
        }
        // Size is set before padding, so the padding sits inside the fixed 50 by 200 dp box
        // instead of enlarging it.
        Placeholder(modifier = Modifier.height(50.dp).width(200.dp).padding(start = HaloTheme.spacings.m8, top = HaloTheme.spacings.m10, end = HaloTheme.spacings.m8, bottom = HaloTheme.spacings.m6))
        MetricCard(
            Modifier.fillMaxWidth().padding(start = HaloTheme.spacings.m8, top = 0.dp, end = HaloTheme.spacings.m8, bottom = 0.dp),
        ) {
            // Each shimmer row gets a localized metric title: fact against plan in rubles, then in
            // kilograms, then the fish receipt share and the share metric.
            MetricItemShimmer(stringResource(Res.string.fish_detail_header_fact_plan_rto_rub))
            MetricItemShimmer(stringResource(Res.string.fish_detail_header_fact_plan_rto_kg))
            MetricItemShimmer(stringResource(Res.string.fish_detail_header_share_receipts_fish))
            MetricItemShimmer(stringResource(Res.string.fish_detail_header_share_rto))
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun FishTSXHeaderSectionBlockPreview() {
    HaloThemeFlowColumnPreview {

    }
}
