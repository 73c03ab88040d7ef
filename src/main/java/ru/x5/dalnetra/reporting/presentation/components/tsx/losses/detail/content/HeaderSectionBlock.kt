/*
 * Renders the header of a losses detail screen from a LossesHeaderState. HeaderSectionBlock
 * chooses what to draw from the state. In the loading state, HeaderLoading draws shimmer
 * placeholders. In the content state, an update label is followed by WidgetInfoBlock, which shows
 * the month headline and a card with the losses value, its ratio badge and the month-over-month
 * delta. The shimmer card uses the same padding and the same two metric names as the content card.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.content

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_day
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_common_info
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_widget_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.plus_sign
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.metricItemLocator
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateDataBlockDeprecated
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.component.LossesHeaderState

/**
 * Emits its children straight into the caller's layout, with no container of its own, so the
 * caller's Column or list decides how they are stacked. widgetType is passed down unchanged to
 * every child that takes it.
 */
@Composable
@Suppress("LongParameterList")
internal fun HeaderSectionBlock(
    headerState: LossesHeaderState,
    onRetry: () -> Unit,
    widgetType: WidgetType = WidgetType.LOSSES_TSX,
) {
    when (headerState) {
        is LossesHeaderState.Loading -> HeaderLoading(widgetType)
        is LossesHeaderState.Error -> {
        }

        is LossesHeaderState.Content -> {
            val data = headerState.data
            // Emitted before WidgetInfoBlock, so the update time with the every_day label appears
            // above the month headline in the caller's layout.
            UpdateDataBlockDeprecated(
                data.updatedAt, stringResource(Res.string.every_day), widgetType
            )
            WidgetInfoBlock(
                month = data.month,
                storeLosses = data.storeLosses,
                storeLossesRatio = data.storeLossesRatio,
                storeLossesDelta = data.storeLossesDelta,
                isLossesNormal = data.isLossesNormal,
                widgetType = widgetType,
            )
        }
    }
}

/**
 * Takes values that are already formatted as strings and only arranges them. modifier is applied
 * to the MetricCard alone, not to the Headline above it.
 */
@Composable
internal fun WidgetInfoBlock(
    month: String,
    storeLosses: String,
    storeLossesRatio: String,
    storeLossesDelta: String,
    isLossesNormal: Boolean,
    widgetType: WidgetType = WidgetType.LOSSES_TSX,
    modifier: Modifier = Modifier,
) {
    // A plus sign is added only when losses are not normal and the delta is not the literal
    // placeholder checked here. For example, with isLossesNormal = false and delta "3,2%", the
    // text is the plus_sign resource followed by "3,2%". With isLossesNormal = true, or with the
    // placeholder, the delta is shown unchanged.
    val formattedTotalLossesDeltaStoreLastMonth =
        if (isLossesNormal || storeLossesDelta == "н/д") {
            storeLossesDelta
        } else {
            stringResource(Res.string.plus_sign) + storeLossesDelta
        }
    // uppercaseFirst capitalises the month text, so a lowercase month name from the data reads as
    // a title.
    Headline(
        widgetType = widgetType,
        text = month.uppercaseFirst(),
    )

    MetricCard(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp),
    ) {
        MetricItem(
            metricName = stringResource(Res.string.losses_widget_name),
            widgetType = widgetType,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // alignByBaseline, available here through the Row scope, lines up this bodyMedium
                // value with the labelMedium badge by text baseline rather than by top edge.
                Text(
                    text = storeLosses,
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurface,
                    modifier = Modifier
                        .alignByBaseline()
                        .metricItemLocator(
                            widgetType,
                            "StoreLosses"
                        ),
                )

                Spacer(modifier = Modifier.width(4.dp))

                // The ratio is drawn as a badge. The background is applied before the padding, so
                // the rounded colour fills the padded area around the text.
                Text(
                    text = storeLossesRatio,
                    style = HaloTheme.typography.labelMedium,
                    color = HaloTheme.colors.onPrimary,
                    modifier = Modifier
                        .alignByBaseline()
                        .background(
                            if (isLossesNormal) HaloTheme.colors.ext.color2 else HaloTheme.colors.ext.color3,
                            RoundedCornerShape(8.dp),
                        ).padding(horizontal = 8.dp, vertical = 4.dp)
                        .metricItemLocator(
                            widgetType,
                            "StoreRatio"
                        ),
                )
            }
        }
        // The second metric shows the delta string built at the start of this function.
        MetricItem(
            metricName = stringResource(Res.string.losses_common_info).uppercaseFirst(),
            widgetType = widgetType,
        ) {
            Text(
                text = formattedTotalLossesDeltaStoreLastMonth,
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.onSurface,
                modifier = Modifier
                    .metricItemLocator(widgetType, "TotalLastMonth")
            )
        }
    }
}

/**
 * Uses the same metric names and card padding as WidgetInfoBlock, so the shimmer roughly matches
 * the content layout that replaces it. Unlike the content path, it wraps everything in its own
 * Column.
 */
@Composable
private fun HeaderLoading(widgetType: WidgetType) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The surface background and 16dp padding box only the update-info shimmer, not the card
        // below it.
        Box(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            UpdateInfoShimmer(stringResource(Res.string.every_day), widgetType = widgetType)
        }

        // An 8dp gap separates the update shimmer from the card.
        Spacer(modifier = Modifier.height(8.dp))

        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp),
        ) {
            MetricItemShimmer(
                stringResource(Res.string.losses_widget_name),
                widgetType = widgetType,
            )
            MetricItemShimmer(
                stringResource(Res.string.losses_common_info).uppercaseFirst(),
                widgetType = widgetType,
            )
        }
    }
}
