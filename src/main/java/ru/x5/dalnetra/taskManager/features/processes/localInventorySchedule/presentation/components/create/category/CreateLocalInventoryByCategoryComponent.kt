/*
 * Declares the MVI contract of a screen that works with category groups. The UI sends Intent
 * values, renders one of three State cases, and leaves the screen through Route. A confirmation
 * bottom sheet is exposed as an optional child in a slot, and a separately exposed
 * SelectedCategoryComponent sits alongside it.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.create.category

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.confirmCreate.ConfirmCreateBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiCategoryGroups

interface CreateLocalInventoryByCategoryComponent : BaseScreenComponent<
    CreateLocalInventoryByCategoryComponent.Intent,
    CreateLocalInventoryByCategoryComponent.State,
    CreateLocalInventoryByCategoryComponent.Effect,
    CreateLocalInventoryByCategoryComponent.Route
    > {

    // Decompose's ChildSlot holds at most one child at a time, so only one confirmation sheet can
    // be shown.
    val bottomSheetSlot: Value<ChildSlot<*, Child>>

    val selectedCategoryComponent: SelectedCategoryComponent

    // ConfirmCreateChild is the only subclass, so a when over Child needs just one branch.
    sealed class Child {
        class ConfirmCreateChild(
            val component: ConfirmCreateBottomSheetComponent
        ) : Child()
    }

    sealed interface Intent : UiIntent {

        data object Retry : Intent

        data object Back : Intent

        /**
         * The category is identified only by its string code; the click carries no other data.
         */
        data class CategoryClick(val code: String) : Intent

        data object Refresh : Intent

    }

    sealed interface Route : UiRoute {

        data object Back : Route

    }

    sealed class State : UiState {

        data object Loading : State()

        data class Error(
            val message: String
        ) : State()

        /**
         * categorySelected records only whether a selection exists, not which category was chosen.
         */
        data class Content(
            val categories: List<UiCategoryGroups>,
            val categorySelected: Boolean
        ) : State()

    }

    // Effect is a single object with no payload, so emitting it can carry no data.
    data object Effect : UiEffect

}
