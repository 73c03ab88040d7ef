/*
 * Provides the bottom navigation bar container: a Material 3 NavigationBar that uses the theme's
 * secondaryContainer colour as its background and lays out the caller's row content.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.bottomNavigationBar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun HaloNavbar(
    modifier: Modifier = Modifier,
    content: @Composable (RowScope.() -> Unit),
) {
    NavigationBar(
        modifier = modifier,
        containerColor = HaloTheme.colors.secondaryContainer,
        content = content
    )
}
