/*
 * Draws the header of a bakery detail screen from a three-way state: a shimmer skeleton while
 * loading, the update label and widget info block once data arrives, and nothing on error. The
 * loading skeleton follows the content's layout, with a placeholder update label, a title-sized
 * placeholder box, and a metric card holding five labelled shimmer rows. The widget type flows
 * unchanged into every child so each one can style itself for that widget.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.content.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_first_receipt
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_plan_fact
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_plu
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_receipt_pct
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_detail_rto_pct
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_thirty_minutes
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.HaloAnimatedShimmerBox
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.component.BakeryHeaderState

/**
 * No layout container wraps the branches, so in the Content case the update label and info block
 * are emitted directly into the caller's layout, in that order.
 */
@Composable
fun BakeryHeaderSectionBlock(
    state: BakeryHeaderState,
    widgetType: WidgetType = WidgetType.BAKERY_TS5,
    modifier: Modifier = Modifier,
) {
    // Error draws nothing, so the header takes no space and the rest of the screen moves up.
    when (state) {
        is BakeryHeaderState.Loading -> HeaderLoading(widgetType)

        is BakeryHeaderState.Content -> {
            // The frequency text is always the fixed thirty-minute resource, whatever the data
            // holds. Only the timestamp comes from state, already formatted as a string.
            UpdateInfo(
                lastUpdateDate = state.data.ui.updatedAtFormated,
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
                updateFrequency = stringResource(Res.string.every_thirty_minutes),
                widgetType = widgetType
            )

            BakeryWidgetInfoBlock(
                data = state.data,
                widgetType = widgetType,
            )
        }

        is BakeryHeaderState.Error -> Unit
    }
}


@Composable
private fun HeaderLoading(
    widgetType: WidgetType,
) {
    // The skeleton is stacked top to bottom in the same order as the loaded header, so the layout
    // shifts as little as possible when content replaces it.
    Column {
        // The surface background and horizontal m8 padding give the placeholder label the same
        // inset as the real UpdateInfo in the Content branch.
        Box(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                )
        ) {
            UpdateInfoShimmer(stringResource(Res.string.every_thirty_minutes), widgetType = widgetType)
        }

        // The fixed 200 by 50 dp size comes before the padding in the modifier chain, so the
        // padding falls inside those bounds rather than adding to the outer size.
        HaloAnimatedShimmerBox(
            modifier = Modifier
                .height(50.dp)
                .width(200.dp)
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m10,
                    bottom = HaloTheme.spacings.m6,
                )
        )

        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                ),
        ) {
            // Each row shows its real metric label beside a shimmering value, so users can read
            // the metric names while the numbers are still loading.
            MetricItemShimmer(stringResource(Res.string.bakery_detail_plan_fact), widgetType = widgetType)
            MetricItemShimmer(stringResource(Res.string.bakery_detail_first_receipt), widgetType = widgetType)
            MetricItemShimmer(stringResource(Res.string.bakery_detail_receipt_pct), widgetType = widgetType)
            MetricItemShimmer(stringResource(Res.string.bakery_detail_rto_pct), widgetType = widgetType)
            MetricItemShimmer(stringResource(Res.string.bakery_detail_plu), widgetType = widgetType)
        }
    }
}

@Composable
private fun BakeryHeaderSectionBlockPreview() = HaloTheme {

}
