/*
 * Renders a fixed-size gallery thumbnail that loads an image asynchronously from a path, with an
 * optional small circular action button over its top-end corner. The public composable stacks the
 * private ImageThumbnail and the optional button in a top-start Box. ImageThumbnail wraps a shaped
 * Surface around a clipped, optionally clickable Box that holds UnaAsyncImage, whose state comes
 * from rememberUnaAsyncImageState. The loading, error and no-image placeholder slots pass through
 * unchanged to UnaAsyncImage.
 */
package ru.x5.una.ui.components.v2.image

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.theme.v2.color.transparent

/**
 * placeholderBackground reaches ImageThumbnail as the Surface color, while the image's own
 * background keeps its transparent default. Image clicks and action clicks are separate: onClick
 * goes to the thumbnail, onActionClick to the button.
 */
@Composable
public fun UnaGalleryThumbnail(
    modifier: Modifier = Modifier,
    imagePath: String,
    imageSize: Dp,
    onClick: (() -> Unit)? = null,
    onActionClick: (() -> Unit)? = null,
    actionIcon: ImageVector? = null,
    border: BorderStroke? = null,
    placeholderBackground: Color = UnaThemeV2.colors.backgroundLevel1,
    elevation: Dp = UnaThemeV2.elevations.noShadow,
    loadingPlaceholder: @Composable BoxScope.() -> Unit = {},
    errorPlaceholder: @Composable BoxScope.() -> Unit = {},
    noImagePlaceholder: @Composable BoxScope.() -> Unit = {}
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        ImageThumbnail(
            modifier = Modifier.size(imageSize),
            imagePath = imagePath,
            onClick = onClick,
            imageSize = imageSize,
            border = border,
            backgroundColor = placeholderBackground,
            elevation = elevation,
            loadingPlaceholder = loadingPlaceholder,
            errorPlaceholder = errorPlaceholder,
            noImagePlaceholder = noImagePlaceholder
        )
        // The button is shown only when actionIcon is non-null. Passing onActionClick without an
        // icon shows nothing, and an icon without onActionClick gives a button whose press does
        // nothing.
        if (actionIcon != null) {
            IconButton(
                onClick = { onActionClick?.invoke() },
                modifier = Modifier
                    // Shifts the action button half outside the top-end corner
                    .offset(x = 8.dp, y = -(8).dp)
                    .size(UnaThemeV2.dimens.dp24)
                    .align(Alignment.TopEnd)
            ) {
                UnaIconInCircle(
                    icon = actionIcon,
                    iconSize = UnaThemeV2.dimens.dp16
                )
            }
        }
    }
}

@Composable
private fun ImageThumbnail(
    imagePath: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    contentScale: ContentScale = ContentScale.Crop,
    imageSize: Dp,
    border: BorderStroke? = null,
    shape: Shape = UnaThemeV2.shapes.mediumOver,
    imageBackgroundColor: Color = UnaThemeV2.colors.transparent,
    backgroundColor: Color = UnaThemeV2.colors.backgroundLevel2,
    elevation: Dp = UnaThemeV2.elevations.noShadow,
    loadingPlaceholder: @Composable BoxScope.() -> Unit = {},
    errorPlaceholder: @Composable BoxScope.() -> Unit = {},
    noImagePlaceholder: @Composable BoxScope.() -> Unit = {}
) {
    // With a null onClick the plain Modifier adds no click handling, so the thumbnail is neither
    // clickable nor shows a ripple.
    val clickModifier = onClick?.let { Modifier.clickable { it() } } ?: Modifier
    Surface(
        modifier = modifier.size(imageSize),
        shape = shape,
        shadowElevation = elevation,
        color = backgroundColor,
        border = border
    ) {
        // Clipping before chaining the click modifier keeps the press ripple inside the Surface
        // shape instead of spilling past its corners.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(shape)
                .then(clickModifier),
            contentAlignment = Alignment.Center
        ) {
            // contentScale defaults to Crop, so the image fills the square thumbnail and any
            // overflow is cut off rather than letterboxed.
            val state = rememberUnaAsyncImageState(
                imagePath = imagePath,
                contentScale = contentScale
            )

            UnaAsyncImage(
                modifier = Modifier.fillMaxSize(),
                state = state,
                imageBackground = imageBackgroundColor,
                loadingPlaceholder = loadingPlaceholder,
                errorPlaceholder = errorPlaceholder,
                noImagePlaceholder = noImagePlaceholder
            )
        }
    }
}

@Composable
@Preview
internal fun UnaGalleryThumbnailPreview() {
    // The preview applies the theme with an empty body, so it renders no thumbnail.
    UnaThemeV2 {
    }
}
