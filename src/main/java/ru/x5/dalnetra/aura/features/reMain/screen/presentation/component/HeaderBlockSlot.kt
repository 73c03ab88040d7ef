/*
 * Adapts a HeaderBlockComponent into a callable slot that draws the header's Content with the
 * caller's Modifier.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.features.reMain.header.presentation.component.Content
import ru.x5.dalnetra.aura.features.reMain.header.presentation.component.HeaderBlockComponent

internal class HeaderBlockSlot(
    private val headerBlockComponent: HeaderBlockComponent
) {
    /**
     * As an operator invoke, a parent composable can call the instance like a function; it adds no
     * state or layout.
     */
    @Composable
    operator fun invoke(modifier: Modifier) {
        headerBlockComponent.Content(modifier)
    }
}
