/*
 * Renders a static loading skeleton shaped like a selection list button. A Box stacks a 114 by 44
 * dp placeholder block under a row holding a short bar placeholder and a chevron-down icon on a
 * rounded tile, centered over the block. It keeps no state, and the caller's modifier applies only
 * to the outer Box.
 */
package ru.x5.dalnetra.analytics.common.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun SelectionListButtonPlaceholder(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // Drawn first, so it sits beneath the row; its fixed size sets the skeleton's footprint.
        Placeholder(modifier = Modifier.width(114.dp).height(44.dp))

        Row(
            modifier = Modifier
                .padding(start = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Padding follows width, so the 8 dp gap is taken from inside the 56 dp rather than
            // added to it.
            Placeholder(
                modifier = Modifier
                    .width(56.dp)
                    .height(12.dp)
                    .padding(end = 8.dp),
            )

            Box(
                Modifier
                    .size(32.dp)
                    .background(
                        HaloTheme.colors.surfaceContainerLowest,
                        shape = HaloTheme.shapes.medium
                    ),
                contentAlignment = Alignment.Center
            ) {
                // A null description marks the chevron as decorative for accessibility services.
                Image(
                    imageVector = HaloIcons.X16.Chevron1Down,
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(color = HaloTheme.colors.outlineVariant)
                )
            }
        }
    }
}
