/*
 * Keeps one stored composable that shows HaloLoader with 32.dp padding, so every caller shares the
 * same lambda instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.dialog

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader

internal object ComposableSingletonsHaloDialogStateKt {

    /**
     * The padding goes through the loader's modifier, so it surrounds the loader itself.
     */
    internal val lambdaMinus2026013262: @Composable () -> Unit = {
        HaloLoader(
            modifier = Modifier.padding(32.dp),
        )
    }

}
