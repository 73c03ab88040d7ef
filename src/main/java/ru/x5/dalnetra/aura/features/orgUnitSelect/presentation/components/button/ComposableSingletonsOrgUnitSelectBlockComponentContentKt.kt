/*
 * Shows OrgUnitSelectBlockComponentContent twice inside a flow column, each under a Text label
 * naming its case, so the empty and chosen states can be compared together. Both calls pass an
 * empty lambda, so clicking in the preview does nothing.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.button

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Preview content: the block without a selected store and with a selected store
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun FlowColumnScope.OrgUnitSelectBlockComponentPreviewContent() {
    Text(text = "currentStore = null")

    // With orgSelected false, the hint holds prompt text rather than a store name.
    OrgUnitSelectBlockComponentContent(
        state = OrgUnitSelectBlockComponent.State(
            hint = "Выберите магазин",
            orgSelected = false,
        ),
        {},
    )

    Text(text = "currentStore = UiStore(0, \"Пепяка\"))")

    // Here the hint is the store name from the label above, and orgSelected is true.
    OrgUnitSelectBlockComponentContent(
        state = OrgUnitSelectBlockComponent.State(
            hint = "Пепяка",
            orgSelected = true,
        ),
        {},
    )
}
