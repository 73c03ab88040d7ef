/*
 * Draws the caller's content and, while isLoading is true, stacks a translucent onSurface layer
 * over it with a centred HaloLoader, keeping taps from reaching the content underneath. The
 * preview shows the loader over a full-size gradient.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.fullScreenLoader

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun FullScreenLoader(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    content: @Composable () -> Unit = {},
) {
    // Box draws its children in order, so content goes first and the overlay, added after it,
    // paints on top.
    Box(modifier = modifier) {
        content()
        if (isLoading) {
            // matchParentSize makes the overlay take the Box's size as measured from the content,
            // without changing that size itself.
            Box(
                modifier =
                    Modifier.matchParentSize()
                        .background(color = HaloTheme.colors.onSurface.copy(alpha = 0.75f))

                        // consume pointer input layer
                        .pointerInput(Unit) {},
                contentAlignment = Alignment.Center
            ) {
                // Uses the surface colour so the loader contrasts with the onSurface scrim.
                HaloLoader(color = HaloTheme.colors.surface)
            }
        }
    }
}

@Preview
@Composable
private fun FullScreenLoaderPreview() {
    HaloThemeFlowColumnPreview(internalPadding = HaloTheme.spacings.m0) {
        // fillMaxSize gives the outer Box the whole preview area, so the overlay spans it too.
        FullScreenLoader(
            modifier = Modifier.fillMaxSize(),
            isLoading = true,
            content = {
                Box(
                    modifier =
                        Modifier.fillMaxSize()
                            .background(brush = Brush.linearGradient(listOf(Color.Green, Color.Blue)))
                )
            }
        )
    }
}
