/*
 * Shows an image from an UnaAppAsyncImageState, with caller-supplied placeholder content for the
 * loading, error and no-image states. Each placeholder fades in and out as the state's
 * loadingState changes. The Image is always part of the layout, whatever the status, so the
 * state's painter stays on screen while placeholders cover the other states.
 */
package ru.x5.una.ui.components.image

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
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.color.transparent

@Composable
fun UnaAppAsyncImage(
    state: UnaAppAsyncImageState,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    imageBackground: Color = UnaTheme.colors.transparent,
    loadingPlaceholder: @Composable (BoxScope.() -> Unit) = {},
    errorPlaceholder: @Composable (BoxScope.() -> Unit) = {},
    noImagePlaceholder: @Composable (BoxScope.() -> Unit) = {},
) {
    // The caller's background only appears after a successful load. In every other state the Box
    // stays transparent, so the placeholders are not drawn over that color.
    val backgroundImgColor: Color = when (state.loadingState) {
        ImageLoadingState.SUCCESS -> imageBackground
        else -> UnaTheme.colors.transparent
    }

    Box(
        modifier = modifier.then(Modifier.background(backgroundImgColor)),
        contentAlignment = Alignment.Center,
    ) {
        // Each of the three blocks matches exactly one status. At SUCCESS none of them matches, so
        // every placeholder fades out.
        AnimatedVisibility(
            visible = state.loadingState == ImageLoadingState.LOADING,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            loadingPlaceholder()
        }
        AnimatedVisibility(
            visible = state.loadingState == ImageLoadingState.ERROR,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            errorPlaceholder()
        }
        AnimatedVisibility(
            visible = state.loadingState == ImageLoadingState.EMPTY,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            noImagePlaceholder()
        }
        // The Image is declared last, so it draws above the placeholders. matchParentSize sizes it
        // to the Box after the other children are measured, so it does not add to the Box's own
        // size.
        Image(
            painter = state.painter,
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            alignment = alignment,
            contentScale = state.contentScale,
        )
    }
}
