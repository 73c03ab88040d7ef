/*
 * Shows a product photo thumbnail by passing the caller's path, size, click handler and three
 * placeholder slots to ImageThumbnail, with the image scaling and background colour fixed. The
 * preview functions render the same content under AppTheme(false) and AppTheme(true). That content
 * has two horizontally scrollable rows. The first shows the thumbnail at four sizes with a null
 * path. The second shows each default placeholder on its own in a clipped, tinted box. Every
 * sample sits in a column with a caption underneath.
 */
package ru.x5.mrm.composeUiComponents.image

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.photoBackground

/**
 * The size defaults to the theme's imageL dimension. The loading, error and no-image slots default
 * to CirclePlaceholder, ErrorPlaceholder and NoImagePlaceholder. Each slot is a BoxScope lambda,
 * so a replacement can use Box alignment modifiers.
 */
@Composable
fun ProductPhotoThumbnail(
    path: String?,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    imageSize: Dp = AppTheme.dimens.size.imageL,
    loadingPlaceholder: @Composable BoxScope.() -> Unit = { CirclePlaceholder() },
    errorPlaceholder: @Composable BoxScope.() -> Unit = { ErrorPlaceholder() },
    noImagePlaceholder: @Composable BoxScope.() -> Unit = { NoImagePlaceholder() }
) {
    // Only contentScale and backgroundColor are set here, and callers cannot change them.
    // ContentScale.Fit scales the whole image into the bounds and keeps its aspect ratio. Any
    // leftover area shows the theme's photoBackground colour.
    ImageThumbnail(
        path = path,
        modifier = modifier,
        onClick = onClick,
        contentScale = ContentScale.Fit,
        imageSize = imageSize,
        backgroundColor = AppTheme.colors.photoBackground,
        loadingPlaceholder = loadingPlaceholder,
        errorPlaceholder = errorPlaceholder,
        noImagePlaceholder = noImagePlaceholder
    )
}

@Composable
@Preview(showBackground = true)
private fun ProductPhotoThumbnailsLightPreview() = AppTheme(false) { ProductPhotoThumbnailsPreview() }

@Composable
@Preview(showBackground = true)
private fun ProductPhotoThumbnailsDarkPreview() = AppTheme(true) { ProductPhotoThumbnailsPreview() }

/**
 * The Surface fills the full width and paints the theme's surface colour behind both rows. This
 * keeps the light and dark previews comparable.
 */
@Composable
internal fun ProductPhotoThumbnailsPreview() {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = AppTheme.colors.surface
    ) {
        Column {
            // Each row has its own remembered scroll state. A row wider than the preview then
            // scrolls instead of clipping its last samples.
            Row(modifier = Modifier.horizontalScroll(state = rememberScrollState())) {
                // The four sizes are 56, 80, 104 and 136 dp. Each caption is the size as text, so
                // a mismatch between the two would be visible.
                ProductPhotoThumbnailPreview(
                    modifier = Modifier.padding(8.dp),
                    photoSize = 56.dp,
                    text = "56"
                )
                ProductPhotoThumbnailPreview(
                    modifier = Modifier.padding(8.dp),
                    photoSize = 80.dp,
                    text = "80"
                )
                ProductPhotoThumbnailPreview(
                    modifier = Modifier.padding(8.dp),
                    photoSize = 104.dp,
                    text = "104"
                )
                ProductPhotoThumbnailPreview(
                    modifier = Modifier.padding(8.dp),
                    photoSize = 136.dp,
                    text = "136"
                )
            }
            // This row draws the placeholders directly, without ImageThumbnail. Each state is
            // visible at the same time without having to trigger loading or failure.
            Row(modifier = Modifier.horizontalScroll(state = rememberScrollState())) {
                ProductPhotoThumbnailPlaceholderPreview(
                    modifier = Modifier.padding(8.dp),
                    placeholder = { CirclePlaceholder() },
                    text = "Loading"
                )
                ProductPhotoThumbnailPlaceholderPreview(
                    modifier = Modifier.padding(8.dp),
                    placeholder = { ErrorPlaceholder() },
                    text = "Error"
                )
                ProductPhotoThumbnailPlaceholderPreview(
                    modifier = Modifier.padding(8.dp),
                    placeholder = { NoImagePlaceholder() },
                    text = "No image"
                )
            }
        }
    }
}

/**
 * The photo size defaults to personPhotoL rather than the thumbnail's imageL. None of the calls
 * above overrides it.
 */
@Composable
private fun ProductPhotoThumbnailPlaceholderPreview(
    modifier: Modifier = Modifier,
    photoSize: Dp = AppTheme.dimens.size.personPhotoL,
    placeholder: @Composable BoxScope.() -> Unit,
    text: String
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The clip comes before the background, so the background20 tint is drawn inside the small
        // rounded shape. Reversing the two would paint square corners. Content alignment centres
        // whatever the placeholder draws.
        Box(
            modifier = Modifier
                .size(photoSize)
                .clip(AppTheme.shapes.small)
                .background(AppTheme.colors.background20),
            contentAlignment = Alignment.Center
        ) { placeholder() }
        Text(
            modifier = Modifier.padding(top = AppTheme.dimens.offset.dp4),
            color = AppTheme.colors.textPrimary,
            text = text,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.caption
        )
    }
}

/**
 * Every thumbnail here gets a null path, so no image source is needed. The captions use
 * textSecondary, while the placeholder row uses textPrimary.
 */
@Composable
private fun ProductPhotoThumbnailPreview(
    modifier: Modifier,
    photoSize: Dp,
    text: String
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        ProductPhotoThumbnail(path = null, imageSize = photoSize)
        Text(
            modifier = Modifier.padding(top = AppTheme.dimens.offset.dp4),
            color = AppTheme.colors.textSecondary,
            text = text,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.caption
        )
    }
}
