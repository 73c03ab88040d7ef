/*
 * Provides a themed tab row and tab built on Material 3. UnaTabRow wraps TabRow, drawing an
 * accent-coloured indicator sized to the selected tab's content and no divider. UnaTab lays out an
 * optional leading slot, the title and an optional trailing slot in a row, coloured by its
 * selected flag. Callers put UnaTab items in the tabs slot and keep each tab's selected flag in
 * step with selectedTabIndex.
 */
package ru.x5.una.kmp.ui.components.tabs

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
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * Only the top corners are rounded, so the indicator bar sits flat against the bottom edge of the
 * row.
 */
private val PrimaryIndicatorShape: Shape = RoundedCornerShape(topStart = 3.dp, topEnd = 3.dp)

@Composable
public fun UnaTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    containerColor: Color = UnaTheme.colors.surface,
    tabs: @Composable () -> Unit,
) {
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        containerColor = containerColor,
        indicator =  { tabPositions ->
            val tabPosition = tabPositions[selectedTabIndex]
            TabRowDefaults.PrimaryIndicator(
                modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPosition) },
                width = tabPosition.contentWidth,
                color = UnaTheme.colors.accent,
                shape = PrimaryIndicatorShape,
            )
        },
        // No divider below the tabs
        divider = {},
        tabs = tabs,
    )
}

@Composable
public fun UnaTab(
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selectedContentColor: Color = UnaTheme.colors.accent,
    unselectedContentColor: Color = UnaTheme.colors.contentSecondary,
    leadingContent: (@Composable RowScope.() -> Unit)? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
) {
    Tab(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        content = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp4),
                modifier = Modifier.padding(vertical = UnaTheme.dimens.dp14),
            ) {
                // Passing this hands the slot the RowScope, so it can use row modifiers; a null
                // slot draws nothing and adds no gap.
                leadingContent?.invoke(this)

                Text(
                    text = title,
                    style = UnaTheme.typography.titleSmall,
                    color = if (selected) selectedContentColor else unselectedContentColor,
                )

                trailingContent?.invoke(this)
            }
        },
    )
}
