/*
 * Draws the two-value cells of health tables in two overloads: one for a signed trend drawn with a
 * triangle, and one for a trend given as coloured text. Both split the row into two halves of
 * weight 1. Both tag the main value as TableCellLeft through toTableLocator, which turns a
 * LocatorItem into a TableLocatorInfo.
 */
package ru.x5.dalnetra.analytics.health.presentation.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.dalnetra.analytics.common.autoTesting.locators.AnalyticsCommonLocatorType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.analytics.common.autoTesting.locators.TableLocatorInfo
import ru.x5.dalnetra.analytics.common.autoTesting.locators.tablesLocator
import ru.x5.dalnetra.analytics.common.ui.SignedValueWithTriangle
import ru.x5.dalnetra.analytics.common.ui.UISignedValueState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * A table cell of two values sharing the cell width equally (each half weighs 1): the main value,
 * then its trend with a triangle. A null trend leaves the second half empty, so the main values of
 * a column still line up.
 */
@Composable
fun CellWithTwoValuesWithWeights(
    upperValue: String,
    locatorItem: LocatorItem,
    trendingValue: UISignedValueState?,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.SpaceBetween,
    modifier: Modifier = Modifier,
) {
    // Both children take weight 1, so each gets half of the row's width. Alignment.Top lines the
    // two halves up at their tops when their heights differ.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.Top,
    ) {
        // The value is kept to one line with an ellipsis, so a long value is cut instead of making
        // the row taller.
        Text(
            text = upperValue,
            modifier = Modifier
                .weight(1f)
                .tablesLocator(locatorItem.toTableLocator(AnalyticsCommonLocatorType.TableCellLeft)),
            color = HaloTheme.colors.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = HaloTheme.typography.bodySmall,
        )
        // The Box keeps its half of the width even when the trend is null.
        Box(modifier = Modifier.weight(1f)) {
            // The trend receives the LocatorItem itself rather than a TableLocatorInfo.
            trendingValue?.let { SignedValueWithTriangle(locator = locatorItem, value = it) }
        }
    }
}

/**
 * The same two halves with the second value given as text in its own colour, for trends that are
 * graded by status rather than by sign.
 */
@Composable
fun CellWithTwoValuesWithWeights(
    upperValue: String,
    lowerValue: String,
    locatorItem: LocatorItem,
    trendColor: Color = HaloTheme.colors.outlineVariant,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.SpaceBetween,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.Top,
    ) {
        // This is the same left half as in the first overload, so cells of both kinds line up in a
        // column.
        Text(
            text = upperValue,
            modifier = Modifier
                .weight(1f)
                .tablesLocator(locatorItem.toTableLocator(AnalyticsCommonLocatorType.TableCellLeft)),
            color = HaloTheme.colors.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = HaloTheme.typography.bodySmall,
        )
        // The right half is tagged TableCellRight and coloured by trendColor, which defaults to
        // outlineVariant.
        Text(
            text = lowerValue,
            modifier = Modifier
                .weight(1f)
                .tablesLocator(locatorItem.toTableLocator(AnalyticsCommonLocatorType.TableCellRight)),
            color = trendColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = HaloTheme.typography.bodySmall,
        )
    }
}

/**
 * The indices and nesting level become strings: horizontalIndex 2, verticalIndex 0 and
 * nestingLevel 1 give "2", "0" and "1". widgetType passes through unchanged.
 */
private fun LocatorItem.toTableLocator(type: AnalyticsCommonLocatorType) = TableLocatorInfo(
    widgetType,
    type,
    horizontalIndex = horizontalIndex.toString(),
    verticalIndex = verticalIndex.toString(),
    nestingLevel = nestingLevel.toString(),
)
