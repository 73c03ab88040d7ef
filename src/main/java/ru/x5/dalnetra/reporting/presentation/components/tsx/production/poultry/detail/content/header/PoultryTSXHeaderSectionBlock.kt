/*
 * Draws the header of a poultry detail screen from a header state: a skeleton while loading,
 * nothing on error, and on content an update-time label followed by the widget info block. The
 * same widgetType reaches every child that takes one, with the poultry TSX widget as the default.
 * The loading skeleton stacks an update-label shimmer, a fixed-size placeholder and a metric card
 * with four shimmer rows. The preview shows only the loading state.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.content.header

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
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_day
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.poultry_tsx_detail_header_checks
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.poultry_tsx_detail_header_fact_plan_rub
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.poultry_tsx_detail_header_fact_plan_weight
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.poultry_tsx_detail_header_rto
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.component.PoultryHeaderState

@Composable
internal fun PoultryTSXHeaderSectionBlock(
    state: PoultryHeaderState,
    widgetType: WidgetType = WidgetType.POULTRY_TSX,
) {
    when (state) {
        PoultryHeaderState.Loading -> HeaderLoading(widgetType)
        // The error state emits nothing, so the header takes no space.
        PoultryHeaderState.Error -> {}
        is PoultryHeaderState.Content -> {
            // The update frequency is always the fixed every-day string, whatever the content.
            // Only the last update time comes from the state.
            UpdateInfo(
                lastUpdateDate = state.ui.updatedAt,
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
                updateFrequency = stringResource(Res.string.every_day),
                widgetType = widgetType,
            )

            // Receives the whole ui model, not just the metrics, along with the same widgetType as
            // the label above.
            PoultryTSXWidgetInfoBlock(
                data = state.ui,
                widgetType = widgetType,
            )
        }
    }
}

@Composable
private fun HeaderLoading(
    widgetType: WidgetType,
) {
    Column {
        // The background is applied before the padding, so the surface colour also fills the m8
        // insets on both sides of the shimmer.
        Box(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                ),
        ) {
            UpdateInfoShimmer(
                updateFrequency = stringResource(Res.string.every_day),
                widgetType = widgetType,
            )
        }
        // The padding comes after the fixed size, so it shrinks the drawn placeholder instead of
        // enlarging the box. For example, the visible width is 200 dp minus two m8 spacings, and
        // the height is 50 dp minus m10 and m6.
        Placeholder(
            modifier = Modifier
                .height(50.dp)
                .width(200.dp)
                .padding(
                    start = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m10,
                    end = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m6,
                ),
        )
        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                ),
        ) {
            // Each of the four shimmer rows is given a metric title string, in a fixed order:
            // fact/plan rub, fact/plan weight, checks and rto.
            MetricItemShimmer(stringResource(Res.string.poultry_tsx_detail_header_fact_plan_rub))
            MetricItemShimmer(stringResource(Res.string.poultry_tsx_detail_header_fact_plan_weight))
            MetricItemShimmer(stringResource(Res.string.poultry_tsx_detail_header_checks))
            MetricItemShimmer(stringResource(Res.string.poultry_tsx_detail_header_rto))
        }
    }
}

@Preview
@Composable
private fun PoultryTSXHeaderSectionBlockPreview() {
    // Only the loading skeleton is previewed, and it uses the default widgetType.
    HaloThemeFlowColumnPreview {
        PoultryTSXHeaderSectionBlock(
            state = PoultryHeaderState.Loading,
        )
    }
}
