/*
 * Holds one shared composable lambda that renders the ArrowLeft icon from HaloIcons.X24.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletsList

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft

internal object ComposableSingletonsPalletsListContent {
    /**
     * Only the icon is passed, so every other Icon parameter keeps its default.
     */
    val lambda1: @Composable (() -> Unit) = {
        Icon(
            HaloIcons.X24.ArrowLeft,
        )
    }
}
