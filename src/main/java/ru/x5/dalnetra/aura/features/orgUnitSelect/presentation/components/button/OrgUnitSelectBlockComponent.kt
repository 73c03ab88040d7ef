/*
 * Defines the contract of an MVI component for the org unit selection block. The UI renders State
 * and sends Intent values, and a slot can host the selection bottom sheet as a child.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.button

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.OrgUnitSelectBottomSheetComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface OrgUnitSelectBlockComponent :
    MviComponent<OrgUnitSelectBlockComponent.Intent, OrgUnitSelectBlockComponent.State, OrgUnitSelectBlockComponent.Effect> {

    /**
     * A Decompose ChildSlot holds zero or one child, so at most one bottom sheet is active at a
     * time.
     */
    val slot: Value<ChildSlot<*, Child>>

    sealed class Child {
        class OrgUnitSelectBottomSheet(val component: OrgUnitSelectBottomSheetComponent) : Child()
    }

    /**
     * In the previews, hint is a prompt when orgSelected is false and the chosen store's name when
     * it is true.
     */
    data class State(
        val hint: String,
        val orgSelected: Boolean,
    ) : UiState

    sealed interface Intent : UiIntent {
        /**
         * This is the only intent, so a click on the block is the one user action the component
         * receives.
         */
        data object OrgUnitClicked : Intent
    }

    sealed interface Effect : UiEffect
}
