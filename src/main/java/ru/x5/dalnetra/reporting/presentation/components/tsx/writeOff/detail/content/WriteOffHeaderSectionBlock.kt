/*
 * Renders the header of the write-off detail screen from a WriteOffHeaderState: a shimmer skeleton
 * while loading, nothing on error, and on content an update-time label followed by a headline and
 * a metric card. HeaderSectionBlock only picks a branch from the state. WidgetInfoBlock receives
 * already formatted strings plus a normality flag and keeps no state of its own. HeaderLoading
 * reuses the content card's padding and metric titles so the skeleton matches the real block's
 * shape. The widgetType value is passed to every child composable, including each
 * metricItemLocator call.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.content

import androidx.compose.foundation.background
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
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.plus_sign
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.write_off_widget_title
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.write_off_widget_to_prev_month
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.metricItemLocator
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateDataBlockDeprecated
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.component.WriteOffHeaderState

/**
 * The branches emit their children without a wrapping layout, so the caller's container decides
 * how they stack; widgetType defaults to WRITE_OFF_TSX.
 */
@Composable
internal fun HeaderSectionBlock(
    headerState: WriteOffHeaderState,
    onRetry: () -> Unit,
    widgetType: WidgetType = WidgetType.WRITE_OFF_TSX,
) {
    when (headerState) {
        is WriteOffHeaderState.Loading -> {
            HeaderLoading(widgetType)
        }

        is WriteOffHeaderState.Error -> {
            // Ошибка header'а: ничего не отображаем
        }

        is WriteOffHeaderState.Content -> {
            val month = headerState.month
            val storeWriteOffsDelta = headerState.deltaWriteOff
            val updatedAt = headerState.updatedAt

            // The update label is emitted first so it sits above the metrics in the caller's
            // layout; the every_day text is passed next to the updatedAt timestamp.
            UpdateDataBlockDeprecated(
                updatedAt,
                stringResource(Res.string.every_day),
                widgetType,
            )

            WidgetInfoBlock(
                month = month,
                storeWriteOffs = headerState.valueWriteOff,
                storeWriteOffsRatio = headerState.percentWriteOff,
                storeWriteOffsDelta = storeWriteOffsDelta,
                isWriteOffsNormal = headerState.isWriteOffsNormal,
                widgetType = widgetType,
            )
        }
    }
}

/**
 * All values arrive preformatted and are shown as given, except the delta prefix. Worked example:
 * delta "1,2%" with isWriteOffsNormal=false becomes plus_sign + "1,2%"; the same delta with
 * isWriteOffsNormal=true stays "1,2%"; "н/д" stays unchanged in both cases. Nothing else in the
 * delta string is checked.
 */
@Composable
internal fun WidgetInfoBlock(
    month: String,
    storeWriteOffs: String,
    storeWriteOffsRatio: String,
    storeWriteOffsDelta: String,
    isWriteOffsNormal: Boolean,
    widgetType: WidgetType,
    modifier: Modifier = Modifier,
) {
    // Знак плюса добавляется, только если списания не в норме и дельта не «н/д»
    val formattedTotalLossesDeltaStoreLastMonth = stringResource(Res.string.plus_sign)
        .let { plus -> storeWriteOffsDelta.takeUnless { isWriteOffsNormal || storeWriteOffsDelta == "н/д" }?.let { plus + storeWriteOffsDelta } ?: storeWriteOffsDelta }
    // The headline and the card are emitted as siblings. The month is passed through
    // uppercaseFirst before display.
    Headline(widgetType, month.uppercaseFirst())
    MetricCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp)
    ) {
        MetricItem(
            metricName = stringResource(Res.string.write_off_widget_title),
            widgetType = widgetType,
        ) {
            // Both texts use alignByBaseline, so their baselines line up despite different
            // typography and the badge padding; the Row's Top alignment only applies to children
            // without a baseline modifier.
            Row(verticalAlignment = Alignment.Top) {
                Text(
                    text = storeWriteOffs,
                    modifier = Modifier.alignByBaseline().metricItemLocator(widgetType, "StoreWriteOffs"),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium,
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The badge colour switches on isWriteOffsNormal, ext.color2 when normal and
                // ext.color3 otherwise. Background is applied before padding, so the 8dp
                // horizontal and 4dp vertical padding lie inside the rounded fill.
                Text(
                    text = storeWriteOffsRatio,
                    modifier = Modifier
                        .alignByBaseline()
                        .then(
                            Modifier
                                .background(
                                    color = if (isWriteOffsNormal) HaloTheme.colors.ext.color2 else HaloTheme.colors.ext.color3,
                                    shape = RoundedCornerShape(8.dp)
                                )
                                .padding(horizontal = 8.dp, vertical = 4.dp)
                        ).metricItemLocator(widgetType, "Ratio"),
                    color = HaloTheme.colors.onPrimary,
                    style = HaloTheme.typography.labelMedium,
                )
            }
        }

        // This title goes through uppercaseFirst, while the matching shimmer title in
        // HeaderLoading is shown unchanged.
        MetricItem(
            metricName = stringResource(Res.string.write_off_widget_to_prev_month).uppercaseFirst(),
            widgetType = widgetType,
        ) {
            // Shows the delta string derived above, so it carries the plus_sign prefix only in the
            // non-normal, non-"н/д" case.
            Text(
                text = formattedTotalLossesDeltaStoreLastMonth,
                modifier = Modifier.metricItemLocator(widgetType, "Delta"),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium,
            )
        }
    }
}

@Composable
private fun HeaderLoading(widgetType: WidgetType) {
    Column {
        Box(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(16.dp)
        ) {
            // Блок-заглушка update info
            UpdateInfoShimmer(stringResource(Res.string.every_day), widgetType=widgetType)
        }
        // An 8dp gap separates the shimmer update block from the metric card. The card below uses
        // the same fillMaxWidth and 16/12/16dp padding as the content card.
        Spacer(modifier = Modifier.height(8.dp))
        // Блок-заглушка метрик
        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp)
        ) {
            // The two shimmer rows use the same titles as the two MetricItem rows in
            // WidgetInfoBlock, in the same order.
            MetricItemShimmer(metricName = stringResource(Res.string.write_off_widget_title), widgetType = widgetType)
            MetricItemShimmer(metricName = stringResource(Res.string.write_off_widget_to_prev_month), widgetType = widgetType)
        }
    }
}
