/*
 * Renders the header of a metric detail screen from a three-way state: a shimmer skeleton while
 * loading, nothing on error, and on content an update label above a card of six metric rows.
 * HeaderSectionBlock dispatches on DefectRateHeaderState, HeaderContent stacks UpdateDataBlock
 * over WidgetInfoBlock, and HeaderLoading mirrors that layout with placeholder rows carrying the
 * same six titles in the same order, so the skeleton lines up with the loaded card. valueColor
 * turns a nullable flag into a theme text color for two of the rows. UpdateInfoShimmer and
 * UpdateStatus build the loading version of the update line as a two-slot row.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.content.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.defect_rate_detail_assembly_cycle
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.defect_rate_detail_build_timeout
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.defect_rate_detail_defect_rate
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.defect_rate_detail_grade
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.defect_rate_detail_order_assembly_time
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.defect_rate_detail_share_requests_gl
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.update_frequency_every_day
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.update_frequency_short_value
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.PlaceholderHighlight
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.shimmer
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.MetricMoneyWithOptionalPercent
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateDataBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.component.DefectRateHeaderState
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model.DefectRateHeaderUi

/**
 * widgetType reaches only the content branch; the loading skeleton does not receive it and uses
 * DEFECT_RATE_TS5 for every placeholder row regardless of what the caller passes.
 */
@Composable
fun HeaderSectionBlock(
    headerState: DefectRateHeaderState,
    onRetry: () -> Unit,
    widgetType: WidgetType = WidgetType.DEFECT_RATE_TS5,
) {
    // Loading and Error are matched by equality against the values themselves, while Content is
    // matched with is because it carries the data shown.
    when (headerState) {
        DefectRateHeaderState.Loading -> {
            HeaderLoading()
        }

        DefectRateHeaderState.Error -> {
            // The header shows nothing on error
        }

        is DefectRateHeaderState.Content -> {
            HeaderContent(
                data = headerState.data,
                widgetType = widgetType
            )
        }
    }
}

/**
 * Emits two siblings with no wrapping layout, so how the update label, spacer and card are
 * arranged depends on the layout that calls HeaderSectionBlock.
 */
@Composable
private fun HeaderContent(
    data: DefectRateHeaderUi,
    widgetType: WidgetType
) {
    // The update frequency is always the every-day string here. Padding is asymmetric, m4 at start
    // and top but m8 at the end, unlike the m8 on both sides of the card below.
    UpdateDataBlock(
        updatedAt = data.actualDate,
        updateFrequency = stringResource(Res.string.update_frequency_every_day),
        widgetType = widgetType,
        modifier = Modifier.padding(
            start = HaloTheme.spacings.m4,
            top = HaloTheme.spacings.m4,
            end = HaloTheme.spacings.m8
        )
    )
    // Gives vertical separation only when the parent stacks children vertically; its gap of m6
    // matches the top padding of the skeleton card in HeaderLoading.
    Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
    WidgetInfoBlock(
        data = data,
        widgetType = widgetType
    )
}

/**
 * The caller's modifier is applied first, and fillMaxWidth plus the m8 horizontal padding are
 * chained after it, so any size or padding the caller sets wraps around these.
 */
@Composable
fun WidgetInfoBlock(
    data: DefectRateHeaderUi,
    widgetType: WidgetType,
    modifier: Modifier = Modifier
) {
    MetricCard(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8
            )
    ) {
        // Every row passes its value through the rubValue parameter, whatever the metric is. Only
        // the cycleTime and hotLinePrc rows pass valueTextColor; the others keep the default color
        // of MetricMoneyWithOptionalPercent.
        MetricMoneyWithOptionalPercent(
            metricName = stringResource(Res.string.defect_rate_detail_defect_rate),
            rubValue = data.defectRate,
            widgetType = widgetType
        )
        MetricMoneyWithOptionalPercent(
            metricName = stringResource(Res.string.defect_rate_detail_assembly_cycle),
            rubValue = data.cycleTime,
            widgetType = widgetType,
            valueTextColor = valueColor(data.cycleTimeColor)
        )
        MetricMoneyWithOptionalPercent(
            metricName = stringResource(Res.string.defect_rate_detail_build_timeout),
            rubValue = data.waitingTime,
            widgetType = widgetType
        )
        MetricMoneyWithOptionalPercent(
            metricName = stringResource(Res.string.defect_rate_detail_order_assembly_time),
            rubValue = data.collectionTime,
            widgetType = widgetType
        )
        MetricMoneyWithOptionalPercent(
            metricName = stringResource(Res.string.defect_rate_detail_share_requests_gl),
            rubValue = data.hotLinePrc,
            widgetType = widgetType,
            valueTextColor = valueColor(data.hotLinePrcColor)
        )
        MetricMoneyWithOptionalPercent(
            metricName = stringResource(Res.string.defect_rate_detail_grade),
            rubValue = data.orderRating,
            widgetType = widgetType,
        )
    }
}

/**
 * Maps the flag to three colors: true gives color2High, false gives color3High, and null falls
 * back to the ordinary onSurface text color. It is composable because it reads HaloTheme.
 */
@Composable
fun valueColor(isValueColor: Boolean?): Color = when (isValueColor) {
    true -> HaloTheme.colors.ext.color2High
    false -> HaloTheme.colors.ext.color3High
    null -> HaloTheme.colors.onSurface
}

/**
 * Uses its own spacing, not that of HeaderContent: the update shimmer sits in a Box on the surface
 * background with m8 start and end and m10 top, and the card's m6 top padding stands in for the
 * Spacer used in the loaded layout.
 */
@Composable
private fun HeaderLoading() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(
                    start = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m10,
                    end = HaloTheme.spacings.m8
                ),
            contentAlignment = Alignment.TopStart
        ) {
            UpdateInfoShimmer(
                updateFrequency = stringResource(Res.string.update_frequency_every_day)
            )
        }

        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m6
                )
        ) {
            // Placeholder rows pass only a title, with no value or metricType.
            MetricItemShimmer(
                metricName = stringResource(Res.string.defect_rate_detail_defect_rate),
                widgetType = WidgetType.DEFECT_RATE_TS5
            )
            MetricItemShimmer(
                metricName = stringResource(Res.string.defect_rate_detail_assembly_cycle),
                widgetType = WidgetType.DEFECT_RATE_TS5
            )
            MetricItemShimmer(
                metricName = stringResource(Res.string.defect_rate_detail_build_timeout),
                widgetType = WidgetType.DEFECT_RATE_TS5
            )
            MetricItemShimmer(
                metricName = stringResource(Res.string.defect_rate_detail_order_assembly_time),
                widgetType = WidgetType.DEFECT_RATE_TS5
            )
            MetricItemShimmer(
                metricName = stringResource(Res.string.defect_rate_detail_share_requests_gl),
                widgetType = WidgetType.DEFECT_RATE_TS5
            )
            MetricItemShimmer(
                metricName = stringResource(Res.string.defect_rate_detail_grade),
                widgetType = WidgetType.DEFECT_RATE_TS5
            )
        }
    }
}

/**
 * Only the left label shimmers, while the right label shows the real formatted frequency text,
 * because the frequency is known before any data arrives.
 */
@Composable
private fun UpdateInfoShimmer(
    updateFrequency: String,
    modifier: Modifier = Modifier
) {
    // The left Text is covered by a visible placeholder, so its literal text never shows; its
    // fixed size sets the shape of the shimmer block.
    UpdateStatus(
        leftLabel = {
            Text(
                modifier = Modifier
                    .placeholder(
                        visible = true,
                        highlight = PlaceholderHighlight.shimmer(HaloTheme.colors.surfaceContainerLowest),
                    )
                    .width(100.dp)
                    .height(HaloTheme.typography.bodySmall.lineHeight.value.dp),
                text = "ind_date",
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodySmall
            )
        },
        rightLabel = {
            Text(
                text = stringResource(Res.string.update_frequency_short_value, updateFrequency),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodySmall
            )
        },
        modifier = modifier
    )
}

/**
 * A full-width row that holds two composable slots and centers them vertically.
 */
@Composable
private fun UpdateStatus(
    leftLabel: @Composable () -> Unit,
    rightLabel: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // SpaceBetween pushes the first slot to the start edge and the second to the end edge, leaving
    // the free space between them.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Order matters: the slot invoked first lands at the start edge, so swapping these calls
        // swaps the labels' sides.
        leftLabel()
        rightLabel()
    }
}
