package ru.x5.dalnetra.reporting.presentation.components.common.detailStates

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The loading state of a detail block, in the same rounded surface as ErrorStub and EmptyDataStub.
 */
@Composable
fun LoadingStub(modifier: Modifier = Modifier.fillMaxWidth()) {
    // Clip goes before background, so the fill follows the rounded shape. Padding comes last,
    // inside the fill, and keeps the loader off the edges. A caller's modifier replaces the
    // full-width default.
    Box(
        modifier = modifier
            .clip(HaloTheme.shapes.xxLarge)
            .background(HaloTheme.colors.surface)
            .padding(HaloTheme.spacings.m12),
        contentAlignment = Alignment.Center,
    ) {
        HaloLoader()
    }
}
