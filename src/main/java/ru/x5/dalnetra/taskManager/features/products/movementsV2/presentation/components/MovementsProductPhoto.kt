/*
 * Shows a product photo at a fixed 64 dp size with 12 dp rounded corners, and provides two
 * placeholder composables of the same size. MovementsProductPhoto builds one shared modifier
 * chain. In inspection mode it draws a static person icon. Otherwise it passes loading to
 * HaloAsyncImage, along with the caller's loading, error and no-image slots. LoadingPlaceHolder
 * and NoImagePlaceHolder reuse PHOTO_RADIUS and PHOTO_SIZE, so they match the photo's box.
 */
package ru.x5.dalnetra.taskManager.features.products.movementsV2.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Image
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Person
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Both values are plain numbers converted with .dp at each use. All three composables read them,
 * so changing one resizes the photo and both placeholders together.
 */
private const val PHOTO_RADIUS = 12
private const val PHOTO_SIZE = 64

@Composable
fun MovementsProductPhoto(
    imagePath: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    imageBackground: Color = HaloTheme.colors.surface,
    loadingPlaceholder: @Composable BoxScope.() -> Unit = {},
    errorPlaceholder: @Composable BoxScope.() -> Unit = {},
    noImagePlaceholder: @Composable BoxScope.() -> Unit = {},
) {
    val photoShape = RoundedCornerShape(PHOTO_RADIUS.dp)
    // The border comes before clip, so the outline follows photoShape and the clip only trims
    // content drawn after it. The caller's modifier comes first, ahead of the fixed 64 dp size.
    val photoModifier = modifier
        .border(
            BorderStroke(HaloTheme.strokes.thin.width, HaloTheme.colors.surfaceContainerHigh),
            photoShape
        )
        .clip(photoShape)
        .size(PHOTO_SIZE.dp)

    // In previews a static icon is shown instead of loading the image
    if (LocalInspectionMode.current) {
        // The background is applied after the clip here, so the surface fill takes the rounded
        // shape.
        Box(
            modifier = photoModifier.background(color = HaloTheme.colors.surface),
            contentAlignment = Alignment.Center
        ) {
            HaloIcons.X24.Person.Icon(
                contentDescription = null,
                tint = HaloTheme.colors.onSurface
            )
        }
    } else {
        // With ContentScale.Crop the image fills the 64 dp square and any overflow is cut off. How
        // a null imagePath is displayed is left to HaloAsyncImage and the noImagePlaceholder slot.
        HaloAsyncImage(
            state = rememberHaloAsyncImageState(
                imagePath = imagePath,
                contentScale = ContentScale.Crop
            ),
            modifier = photoModifier,
            alignment = alignment,
            imageBackground = imageBackground,
            loadingPlaceholder = loadingPlaceholder,
            errorPlaceholder = errorPlaceholder,
            noImagePlaceholder = noImagePlaceholder
        )
    }
}

@Composable
fun LoadingPlaceHolder(
    modifier: Modifier = Modifier
) {
    val photoShape = RoundedCornerShape(PHOTO_RADIUS.dp)
    val photoModifier = modifier
        .clip(photoShape)
        .size(PHOTO_SIZE.dp)

    // The placeholder is always visible and has zero padding, so its effect covers the whole
    // rounded box. The Box itself has no content.
    Box(
        modifier = photoModifier.placeholder(
            visible = true,
            shape = RoundedCornerShape(PHOTO_RADIUS.dp),
            padding = PaddingValues(0.dp)
        ),
        contentAlignment = Alignment.Center
    ) {}
}

@Composable
fun NoImagePlaceHolder(modifier: Modifier = Modifier) {
    val photoShape = RoundedCornerShape(PHOTO_RADIUS.dp)
    // Here the background is applied before the clip, so the surface colour is drawn as a full
    // square rather than inside photoShape.
    val photoModifier = modifier
        .background(color = HaloTheme.colors.surface)
        .clip(photoShape)
        .size(PHOTO_SIZE.dp)

    Box(
        modifier = photoModifier,
        contentAlignment = Alignment.Center
    ) {
        HaloIcons.X24.Image.Icon(
            contentDescription = null,
            tint = HaloTheme.colors.onSurface
        )
    }
}
