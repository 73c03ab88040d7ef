/*
 * Draws a filter chip's icon in a rounded, padded box whose background follows the enabled flag
 * and whose icon and tint follow the selected state; the box reacts to taps only when a handler is
 * passed.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.applyIfNotNull

@Composable
fun BasicFilterChipIconBox(
    icon: ImageVector,
    selectedIcon: ImageVector,
    selected: Boolean,
    enabled: Boolean,
    iconBoxColors: HaloFilterChipIconBoxColors,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)?
) {
    // Clip comes before clickable and background so the ripple and the fill both stay inside the
    // medium shape, and padding comes last so it insets the icon within the coloured area.
    Box(
        modifier = modifier
            .clip(HaloTheme.shapes.medium)
            // Only clickable when a click handler is supplied
            .applyIfNotNull(nullable = onClick) { clickable(onClick = it) }
            .background(
                color = if (enabled) iconBoxColors.backgroundColor
                else iconBoxColors.disabledBackgroundColor
            )
            .padding(HaloTheme.spacings.m4),
        contentAlignment = Alignment.TopStart,
    ) {
        // The icon shape follows selected alone, so a disabled chip still shows selectedIcon when
        // selected.
        val details = if (selected) selectedIcon else icon

        // The selected tint needs both flags: selected but disabled gives selectedIcon drawn in
        // the plain contentColor.
        Icon(
            imageVector = details,
            contentDescription = null,
            tint = if (selected && enabled) iconBoxColors.selectedContentColor
                else iconBoxColors.contentColor
        )
    }
}
