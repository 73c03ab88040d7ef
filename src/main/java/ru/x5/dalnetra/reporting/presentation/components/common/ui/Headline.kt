/*
 * Renders a report widget's title as a full-width Text with start, top and end padding from the
 * theme spacings and no bottom padding. It is tagged with a test locator built from the widget
 * type and the Headline locator kind, so each widget's title can be found separately. Color and
 * style default to the theme's onSurface color and titleSmall typography.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.detailsLocator
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.ReportingLocatorType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.WidgetLocatorInfo

/**
 * Название виджета отчета
 * text - Название виджета/отчета
 * textColor - цвет заголовка
 * textStyle - стиль заголовка
 */
@Composable
internal fun Headline(
    widgetType: WidgetType,
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color = HaloTheme.colors.onSurface,
    textStyle: TextStyle = HaloTheme.typography.titleSmall,
) {
    // The caller's modifier comes first in the chain, so its size or padding sits outside the fill
    // and spacing added here. The locator is chained last.
    Text(
        text = text,
        modifier = modifier.fillMaxWidth().padding(
            start = HaloTheme.spacings.m8,
            top = HaloTheme.spacings.m10,
            end = HaloTheme.spacings.m8,
        ).detailsLocator(
            locatorInfo = WidgetLocatorInfo(
                widgetType = widgetType,
                locatorType = ReportingLocatorType.Headline
            )
        ),
        color = textColor,
        style = textStyle
    )
}
