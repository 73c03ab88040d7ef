/*
 * Holds one composable lambda that draws a HaloLoader inset by the theme's m8 spacing.
 */
package ru.x5.aura.mgk.common.presentation.widget

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object `ComposableSingletons$LoadingOverlayKt` {
    internal val `lambda$_112290336`: @Composable () -> Unit = @Composable {
        // The spacing is read from HaloTheme inside the lambda, so it follows whatever theme
        // surrounds the spot where the lambda is invoked.
        val spacings = HaloTheme.spacings
        val modifier = Modifier.padding(spacings.m8)
        HaloLoader(modifier)
    }
}
