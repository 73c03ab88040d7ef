/*
 * Draws one square photo thumbnail that raises two intents, both keyed by the photo's string.
 * Tapping the image sends a PhotoClick. The close icon drawn over its top-right corner sends a
 * DeletePhotoClick.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CloseCircled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview.ImageL
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview.PalletsOverviewComponent.Intent

/** A taken photo of the arrival: a tap opens it in the gallery, its corner icon deletes it. */
@Composable
internal fun PhotoItem(photo: String, onIntent: (Intent) -> Unit) {
    // The Box clips both children to the theme's small shape at size ImageL.
    Box(modifier = Modifier.size(ImageL).clip(HaloTheme.shapes.small)) {
        // ContentScale.Crop fills the ImageL square, cutting off the overflow instead of leaving
        // empty margins.
        AsyncImage(
            model = photo,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(ImageL).clickable { onIntent(Intent.PhotoClick(photo)) },
        )
        // Drawn after the image, so the icon lies on top. Its own clickable receives the taps in
        // that corner.
        Icon(
            imageVector = HaloIcons.X24.CloseCircled,
            contentDescription = null,
            tint = HaloTheme.colors.onSurface,
            modifier = Modifier.align(Alignment.TopEnd).clickable { onIntent(Intent.DeletePhotoClick(photo)) },
        )
    }
}
