/*
 * Draws a full-width, rounded card for a file attachment in a chat message, showing the Pdf image
 * in a tinted square, the file name and an export icon in one row. The composable holds no state
 * and reads only theme spacings, colors and typography. A tap anywhere on the card calls
 * onOpenFileClick.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowExport
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun MessageAttachmentContent(
    fileName: String,
    modifier: Modifier = Modifier,
    onOpenFileClick: () -> Unit,
) {
    // The same shape goes to both clip and background, so the fill and the click ripple share the
    // same rounded corners.
    val shape = RoundedCornerShape(HaloTheme.spacings.m6)
    // Modifier order matters here. The caller's modifier comes first. Clipping before clickable
    // keeps the ripple inside the corners, and padding after clickable makes the inner spacing
    // part of the tap area.
    Row(
        modifier = modifier
            .clip(shape = shape)
            .background(
                color = HaloTheme.colors.surfaceContainer,
                shape = shape,
            )
            .fillMaxWidth()
            .clickable(
                onClick = onOpenFileClick
            )
            .padding(horizontal = HaloTheme.spacings.m4, vertical = HaloTheme.spacings.m4),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The m16 square holds a smaller m12 icon centered inside it, which leaves an even margin
        // of surface color around the image.
        Box(
            modifier = Modifier
                .size(HaloTheme.spacings.m16)
                .background(
                    color = HaloTheme.colors.surface,
                    shape = RoundedCornerShape(HaloTheme.spacings.m4)
                )
                .align(Alignment.CenterVertically),
            contentAlignment = Alignment.Center
        ) {
            // A null contentDescription marks this image as decorative, so screen readers skip it.
            Icon(
                imageVector = Pdf,
                contentDescription = null,
                modifier = Modifier.size(HaloTheme.spacings.m12),
                tint = HaloTheme.colors.onSurfaceVariant
            )
        }

        Spacer(Modifier.width(HaloTheme.spacings.m4))

        // weight(1f) gives the name all the width left after the icons and spacers, so a long name
        // is cut short instead of pushing the export icon out of the row.
        Box(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.Top),
            contentAlignment = Alignment.CenterStart
        ) {
            Text(
                text = fileName,
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        Spacer(Modifier.width(HaloTheme.spacings.m4))
        // The export icon is pinned to the top of the row rather than centered, and it carries a
        // spoken label for accessibility.
        Icon(
            imageVector = HaloIcons.X24.arrowExport,
            contentDescription = "Экспорт",
            modifier = Modifier
                .size(HaloTheme.spacings.m8)
                .align(Alignment.Top),
            tint = HaloTheme.colors.outline
        )
    }
}
