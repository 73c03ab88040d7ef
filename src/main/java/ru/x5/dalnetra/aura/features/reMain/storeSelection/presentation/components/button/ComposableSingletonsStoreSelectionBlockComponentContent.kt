/*
 * Compose preview content showing the store selection block in its unselected and selected states.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.button

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The FlowColumnScope receiver lets a flow column host this content; each block is labelled with a
 * Text, and the empty onShowSelector callbacks mean nothing happens on click.
 */
val storeSelectionBlockPreviewContent: @Composable FlowColumnScope.() -> Unit = {
    Text("currentStore = null")
    OrgUnitSelectBlockComponentContent(
        state = StoreSelectionBlockComponent.State(
            hint = "Выберите магазин",
            orgSelected = false,
        ),
        onShowSelector = {},
    )
    Text("currentStore = UiStore(0, \"Пепяка\"))")
    OrgUnitSelectBlockComponentContent(
        state = StoreSelectionBlockComponent.State(
            hint = "Пепяка",
            orgSelected = true,
        ),
        onShowSelector = {},
    )
}
