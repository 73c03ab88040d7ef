package ru.x5.dalnetra.reporting.presentation.components.common.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloMediumLabel
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.metricItemLocator
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItem

/**
 * Виджет метрики, отображающий денежное значение в рублях и опционально процентное значение в виде метки.
 *
 * Компонент представляет собой строку, где основное значение выводится цветом [valueTextColor],
 * а процентное значение - в метке с фоном [chipBgColor].
 *
 * @param metricName Название метрики, отображаемое в заголовке
 * @param rubValue Текст значения в рублях, отображается как есть
 * @param modifier Модификатор для кастомизации внешнего вида
 * @param widgetType Тип [WidgetType] виджета
 * @param percentValue Текст процентного значения; если `null`, метка не отображается
 * @param chipBgColor Цвет фона метки с процентным значением, по умолчанию `HaloTheme.colors.onSurfaceVariant`
 * @param valueTextColor Цвет основного значения в рублях, по умолчанию `HaloTheme.colors.onSurface`
 * @param chipTextColor Цвет процентного значения, по умолчанию `HaloTheme.colors.surfaceContainerLowest`
 *
 */
@Composable
fun MetricMoneyWithOptionalPercent(
    metricName: String,
    rubValue: String,
    modifier: Modifier = Modifier,
    widgetType: WidgetType,
    percentValue: String? = null,
    chipBgColor: Color = HaloTheme.colors.onSurfaceVariant,
    valueTextColor: Color = HaloTheme.colors.onSurface,
    chipTextColor: Color = HaloTheme.colors.surfaceContainerLowest
) {
    MetricItem(
        metricName = metricName,
        widgetType = widgetType,
    ) {
        // The caller's modifier styles this row inside MetricItem, not the whole metric item.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The locator is built from the widget type plus "Money_" and the metric name, so two
            // metrics with the same name in one widget type get the same locator. Only this text
            // is baseline-aligned; the chip stays vertically centred.
            Text(
                modifier = Modifier
                    .alignByBaseline()
                    .metricItemLocator(
                        widgetType = widgetType,
                        additionalString = "Money_$metricName"
                    ),
                text = rubValue,
                color = valueTextColor,
                style = HaloTheme.typography.bodyMedium,
            )
            // Only null hides the chip. An empty string still draws an empty label.
            if (percentValue != null) {
                // The start gap belongs to the chip, so without a percent there is no trailing
                // space after the amount.
                HaloMediumLabel(
                    modifier = Modifier.padding(start = HaloTheme.spacings.m2),
                    backgroundColor = chipBgColor,
                    contentColor = chipTextColor
                ) {
                    Text(text = percentValue)
                }
            }
        }
    }
}

@Composable
private fun MetricMoneyWithOptionalPercent_Preview_WithPercent() {
    // The colour defaults read HaloTheme.colors, so the widget must be called inside HaloTheme.
    HaloTheme {
        MetricMoneyWithOptionalPercent(
            metricName = "Заголовок",
            rubValue = "270 616",
            percentValue = "4.9%",
            widgetType = WidgetType.RTO_DAILY_TSX
        )
    }
}

@Composable
private fun MetricMoneyWithOptionalPercent_Preview_WithoutPercent() {
    HaloTheme {
        MetricMoneyWithOptionalPercent(
            metricName = "Заголовок",
            rubValue = "270 616",
            widgetType = WidgetType.RTO_DAILY_TSX
        )
    }
}
