package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Draws the photo attachment row, with its thumbnail, title and subtitle and a delete button.
@Composable
fun PhotoAttachment(
    onDeleteClick: () -> Unit,
    onOpenPhoto: (String) -> Unit,
    modifier: Modifier = Modifier,
    photoPath: String,
    title: String,
    subtitle: String
) {
    // Each child sets its own vertical centering, which overrides the row's top alignment.
    Row(
        modifier = modifier
            .background(HaloTheme.colors.surfaceContainer, HaloTheme.shapes.large),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Padding comes before size, so the m5 spacing sits outside the m20 square. The clip comes
        // after size, so only the image square gets rounded corners.
        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(HaloTheme.spacings.m5)
                .size(HaloTheme.spacings.m20)
                .clip(HaloTheme.shapes.small)
        ) {
            // The same path is used to load the image and to open the photo, so a tap opens
            // exactly what is shown.
            AsyncImage(
                model = photoPath,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clickable { onOpenPhoto(photoPath) },
                contentScale = ContentScale.Crop
            )
        }
        // Weight 1 gives the text all width left after the thumbnail and button, so a long title
        // wraps instead of pushing the delete button off the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyLarge
            )
            Text(
                text = subtitle,
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodySmall
            )
        }
        IconButton(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = HaloTheme.spacings.m5),
            onClick = onDeleteClick
        ) {
            HaloIcon(
                imageVector = DlsIcons.Ds24.Cross,
                contentDescription = null
            )
        }
    }
}
