/*
 * Renders the header of a cafe losses detail screen from a three-way header state: a skeleton
 * while loading, nothing on error, and the real header once content arrives. HeaderSectionBlock
 * chooses the branch; WidgetInfoBlock turns a CafeLossesHeaderUi into a card with two loss
 * metrics; HeaderLoading draws placeholders in the same order as the content branch. The same
 * widgetType is handed to every child, so a change to it moves all of that header's locators
 * together.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_losses_detail_losses
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_losses_detail_losses_last_month
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_day
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.metricItemLocator
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateDataBlockDeprecated
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShortShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.component.CafeLossesHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.model.CafeLossesHeaderUi

/**
 * Entry point for the header; widgetType defaults to the cafe losses widget, so callers pass it
 * only to reuse the header under another widget type.
 */
@Composable
internal fun HeaderSectionBlock(
    headerState: CafeLossesHeaderState,
    onRetry: () -> Unit,
    widgetType: WidgetType = WidgetType.CAFE_LOSSES_TSX,
) {
    // The Error branch emits no UI at all, so in that state this block draws nothing in place of
    // the header.
    when (headerState) {
        is CafeLossesHeaderState.Loading -> HeaderLoading()
        is CafeLossesHeaderState.Error -> {}
        is CafeLossesHeaderState.Content -> {
            val data = headerState.data
            // The update frequency text is always the every_day resource, whatever the data holds;
            // only the timestamp comes from the model.
            UpdateDataBlockDeprecated(
                updatedAt = data.updatedAt,
                updateFrequency = stringResource(Res.string.every_day),
                widgetType = widgetType,
            )
            // The period string is shown with its first character uppercased through
            // uppercaseFirst before it reaches Headline.
            Headline(
                widgetType = widgetType,
                text = data.period.uppercaseFirst(),
            )
            // Metric values are rendered only here and only in the Content state.
            WidgetInfoBlock(
                data,
                widgetType = widgetType,
            )
        }
    }
}

/**
 * The caller's modifier comes first, and then full width, horizontal m8 padding and top m6 padding
 * are added, so a caller cannot remove these insets.
 */
@Composable
internal fun WidgetInfoBlock(
    data: CafeLossesHeaderUi,
    widgetType: WidgetType,
    modifier: Modifier = Modifier,
) {
    MetricCard(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8)
            .padding(top = HaloTheme.spacings.m6),
    ) {
        // The "Losses" tag is combined with widgetType by metricItemLocator to build an autotest
        // locator, so renaming the tag breaks tests that look it up.
        MetricItem(
            stringResource(Res.string.cafe_losses_detail_losses),
            widgetType = widgetType,
            value = {
                Text(
                    text = data.losses,
                    modifier = Modifier.metricItemLocator(widgetType, "Losses"),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium,
                )
            },
        )
        // Both values are shown as strings exactly as stored in the model; no number formatting
        // happens in this block.
        MetricItem(
            stringResource(Res.string.cafe_losses_detail_losses_last_month),
            widgetType = widgetType,
            value = {
                Text(
                    text = data.prevMonthLosses,
                    modifier = Modifier.metricItemLocator(widgetType, "LossesLastMonth"),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium,
                )
            },
        )
    }
}

/**
 * Skeleton that keeps the content layout's order: update info first, then headline, then the
 * metric card.
 */
@Composable
private fun HeaderLoading() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The shimmer sits on a surface-coloured box with the same m8 horizontal inset used by the
        // content card.
        Box(
            modifier = Modifier
                .background(color = HaloTheme.colors.surface)
                .padding(horizontal = HaloTheme.spacings.m8),
            contentAlignment = Alignment.TopStart,
        ) {
            UpdateInfoShortShimmer(
                updateFrequency = stringResource(Res.string.every_day),
            )
        }
        // A fixed 140 by 30 dp placeholder holds the place of the period headline.
        Placeholder(
            modifier = Modifier
                .padding(HaloTheme.spacings.m8)
                .width(140.dp)
                .height(30.dp),
        )
        // The card gets the same start and end m8 padding as WidgetInfoBlock but has no top
        // padding and no children.
        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8)
        ) {

        }
    }
}

@Preview
@Composable
private fun HeaderSectionBlockPreview() {
    HaloTheme {
    }
}

@Preview
@Composable
private fun HeaderSectionBlockLoadingPreview() {
    HaloTheme {
    }
}
