/*
 * Renders one reporting metric row through MetricItem and fills its value slot according to the
 * item's state. ShowMetricItem chooses between a plain value when lfl is null and, otherwise, a
 * row holding the tinted value plus an lfl badge. In both cases the exact string "н/д" skips money
 * formatting. The private UISignedValueState extensions map each sign state to theme colors for
 * the main value, the badge background and the badge text. Every value Text gets a detailsLocator
 * keyed by widget type, FirstValue or SecondValue, and the metric title, while MetricItemLoading
 * reuses the same frame with an empty value slot.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.ui.UISignedValueState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.detailsLocator
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.ReportingLocatorType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.WidgetLocatorInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.details.UIMetricItemState
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItem

@Composable
fun ShowMetricItem(
    item: UIMetricItemState,
    modifier: Modifier = Modifier,
    widgetType: WidgetType,
) {
    MetricItem(
        metricName = item.title,
        modifier = modifier,
        widgetType = widgetType,
        value = {
            val state = item.lfl
            if (state == null) {
                // "н/д" is shown as is, without money formatting
                if (item.value == "н/д") {
                    Text(
                        text = "н/д",
                        modifier = Modifier
                            .padding(end = HaloTheme.spacings.m3)
                            .detailsLocator(
                                WidgetLocatorInfo(
                                    widgetType = widgetType,
                                    locatorType = ReportingLocatorType.FirstValue,
                                    additionalString = item.title
                                )
                            )
                    )
                } else {
                    // Unlike the other value Texts, this one gets no end padding and no explicit
                    // color, and nothing is placed after it in this branch.
                    Text(
                        text = item.value.toMoneyWithSign(),
                        modifier = Modifier.detailsLocator(
                            WidgetLocatorInfo(
                                widgetType = widgetType,
                                locatorType = ReportingLocatorType.FirstValue,
                                additionalString = item.title
                            )
                        )
                    )
                }
            } else {
                // With lfl present, the value and the badge sit side by side and are centered
                // vertically. The end padding on the value Text is the only gap between them.
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The check is exact equality, so a different case or added spaces fall
                    // through to toMoneyWithSign. In this branch "н/д" is also left uncolored,
                    // whatever the lfl sign.
                    if (item.value == "н/д") {
                        Text(
                            text = "н/д",
                            modifier = Modifier
                                .padding(end = HaloTheme.spacings.m3)
                                .detailsLocator(
                                    WidgetLocatorInfo(
                                        widgetType = widgetType,
                                        locatorType = ReportingLocatorType.FirstValue,
                                        additionalString = item.title
                                    )
                                )
                        )
                    } else {
                        // Example: value "111" with lfl Positive("12345") is formatted by
                        // toMoneyWithSign and tinted with color2Highest, and the badge after it
                        // shows "12345".
                        Text(
                            text = item.value.toMoneyWithSign(),
                            color = state.toTextColor(),
                            modifier = Modifier
                                .padding(end = HaloTheme.spacings.m3)
                                .detailsLocator(
                                    WidgetLocatorInfo(
                                        widgetType = widgetType,
                                        locatorType = ReportingLocatorType.FirstValue,
                                        additionalString = item.title
                                    )
                                )
                        )
                    }
                    // Badge: clip comes before background so the fill follows the small shape. The
                    // inner padding, m4 horizontally and m1 vertically, then sits inside that
                    // fill.
                    Box(
                        modifier = Modifier
                            .clip(HaloTheme.shapes.small)
                            .background(state.toBackgroundColor())
                            .padding(
                                horizontal = HaloTheme.spacings.m4,
                                vertical = HaloTheme.spacings.m1
                            )

                    ) {
                        // state.value is shown as given, without money formatting. Its SecondValue
                        // locator tells it apart from the main value, which carries the same
                        // title. Two metrics with the same title in one widget would get identical
                        // locators.
                        Text(
                            text = state.value,
                            color = state.toColor(),
                            modifier = Modifier.detailsLocator(
                                WidgetLocatorInfo(
                                    widgetType = widgetType,
                                    locatorType = ReportingLocatorType.SecondValue,
                                    additionalString = item.title
                                )
                            )
                        )
                    }
                }
            }
        }
    )
}

/**
 * Placeholder variant that passes only the metric name. The value slot composes nothing.
 */
@Composable
fun MetricItemLoading(
    item: String,
    modifier: Modifier = Modifier,
    widgetType: WidgetType,
) {
    MetricItem(
        metricName = item,
        modifier = modifier,
        widgetType = widgetType,
        value = {

        }
    )
}

/**
 * Badge background per sign: Negative and Positive use the ext color3 and color2 palettes, Neutral
 * a raised surface, and NoData onSurface. This when is an expression without else, so it must
 * cover every subtype to compile.
 */
@Composable
private fun UISignedValueState.toBackgroundColor() = when (this) {
    is UISignedValueState.Negative -> HaloTheme.colors.ext.color3
    is UISignedValueState.Neutral -> HaloTheme.colors.surfaceContainerHigh
    is UISignedValueState.Positive -> HaloTheme.colors.ext.color2
    is UISignedValueState.NoData -> HaloTheme.colors.onSurface
}

/**
 * Tint for the main value: only Negative and Positive get their Highest variants. Neutral and
 * NoData reach else and use onSurface.
 */
@Composable
private fun UISignedValueState.toTextColor() = when (this) {
    is UISignedValueState.Negative -> HaloTheme.colors.ext.color3Highest
    is UISignedValueState.Positive -> HaloTheme.colors.ext.color2Highest
    else -> HaloTheme.colors.onSurface
}

/**
 * Badge text color, paired with toBackgroundColor: surfaceContainerLow on the Negative and
 * Positive backgrounds, outlineVariant for Neutral. NoData puts surfaceContainerLow text on an
 * onSurface background.
 */
@Composable
private fun UISignedValueState.toColor() = when (this) {
    is UISignedValueState.Negative -> HaloTheme.colors.surfaceContainerLow
    is UISignedValueState.Neutral -> HaloTheme.colors.outlineVariant
    is UISignedValueState.Positive -> HaloTheme.colors.surfaceContainerLow
    is UISignedValueState.NoData -> HaloTheme.colors.surfaceContainerLow
}

/**
 * Composes three cases inside one HaloTheme: a positive and a negative lfl badge next to a
 * formatted value, and "н/д" with no lfl.
 */
@Composable
private fun PreviewVetricItem() {
    HaloTheme {
        ShowMetricItem(
            item = UIMetricItemState(
                title = "avvbb",
                value = "111",
                lfl = UISignedValueState.Positive("12345")
            ),
            widgetType = WidgetType.RTO_DAILY_TSX
        )
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
        ShowMetricItem(
            item = UIMetricItemState(
                title = "Фин",
                value = "111",
                lfl = UISignedValueState.Negative("12345")
            ),
            widgetType = WidgetType.RTO_DAILY_TSX
        )
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
        ShowMetricItem(
            item = UIMetricItemState(
                title = "Фин",
                value = "н/д",
                lfl = null
            ),
            widgetType = WidgetType.RTO_DAILY_TSX
        )
    }
}
