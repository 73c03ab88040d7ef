/*
 * Draws a dimmed layer over the enclosing Box with a loading spinner centred on a rounded surface
 * card, so it can only be called from a BoxScope. The caller places it last in the Box so it
 * covers the other content.
 */
package ru.x5.aura.mgk.common.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * A partial alpha dims the content underneath while leaving it visible.
 */
private const val SCRIM_ALPHA = 0.32f

@Composable
fun BoxScope.LoadingOverlay(
    modifier: Modifier = Modifier
) {
    // matchParentSize fits this layer to the parent Box's size without changing how big that Box
    // measures itself.
    Box(
        modifier = modifier
            .matchParentSize()
            .background(HaloTheme.colors.scrim.copy(alpha = SCRIM_ALPHA)),
        contentAlignment = Alignment.Center
    ) {
        Surface(
            shape = HaloTheme.shapes.xxLarge,
            color = HaloTheme.colors.surface
        ) {
            CircularProgressIndicator(
                modifier = Modifier.padding(HaloTheme.spacings.m8),
                color = HaloTheme.colors.primary,
            )
        }
    }
}
