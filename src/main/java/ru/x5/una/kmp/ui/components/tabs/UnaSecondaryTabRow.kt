/*
 * Wraps the Material 3 TabRow with theme colours, an accent-coloured secondary indicator placed
 * under the selected tab, and no divider. The tab composable forwards every argument unchanged to
 * UnaTab. Callers must keep selectedTabIndex equal to the index of the tab they mark as selected.
 */
package ru.x5.una.kmp.ui.components.tabs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * selectedTabIndex must lie in 0 until the number of tabs emitted by tabs, because the indicator
 * reads tabPositions[selectedTabIndex]; for example, index 3 with three tabs throws
 * IndexOutOfBoundsException.
 */
@Composable
public fun UnaSecondaryTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    containerColor: Color = UnaTheme.colors.surface,
    tabs: @Composable () -> Unit,
) {
    // The empty divider lambda draws nothing under the row, and the indicator color ignores
    // containerColor.
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        containerColor = containerColor,
        indicator = { tabPositions: List<TabPosition> ->
            TabRowDefaults.SecondaryIndicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]),
                color = UnaTheme.colors.accent,
            )
        },
        divider = {},
        tabs = tabs,
    )
}

@Composable
public fun UnaSecondaryTab(
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selectedContentColor: Color = UnaTheme.colors.contentPrimary,
    unselectedContentColor: Color = UnaTheme.colors.contentSecondary,
    leadingContent: (@Composable RowScope.() -> Unit)? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
    ) {
    // Every parameter is passed explicitly, so UnaTab's own defaults never apply and the colours
    // above always win.
    UnaTab(
        title  = title,
        selected  = selected,
        onClick  = onClick,
        modifier  = modifier,
        enabled  = enabled,
        selectedContentColor = selectedContentColor,
        unselectedContentColor  = unselectedContentColor,
        leadingContent = leadingContent,
        trailingContent  = trailingContent
    )
}
