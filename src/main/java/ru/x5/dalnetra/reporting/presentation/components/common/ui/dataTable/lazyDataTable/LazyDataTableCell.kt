/*
 * Draws one table cell as a clickable row with a left text, a right text and, for expandable rows,
 * a chevron. The row is indented by nesting level. The left text fills whatever width the right
 * text and chevron leave, and is cut with an ellipsis. Each text gets an auto-testing locator
 * built from the same LocatorItem indices, differing only in its left or right locator type.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Up
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.ReportingLocatorType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.TableLocatorInfo
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.tablesLocator

/**
 * Level must be non-negative, because Compose padding rejects negative values. A null bgColor
 * falls back to the surface color. A null isCellOpen hides the chevron even when hasChildren is
 * true.
 */
@Composable
fun LazyDataTableCell(
    leftValue: String,
    locator: LocatorItem,
    rightValue: String = "",
    maxLines: Int = 1,
    onClickCell: () -> Unit = {},
    leftStyle: TextStyle = HaloTheme.typography.bodySmall,
    rightStyle: TextStyle = HaloTheme.typography.bodySmall,
    leftColor: Color = HaloTheme.colors.onSurface,
    rightColor: Color = HaloTheme.colors.outlineVariant,
    isBold: Boolean = false,
    isRightWide: Boolean = false,
    bgColor: Color? = HaloTheme.colors.surface,
    level: Int = 0,
    hasChildren: Boolean = false,
    isCellOpen: Boolean? = null,
    modifier: Modifier = Modifier
) {
    // Keyed on onClickCell, so clickable receives the same lambda instance across recompositions
    // until a different callback is passed.
    val onCellClick = remember(onClickCell) { { onClickCell() } }
    // Background comes before the paddings, so it fills the padded area. Clickable comes after
    // them, so only the inner content area reacts to taps. Indent example: level 2 gives 2 shl 3 =
    // 16 dp of start padding on top of m8.
    Row(
        modifier = modifier
            .background(bgColor ?: HaloTheme.colors.surface)
            .fillMaxSize()
            .padding(vertical = HaloTheme.spacings.m6)
            .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m5)
            .padding(start = (level shl 3).dp) // level * 8 = level shl 3
            .clickable(
                onClick = onCellClick
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // With weight(1f) the right text and chevron are measured first at natural width, and this
        // text takes the rest. With softWrap off, maxLines above 1 only matters when the text has
        // explicit line breaks. isBold replaces leftStyle entirely rather than merging with it.
        Text(
            text = leftValue,
            color = leftColor,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = maxLines,
            style = if (isBold) HaloTheme.typography.labelLarge else leftStyle,
            modifier = Modifier
                .weight(1f)
                .then(if (isRightWide) Modifier.padding(end = HaloTheme.spacings.m8) else Modifier)
                .tablesLocator(
                    TableLocatorInfo(
                        widgetType = locator.widgetType,
                        locatorType = ReportingLocatorType.TableCellLeft,
                        horizontalIndex = locator.horizontalIndex.toString(),
                        verticalIndex = locator.verticalIndex.toString(),
                        nestingLevel = locator.nestingLevel.toString()
                    )
                )
        )

        // Has no weight, so it keeps its natural width and can push the left text into ellipsis.
        Text(
            text = rightValue,
            color = rightColor,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = maxLines,
            style = rightStyle,
            modifier = Modifier
                .tablesLocator(
                    TableLocatorInfo(
                        widgetType = locator.widgetType,
                        locatorType = ReportingLocatorType.TableCellRight,
                        horizontalIndex = locator.horizontalIndex.toString(),
                        verticalIndex = locator.verticalIndex.toString(),
                        nestingLevel = locator.nestingLevel.toString()
                    )
                )
        )

        // Both conditions are required, so leaf rows and rows with unknown open state show no
        // chevron.
        if (isCellOpen != null && hasChildren) {

            // Up means the row is currently open, down means it is closed.
            ArrowSwitcher(
                arrowIcon = if (isCellOpen) {
                    HaloIcons.X16.Chevron1Up
                } else {
                    HaloIcons.X16.Chevron1Down
                }
            )
        }
    }
}

/**
 * Purely decorative: a null contentDescription makes accessibility services skip the icon. Clicks
 * are handled by the row, not here.
 */
@Composable
private fun ArrowSwitcher(
    arrowIcon: ImageVector,
    color: Color = HaloTheme.colors.onSurfaceVariant
) {
    Icon(
        imageVector = arrowIcon,
        contentDescription = null,
        tint = color
    )
}
