/*
 * Draws the first cell of a table as a tappable row: a title of up to three lines, cut with an
 * ellipsis, beside a chevron that shows whether the row is expanded. The cell keeps no state of
 * its own, so the caller must flip isExpanded inside onClick. The title gets a test locator built
 * from the given locator's widget type and indices.
 */
package ru.x5.dalnetra.analytics.common.ui.dataTable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.dalnetra.analytics.common.autoTesting.locators.AnalyticsCommonLocatorType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.analytics.common.autoTesting.locators.TableLocatorInfo
import ru.x5.dalnetra.analytics.common.autoTesting.locators.tablesLocator
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Up
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun ExpandableFirstCell(
    title: String,
    isExpanded: Boolean,
    onClick: () -> Unit,
    locator: LocatorItem
) {
    // The whole row is clickable. SpaceBetween pushes the chevron to the end, and Top alignment
    // keeps it level with the first line when the title wraps.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the title only the width the icon leaves, so long text never pushes the
        // chevron off. The locator type is always TableExpandableCell, whatever type the given
        // locator has.
        Text(
            modifier = Modifier.weight(1f).tablesLocator(
                TableLocatorInfo(
                    widgetType = locator.widgetType,
                    locatorType = AnalyticsCommonLocatorType.TableExpandableCell,
                    horizontalIndex = locator.horizontalIndex.toString(),
                    verticalIndex = locator.verticalIndex.toString(),
                )
            ),
            text = title,
            style = HaloTheme.typography.bodySmall,
            color = HaloTheme.colors.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )
        // Shows an up chevron when expanded and a down chevron when collapsed.
        if (isExpanded) ArrowSwitcher(HaloIcons.X16.chevron1Up)
        else ArrowSwitcher(HaloIcons.X16.chevron1Down)
    }
}

@Composable
fun ArrowSwitcher(
    arrowIcon: ImageVector,
    color: Color = HaloTheme.colors.onSurfaceVariant,
    modifier: Modifier = Modifier,
) {
    // With a null contentDescription, screen readers skip the icon, so the expanded state is shown
    // only visually.
    Icon(
        modifier = modifier,
        contentDescription = null,
        imageVector = arrowIcon,
        tint = color,
    )
}
