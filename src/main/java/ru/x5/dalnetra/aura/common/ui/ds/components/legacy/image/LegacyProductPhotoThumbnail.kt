/*
 * Renders a product photo thumbnail by passing its arguments on to LegacyImageThumbnail, with fit
 * scaling, an onPrimary background and three default placeholders for the loading, error and
 * no-image states. A shared preview gallery is wrapped in light and dark themes. The gallery shows
 * the real component at imageL with a literal path and at imageM with a null path. It also draws
 * each placeholder on its own inside a plain framed box built by a private helper. imageL and
 * imageM are the two size constants: the default thumbnail size and the medium preview size.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.image

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.icon.HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.material3.CircularProgressIndicator
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ImageBroken
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ImageCrossed

/**
 * Adds no logic of its own: contentScale is fixed to Fit and backgroundColor to
 * HaloTheme.colors.onPrimary, and every other argument is forwarded unchanged. Callers cannot
 * override those two values. The default imageSize is imageL, 80 dp. The loading default is a 40
 * dp progress indicator in the primary color. The error default is a 16 dp broken-image icon
 * tinted onErrorContainer, and the no-image default is a 16 dp crossed-image icon tinted
 * onSurfaceVariant.
 */
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
fun LegacyProductPhotoThumbnail(
    path: String?,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    imageSize: Dp = imageL,
    loadingPlaceholder: @Composable BoxScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier.size(40.dp),
            color = HaloTheme.colors.primary,
        )
    },
    errorPlaceholder: @Composable BoxScope.() -> Unit = {
        HaloIcon(
            icon = HaloIcons.X24.ImageBroken,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = HaloTheme.colors.onErrorContainer,
        )
    },
    noImagePlaceholder: @Composable BoxScope.() -> Unit = {
        HaloIcon(
            icon = HaloIcons.X24.ImageCrossed,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = HaloTheme.colors.onSurfaceVariant,
        )
    },
) = LegacyImageThumbnail(
    imagePath = path,
    modifier = modifier,
    onClick = onClick,
    contentScale = ContentScale.Fit,
    imageSize = imageSize,
    backgroundColor = HaloTheme.colors.onPrimary,
    loadingPlaceholder = loadingPlaceholder,
    errorPlaceholder = errorPlaceholder,
    noImagePlaceholder = noImagePlaceholder,
)



/**
 * Light and dark previews differ only in the isDarkMode flag passed to HaloTheme, so both render
 * the same gallery.
 */
@Preview(name = "LightTheme")
@Composable
private fun ProductPhotoThumbnailsLightPreview() = HaloTheme {
    ProductPhotoThumbnailsPreview()
}

@Preview(name = "DarkTheme")
@Composable
private fun ProductPhotoThumbnailsDarkPreview() = HaloTheme(isDarkMode = true) {
    ProductPhotoThumbnailsPreview()
}

@Preview(name = "FontScale")
@Preview(name = "FontScale", fontScale = 2f)
@Composable
internal fun ProductPhotoThumbnailsPreview() = HaloThemeFlowColumnPreview {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = "imageL",
            modifier = Modifier.padding(HaloTheme.spacings.m2)
        )
        // A literal non-null path at the default 80 dp size.
        LegacyProductPhotoThumbnail(
            path = "path",
            imageSize = imageL,
        )
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = "imageM",
            modifier = Modifier.padding(HaloTheme.spacings.m2)
        )
        // Goes through ProductPhotoThumbnailPreview, which always passes a null path, so this tile
        // shows the component at 64 dp with no image path.
        ProductPhotoThumbnailPreview(
            photoSize = imageM,
            text = "M Photo"
        )
    }


    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = "loadingPlaceholder",
            modifier = Modifier.padding(HaloTheme.spacings.m2)
        )
        // This tile and the next two do not go through LegacyProductPhotoThumbnail. They show the
        // placeholder content directly inside the helper's 64 dp box, so each state can be seen
        // without loading anything.
        ProductPhotoThumbnailPlaceholderPreview(
            placeholder = {
                CircularProgressIndicator(
                    modifier = Modifier.padding(HaloTheme.spacings.m3).size(40.dp),
                    color = HaloTheme.colors.primary,
                )
            },
            text = "Error Photo",
        )
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = "errorPlaceholder",
            modifier = Modifier.padding(HaloTheme.spacings.m2)
        )
        ProductPhotoThumbnailPlaceholderPreview(
            placeholder = {
                HaloIcon(
                    icon = HaloIcons.X24.ImageBroken,
                    contentDescription = "Error Photo",
                    modifier = Modifier.size(16.dp),
                    tint = HaloTheme.colors.onErrorContainer,
                )
            },
            text = "Error Photo",
        )
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = "noImagePlaceholder",
            modifier = Modifier.padding(HaloTheme.spacings.m2)
        )
        ProductPhotoThumbnailPlaceholderPreview(
            placeholder = {
                HaloIcon(
                    icon = HaloIcons.X24.ImageCrossed,
                    contentDescription = "No Photo",
                    modifier = Modifier.size(16.dp),
                    tint = HaloTheme.colors.onSurfaceVariant,
                )
            },
            text = "No Photo",
        )
    }
}

/**
 * Same 64 dp value as imageM. It is the default frame size for the placeholder helper.
 */
private val PersonPhotoL: Dp = 64.dp

/**
 * Draws a placeholder centered in a clipped box that only imitates a thumbnail frame, with a
 * caption below it. No image is requested.
 */
@Composable
private fun ProductPhotoThumbnailPlaceholderPreview(
    modifier: Modifier = Modifier,
    photoSize: Dp = PersonPhotoL,
    placeholder: @Composable BoxScope.() -> Unit,
    text: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The order matters here: size, then clip, then background. Because of this order the
        // surfaceContainerHigh fill is cut to the xSmall shape. Putting background before clip
        // would paint square corners outside the shape.
        Box(
            modifier = Modifier
                .size(photoSize)
                .clip(HaloTheme.shapes.xSmall)
                .background(HaloTheme.colors.surfaceContainerHigh),
            contentAlignment = Alignment.Center,
        ) {
            placeholder()
        }

        Text(
            text = text,
            modifier = Modifier
                .padding(top = HaloTheme.spacings.m2),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodySmall,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Renders the real thumbnail with path fixed to null at the given photoSize, with a caption in
 * onSurfaceVariant below it.
 */
@Composable
private fun ProductPhotoThumbnailPreview(
    modifier: Modifier = Modifier,
    photoSize: Dp,
    text: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LegacyProductPhotoThumbnail(
            path = null,
            imageSize = photoSize
        )

        Text(
            text = text,
            modifier = Modifier
                .padding(top = HaloTheme.spacings.m2),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodySmall,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * imageL is the default imageSize of LegacyProductPhotoThumbnail. Both constants are internal, so
 * other files in the module can use the same sizes.
 */
internal val imageL = 80.dp
internal val imageM = 64.dp
