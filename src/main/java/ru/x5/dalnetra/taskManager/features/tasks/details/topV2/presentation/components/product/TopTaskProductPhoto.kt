/*
 * Renders a product photo as a fixed 64dp square with 12dp rounded corners, loading the image from
 * a path through HaloAsyncImage with crop scaling. Callers can replace the loading, error and
 * no-image slots. By default, loading shows a placeholder box, and both error and no-image show a
 * surface-coloured box with an image icon. Under tooling inspection no load is attempted, and a
 * static person icon fills the same rounded square. The previews pass in a modifier from
 * PreviewContent that is already clipped and sized.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.components.product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.image
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.person
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Side length in dp shared by the photo, both placeholders and the previews, so every slot fills
 * the same square.
 */
private const val PHOTO_SIZE = 64
/**
 * Corner radius in dp, reused for clipping and for the placeholder shape so the loading effect
 * matches the photo outline.
 */
private const val PHOTO_RADIUS = 12

@Composable
fun TopTaskProductPhoto(
    imagePath: String,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    imageBackground: Color = HaloTheme.colors.surface,
    loadingPlaceholder: @Composable BoxScope.() -> Unit = {
        LoadingPlaceHolder()
    },
    errorPlaceholder: @Composable BoxScope.() -> Unit = {
        NoImagePlaceHolder()
    },
    noImagePlaceholder: @Composable BoxScope.() -> Unit = {
        NoImagePlaceHolder()
    },
) {
    // The caller's modifier comes first, so its padding or offsets apply outside the rounded clip.
    // Putting clip before size makes the rounding follow the 64dp square.
    val photoModifier = modifier
        .clip(RoundedCornerShape(PHOTO_RADIUS.dp))
        .size(PHOTO_SIZE.dp)

    // In tooling previews no image is loaded; a static icon is shown instead.
    if (LocalInspectionMode.current) {
        Box(
            modifier = photoModifier.background(HaloTheme.colors.surface),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = HaloIcons.X24.person,
                contentDescription = null,
                tint = HaloTheme.colors.onSurface,
            )
        }
    } else {
        // The state is built from imagePath with crop scaling, so images of any aspect ratio fill
        // the square and the clip trims the overflow.
        HaloAsyncImage(
            state = rememberHaloAsyncImageState(
                imagePath,
                contentScale = ContentScale.Crop,
            ),
            modifier = photoModifier,
            alignment = alignment,
            imageBackground = imageBackground,
            loadingPlaceholder = loadingPlaceholder,
            errorPlaceholder = errorPlaceholder,
            noImagePlaceholder = noImagePlaceholder,
        )
    }
}

@Composable
fun LoadingPlaceHolder(
    modifier: Modifier = Modifier
) {
    val photoModifier = modifier
        .clip(RoundedCornerShape(PHOTO_RADIUS.dp))
        .size(PHOTO_SIZE.dp)

    // The placeholder is forced visible with zero padding so its effect covers the whole square.
    // The box has no content of its own.
    Box(
        modifier = photoModifier
            .placeholder(
            visible = true,
            shape = RoundedCornerShape(PHOTO_RADIUS.dp),
            padding = PaddingValues(0.dp)
        ),
        contentAlignment = Alignment.Center
    ) {

    }
}

@Composable
fun NoImagePlaceHolder(
    modifier: Modifier = Modifier
) {
    // Background comes before clip in this chain, unlike the other two modifiers in this file.
    val photoModifier = modifier
        .background(HaloTheme.colors.surface)
        .clip(RoundedCornerShape(PHOTO_RADIUS.dp))
        .size(PHOTO_SIZE.dp)

    Box(
        modifier = photoModifier
            ,
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = HaloIcons.X24.image,
            contentDescription = null,
            tint = HaloTheme.colors.onSurface,
        )
    }
}

@Preview("Top Task Product Photo")
@Composable
private fun Preview() {
    HaloTheme {
        PreviewContent {
            // The modifier passed in is the one PreviewContent builds, not a default Modifier.
            TopTaskProductPhoto(
                modifier = it,
                imagePath = ""
            )
        }
    }
}

@Composable
private fun PreviewContent(
    modifier: Modifier = Modifier,
    content: @Composable (Modifier) -> Unit
) {
    // Built from a fresh Modifier rather than from the modifier parameter, so each preview gets
    // the same clipped 64dp square.
    val photoModifier = Modifier
        .clip(RoundedCornerShape(PHOTO_RADIUS.dp))
        .size(PHOTO_SIZE.dp)

    content(photoModifier)
}

@Preview("Top Task Product Photo Loading")
@Composable
private fun PreviewLoading() {
    HaloTheme {
        PreviewContent {
            // Previews run with LocalInspectionMode set, so this call takes the static person icon
            // branch.
            TopTaskProductPhoto(
                modifier = it,
                imagePath = "test",
                loadingPlaceholder = {
                    LoadingPlaceHolder()
                }
            )
        }
    }
}

@Preview("Top Task Product Photo NoImage")
@Composable
private fun PreviewNoImage() {
    HaloTheme {
        PreviewContent {
            TopTaskProductPhoto(
                modifier = it,
                imagePath = "",
                noImagePlaceholder = {
                    NoImagePlaceHolder()
                }
            )
        }
    }
}
