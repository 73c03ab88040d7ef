/*
 * Shows a task's attached photos as a vertical list of rows, or nothing when the list is empty.
 * Each row shows an asynchronously loaded thumbnail, the file name and the photo's display size,
 * plus a close icon for deletion only while the task is not finished. Row taps report the whole
 * photo and icon taps report only its id, both through caller-supplied callbacks. Two previews
 * render one row and a two-photo list with sample data.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.AttachedPhoto

@Composable
internal fun AttachedPhotosBlock(
    photos: List<AttachedPhoto>,
    taskFinished: Boolean,
    backgroundColor: Color = HaloTheme.colors.surfaceContainerLowest,
    imageBackgroundColor: Color = HaloTheme.colors.surfaceContainerLow,
    onDeleteImageClick: (id: String) -> Unit = {},
    onAttachedPhotoClick: (photo: AttachedPhoto) -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // An empty list emits no layout at all, so the modifier and the spacing are not applied
    // either.
    if (photos.isEmpty()) return
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
        // Rows keep the list's order, with spacing m2 placed only between rows and not around
        // them.
        photos.forEach { photo ->
            AttachedPhotoRow(
                photo = photo,
                backgroundColor = backgroundColor,
                imageBackgroundColor = imageBackgroundColor,
                onDeleteImageClick = onDeleteImageClick,
                taskFinished = taskFinished,
                onAttachedPhotoClick = onAttachedPhotoClick,
            )
        }
    }
}

/**
 * Lays out one photo as a fixed-height clickable row; the callback defaults do nothing, so a
 * caller that passes none gets a row that reacts visually but has no effect.
 */
@Composable
private fun AttachedPhotoRow(
    photo: AttachedPhoto,
    modifier: Modifier = Modifier,
    backgroundColor: Color = HaloTheme.colors.surfaceContainerLowest,
    imageBackgroundColor: Color = HaloTheme.colors.surfaceContainerLow,
    onDeleteImageClick: (id: String) -> Unit = {},
    taskFinished: Boolean = false,
    onAttachedPhotoClick: (photo: AttachedPhoto) -> Unit = {},
) {
    // The whole row is clickable, so a tap anywhere outside the close icon reports the full photo
    // object.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(
                color = backgroundColor,
                shape = HaloTheme.shapes.large,
            )
            .clickable { onAttachedPhotoClick(photo) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 40dp image plus 10dp padding on each side takes 60dp, exactly the row height, so the
        // thumbnail fills the row vertically; Crop fills the square without distortion.
        AsyncImage(
            model = photo.imageUrl,
            contentDescription = photo.fileName,
            modifier = Modifier
                .padding(10.dp)
                .background(
                    color = imageBackgroundColor,
                    shape = HaloTheme.shapes.small,
                )
                .size(40.dp),
            contentScale = ContentScale.Crop,
        )
        Spacer(modifier = Modifier.width(HaloTheme.spacings.m4))
        // Weight 1f gives the text column all width left after the thumbnail and icon, which
        // pushes the close icon to the row's end and lets long names ellipsize.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The file name is limited to one line and cut with an ellipsis.
            Text(
                text = photo.fileName,
                color = HaloTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = HaloTheme.typography.bodyLarge,
            )
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m1))
            Text(
                text = photo.displaySize,
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodySmall,
            )
        }

        // Once the task is finished the delete control is not composed at all, while the row
        // itself stays clickable.
        if (!taskFinished) {
            // This clickable sits inside the row's clickable, so a tap on the icon goes to delete
            // with the photo's id rather than to the row callback.
            Box(
                modifier = Modifier
                    .clickable {
                        onDeleteImageClick(photo.id)
                    },
                contentAlignment = Alignment.TopStart,
            ) {
                Icon(
                    HaloIcons.X24.close,
                    "",
                    modifier = Modifier.padding(end = 16.dp),
                    tint = HaloTheme.colors.outline,
                )
            }
        }
    }
}

/**
 * Previews a single row with default colors and callbacks; since taskFinished defaults to false,
 * the close icon is shown.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun AttachedPhotoSinglePreview() {
    HaloTheme {
        Column {
            AttachedPhotoRow(
                photo = AttachedPhoto(
                    id = "1",
                    imageUrl = "https://placehold.co/48x48/AAAAAA/FFFFFF.png",
                    fileName = "12345678442368.png",
                    fileSizeKb = 3072
                ),
            )
        }
    }
}


/**
 * Two sample photos with different ids and sizes so the list preview shows more than one row and
 * the gap between rows.
 */
private val previewPhotos = listOf(
    AttachedPhoto(
        id = "1",
        imageUrl = "https://placehold.co/48x48/AAAAAA/FFFFFF.png",
        fileName = "12345678442368.png",
        fileSizeKb = 3072
    ),
    AttachedPhoto(
        id = "2",
        imageUrl = "https://placehold.co/48x48/888888/FFFFFF.png",
        fileName = "12345678442369.png",
        fileSizeKb = 512
    ),
)

/**
 * Previews the full block with deletion enabled and a no-op delete callback.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun AttachedPhotosPreview() {
    HaloTheme {
        Column(
            modifier = Modifier,
        ) {
            AttachedPhotosBlock(
                photos = previewPhotos,
                onDeleteImageClick = {},
                taskFinished = false,
            )
        }
    }
}
