/*
 * Renders an image whose load status comes from an AppAsyncImageState and shows caller-supplied
 * placeholders while it loads, fails or has nothing to show. The path-based overload builds that
 * state from the path, scale and filter quality, then hands it to the state-based overload, which
 * does all the drawing. Inside one centered Box, each placeholder fades with its own status, and
 * the Image is drawn in every status.
 */
package ru.x5.mrm.composeUiComponents.image

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent

@Composable
fun AppAsyncImage(
    imagePath: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    alignment: Alignment = Alignment.Center,
    filterQuality: FilterQuality = FilterQuality.Medium,
    imageBackground: Color = AppTheme.colors.transparent,
    loadingPlaceholder: @Composable BoxScope.() -> Unit = {},
    errorPlaceholder: @Composable BoxScope.() -> Unit = {},
    noImagePlaceholder: @Composable BoxScope.() -> Unit = {},
) {
    // Scale and filter quality go into the state, so the drawing overload reads the scale back
    // from state.contentScale.
    val state = rememberAppAsyncImageState(
        imagePath = imagePath,
        contentScale =  contentScale,
        filterQuality = filterQuality,
    )

    AppAsyncImage(
        state = state,
        modifier = modifier,
        alignment = alignment,
        imageBackground = imageBackground,
        loadingPlaceholder = loadingPlaceholder,
        errorPlaceholder = errorPlaceholder,
        noImagePlaceholder = noImagePlaceholder
    )
}

@Composable
fun AppAsyncImage(
    state: AppAsyncImageState,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    imageBackground: Color = AppTheme.colors.transparent,
    loadingPlaceholder: @Composable BoxScope.() -> Unit = {},
    errorPlaceholder: @Composable BoxScope.() -> Unit = {},
    noImagePlaceholder: @Composable BoxScope.() -> Unit = {},
) {
    // The chosen background shows only after a successful load, so no backdrop appears behind any
    // placeholder.
    val backgroundColor = if (state.loadingState == ImageLoadingState.SUCCESS) {
        imageBackground
    } else {
        AppTheme.colors.transparent
    }

    // The background is chained after the caller's modifier, so it fills whatever size and padding
    // that modifier sets.
    val backgroundModifier = modifier.then(Modifier.background(color = backgroundColor))

    Box(modifier = backgroundModifier, contentAlignment = Alignment.Center) {
        AnimatedVisibility(
            visible = state.loadingState == ImageLoadingState.LOADING,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The Box is passed as receiver so placeholders can use BoxScope modifiers such as
            // align.
            loadingPlaceholder.invoke(this@Box)
        }

        AnimatedVisibility(
            visible = state.loadingState == ImageLoadingState.ERROR,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            errorPlaceholder.invoke(this@Box)
        }

        AnimatedVisibility(
            visible = state.loadingState == ImageLoadingState.EMPTY,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            noImagePlaceholder.invoke(this@Box)
        }

        // Drawn last, so it stacks above the placeholders; matchParentSize fills the box without
        // affecting its measured size.
        Image(
            painter = state.painter,
            contentScale = state.contentScale,
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            alignment = alignment
        )
    }
}
