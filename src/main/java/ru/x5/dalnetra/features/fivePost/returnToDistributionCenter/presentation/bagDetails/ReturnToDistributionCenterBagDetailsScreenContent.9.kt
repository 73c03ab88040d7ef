package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Inner content of InfoSurface: places the section content in a box with the standard padding.
@Composable
private fun InfoSurfaceContent(
    content: @Composable () -> Unit
) {
    // Box stacks its children, so content that emits several top-level children will overlap; wrap
    // them in one layout.
    Box(
        modifier = Modifier.padding(HaloTheme.spacings.m8)
    ) {
        content()
    }
}
