/*
 * Defines the navigation bar destination items. The ImageVector overload turns its icon into a
 * composable slot and passes it to the slot overload. That overload sets the label text style and
 * the selected and unselected colours, then hands everything to Material's NavigationBarItem, so
 * it must be called within a RowScope such as HaloNavbar's content.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.bottomNavigationBar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun RowScope.HaloNavbarPathButton(
    icon: ImageVector,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    label: @Composable (() -> Unit)? = null,
) {
    // Wraps the vector as a slot and delegates, so both overloads render the same way.
    HaloNavbarPathButton(
        icon = { icon.Icon() },
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        label = label
    )
}

@Composable
fun RowScope.HaloNavbarPathButton(
    icon: @Composable () -> Unit,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    label: @Composable (() -> Unit)? = null,
) {
    val styledLabel: (@Composable () -> Unit)? =
        when {
            // Wrapping inside the label lambda makes labelMedium the text style closest to
            // label(). A null label stays null, so the item has no label slot.
            label != null -> {
                @Composable {
                    CompositionLocalProvider(
                        LocalTextStyle provides HaloTheme.typography.labelMedium
                    ) {
                        label()
                    }
                }
            }

            else -> null
        }

    // Only the icon colour changes with selection. Text uses onPrimaryContainer in both states,
    // and the indicator behind a selected icon uses primaryContainer.
    NavigationBarItem(
        selected = selected,
        onClick = onClick,
        icon = icon,
        modifier = modifier,
        label = styledLabel,
        colors = NavigationBarItemDefaults.colors(
            selectedIconColor = HaloTheme.colors.onPrimaryContainer,
            selectedTextColor = HaloTheme.colors.onPrimaryContainer,
            indicatorColor = HaloTheme.colors.primaryContainer,
            unselectedIconColor = HaloTheme.colors.fixed.onPrimaryFixedVariant,
            unselectedTextColor = HaloTheme.colors.onPrimaryContainer
        )
    )
}
