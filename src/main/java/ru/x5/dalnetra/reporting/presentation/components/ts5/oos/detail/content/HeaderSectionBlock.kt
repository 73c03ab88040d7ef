/*
 * Draws the header of an out-of-stock detail screen from an OosHeaderState. HeaderSectionBlock
 * picks a layout by state: a skeleton for Loading, nothing for Error, and for Content a
 * description line, a headline with the period, and a metric card. WidgetInfoBlock reads one OosUi
 * and fills that card with available, missing and total amounts. Every visible piece uses
 * HaloTheme spacing, colors and typography, and widgetType is passed down to each element that
 * accepts one.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.oos_detail_available
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.oos_detail_description
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.oos_detail_missing_amount
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.oos_detail_total_amount
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.ReportingLocatorType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.WidgetLocatorInfo
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.detailsLocator
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemWithPercent
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.component.OosHeaderState
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.widget.model.OosUi

/**
 * widgetType defaults to OOS_TS5 and is handed unchanged to Headline and WidgetInfoBlock, so one
 * value controls the type given to every nested metric item and to the total value's locator.
 */
@Composable
fun HeaderSectionBlock(
    headerState: OosHeaderState,
    onRetry: () -> Unit,
    widgetType: WidgetType = WidgetType.OOS_TS5,
    modifier: Modifier = Modifier,
) {
    // Each branch is chosen by a type check on headerState; only Content carries the OosUi data
    // that the rest of the header reads.
    when (headerState) {
        is OosHeaderState.Loading -> HeaderLoading()
        is OosHeaderState.Error -> {}
        is OosHeaderState.Content -> {
            val data = headerState.data
            Text(
                text = stringResource(Res.string.oos_detail_description),
                modifier = Modifier
                    .padding(horizontal = HaloTheme.spacings.m8)
                    .fillMaxWidth(),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleSmall,
            )
            Headline(
                widgetType = widgetType,
                text = data.period.uppercaseFirst(),
            )
            WidgetInfoBlock(data = data, widgetType = widgetType)
        }
    }
}

/**
 * Builds the three-row metric card from already formatted strings in OosUi; the only decision made
 * here is the chip text color of the missing row.
 */
@Composable
fun WidgetInfoBlock(
    data: OosUi,
    widgetType: WidgetType,
    modifier: Modifier = Modifier
) {
    // A null missing-progress value counts as 0, so both null and 0 give the outline color, while
    // a value such as 12 gives ext.color3.
    val missingProgress = data.missingProgress.value ?: 0
    val missingTextColor =
        if (missingProgress == 0) HaloTheme.colors.outline else HaloTheme.colors.ext.color3

    // The caller's modifier comes first, then full width, then two stacked paddings: m8 on left
    // and right plus m6 on top.
    MetricCard(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8)
            .padding(top = HaloTheme.spacings.m6),
    ) {
        // The available row always uses the outline chip background and passes progress.formatted
        // as its percent text.
        MetricItemWithPercent(
            metricName = stringResource(Res.string.oos_detail_available),
            metricValue = data.availableAmount,
            percentValue = data.progress.formatted,
            chipBgColor = HaloTheme.colors.outline,
            widgetType = widgetType,
        )

        // Only this row sets chipTextColor, using the color worked out from missingProgress above.
        MetricItemWithPercent(
            metricName = stringResource(Res.string.oos_detail_missing_amount),
            metricValue = data.missingAmount,
            percentValue = data.missingProgress.formatted,
            chipTextColor = missingTextColor,
            widgetType = widgetType,
        )

        // The total row has no percent, so its value is supplied as custom content inside
        // MetricItem.
        MetricItem(
            metricName = stringResource(Res.string.oos_detail_total_amount),
            widgetType = widgetType,
        ) {
            // The locator is built from the widget type, FirstValue and the total-amount label
            // string.
            Text(
                text = data.totalAmount,
                modifier = Modifier.detailsLocator(
                    WidgetLocatorInfo(
                        widgetType,
                        ReportingLocatorType.FirstValue,
                        stringResource(Res.string.oos_detail_total_amount),
                    )
                ),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium,
            )
        }
    }
}

@Composable
private fun HeaderLoading() {
    Column {
        // Matches the Content branch's description in text, padding and style, so that line looks
        // the same while loading.
        Text(
            text = stringResource(Res.string.oos_detail_description),
            modifier = Modifier
                .padding(horizontal = HaloTheme.spacings.m8)
                .fillMaxWidth(),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleSmall,
        )
        // Size is set before padding, so the padding sits inside the 200 by 50 dp box and shrinks
        // the visible placeholder rather than enlarging it.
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

        // The card is given no content, so only its frame appears in the loading layout, with m8
        // on each side.
        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8),
        ) {
        }
    }
}

@Composable
@Preview
private fun HeaderSectionBlockPreview() {
    HaloTheme {
    }
}

@Composable
@Preview
private fun HeaderSectionBlockLoadingPreview() {
    HaloTheme {
    }
}
