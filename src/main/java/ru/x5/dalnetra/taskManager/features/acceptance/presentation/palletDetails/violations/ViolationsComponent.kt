/*
 * Defines the contract for the violations sheet. Its state is a list of items, and the UI reports
 * back either the index of a chosen item or a dismissal. It has no effects.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails.violations

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface ViolationsComponent : MviComponent<ViolationsComponent.Intent, ViolationsComponent.State, NoEffect> {
    data class State(
        val items: List<ViolationsBottomSheetItem>,
    ) : UiState

    sealed interface Intent : UiIntent {
        data class ViolationChoice(val index: Int) : Intent
        /**
         * This is a singleton because dismissal carries no data.
         */
        data object Dismissed : Intent
    }
}
