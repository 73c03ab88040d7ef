/*
 * Renders the header section of the cashier speed detail screen from a CashierSpeedHeaderState.
 * Content shows the update label followed by the metrics info block. Loading shows a stacked
 * skeleton of shimmers and placeholders. Error shows nothing. The widgetType argument is passed
 * down to every child so they can adapt to the widget they belong to.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.content.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cashier_speed_detail_max_deviation
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cashier_speed_detail_slow_cashiers
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cashier_speed_detail_value
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cashier_speed_widget_prev_week
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_week
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.component.CashierSpeedHeaderState

/**
 * widgetType defaults to CASHIER_SPEED_TS5, so callers for that widget can omit it. The loading
 * and content branches both hand the same value to their children.
 */
@Composable
fun CashierSpeedHeaderSectionBlock(
    state: CashierSpeedHeaderState,
    widgetType: WidgetType = WidgetType.CASHIER_SPEED_TS5,
    modifier: Modifier = Modifier,
) {
    when (state) {
        CashierSpeedHeaderState.Error -> Unit // TODO не реализовано
        CashierSpeedHeaderState.Loading -> HeaderLoading(widgetType)
        is CashierSpeedHeaderState.Content -> {
            // UpdateInfo and CashierSpeedWidgetInfoBlock are emitted side by side with no wrapping
            // layout, so how they are arranged depends on the layout scope of the caller. The
            // update frequency label is fixed to the weekly string rather than taken from
            // state.data.
            UpdateInfo(
                lastUpdateDate = state.data.lastUpdated,
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
                updateFrequency = stringResource(Res.string.every_week),
                widgetType
            )
            CashierSpeedWidgetInfoBlock(
                data = state.data,
                widgetType = widgetType
            )
        }
    }
}

@Composable
private fun HeaderLoading(
    widgetType: WidgetType,
) {
    // Stacks three parts vertically: the update-label shimmer, a title-sized placeholder, and a
    // metric card of shimmer rows.
    Column {
        // background is applied before padding, so the surface colour also fills the m8 start and
        // end padding around the shimmer, not just the shimmer itself.
        Box(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8),
        ) {
            UpdateInfoShimmer(
                updateFrequency = stringResource(Res.string.every_week),
                widgetType = widgetType
            )
        }
        // height and width are set before padding, so the m8, m10 and m6 spacings are taken from
        // inside the fixed 50 by 200 dp bounds rather than added to them. For example, the content
        // width shrinks by the start and end spacings.
        Placeholder(
            modifier = Modifier
                .height(50.dp)
                .width(200.dp)
                .padding(
                    start = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m10,
                    end = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m6
                )
        )
        // Fills the width minus the m8 side padding. The four shimmer rows below are labelled with
        // real metric names, so the skeleton shows readable labels while values load.
        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8)
        ) {
            MetricItemShimmer(
                metricName = stringResource(Res.string.cashier_speed_detail_max_deviation),
                widgetType = widgetType
            )
            MetricItemShimmer(
                metricName = stringResource(Res.string.cashier_speed_detail_value),
                widgetType = widgetType
            )
            // Only this label goes through uppercaseFirst, which capitalises the first character
            // of the previous-week string.
            MetricItemShimmer(
                metricName = stringResource(Res.string.cashier_speed_widget_prev_week).uppercaseFirst(),
                widgetType = widgetType
            )
            MetricItemShimmer(
                metricName = stringResource(Res.string.cashier_speed_detail_slow_cashiers),
                widgetType = widgetType
            )
        }
    }
}

/**
 * Previews only the Loading state with the default widget type, so the Content and Error branches
 * are not rendered here.
 */
@Preview
@Composable
private fun BakeryHeaderSectionBlockPreview() {
    HaloThemeFlowColumnPreview {
        CashierSpeedHeaderSectionBlock(
            state = CashierSpeedHeaderState.Loading
        )
    }
}
