/*
 * Renders a period headline and then a metric card with week, month-to-date and optional
 * year-to-date rows, each showing fact against plan plus a percentage badge. The month and year
 * badges are colored by comparing their percentage with LOW_LIMIT and HIGH_LIMIT, and fall back to
 * a neutral surface color when the percentage is null. The week badge always uses the neutral
 * color and outlineVariant text. The same widgetType goes to the headline, every metric item and
 * every test locator so they all follow the widget's variant.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.content.header

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_mtd
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_pieces
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_subtitle
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_ytd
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
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.analytics.common.noData.toRawDataWithPercentage
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.metricItemLocator
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItem
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.widget.model.ApelsinCardTSXUI

// Percentage thresholds that pick the badge background color
private const val HIGH_LIMIT = 75

/**
 * LOW_LIMIT must stay below HIGH_LIMIT, because each when checks the lower bound first; if the
 * order were reversed, the middle band could never be chosen.
 */
private const val LOW_LIMIT = 50

/**
 * Emits Headline and MetricCard as two sibling nodes with no wrapping container, so the caller's
 * layout decides how they are stacked.
 */
@Composable
fun ApelsinCardTSXWidgetInfoBlock(
    data: ApelsinCardTSXUI,
    widgetType: WidgetType,
    hideYtd: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // Reads the theme once so every text style, text color and badge background below comes from
    // the same object.
    val theme = HaloTheme

    Headline(
        widgetType = widgetType,
        text = data.period
    )

    // Padding is applied only at the start, top and end, so the card adds no space of its own
    // below itself.
    MetricCard(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 12.dp, end = 16.dp)
    ) {
        MetricItem(
            metricName = stringResource(Res.string.apelsin_card_widget_subtitle).uppercaseFirst(),
            widgetType = widgetType
        ) {
            // Both texts use alignByBaseline, which overrides the Top alignment for them, so the
            // padded, smaller badge text sits on the same baseline as the fact/plan text.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The pieces string takes fact and plan as format arguments in that order; the
                // month and year rows reuse the same format.
                Text(
                    text = stringResource(
                        Res.string.apelsin_card_widget_pieces,
                        data.weekFact,
                        data.weekPlan
                    ),
                    modifier = Modifier.alignByBaseline().metricItemLocator(widgetType, "WeekFact"),
                    color = theme.colors.onSurface,
                    style = theme.typography.bodyMedium
                )

                Spacer(Modifier.width(4.dp))

                // The week percentage value may be null, and the formatting extension is called on
                // it directly; the background here never depends on the value.
                Text(
                    text = data.weekPct.value.toRawDataWithPercentage().formatted,
                    modifier = Modifier.alignByBaseline()
                        .background(
                            theme.colors.surfaceContainerHigh,
                            RoundedCornerShape(8.dp)
                        )
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                        .metricItemLocator(widgetType, "WeekPct"),
                    color = theme.colors.outlineVariant,
                    style = theme.typography.labelMedium
                )
            }
        }

        // This row's title is shown exactly as the resource provides it, while the first row's
        // title is passed through uppercaseFirst.
        MetricItem(
            metricName = stringResource(Res.string.apelsin_card_widget_mtd),
            widgetType = widgetType
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(
                        Res.string.apelsin_card_widget_pieces,
                        data.monthFact,
                        data.monthPlan
                    ),
                    modifier = Modifier.alignByBaseline().metricItemLocator(widgetType, "MdtFact"),
                    color = theme.colors.onSurface,
                    style = theme.typography.bodyMedium
                )

                Spacer(Modifier.width(4.dp))

                // Text is drawn in onPrimary on a banded background, whereas the week badge uses
                // outlineVariant on a neutral background.
                Text(
                    text = data.monthPct.value.toRawDataWithPercentage().formatted,
                    modifier = Modifier.alignByBaseline()
                        .background(
                            data.monthPct.value?.let {
                                // Bands are half-open: 42 gives color3, 60 gives color4Low, and 75
                                // gives color2 because 75 is not below HIGH_LIMIT; a null value
                                // skips the let block and yields surfaceContainerHigh.
                                when {
                                    it < LOW_LIMIT -> theme.colors.ext.color3
                                    it < HIGH_LIMIT -> theme.colors.ext.color4Low
                                    else -> theme.colors.ext.color2
                                }
                            } ?: theme.colors.surfaceContainerHigh,
                            RoundedCornerShape(8.dp)
                        )
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                        .metricItemLocator(widgetType, "MonthPct"),
                    color = theme.colors.onPrimary,
                    style = theme.typography.labelMedium
                )
            }
        }

        // When hideYtd is true, the year row is not composed at all, so yearFact, yearPlan and
        // yearPct are never read and the card ends after the month row.
        if (!hideYtd) {
            MetricItem(
                metricName = stringResource(Res.string.apelsin_card_widget_ytd),
                widgetType = widgetType
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The year fact text carries the locator tag "YTD", while the other fact texts
                    // use tags ending in Fact.
                    Text(
                        text = stringResource(
                            Res.string.apelsin_card_widget_pieces,
                            data.yearFact,
                            data.yearPlan
                        ),
                        modifier = Modifier.alignByBaseline()
                            .metricItemLocator(widgetType, "YTD"),
                        color = theme.colors.onSurface,
                        style = theme.typography.bodyMedium
                    )

                    Spacer(Modifier.width(4.dp))

                    Text(
                        text = data.yearPct.value.toRawDataWithPercentage().formatted,
                        modifier = Modifier.alignByBaseline()
                            .background(
                                data.yearPct.value?.let {
                                    // Repeats the month banding exactly: values below 50 get
                                    // color3, values from 50 up to but not including 75 get
                                    // color4Low, and the rest get color2; change both blocks
                                    // together to keep the badges consistent.
                                    when {
                                        it < LOW_LIMIT -> theme.colors.ext.color3
                                        it < HIGH_LIMIT -> theme.colors.ext.color4Low
                                        else -> theme.colors.ext.color2
                                    }
                                } ?: theme.colors.surfaceContainerHigh,
                                RoundedCornerShape(8.dp)
                            )
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                            .metricItemLocator(widgetType, "YearPct"),
                        color = theme.colors.onPrimary,
                        style = theme.typography.labelMedium
                    )
                }
            }
        }
    }
}
