/*
 * Renders the header of the card detail screen by switching on a header state: a shimmer skeleton
 * while loading, nothing on error, and the update label followed by the metric info block once
 * content is available. The widget type and the hideYtd flag are passed through to the child
 * composables so that the skeleton and the content are styled for the same widget. The skeleton is
 * built by a private composable that lays out placeholders in roughly the shape of the content. A
 * sample composable builds a filled Content state to render the block.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.content.header

import ru.x5.dalnetra.analytics.common.noData.RawInt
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
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.component.ApelsinCardTSXHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.widget.model.ApelsinCardTSXUI

/**
 * The defaults select the APELSIN_TSX widget type and keep the year-to-date row visible.
 */
@Composable
fun ApelsinCardTSXHeaderSectionBlock(
    state: ApelsinCardTSXHeaderState,
    widgetType: WidgetType = WidgetType.APELSIN_TSX,
    hideYtd: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // Loading and Error are matched by equality as single objects, while Content is matched by
    // type so that its ui payload is smart-cast and can be read.
    when (state) {
        ApelsinCardTSXHeaderState.Loading -> {
            HeaderLoading(widgetType, hideYtd)
        }

        // Nothing is shown in the header on error
        ApelsinCardTSXHeaderState.Error -> Unit
        is ApelsinCardTSXHeaderState.Content -> {
            // The date comes from the ui model, but the frequency label is always the weekly
            // string resource. Horizontal m8 padding matches the m8 side padding used by the
            // loading skeleton.
            UpdateInfo(
                lastUpdateDate = state.ui.updatedAt,
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
                updateFrequency = stringResource(Res.string.every_week),
                widgetType = widgetType,
            )
            // UpdateInfo and this block are emitted directly with no wrapping layout, so the
            // caller's container decides how they are arranged.
            ApelsinCardTSXWidgetInfoBlock(state.ui, widgetType, hideYtd)
        }
    }
}

/**
 * Stacks an update-label shimmer, a fixed-size placeholder and a metric card of shimmer rows. A
 * Column holds them so they appear top to bottom whatever container the caller uses.
 */
@Composable
private fun HeaderLoading(
    widgetType: WidgetType,
    hideYtd: Boolean,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The surface background is painted before padding is applied, so it also fills the m8
        // side insets.
        Box(
            modifier =
                Modifier
                    .background(HaloTheme.colors.surface)
                    .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8),
            contentAlignment = Alignment.TopStart,
        ) {
            UpdateInfoShimmer(
                updateFrequency = stringResource(Res.string.every_week),
                widgetType = widgetType,
            )
        }
        // Padding follows height and width, so it insets the placeholder inside the fixed 200 by
        // 50 dp area instead of enlarging it.
        Placeholder(
            modifier =
                Modifier
                    .height(50.dp)
                    .width(200.dp)
                    .padding(
                        start = HaloTheme.spacings.m8,
                        top = HaloTheme.spacings.m10,
                        end = HaloTheme.spacings.m8,
                        bottom = HaloTheme.spacings.m6,
                    ),
        )
        // The shimmer rows carry real labels from string resources, so only the values are masked
        // while loading. The first label has uppercaseFirst applied.
        MetricCard(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8),
        ) {
            MetricItemShimmer(
                metricName = stringResource(Res.string.apelsin_card_widget_subtitle).uppercaseFirst(),
                widgetType = widgetType,
            )
            MetricItemShimmer(
                metricName = stringResource(Res.string.apelsin_card_widget_mtd),
                widgetType = widgetType,
            )
            // When hideYtd is true, the card shows two shimmer rows instead of three.
            if (!hideYtd) {
                MetricItemShimmer(
                    metricName = stringResource(Res.string.apelsin_card_widget_ytd),
                    widgetType = widgetType,
                )
            }
        }
    }
}

@Composable
private fun BakeryHeaderSectionBlockPreview() {
    HaloThemeFlowColumnPreview {
        // The state uses the default widget type and hideYtd false. Each percentage is given as a
        // RawInt that pairs the raw number with its formatted text, for example 50 with "50 %".
        ApelsinCardTSXHeaderSectionBlock(
            state =
                ApelsinCardTSXHeaderState.Content(
                    ui =
                        ApelsinCardTSXUI(
                            monthFact = "1 000",
                            monthPct = RawInt(50, "50 %"),
                            monthPlan = "2 000",
                            weekFact = "300",
                            weekPct = RawInt(60, "60 %"),
                            weekPlan = "500",
                            yearFact = "800",
                            yearPct = RawInt(40, "40 %"),
                            yearPlan = "2 000",
                            updatedAt = "20.12.2024",
                        ),
                ),
        )
    }
}
