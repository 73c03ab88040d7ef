/*
 * Draws one table cell as a full-width clickable row with a left text pushed to the start and a
 * right text pushed to the end. Both texts share one maxLines limit and cut off with an ellipsis.
 * Each text gets a test locator built from the same LocatorItem indices, turned into strings. The
 * only difference between the two locators is the left or right locator type, so tests can reach
 * each half of the cell on its own.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.ReportingLocatorType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.TableLocatorInfo
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.tablesLocator

@Composable
fun DataTableCell(
    leftValue: String,
    locator: LocatorItem,
    onClickCell: () -> Unit = {},
    rightValue: String = "",
    maxLines: Int = 1,
    leftStyle: TextStyle = HaloTheme.typography.bodySmall,
    rightStyle: TextStyle = HaloTheme.typography.bodySmall,
    leftColor: Color = HaloTheme.colors.onSurface,
    rightColor: Color = HaloTheme.colors.outlineVariant,
    isBold: Boolean = false,
    isRightWide: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth comes before clickable, so the click area spans the whole row. Top alignment
    // keeps both texts starting on the same line when one wraps to more lines than the other.
    Row(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClickCell),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // When isBold is set, labelLarge takes the place of leftStyle completely; a leftStyle
        // passed in is ignored.
        val leftTextStyle = if (isBold) HaloTheme.typography.labelLarge else leftStyle
        // Modifier.weight exists only inside RowScope, so this is built here. With isRightWide the
        // left text takes the remaining width and gets m8 end padding.
        val leftModifier =
            if (isRightWide) Modifier.weight(1f).padding(end = HaloTheme.spacings.m8) else Modifier

        Text(
            text = leftValue, modifier = Modifier.then(leftModifier).tablesLocator(
                TableLocatorInfo(
                    widgetType = locator.widgetType,
                    locatorType = ReportingLocatorType.TableCellLeft,
                    horizontalIndex = locator.horizontalIndex.toString(),
                    verticalIndex = locator.verticalIndex.toString(),
                    nestingLevel = locator.nestingLevel.toString(),
                )
            ), color = leftColor, overflow = TextOverflow.Ellipsis, maxLines = maxLines, style = leftTextStyle
        )

        // The right text has no weight, so it always measures at its natural width. With the
        // default empty rightValue it is still composed and still carries its locator.
        Text(
            text = rightValue, modifier = Modifier.tablesLocator(
                TableLocatorInfo(
                    widgetType = locator.widgetType,
                    locatorType = ReportingLocatorType.TableCellRight,
                    horizontalIndex = locator.horizontalIndex.toString(),
                    verticalIndex = locator.verticalIndex.toString(),
                    nestingLevel = locator.nestingLevel.toString(),
                )
            ), color = rightColor, overflow = TextOverflow.Ellipsis, maxLines = maxLines, style = rightStyle
        )
    }
}
