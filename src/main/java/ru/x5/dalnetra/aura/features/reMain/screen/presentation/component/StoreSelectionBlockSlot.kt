/*
 * Packages a StoreSelectionBlockComponent as a composable slot that renders the store selection
 * button's Content, taking the layout Modifier from the parent screen.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.button.Content
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.button.StoreSelectionBlockComponent

internal class StoreSelectionBlockSlot(
    private val storeSelectionBlockComponent: StoreSelectionBlockComponent
) {
    /**
     * Invoking the instance outside composition is not possible, because the operator is marked
     * Composable and emits UI immediately.
     */
    @Composable
    operator fun invoke(modifier: Modifier) {
        storeSelectionBlockComponent.Content(modifier)
    }
}
