/*
 * Presents a QuickActionsBlockComponent as a callable composable slot, rendering the quick
 * actions' Content with the Modifier from its caller.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.features.reMain.quickActions.presentation.component.Content
import ru.x5.dalnetra.features.reMain.quickActions.presentation.component.QuickActionsBlockComponent

internal class QuickActionsBlockSlot(private val quickActionsBlockComponent: QuickActionsBlockComponent) {
    /**
     * Must be called from composition; the instance keeps no state beyond the wrapped component.
     */
    @Composable
    operator fun invoke(modifier: Modifier) {
        quickActionsBlockComponent.Content(modifier)
    }
}
