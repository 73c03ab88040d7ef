/*
 * Themed wrappers around Material3 tab rows and tabs. The fixed and the scrollable row share one
 * indicator and one divider. The indicator is a rounded-top bar sized to the content of the
 * selected tab. Tab cells apply the theme's selected and unselected content colors and supply a
 * text style through LocalTextStyle. The row only places the indicator from selectedTabIndex,
 * while each cell takes its own selected flag, so callers must keep the index and the flags in
 * agreement. Previews show a single cell and both row kinds.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.tab

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.icon.HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft

/**
 * Fixed-width row in which PrimaryTabRow splits the width among the tabs. selectedTabIndex is read
 * twice, once by the row and once by the indicator offset, so it should point to a tab that tabs
 * actually emits. The row does not mark any cell as selected; each HaloTabCell still needs its own
 * selected flag.
 */
@Composable
public fun HaloTabs(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    containerColor: Color = HaloTheme.colors.transparent,
    contentColor: Color = HaloTheme.colors.primary,
    indicatorColor: Color = HaloTheme.colors.primary,
    dividerColor: Color = HaloTheme.colors.primaryContainer,
    tabs: @Composable () -> Unit,
) {
    PrimaryTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        containerColor = containerColor,
        contentColor = contentColor,
        indicator = {
            TabIndicator(
                modifier = Modifier.tabIndicatorOffset(
                    selectedTabIndex = selectedTabIndex,
                    matchContentSize = true,
                ),
                color = indicatorColor,
            )
        },
        divider = {
            HorizontalDivider(color = dividerColor)
        },
        tabs = tabs,
    )
}

/**
 * Same indicator, divider and colors as HaloTabs, but each tab keeps its own width and the row
 * scrolls when the tabs overflow. The default scrollState is remembered at this call site. Pass a
 * hoisted ScrollState to read or drive the scroll position from outside.
 */
@Composable
public fun HaloScrollableTabs(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    containerColor: Color = HaloTheme.colors.transparent,
    contentColor: Color = HaloTheme.colors.primary,
    indicatorColor: Color = HaloTheme.colors.primary,
    dividerColor: Color = HaloTheme.colors.primaryContainer,
    scrollState: ScrollState = rememberScrollState(),
    tabs: @Composable () -> Unit,
) {
    PrimaryScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        scrollState = scrollState,
        containerColor = containerColor,
        contentColor = contentColor,
        indicator = {
            TabIndicator(
                modifier = Modifier.tabIndicatorOffset(
                    selectedTabIndex = selectedTabIndex,
                    matchContentSize = true,
                ),
                color = indicatorColor,
            )
        },
        divider = {
            HorizontalDivider(color = dividerColor)
        },
        tabs = tabs,
    )
}

/**
 * Slot-based tab cell in which the icon and text slots are both optional. Leaving
 * interactionSource null lets Tab create its own.
 */
@Composable
public fun HaloTabCell(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selectedContentColor: Color = HaloTheme.colors.primary,
    unselectedContentColor: Color = HaloTheme.colors.secondary,
    textStyle: TextStyle = HaloTheme.typography.labelLarge,
    interactionSource: MutableInteractionSource? = null,
    icon: @Composable (() -> Unit)? = null,
    text: @Composable (() -> Unit)? = null,
) {
    Tab(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        text = text?.let { haloText ->
            @Composable {
                // The provider sits inside the slot lambda, so textStyle is the innermost
                // LocalTextStyle when the caller's Text reads it. The icon slot is passed through
                // unwrapped and does not get this style.
                CompositionLocalProvider(
                    LocalTextStyle provides textStyle,
                    content = haloText,
                )
            }
        },
        icon = icon,
        selectedContentColor = selectedContentColor,
        unselectedContentColor = unselectedContentColor,
        interactionSource = interactionSource,
    )
}

/**
 * Free-form overload whose content is placed in Tab's ColumnScope. Here the selected and
 * unselected colors are fixed to theme primary and secondary and cannot be changed by callers.
 * Every Text inside content picks up textStyle.
 */
@Composable
public fun HaloTabCell(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = HaloTheme.typography.labelLarge,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    Tab(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        selectedContentColor = HaloTheme.colors.primary,
        unselectedContentColor = HaloTheme.colors.secondary,
        interactionSource = interactionSource,
    ) {
        CompositionLocalProvider(
            LocalTextStyle provides textStyle,
        ) {
            content()
        }
    }
}

/** Primary tab indicator with rounded top corners. */
@Composable
private fun TabIndicator(
    modifier: Modifier = Modifier,
    width: Dp = Dp.Unspecified,
    shape: Shape = RoundedCornerShape(
        topStart = 3.dp,
        topEnd = 3.dp,
        bottomEnd = 0.dp,
        bottomStart = 0.dp,
    ),
    color: Color,
) {
    // width stays Dp.Unspecified by default so the content-matched width from tabIndicatorOffset
    // in the modifier decides the size. The 3dp radius on the top corners only leaves the bottom
    // edge flat against the divider.
    TabRowDefaults.PrimaryIndicator(
        modifier = modifier,
        width = width,
        color = color,
        shape = shape,
    )
}

/**
 * Feeds null into the icon or text slot when its flag is off, so icon-only, text-only and combined
 * cells can be previewed. The no-op onClick is remembered so the same lambda is reused across
 * recompositions.
 */
@Composable
private fun HaloTabCellPreviewTemplate(
    selected: Boolean,
    enabled: Boolean,
    withIcon: Boolean,
    withText: Boolean,
) {
    HaloTabCell(
        selected = selected,
        onClick = remember { {} },
        enabled = enabled,
        icon = if (withIcon) {
            {
                HaloIcon(
                    icon = HaloIcons.X24.ArrowLeft,
                )
            }
        } else {
            null
        },
        text = if (withText) {
            {
                Text(text = "Text")
            }
        } else {
            null
        },
    )
}

/**
 * In each row, selectedTabIndex = 1 matches the second cell, the only one with selected = true.
 * That keeps the indicator and the cell colors in agreement.
 */
@Preview
@Composable
private fun HaloTabsPreview() {
    HaloThemeFlowColumnPreview {
        HaloTabCellPreviewTemplate(
            selected = false,
            enabled = true,
            withIcon = true,
            withText = true,
        )
        HaloTabs(
            selectedTabIndex = 1,
            tabs = {
                HaloTabCell(
                    selected = false,
                    onClick = {},
                    text = {
                        Text(text = "Text")
                    },
                    icon = {
                        HaloIcon(
                            icon = HaloIcons.X24.ArrowLeft,
                        )
                    },
                )
                HaloTabCell(
                    selected = true,
                    onClick = {},
                    text = {
                        Text(text = "Text")
                    },
                    icon = {
                        HaloIcon(
                            icon = HaloIcons.X24.ArrowLeft,
                        )
                    },
                )
            },
        )
        // Same two cells as the fixed row, but the labels differ in text, so widths set by content
        // can be compared with the equal split above.
        HaloScrollableTabs(
            selectedTabIndex = 1,
            tabs = {
                HaloTabCell(
                    selected = false,
                    onClick = {},
                    text = {
                        Text(text = "Text 1")
                    },
                    icon = {
                        HaloIcon(
                            icon = HaloIcons.X24.ArrowLeft,
                        )
                    },
                )
                HaloTabCell(
                    selected = true,
                    onClick = {},
                    text = {
                        Text(text = "Text 2")
                    },
                    icon = {
                        HaloIcon(
                            icon = HaloIcons.X24.ArrowLeft,
                        )
                    },
                )
            },
        )
    }
}
