/*
 * Renders the header of the service speed detail screen from a header state that is loading, error
 * or content. HeaderSectionBlock picks the branch. Loading draws HeaderLoading, a shimmer
 * placeholder. Error draws nothing. Content draws the update date block followed by
 * WidgetInfoBlock, a headline and a card holding three metrics. The caller's widgetType is
 * forwarded to every child composable, so all of them render for the same widget.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.service_speed_detail_avg_speed
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.service_speed_detail_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.service_speed_detail_plan_fact
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.service_speed_detail_yesterday
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.update_frequency_every_day
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemWithPercent
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateDataBlockDeprecated
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.component.ServiceSpeedDetailHeaderState

@Composable
internal fun HeaderSectionBlock(
    headerState: ServiceSpeedDetailHeaderState,
    onRetry: () -> Unit,
    widgetType: WidgetType = WidgetType.SERVICE_SPEED_TSHD,
) {
    // In the Content branch, the two composables are emitted directly into the caller's layout
    // with no wrapping container, so the caller decides how they are arranged.
    when (headerState) {
        is ServiceSpeedDetailHeaderState.Loading -> HeaderLoading(widgetType)
        // The header shows nothing on error
        is ServiceSpeedDetailHeaderState.Error -> {}

        is ServiceSpeedDetailHeaderState.Content -> {
            // The data's periodDate is shown as the last-updated value. periodDateYesterday is
            // used separately, in the headline.
            UpdateDataBlockDeprecated(updatedAt = headerState.data.periodDate, widgetType = widgetType)
            // The four data fields are passed on unchanged as strings, so any formatting must
            // already be done before they reach this point.
            WidgetInfoBlock(
                periodDateYesterday = headerState.data.periodDateYesterday,
                scanSpeed = headerState.data.scanSpeed,
                scanSpeedPlan = headerState.data.scanSpeedPlan,
                scanSpeedIncreasePct = headerState.data.scanSpeedIncreasePct,
                widgetType = widgetType,
            )
        }
    }
}

/**
 * All metric values are strings and are displayed as given. The caller's modifier is applied only
 * to the headline and never to the metric card.
 */
@Composable
fun WidgetInfoBlock(
    periodDateYesterday: String,
    scanSpeed: String,
    scanSpeedPlan: String,
    scanSpeedIncreasePct: String,
    widgetType: WidgetType = WidgetType.SERVICE_SPEED_TSHD,
    modifier: Modifier = Modifier,
) {
    // The headline text is a resource string with periodDateYesterday inserted as its argument.
    Headline(
        widgetType = widgetType,
        text = stringResource(
            Res.string.service_speed_detail_yesterday,
            periodDateYesterday,
        ),
        modifier = modifier.padding(bottom = HaloTheme.spacings.m6),
    )
    // The card builds its own Modifier from scratch, so it always fills the full width with theme
    // horizontal padding, whatever the caller passes.
    MetricCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8),
    ) {
        // The three rows appear in a fixed order: average speed, then plan, then plan/fact. All
        // three use the same outline chip color.
        MetricItemWithPercent(
            metricName = stringResource(Res.string.service_speed_detail_avg_speed),
            metricValue = scanSpeed,
            chipBgColor = HaloTheme.colors.outline,
            widgetType = widgetType,
        )
        MetricItemWithPercent(
            metricName = stringResource(Res.string.service_speed_detail_plan),
            metricValue = scanSpeedPlan,
            chipBgColor = HaloTheme.colors.outline,
            widgetType = widgetType,
        )
        // The plan/fact row shows the scanSpeedIncreasePct string.
        MetricItemWithPercent(
            metricName = stringResource(Res.string.service_speed_detail_plan_fact),
            metricValue = scanSpeedIncreasePct,
            chipBgColor = HaloTheme.colors.outline,
            widgetType = widgetType,
        )
    }
}

/**
 * The loading placeholder uses the same labels as the content layout. Only the values are replaced
 * by shimmers.
 */
@Composable
private fun HeaderLoading(widgetType: WidgetType) {
    Column {
        // A surface-colored box padded by 16dp holds the update shimmer, which shows the every-day
        // update frequency label.
        Box(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(16.dp),
        ) {
            UpdateInfoShimmer(
                updateFrequency = stringResource(Res.string.update_frequency_every_day),
                widgetType = widgetType,
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Padding here uses fixed dp values rather than theme spacings. There is no bottom
        // padding.
        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 12.dp,
                    end = 16.dp,
                ),
        ) {
            // The metric names and their order match WidgetInfoBlock, so the labels stay in place
            // when content replaces loading.
            MetricItemShimmer(
                metricName = stringResource(Res.string.service_speed_detail_avg_speed),
                widgetType = widgetType,
            )
            MetricItemShimmer(
                metricName = stringResource(Res.string.service_speed_detail_plan),
                widgetType = widgetType,
            )
            MetricItemShimmer(
                metricName = stringResource(Res.string.service_speed_detail_plan_fact),
                widgetType = widgetType,
            )
        }
    }
}
