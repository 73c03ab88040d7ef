/*
 * Renders the header of a card detail screen from its header state: a shimmer skeleton while
 * loading, nothing on error, and the update label followed by the widget info block once content
 * arrives. The loading skeleton lays out the same pieces as the content, an update line followed
 * by metric rows. The widget type and the YTD flag are passed unchanged to both branches, so the
 * skeleton and the loaded header get the same styling and the same number of rows.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.content.header

import androidx.compose.foundation.background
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

import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_mtd
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_subtitle
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_ytd
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_week
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.component.ApelsinCardTS5HeaderState

/**
 * Chooses what to draw by matching the state against three cases; the widget type defaults to the
 * TS5 card variant and YTD is shown unless the caller opts out.
 */
@Composable
internal fun ApelsinCardTS5HeaderSectionBlock(
    state: ApelsinCardTS5HeaderState,
    widgetType: WidgetType = WidgetType.APELSIN_TS5,
    hideYtd: Boolean = false,
    modifier: Modifier = Modifier
) {
    when (state) {
        ApelsinCardTS5HeaderState.Loading -> HeaderLoading(widgetType, hideYtd)
        // Nothing is shown for the error state
        ApelsinCardTS5HeaderState.Error -> Unit
        is ApelsinCardTS5HeaderState.Content -> {
            // The update label and the info block are emitted one after another with no wrapping
            // layout here, so how they are arranged depends on the layout that calls this
            // composable.
            UpdateInfo(
                lastUpdateDate = state.ui.updatedAt,
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
                updateFrequency = stringResource(Res.string.every_week),
                widgetType = widgetType
            )

            // Gets the same hideYtd flag as the loading skeleton, so both branches take it into
            // account.
            ApelsinCardTS5WidgetInfoBlock(
                data = state.ui,
                widgetType = widgetType,
                hideYtd = hideYtd,
            )
        }
    }
}

/**
 * Skeleton for the loading state: a shimmering update label, a fixed-size placeholder bar, then a
 * metric card holding shimmer rows labelled with the real metric names.
 */
@Composable
private fun HeaderLoading(
    widgetType: WidgetType,
    hideYtd: Boolean,
) {
    Column {
        // Paints the surface color behind the update shimmer and insets it by m8 on both sides.
        Box(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8),
            contentAlignment = Alignment.TopStart
        ) {
            UpdateInfoShimmer(
                updateFrequency = stringResource(Res.string.every_week),
                widgetType = widgetType
            )
        }

        // Size is set before padding, so the padding is taken from inside the 50 by 200 dp bounds
        // rather than added to them.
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

        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8)
        ) {
            // Only this first label has its first letter uppercased; the MTD and YTD labels are
            // used as the resources give them.
            MetricItemShimmer(
                metricName = stringResource(Res.string.apelsin_card_widget_subtitle).uppercaseFirst(),
                widgetType = widgetType
            )

            MetricItemShimmer(
                metricName = stringResource(Res.string.apelsin_card_widget_mtd),
                widgetType = widgetType
            )

            // With hideYtd true the card shows two shimmer rows instead of three.
            if (hideYtd.not()) {
                MetricItemShimmer(
                    metricName = stringResource(Res.string.apelsin_card_widget_ytd),
                    widgetType = widgetType
                )
            }
        }
    }
}

@Preview
@Composable
private fun BakeryHeaderSectionBlockPreview() {
    HaloThemeFlowColumnPreview {

    }
}
