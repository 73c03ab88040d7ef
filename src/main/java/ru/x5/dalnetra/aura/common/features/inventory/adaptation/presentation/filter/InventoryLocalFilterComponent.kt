/*
 * Declares the MVI contract for an inventory filter screen as one component interface: State holds
 * everything the screen renders, Intent lists the user actions it accepts, and Route lists the
 * ways control leaves the screen. Intents feed the component, which publishes new State values and
 * emits Routes to navigate back, confirm an InventoryLocalFilter, or open a category picker. The
 * picker route carries a callback, so the chosen categories come back into this component through
 * that lambda rather than through another route.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.filter

import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.CategoriesScreenResult
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.ChipGroupData
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.FilterFooterButton
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.InventoryLocalFilter
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.bottomSheet.FilterBottomSheetItem
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.bottomSheet.TitleWithTextButtonData
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button.ChosenElementsButtonWrapperData
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

internal interface InventoryLocalFilterComponent :
    ScreenMviComponent<
        InventoryLocalFilterComponent.Intent,
        InventoryLocalFilterComponent.State,
        InventoryLocalFilterComponent.Effect,
        InventoryLocalFilterComponent.Route,
        > {

    /**
     * Every field has a default, so State() with no arguments is a non-loading form with empty
     * titles, no chosen elements, no chips, no categories and the confirm footer button.
     */
    data class State(
        val isLoading: Boolean = false,
        val titleWithTextButtonData: TitleWithTextButtonData = TitleWithTextButtonData(
            "",
            "",
        ),
        val chosenElementsButtonWrapperData: ChosenElementsButtonWrapperData = ChosenElementsButtonWrapperData(
            "",
            emptyList(),
        ),
        val chipGroupData: ChipGroupData = ChipGroupData(
            "",
            emptyList(),
        ),
        val categories: List<FilterBottomSheetItem> = emptyList(),
        val footerButton: FilterFooterButton = FilterFooterButton.CONFIRM,
    ) : UiState

    /**
     * Only SetCondition carries data; every other intent is a bare object, so repeated clicks send
     * the same instance.
     */
    sealed interface Intent : UiIntent {
        object BackClick : Intent
        object ConfirmClick : Intent
        object ResetCategories : Intent
        object ResetAll : Intent
        object EmptyCategoriesClick : Intent

        /**
         * Carries the target checked value rather than a toggle, so the handler receives the new
         * state for the condition with this id directly.
         */
        class SetCondition(val id: Int, val isChecked: Boolean) : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        object Back : Route
        class ConfirmFilter(val result: InventoryLocalFilter) : Route
        /**
         * Passes the full category list and the currently selected ids to the picker; the picker
         * reports its choice by invoking onResult.
         */
        class ShowCategoriesFilter(
            val categories: List<CategoryEntity>,
            val selectedIds: List<Int>,
            val onResult: (CategoriesScreenResult) -> Unit,
        ) : Route
    }
}
