package ru.x5.dalnetra.aura.common.ui.ds.components.state

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Loading state: the Halo loader centered in the state paddings, on the surface color unless
 * showBackground is false (as inside a dialog, which has its own container).
 */
@Composable
fun HaloLoadingState(
    modifier: Modifier = Modifier,
    showBackground: Boolean = true,
) {
    Box(
        modifier = modifier
            .then(if (showBackground) Modifier.background(HaloTheme.colors.surface) else Modifier)
            .padding(HaloStateDefaults.paddings),
        contentAlignment = Alignment.Center,
    ) {
        HaloLoader()
    }
}
