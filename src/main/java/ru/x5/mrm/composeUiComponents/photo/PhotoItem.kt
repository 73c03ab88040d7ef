package ru.x5.mrm.composeUiComponents.photo

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.image.GalleryImageThumbnail

/**
 * A photo's thumbnail in a row of photos: a click opens it, the cross at its corner removes it.
 */
@Composable
fun PhotoItem(
    photo: String,
    onClick: () -> Unit,
    onRemove: () -> Unit,
) {
    GalleryImageThumbnail(
        path = photo,
        imageSize = AppTheme.dimens.size.imageL,
        onClick = onClick,
        action = GalleryImageThumbnail.Action.Icon(icon = AppTheme.icons.x24.cross, onClick = onRemove),
    )
}
