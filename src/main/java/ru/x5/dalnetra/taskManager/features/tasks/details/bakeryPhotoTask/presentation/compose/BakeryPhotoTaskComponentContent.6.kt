package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Tappable card with an icon tile on the left and a title over a description. The whole row takes
 * the click, so the tile and the text share one touch target.
 */
@Composable
private fun AttachmentCard(
    onClick: () -> Unit,
    title: String,
    description: String,
    icon: ImageVector,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = HaloTheme.colors.surfaceContainer, shape = HaloTheme.shapes.large)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Padding comes before size, so the m5 gap sits outside the tile and the surface
        // background fills only the m20 square.
        Box(
            modifier = Modifier
                .padding(HaloTheme.spacings.m5)
                .size(HaloTheme.spacings.m20)
                .background(color = HaloTheme.colors.surface, shape = HaloTheme.shapes.small),
            contentAlignment = Alignment.TopStart,
        ) {
            // Align here overrides the box's TopStart, centering the icon in the tile.
            Icon(
                icon = icon,
                modifier = Modifier.align(Alignment.Center),
            )
        }
        // Overrides the row's Top alignment only for the text, which stays centered against the
        // tile while the tile stays top-aligned.
        Column(
            modifier = Modifier.align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = HaloTheme.typography.bodyLarge,
                color = HaloTheme.colors.onSurface,
            )
            Text(
                text = description,
                style = HaloTheme.typography.bodySmall,
                color = HaloTheme.colors.outlineVariant,
            )
        }
    }
}
