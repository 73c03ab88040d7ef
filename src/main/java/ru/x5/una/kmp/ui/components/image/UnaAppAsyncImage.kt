/*
 * Shows the image held by a UnaAppAsyncImageState inside a Box. On top of it, one of three
 * caller-supplied placeholders fades in or out depending on the state's loading state. The image
 * background colour is applied only after a successful load, and the Image itself is composed in
 * every state.
 */
package ru.x5.una.kmp.ui.components.image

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
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.theme.color.transparent

@Composable
fun UnaAppAsyncImage(
    state: UnaAppAsyncImageState,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    imageBackground: Color = UnaTheme.colors.transparent,
    loadingPlaceholder: @Composable BoxScope.() -> Unit = {},
    errorPlaceholder: @Composable BoxScope.() -> Unit = {},
    noImagePlaceholder: @Composable BoxScope.() -> Unit = {},
) {
    Box(
        modifier =
            modifier.then(
                Modifier.background(
                    color =
                        if (state.loadingState == ImageLoadingState.SUCCESS) {
                            imageBackground
                        } else {
                            UnaTheme.colors.transparent
                        },
                ),
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Each placeholder is tied to exactly one state, so only one is fully shown at a time,
        // apart from overlapping fade transitions; SUCCESS shows none of them.
        AnimatedVisibility(state.loadingState == ImageLoadingState.LOADING, enter = fadeIn(), exit = fadeOut()) {
            loadingPlaceholder()
        }

        AnimatedVisibility(state.loadingState == ImageLoadingState.ERROR, enter = fadeIn(), exit = fadeOut()) {
            errorPlaceholder()
        }

        AnimatedVisibility(state.loadingState == ImageLoadingState.EMPTY, enter = fadeIn(), exit = fadeOut()) {
            noImagePlaceholder()
        }

        // Composed last, so it is drawn above the placeholders, and it is never removed in
        // non-success states; matchParentSize fills the Box without taking part in measuring the
        // Box's size.
        Image(
            painter = state.painter,
            modifier = Modifier.matchParentSize(),
            contentDescription = null,
            alignment = alignment,
            contentScale = state.contentScale,
        )
    }
}
