/*
 * Draws the first cell of an expandable table row: a full-width clickable row with a title on the
 * left and a chevron on the right. The caller owns the expanded state and flips it through
 * onClick; this code only shows isExpanded. The title gets a test locator built from the given
 * LocatorItem, tagged as an expandable cell, with its indices passed as strings.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Up
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.tablesLocator
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.ReportingLocatorType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.TableLocatorInfo

@Composable
fun ExpandableFirstCell(
    title: String,
    isExpanded: Boolean,
    onClick: () -> Unit,
    locator: LocatorItem,
) {
    // Padding comes before clickable, so the padded margin is outside the tap area.
    // remember(onClick) keeps the same wrapper lambda until onClick changes.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = HaloTheme.spacings.m6)
            .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m5)
            .clickable(onClick = remember(onClick) { { onClick() } }),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the title all width left over after the chevron, so the icon is never
        // squeezed. Long titles are cut with an ellipsis after three lines.
        Text(
            text = title,
            modifier = Modifier.weight(1f).tablesLocator(
                TableLocatorInfo(
                    widgetType = locator.widgetType,
                    locatorType = ReportingLocatorType.TableExpandableCell,
                    horizontalIndex = locator.horizontalIndex.toString(),
                    verticalIndex = locator.verticalIndex.toString()
                )
            ),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodySmall,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
        // The chevron points up while the row is expanded and down while it is collapsed.
        if (isExpanded) {
            ArrowSwitcher(arrowIcon = HaloIcons.X16.Chevron1Up)
        } else {
            ArrowSwitcher(arrowIcon = HaloIcons.X16.Chevron1Down)
        }
    }
}

@Composable
fun ArrowSwitcher(
    arrowIcon: ImageVector,
    color: Color = HaloTheme.colors.onSurfaceVariant,
    modifier: Modifier = Modifier
) {
    // A null contentDescription leaves the icon out of accessibility announcements, so the
    // expanded state is shown only visually.
    Icon(
        modifier = modifier,
        imageVector = arrowIcon,
        tint = color,
        contentDescription = null
    )
}
