/*
 * Draws a circular floating action button for a navigation bar row. Its background is
 * fixed.onPrimaryFixedVariant and its icon is drawn in secondaryContainer, the colour that
 * HaloNavbar uses for its background.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.bottomNavigationBar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun RowScope.HaloNavbarActionButton(
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier,
        shape = CircleShape,
        containerColor = HaloTheme.colors.fixed.onPrimaryFixedVariant,
        contentColor = HaloTheme.colors.secondaryContainer,
        elevation = FloatingActionButtonDefaults.bottomAppBarFabElevation()
    ) {
        // A null contentDescription leaves the icon unlabelled for accessibility services, so any
        // description has to come through the passed modifier.
        Icon(
            imageVector = icon,
            contentDescription = null
        )
    }
}
