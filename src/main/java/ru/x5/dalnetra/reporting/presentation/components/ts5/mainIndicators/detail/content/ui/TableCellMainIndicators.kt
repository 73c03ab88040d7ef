/*
 * Draws the text of one main-indicators table cell, padded and tagged with an auto-testing locator
 * built from the widget type and the cell's horizontal and vertical indices.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.ReportingLocatorType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.TableLocatorInfo
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.tablesLocator

/**
 * locator supplies the widget type and the cell position, while locatorType picks the kind of
 * locator and may be null.
 */
@Composable
fun TableCellMainIndicators(
    text: String,
    maxLines: Int = 1,
    textStyle: TextStyle = HaloTheme.typography.bodySmall,
    textColor: Color = HaloTheme.colors.onSurface,
    isBold: Boolean = false,
    modifier: Modifier = Modifier,
    locatorType: ReportingLocatorType? = ReportingLocatorType.TableCellLeft,
    locator: LocatorItem
) {
    // Vertical padding is applied before horizontal padding, and the locator tag comes last. A
    // null locatorType falls back to TableCellLeft, and the indices are turned into strings.
    // Overflowing text ends with an ellipsis, and isBold replaces textStyle with labelLarge
    // entirely.
    Text(
        text = text,
        modifier = modifier
            .padding(vertical = HaloTheme.spacings.m6)
            .padding(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m5
            ).tablesLocator(
                TableLocatorInfo(
                    widgetType = locator.widgetType,
                    locatorType = locatorType ?: ReportingLocatorType.TableCellLeft,
                    horizontalIndex = locator.horizontalIndex.toString(),
                    verticalIndex = locator.verticalIndex.toString()
                )
            ),
        color = textColor,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
        style = if (isBold) HaloTheme.typography.labelLarge else textStyle
    )
}
