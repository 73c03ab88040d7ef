/*
 * Renders the header of the price verification detail screen. It shows an update status row with a
 * fixed "every day" frequency label, then a section chosen by the header state. Loading shows two
 * shimmering placeholders for the correct and wrong metrics. Content hands the wrong and correct
 * values to PriceDetailWidgetInfoBlock, and Error adds nothing below the status row. The widget
 * type is passed down to every child so that their test locators are tagged with it.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.content.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.price_verification_widget_correct
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.price_verification_widget_wrong
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.update_frequency
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.update_frequency_every_day
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.ReportingLocatorType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.WidgetLocatorInfo
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.detailsLocator
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateStatus
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.component.PriceVerificationHeaderState

/**
 * The caller's modifier applies only to the outer column. Each child sets its own horizontal
 * padding, so the status row and the metric block keep their insets whatever modifier is passed
 * in.
 */
@Composable
fun PriceVerificationDetailHeaderSectionBlock(
    state: PriceVerificationHeaderState,
    onRetryButtonClick: () -> Unit,
    widgetType: WidgetType = WidgetType.PRICE_VERIFICATION_TSX,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This is the row's leading label. The trailing content comes from the lambda below, which
        // runs in its own composable scope and resolves its own string there.
        val updateFrequency = stringResource(Res.string.update_frequency)

        UpdateStatus(
            updateFrequency,
            {
                // The slot content is the fixed every-day text. It carries the short timeline
                // locator so tests can find it apart from the row's short date locator.
                val updateFrequencyEveryDay = stringResource(Res.string.update_frequency_every_day)
                Text(
                    updateFrequencyEveryDay,
                    modifier = Modifier.detailsLocator(
                        WidgetLocatorInfo(
                            widgetType,
                            ReportingLocatorType.UpdateSectionShortTimeLine
                        )
                    ),
                )
            },
            widgetType = widgetType,
            locatorType = ReportingLocatorType.UpdateSectionShortDate,
            modifier = Modifier.padding(horizontal = 16.dp),
        )

        // The branches cover all three header states. In the Error state only the update status
        // row above is drawn.
        when (state) {
            is PriceVerificationHeaderState.Loading -> {
                HeaderLoading(widgetType)
            }

            is PriceVerificationHeaderState.Error -> Unit
            is PriceVerificationHeaderState.Content -> {
                // Wrong is passed before correct, which is the reverse of the order the loading
                // placeholders use.
                PriceDetailWidgetInfoBlock(state.data.wrong, state.data.correct, widgetType)
            }
        }
    }
}

/**
 * Shown while loading. Its side padding uses the theme's m8 spacing, and the 24 dp top padding
 * sets it off from the status row.
 */
@Composable
private fun HeaderLoading(widgetType: WidgetType) {
    MetricCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                top = 24.dp,
                end = HaloTheme.spacings.m8,
            ),
    ) {
        // The real localized metric names are shown with their first letter uppercased while only
        // the values shimmer. The correct metric is listed first, then the wrong one.
        MetricItemShimmer(
            metricName = (stringResource(Res.string.price_verification_widget_correct)).uppercaseFirst(),
            widgetType = widgetType,
        )
        MetricItemShimmer(
            metricName = (stringResource(Res.string.price_verification_widget_wrong)).uppercaseFirst(),
            widgetType = widgetType,
        )
    }
}

@Composable
private fun PriceDetailHeaderSectionBlockContentPreview() {
    HaloTheme {

    }
}

@Composable
private fun PriceDetailHeaderSectionBlockLoadingPreview() {
    HaloTheme {

    }
}
