/*
 * Renders one gallery photo as a 60 dp thumbnail inside a lazy list item. Taps on the image and on
 * its close icon are passed to the supplied callbacks, each with the photo string.
 */
package ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.image.LegacyGalleryImageThumbnail
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Фотография в галерее
 */
internal class GalleryItemContent(
    private val scope: LazyItemScope,
    private val photo: String,
    private val onDeleteClick: (String) -> Unit,
    private val onGalleryPhotoClick: (String) -> Unit,
) {
    @Composable
    fun Content() {
        // The stored item scope lets animateItem be applied here; the same photo string serves as
        // the thumbnail path and as the argument to both callbacks.
        LegacyGalleryImageThumbnail(
            modifier = with(scope) { Modifier.animateItem() },
            onClick = { onGalleryPhotoClick(photo) },
            path = photo,
            imageSize = 60.dp,
            action = LegacyGalleryImageThumbnail.Action.Icon(
                HaloIcons.X16.close,
                { onDeleteClick(photo) },
            ),
            border = BorderStroke(1.dp, HaloTheme.colors.onPrimary),
        )
    }
}
