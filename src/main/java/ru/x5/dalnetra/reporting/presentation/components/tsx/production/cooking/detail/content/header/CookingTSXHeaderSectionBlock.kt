/*
 * Renders the header of the cooking detail screen from a three-way header state: shimmer
 * placeholders while loading, nothing on error, and the update label plus the metrics block once
 * content is ready. The public composable only dispatches on the state, and the loading layout is
 * kept in a private composable. The widget type is passed to both the real and the shimmer update
 * label, so loading and loaded headers are built for the same widget.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.content.header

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
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cooking_detail_header_fact_plan_rto_rub
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cooking_detail_header_fact_plan_rto_pcs
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cooking_detail_header_fact_plan_rto_kg
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cooking_detail_header_share_receipts_cooking
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cooking_detail_header_share_rto
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_day
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.component.CookingTSXHeaderState

/**
 * Emits its children without a wrapping layout, so the update label and metrics block are stacked
 * or placed by whatever layout the caller puts this in.
 */
@Composable
fun CookingTSXHeaderSectionBlock(
    state: CookingTSXHeaderState,
    widgetType: WidgetType = WidgetType.COOKING_TSX,
    modifier: Modifier = Modifier,
) {
    when (state) {
        // The elvis fallback repeats the parameter default, so the shimmer always gets COOKING_TSX
        // unless the caller passes another type.
        CookingTSXHeaderState.Loading -> HeaderLoading(
            widgetType = widgetType ?: WidgetType.COOKING_TSX
        )

        // The error state draws nothing here, so the header area simply collapses rather than
        // showing an error message.
        CookingTSXHeaderState.Error -> Unit

        is CookingTSXHeaderState.Content -> {
            // The update frequency is fixed to the every-day string, while only the last update
            // time comes from the loaded data.
            UpdateInfo(
                lastUpdateDate = state.ui.updatedAtFmt,
                modifier = Modifier.padding(
                    horizontal = HaloTheme.spacings.m8
                ),
                updateFrequency = stringResource(Res.string.every_day),
                widgetType = widgetType,
            )
            // Receives the whole ui model of the Content state, the same object that supplied the
            // update time above.
            CookingTSXWidgetInfoBlock(
                data = state.ui,
                widgetType = widgetType
            )
        }
    }
}

/**
 * Skeleton of the loaded header: a shimmering update label, a title-sized placeholder, then a
 * metric card of shimmering rows.
 */
@Composable
private fun HeaderLoading(
    widgetType: WidgetType
) {
    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The surface background and 8-spacing side padding sit on the box around the shimmer,
        // giving it the same horizontal inset as the real update label.
        Box(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8
                ),
            contentAlignment = Alignment.TopStart
        ) {
            UpdateInfoShimmer(updateFrequency = stringResource(Res.string.every_day), widgetType = widgetType)
        }
        // Size is set before padding, so the 200 by 50 dp box stays fixed and the padding is taken
        // from inside it rather than added around it.
        Placeholder(
            Modifier
                .height(50.dp)
                .width(200.dp)
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m10,
                    bottom = HaloTheme.spacings.m6
                )
        )
        MetricCard(
            Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8
                )
        ) {
            // Five rows, each given its metric title string, in the order rub, pcs, kg, receipts
            // share and RTO share.
            MetricItemShimmer(stringResource(Res.string.cooking_detail_header_fact_plan_rto_rub))
            MetricItemShimmer(stringResource(Res.string.cooking_detail_header_fact_plan_rto_pcs))
            MetricItemShimmer(stringResource(Res.string.cooking_detail_header_fact_plan_rto_kg))
            MetricItemShimmer(stringResource(Res.string.cooking_detail_header_share_receipts_cooking))
            MetricItemShimmer(stringResource(Res.string.cooking_detail_header_share_rto))
        }
    }
}
