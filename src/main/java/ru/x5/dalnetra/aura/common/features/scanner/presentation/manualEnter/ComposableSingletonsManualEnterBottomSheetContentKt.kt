/*
 * Holds two shared composable lambdas in one object, so each caller reuses the same lambda
 * instance instead of creating a new one.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.checkWithoutCircle

object ComposableSingletonsManualEnterBottomSheetContentKt {
    // Content that draws nothing
    val emptyContent: @Composable () -> Unit = {}

    /**
     * Draws only the check icon without a circle and passes no other arguments to Icon.
     */
    val checkIcon: @Composable () -> Unit = {
        Icon(HaloIcons.X24.checkWithoutCircle)
    }
}
