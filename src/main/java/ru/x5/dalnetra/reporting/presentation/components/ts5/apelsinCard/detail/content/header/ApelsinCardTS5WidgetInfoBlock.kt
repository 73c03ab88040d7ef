/*
 * Renders the header of the card detail: a headline with the period, then a metric card with week,
 * month-to-date and, unless hideYtd is set, year-to-date rows. Each row shows fact against plan
 * through one shared pieces string, followed by a percentage badge. The month and year badges are
 * tinted by comparing their percentage with LOW_LIMIT and HIGH_LIMIT, falling back to a neutral
 * colour when the value is null. The week badge always uses the neutral colour.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.content.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.noData.toRawDataWithPercentage
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_mtd
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_pieces
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_subtitle
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_ytd
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.metricItemLocator
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItem
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.widget.model.ApelsinCardTS5UI

/**
 * Month and year percentages below this value get the color3 badge background.
 */
private const val LOW_LIMIT = 50
/**
 * Percentages from LOW_LIMIT up to but not including this value get color4Low; this value and
 * above get color2. For example, 60 gives color4Low and 75 gives color2.
 */
private const val HIGH_LIMIT = 75

/**
 * data supplies the period, the fact and plan numbers and the percentages for all three rows;
 * widgetType is passed to the headline, to every MetricItem and to the test locators.
 */
@Composable
fun ApelsinCardTS5WidgetInfoBlock(
    data: ApelsinCardTS5UI,
    widgetType: WidgetType,
    hideYtd: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // The headline comes before the card and sits outside it, so both are emitted as siblings into
    // whatever layout the caller provides.
    Headline(widgetType = widgetType, text = data.period)

    // The card fills the width, with m8 side padding and m6 top padding but no bottom padding.
    MetricCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m6,
            )
    ) {
        // Only the week row's name goes through uppercaseFirst; the month and year names use the
        // resource text as it is.
        MetricItem(
            metricName = stringResource(Res.string.apelsin_card_widget_subtitle).uppercaseFirst(),
            widgetType = widgetType
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The same pieces resource formats all three rows, taking fact first and plan
                // second as format arguments.
                Text(
                    modifier = Modifier
                        .alignByBaseline()
                        .metricItemLocator(widgetType, "WeekFact"),
                    text = stringResource(
                        Res.string.apelsin_card_widget_pieces,
                        data.weekFact,
                        data.weekPlan
                    ),
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurface
                )
                // A fixed 4 dp gap separates the fact text from its badge in each row.
                Spacer(Modifier.width(4.dp))
                // This badge keeps the surfaceContainerHigh background and outlineVariant text
                // whatever the value is. Its padding comes from theme spacings, unlike the fixed 8
                // and 4 dp on the other badges. How a missing value is shown is left to
                // toRawDataWithPercentage.
                Text(
                    modifier = Modifier
                        .alignByBaseline()
                        .background(
                            color = HaloTheme.colors.surfaceContainerHigh,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(
                            horizontal = HaloTheme.spacings.m4,
                            vertical = HaloTheme.spacings.m2
                        )
                        .metricItemLocator(widgetType, "WeekPct"),
                    text = data.weekPct.value.toRawDataWithPercentage().formatted,
                    style = HaloTheme.typography.labelMedium,
                    color = HaloTheme.colors.outlineVariant
                )
            }
        }
        MetricItem(
            metricName = stringResource(Res.string.apelsin_card_widget_mtd),
            widgetType = widgetType
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier
                        .alignByBaseline(),
                    text = stringResource(
                        Res.string.apelsin_card_widget_pieces,
                        data.monthFact,
                        data.monthPlan
                    ),
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurface
                )
                Spacer(Modifier.width(4.dp))
                // Badge background depends on how much of the plan is completed
                val color = data.monthPct.value?.let {
                    // Branches are checked in order, so the second one only sees values of at
                    // least LOW_LIMIT. For example, 49 gives color3, 50 gives color4Low and 80
                    // gives color2. A null percentage skips the let block entirely, leaving color
                    // null.
                    when {
                        it < LOW_LIMIT -> HaloTheme.colors.ext.color3
                        it < HIGH_LIMIT -> HaloTheme.colors.ext.color4Low
                        else -> HaloTheme.colors.ext.color2
                    }
                }

                // A null color falls back to surfaceContainerHigh here. The text stays onPrimary
                // on every background.
                Text(
                    modifier = Modifier
                        .alignByBaseline()
                        .background(
                            color = color ?: HaloTheme.colors.surfaceContainerHigh,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                        .metricItemLocator(widgetType, "monthPCT"),
                    text = data.monthPct.value.toRawDataWithPercentage().formatted,
                    style = HaloTheme.typography.labelMedium,
                    color = HaloTheme.colors.onPrimary
                )
            }
        }
        // When hideYtd is set, the whole year row is left out of the composition, not merely made
        // invisible.
        if (!hideYtd) {
            MetricItem(
                metricName = stringResource(Res.string.apelsin_card_widget_ytd),
                widgetType = widgetType
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        modifier = Modifier.alignByBaseline(),
                        text = stringResource(
                            Res.string.apelsin_card_widget_pieces,
                            data.yearFact,
                            data.yearPlan
                        ),
                        style = HaloTheme.typography.bodyMedium,
                        color = HaloTheme.colors.onSurface
                    )
                    Spacer(Modifier.width(4.dp))
                    // This uses the same thresholds as the month badge. The explicit lower-bound
                    // check repeats what the branch order already guarantees, so the results match
                    // the month logic value for value.
                    val color = data.yearPct.value?.let {
                        when {
                            it < LOW_LIMIT -> HaloTheme.colors.ext.color3
                            it >= LOW_LIMIT && it < HIGH_LIMIT -> HaloTheme.colors.ext.color4Low
                            else -> HaloTheme.colors.ext.color2
                        }
                    }
                    // As in the month row, a null yearPct keeps the neutral background, and the
                    // text is still built from the nullable value.
                    Text(
                        modifier = Modifier
                            .alignByBaseline()
                            .background(
                                color = color ?: HaloTheme.colors.surfaceContainerHigh,
                                shape = RoundedCornerShape(8.dp)
                            )
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        text = data.yearPct.value.toRawDataWithPercentage().formatted,
                        style = HaloTheme.typography.labelMedium,
                        color = HaloTheme.colors.onPrimary
                    )
                }
            }
        }
    }
}
