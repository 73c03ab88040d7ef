/*
 * Draws the header of a meat detail screen from a three-way state: a shimmer skeleton while
 * loading, nothing on error, and an update label followed by the widget info block once content is
 * present. The widget type defaults to MEAT_TSX and is passed to the update label, its shimmer and
 * the info block. The loading skeleton follows the content layout, with the update line first and
 * the metrics below.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.content.header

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
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.meat_tsx_detail_header_fact_plan_rub
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.meat_tsx_detail_header_fact_plan_weight
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.meat_tsx_detail_header_checks
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.meat_tsx_detail_header_rto
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_day
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.component.MeatHeaderState

/**
 * Chooses what to draw only from the current state, so moving from Loading to Content swaps the
 * whole skeleton for the real header.
 */
@Composable
internal fun MeatTSXHeaderSectionBlock(
    state: MeatHeaderState,
    widgetType: WidgetType = WidgetType.MEAT_TSX,
) {
    when (state) {
        MeatHeaderState.Loading -> {
            HeaderLoading(widgetType = widgetType)
        }

        MeatHeaderState.Error -> {
            // Nothing is shown in the error state
        }

        is MeatHeaderState.Content -> {
            // The update frequency is always the fixed "every day" string, whatever the data
            // holds; only the timestamp comes from state.ui.
            UpdateInfo(
                lastUpdateDate = state.ui.updatedAt,
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
                updateFrequency = stringResource(Res.string.every_day),
                widgetType = widgetType,
            )
            // The same ui object feeds both the update label and the info block, so they always
            // describe one snapshot.
            MeatTSXWidgetInfoBlock(data = state.ui, widgetType = widgetType)
        }
    }
}

/**
 * Builds the skeleton from a column of three parts: the update-info shimmer, a fixed-size
 * placeholder, and a card of titled metric shimmers.
 */
@Composable
private fun HeaderLoading(
    widgetType: WidgetType,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The Box gives the shimmer the surface background and the same m8 horizontal inset that
        // the loaded UpdateInfo uses, so the layout does not jump when content arrives.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8)
        ) {
            UpdateInfoShimmer(
                updateFrequency = stringResource(Res.string.every_day),
                widgetType = widgetType
            )
        }

        // The padding comes after the size in the chain, so it is taken from inside the 50 by 200
        // dp bounds rather than added around them.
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

        // The loading card shows the metrics' titles over their shimmers.
        MetricCard(
            modifier = Modifier.fillMaxWidth().padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8),
        ) {
            // The four titles appear in a fixed order: fact/plan rub, fact/plan weight, checks,
            // then rto.
            MetricItemShimmer(stringResource(Res.string.meat_tsx_detail_header_fact_plan_rub))
            MetricItemShimmer(stringResource(Res.string.meat_tsx_detail_header_fact_plan_weight))
            MetricItemShimmer(stringResource(Res.string.meat_tsx_detail_header_checks))
            MetricItemShimmer(stringResource(Res.string.meat_tsx_detail_header_rto))
        }
    }
}

//region ::Previews

@Preview
@Composable
private fun MeatTSXHeaderSectionBlockPreview() {
    HaloThemeFlowColumnPreview { }
}
//endregion
