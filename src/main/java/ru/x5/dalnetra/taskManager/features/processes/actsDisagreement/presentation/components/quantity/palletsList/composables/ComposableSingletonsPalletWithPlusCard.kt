/*
 * Holds one shared composable lambda that renders the Plus icon from HaloIcons.X24.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletsList.composables

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Plus
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ComposableSingletonsPalletWithPlusCard {
    /**
     * The tint is read from HaloTheme.colors.secondary each time the lambda runs, so it follows
     * the theme in force there.
     */
    val lambda1: @Composable (() -> Unit) = {
        Icon(
            HaloIcons.X24.Plus,
            tint = HaloTheme.colors.secondary,
        )
    }
}
