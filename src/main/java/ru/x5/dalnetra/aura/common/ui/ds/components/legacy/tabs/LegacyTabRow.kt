/*
 * Builds a tab row and tabs on top of Material 3 TabRow and Tab, with colors, spacing and type
 * from HaloTheme. LegacyTabRow draws a primary-colored indicator under the selected tab, sized to
 * that tab's content, and shows no divider. LegacyTab lays out optional leading content, the title
 * and optional trailing content in one row. Selection is not shared: the row's selectedTabIndex
 * and each tab's selected flag are passed separately and must agree.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Only the top corners are rounded; the bottom edge of the indicator stays square.
 */
private val PrimaryIndicatorShape: Shape = RoundedCornerShape(topStart = 3.dp, topEnd = 3.dp)

@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
fun LegacyTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    containerColor: Color = HaloTheme.colors.surface,
    tabs: @Composable () -> Unit,
) {
    // selectedTabIndex must be a valid index, because the indicator reads the tab positions list
    // at that index and an out-of-range value throws; the empty divider removes the row's bottom
    // line.
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        containerColor = containerColor,
        indicator = { tabPositions ->
            val tabPosition = tabPositions[selectedTabIndex]
            with(TabRowDefaults) {
                // The width is the tab's content width, not its full width, so a 120dp tab with
                // 60dp of content gets a 60dp indicator placed over that tab by
                // tabIndicatorOffset.
                PrimaryIndicator(
                    modifier = Modifier.tabIndicatorOffset(tabPosition),
                    width = tabPosition.contentWidth,
                    color = HaloTheme.colors.primary,
                    shape = PrimaryIndicatorShape,
                )
            }
        },
        divider = {},
        tabs = tabs,
    )
}

@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
fun LegacyTab(
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selectedContentColor: Color = HaloTheme.colors.primary,
    unselectedContentColor: Color = HaloTheme.colors.onSurfaceVariant,
    leadingContent: (@Composable RowScope.() -> Unit)? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
) {
    Tab(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
    ) {
        Row(
            modifier = Modifier.padding(vertical = HaloTheme.spacings.m6),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Slots run in the Row's RowScope; a null slot emits nothing, so spacedBy adds no gap
            // for it.
            leadingContent?.invoke(this)
            // Color follows only the selected flag; enabled does not change it here.
            Text(
                text = title,
                color = if (selected) selectedContentColor else unselectedContentColor,
                style = HaloTheme.typography.titleSmall,
            )
            trailingContent?.invoke(this)
        }
    }
}
