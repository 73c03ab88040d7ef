/*
 * Builds a themed bottom navigation bar and its items on top of the Material 3 NavigationBar and
 * NavigationBarItem. The bar applies theme colors, no tonal elevation, a fixed height and a 1dp
 * divider along its top edge. Each item maps the Una color set onto Material item colors and can
 * overlay a badge on its icon. A preview lays out five items of equal weight, one selected and one
 * with a badge.
 */
package ru.x5.una.ui.components.appBar

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.components.badge.UnaBadge
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.UnaIcon
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.utils.modifier.drawLineTop
import ru.x5.una.ui.utils.preview.PreviewUiModesMinWidth

/**
 * Wraps the caller's items in an inner Row rather than passing them straight to NavigationBar, so
 * the height and top divider come from the Una theme.
 */
@Composable
public fun UnaNavigationBar(
    modifier: Modifier = Modifier,
    containerColor: Color = UnaTheme.colors.appbarOverlay,
    contentColor: Color = UnaTheme.colors.contentPrimary,
    windowInsets: WindowInsets = UnaNavigationBarDefaults.windowInsets,
    content: @Composable RowScope.() -> Unit,
) {
    // Tonal elevation is fixed at zero so the surface adds no elevation tint and containerColor is
    // drawn as given.
    NavigationBar(
        modifier = modifier,
        containerColor = containerColor,
        contentColor = contentColor,
        tonalElevation = 0.dp,
        windowInsets = windowInsets,
    ) {
        // Arrangement.Start packs items to the left, so items fill the width only when each is
        // given a weight, as the preview does with weight(1f).
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(UnaTheme.dimens.size.navigationBarHeight)
                .drawLineTop(
                    color = UnaTheme.colors.divider,
                    thickness = 1.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Runs in the inner Row's RowScope, so weight modifiers on items are measured against
            // this Row.
            content()
        }
    }
}

/**
 * Selection, enabling, clicks and label visibility are handled by NavigationBarItem; this wrapper
 * supplies the icon with an optional badge and converts the Una colors.
 */
@Composable
public fun RowScope.UnaNavigationBarItem(
    selected: Boolean,
    onClick: () -> Unit,
    icon: UnaIcon,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: AnnotatedString? = null,
    badgeText: AnnotatedString? = null,
    alwaysShowLabel: Boolean = true,
    colors: UnaNavigationBarItemColors = UnaNavigationBarItemDefaults.unaNavigationBarItemColors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    NavigationBarItem(
        selected = selected,
        onClick = onClick,
        icon = {
            Box(contentAlignment = Alignment.Center) {
                icon.Icon()

                // A null badgeText shows no badge at all, while an empty one still draws a badge.
                if (badgeText != null) {
                    val iconSize = UnaTheme.dimens.size.icon
                    val halfIconSize = iconSize / 2
                    // For a 24.dp icon, halfIconSize is 12.dp and this offset is 12 - 6 = 6.dp, so
                    // the badge's top-left sits 12.dp right of and 6.dp above the icon box's
                    // top-left.
                    val iconCenteringOffset = iconSize / 2 - 6.dp

                    // Anchors the badge near the icon's top-right corner; an empty text shows a dot badge
                    UnaBadge(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .offset(
                                x = halfIconSize,
                                y = -iconCenteringOffset
                            ),
                        text = badgeText.ifEmpty { null }
                    )
                }
            }
        },
        modifier = modifier,
        enabled = enabled,
        label = text?.let {
            {
                // LocalContentColor here is the selected, unselected or disabled text color that
                // NavigationBarItem provides from the colors passed below.
                Text(
                    text = text,
                    color = LocalContentColor.current,
                    style = UnaTheme.typography.labelSmall
                )
            }
        },
        alwaysShowLabel = alwaysShowLabel,
        colors = NavigationBarItemDefaults.colors(
            selectedIconColor = colors.selectedIconColor,
            selectedTextColor = colors.selectedTextColor,
            indicatorColor = colors.indicatorColor,
            unselectedIconColor = colors.unselectedIconColor,
            unselectedTextColor = colors.unselectedTextColor,
            disabledIconColor = colors.disabledIconColor,
            disabledTextColor = colors.disabledTextColor,
        ),
        interactionSource = interactionSource,
    )
}

/**
 * Uses the theme's icons and colors, so the bar must be rendered inside UnaTheme, as here.
 */
@PreviewUiModesMinWidth
@Composable
private fun NavigationBarPreview() {
    UnaTheme {
        UnaNavigationBar(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The first two items share the same icon and label and differ only in selected, so
            // both states can be compared side by side.
            UnaNavigationBarItem(
                modifier = Modifier.weight(1f),
                selected = true,
                onClick = {},
                icon = UnaTheme.icons.x24.home,
                text = AnnotatedString("Home".uppercase())
            )

            UnaNavigationBarItem(
                modifier = Modifier.weight(1f),
                selected = false,
                onClick = {},
                icon = UnaTheme.icons.x24.home,
                text = AnnotatedString("Home".uppercase())
            )

            UnaNavigationBarItem(
                modifier = Modifier.weight(1f),
                selected = false,
                onClick = {},
                icon = UnaTheme.icons.x24.search,
                text = AnnotatedString("Search".uppercase())
            )

            UnaNavigationBarItem(
                modifier = Modifier.weight(1f),
                selected = false,
                onClick = {},
                icon = UnaTheme.icons.x24.starFilled,
                text = AnnotatedString("Favorites".uppercase())
            )

            // The only item given badgeText, which shows how the badge overlaps the icon.
            UnaNavigationBarItem(
                modifier = Modifier.weight(1f),
                selected = false,
                onClick = {},
                icon = UnaTheme.icons.x24.shoppingCart,
                text = AnnotatedString("Cart".uppercase()),
                badgeText = AnnotatedString("123")
            )
        }
    }
}
