/*
 * Draws a fixed-size image thumbnail that loads a picture from a path through the Halo async image
 * component and shows caller-supplied placeholders while loading, on error, or when there is no
 * image. A Surface supplies the shape, background, border and shadow, and an inner Box clips
 * everything to that shape and optionally handles clicks. When an overflow text is given, a dimmed
 * layer with centered text is drawn on top of the image. In previews, image loading is skipped and
 * an empty box is drawn instead.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.image

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Barcode
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ImageBroken

@Deprecated(
    "Import of Una component AS-IS for KMP migration. Use a new Halo component instead.",
)
/**
 * imageSize is applied as both width and height, so the thumbnail is always square, 80dp by
 * default. The elevation value is used only as a shadow, and tonal elevation stays at zero, so the
 * background color is not tinted by elevation.
 */
@Composable
fun LegacyImageThumbnail(
    imagePath: String?,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    contentScale: ContentScale = ContentScale.Crop,
    imageSize: Dp = ImageL,
    imageBackgroundColor: Color = HaloTheme.colors.transparent,
    overflowText: String? = null,
    border: BorderStroke? = null,
    shape: Shape = HaloTheme.shapes.xSmall,
    backgroundColor: Color = HaloTheme.colors.surfaceContainerHigh,
    elevation: Dp = 0.dp,
    loadingPlaceholder: @Composable BoxScope.() -> Unit = { ImageIcBarcodePlaceholder() },
    errorPlaceholder: @Composable BoxScope.() -> Unit = { ImageIcImageNotFoundPlaceholder() },
    noImagePlaceholder: @Composable BoxScope.() -> Unit = { ImageIcBarcodePlaceholder() },
) {
    // The clickable modifier is added only when onClick is non-null, so a thumbnail without a
    // handler gets no ripple and no click semantics. remember(onClick) keeps the wrapper lambda
    // the same object until a different onClick is passed.
    val clickableModifier =
        if (onClick != null) {
            Modifier.clickable(onClick = remember(onClick) { { onClick() } })
        } else {
            Modifier
        }

    // The caller's modifier comes first in the chain, and the fixed size is appended after it.
    Surface(
        modifier = modifier.size(imageSize),
        shape = shape,
        color = backgroundColor,
        tonalElevation = 0.dp,
        shadowElevation = elevation,
        border = border,
    ) {
        // clip(shape) comes before the clickable modifier, so both the ripple and the image and
        // overlay drawn inside are cut to the same shape as the Surface.
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .clip(shape)
                    .then(clickableModifier),
            contentAlignment = Alignment.Center,
        ) {
            // LocalInspectionMode is true in the preview and inspection tools. There, an empty box
            // fills the space so no image request is started.
            if (LocalInspectionMode.current) {
                Box(Modifier.fillMaxSize())
            } else {
                // Filter quality is fixed at High for every thumbnail. Only the path and the
                // content scale come from the caller.
                val appAsyncImageState =
                    rememberHaloAsyncImageState(
                        imagePath = imagePath,
                        contentScale = contentScale,
                        filterQuality = FilterQuality.High,
                    )
                // HaloAsyncImage decides from the state which of the three placeholders to show.
                // Each one here simply forwards to the matching caller lambda.
                HaloAsyncImage(
                    state = appAsyncImageState,
                    modifier = Modifier.fillMaxSize(),
                    imageBackground = imageBackgroundColor,
                    loadingPlaceholder = { loadingPlaceholder() },
                    errorPlaceholder = { errorPlaceholder() },
                    noImagePlaceholder = { noImagePlaceholder() },
                )
            }

            // This layer is declared after the image, so it draws on top of it. The scrim at 64%
            // alpha keeps the light onPrimary text readable over any picture. Text longer than
            // four lines is cut off with an ellipsis.
            if (overflowText != null) {
                Box(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .background(HaloTheme.colors.scrim.copy(alpha = 0.64f)),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        modifier = Modifier.fillMaxWidth().padding(HaloTheme.spacings.m4),
                        text = overflowText,
                        color = HaloTheme.colors.onPrimary,
                        style = HaloTheme.typography.labelLarge,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 4,
                    )
                }
            }
        }
    }
}

/**
 * This is the default for imageSize and is used for both dimensions.
 */
private val ImageL = 80.dp

/**
 * Default loading and no-image placeholder: a barcode icon in the outline color.
 */
@Composable
private fun ImageIcBarcodePlaceholder() {
    // contentDescription is null, so accessibility services treat the icon as decorative.
    Icon(
        imageVector = HaloIcons.X24.Barcode,
        contentDescription = null,
        tint = HaloTheme.colors.outline,
    )
}

/**
 * Default error placeholder: a broken-image icon in the outline color.
 */
@Composable
private fun ImageIcImageNotFoundPlaceholder() {
    Icon(
        imageVector = HaloIcons.X24.ImageBroken,
        contentDescription = null,
        tint = HaloTheme.colors.outline,
    )
}
