/*
 * Draws the header of the bakery TSX detail view from a three-way state. Loading shows a skeleton
 * of shimmer, placeholder and an empty metric card, Error draws nothing, and Content shows the
 * update label above the widget info block. The caller's modifier goes on the outer container in
 * both visible states, and widgetType is passed down to every child that takes it. A preview
 * renders the Loading state with the default widget type.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.content.header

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
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_day
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.component.BakeryTSXHeaderState

@Composable
fun BakeryTSXHeaderSectionBlock(
    state: BakeryTSXHeaderState,
    widgetType: WidgetType = WidgetType.BAKERY_TSX,
    modifier: Modifier = Modifier,
) {

    // Loading and Error are single objects matched by equality, while Content is matched by type
    // so that its ui data can be read.
    when (state) {
        BakeryTSXHeaderState.Loading -> {
            // HeaderLoading builds its own modifiers from a bare Modifier, so this Box is the only
            // place the caller's size and placement reach the skeleton.
            Box(modifier = modifier) {
                HeaderLoading(widgetType = widgetType)
            }
        }

        // Nothing is shown for the error state
        BakeryTSXHeaderState.Error -> {
        }

        is BakeryTSXHeaderState.Content -> {
            // Content stacks its two children in a Column that takes the caller's modifier,
            // like Loading, which also brings its own Column.
            Column(modifier = modifier) {
                // The arguments are positional, so their order (timestamp, modifier, frequency
                // text, widget type) has to follow UpdateInfo's parameter order.
                UpdateInfo(
                    state.ui.updatedAt,
                    Modifier.padding(horizontal = HaloTheme.spacings.m8),
                    stringResource(Res.string.every_day),
                    widgetType
                )
                BakeryTSXWidgetInfoBlock(data = state.ui, widgetType = widgetType)
            }
        }
    }
}

/**
 * The skeleton follows the Content layout, with a shimmer where the update label goes and a
 * placeholder and card in place of the widget info.
 */
@Composable
private fun HeaderLoading(widgetType: WidgetType){
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The background comes before the padding, so the surface color also fills the side
        // padding.
        Box(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8),
            contentAlignment = Alignment.TopStart
        ) {
            UpdateInfoShimmer(updateFrequency = stringResource(Res.string.every_day), widgetType = widgetType)
        }

        // The padding follows the fixed 200 by 50 dp size, so it insets inside those bounds
        // instead of adding to them.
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
        // fillMaxWidth comes before the padding, so the card spans the full width and its content
        // is inset by m8 on each side.
        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8),
            content = BakeryTSXHeaderSectionBlockLambdas.loadingMetricCardContent
        )
    }
}

@Composable
private fun BakeryTSXHeaderSectionBlockPreview() {
    HaloThemeFlowColumnPreview {
        BakeryTSXHeaderSectionBlock(
            state = BakeryTSXHeaderState.Loading,
        )
    }
}
