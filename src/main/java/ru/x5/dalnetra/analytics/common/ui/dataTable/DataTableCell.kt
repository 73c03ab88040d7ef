/*
 * Lays out one table row as a full-width, top-aligned Row with a left part and a right part, which
 * are pushed apart by default. DataTableCell draws both parts as ellipsized text and tags each
 * with a test locator built from the same LocatorItem. The two clickable variants take any
 * composable slots instead and make the whole row respond to onClick. The lazy variant also adds
 * its own vertical and horizontal padding around the clickable area.
 */
package ru.x5.dalnetra.analytics.common.ui.dataTable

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
import ru.x5.dalnetra.analytics.common.autoTesting.locators.AnalyticsCommonLocatorType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.analytics.common.autoTesting.locators.TableLocatorInfo
import ru.x5.dalnetra.analytics.common.autoTesting.locators.tablesLocator
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Both texts share maxLines and ellipsis overflow, and the right Text is always emitted, even when
 * rightValue is left at its empty default.
 */
@Composable
fun DataTableCell(
    leftValue: String,
    locator: LocatorItem,
    rightValue: String = "",
    maxLines: Int = 1,
    leftStyle: TextStyle = HaloTheme.typography.bodySmall,
    rightStyle: TextStyle = HaloTheme.typography.bodySmall,
    leftColor: Color = HaloTheme.colors.onSurface,
    rightColor: Color = HaloTheme.colors.outlineVariant,
    isBold: Boolean = false,
    isRightWide: Boolean = false,
    modifier: Modifier = Modifier,
    arrangement: Arrangement.Horizontal = Arrangement.SpaceBetween,
) = Row(
    modifier = modifier.fillMaxWidth(),
    horizontalArrangement = arrangement,
    verticalAlignment = Alignment.Top
) {

    // isBold swaps in labelLarge outright, so any leftStyle passed in is ignored in that case.
    val leftStyleFinal = if (isBold) HaloTheme.typography.labelLarge else leftStyle
    // When the right side is wide, the left text takes the remaining space and keeps a gap before the right text
    val bothVals = Modifier.then(
        if (isRightWide) Modifier
            .weight(1f)
            .padding(end = HaloTheme.spacings.m8) else Modifier
    )
    // Without isRightWide neither text has a weight, so the Row measures the left text first and a
    // long left value can crowd out the right one. With it, the right text is measured first at
    // its natural width and the left text ellipsizes in the space that remains.
    Text(
        text = leftValue,
        modifier = bothVals.tablesLocator(
            TableLocatorInfo(
                locator.widgetType,
                AnalyticsCommonLocatorType.TableCellLeft,
                horizontalIndex = locator.horizontalIndex.toString(),
                verticalIndex = locator.verticalIndex.toString(),
                nestingLevel = locator.nestingLevel.toString()
            )
        ),
        color = leftColor,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = leftStyleFinal,
    )

    // This locator differs from the left one only by TableCellRight; the widget type and the three
    // indices, turned into strings, are the same.
    Text(
        text = rightValue,
        modifier = Modifier.tablesLocator(
            TableLocatorInfo(
                locator.widgetType,
                AnalyticsCommonLocatorType.TableCellRight,
                horizontalIndex = locator.horizontalIndex.toString(),
                verticalIndex = locator.verticalIndex.toString(),
                nestingLevel = locator.nestingLevel.toString()
            )
        ),
        color = rightColor,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = rightStyle,
    )
}

/**
 * The click target spans the full row width because clickable follows fillMaxWidth, and the slots
 * are placed left first, then right.
 */
@Composable
fun DataTableCellClickable(
    modifier: Modifier = Modifier,
    arrangement: Arrangement.Horizontal = Arrangement.SpaceBetween,
    leftContent: @Composable () -> Unit,
    rightContent: @Composable () -> Unit,
    onClick: () -> Unit,
) = Row(
    modifier = modifier
        .fillMaxWidth()
        .clickable(onClick = onClick),
    horizontalArrangement = arrangement,
    verticalAlignment = Alignment.Top
) {
    leftContent()
    rightContent()
}

/**
 * Padding is applied before clickable, so the padded margin lies outside the click and ripple
 * area.
 */
@Composable
fun LazyDataTableCellClickable(
    modifier: Modifier = Modifier,
    arrangement: Arrangement.Horizontal = Arrangement.SpaceBetween,
    leftContent: @Composable () -> Unit,
    rightContent: @Composable () -> Unit,
    onClick: () -> Unit,
) = Row(
    modifier = modifier
        .fillMaxWidth()
        .padding(vertical = HaloTheme.spacings.m6)
        .padding(
            start = HaloTheme.spacings.m8,
            end = HaloTheme.spacings.m5,
        )
        .clickable(
            onClick = onClick
        ),
    horizontalArrangement = arrangement,
    verticalAlignment = Alignment.Top
) {
    leftContent()
    rightContent()
}
