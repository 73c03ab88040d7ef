/*
 * Declares the MVI contract of a bottom sheet for choosing org units from a tree. It defines the
 * screen state the view renders, the intents the view sends back, and sealed effect and route
 * types that declare no cases here. The state combines a title, a search field that can be hidden,
 * a four-way tree state and a flag for the save button.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.UiOrgUnit
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.tree.TreeItemUiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface OrgUnitSelectBottomSheetComponent :
    BaseScreenComponent<OrgUnitSelectBottomSheetComponent.Intent, OrgUnitSelectBottomSheetComponent.ScreenState, OrgUnitSelectBottomSheetComponent.Effect, OrgUnitSelectBottomSheetComponent.Route> {

    data class ScreenState(
        val title: String,
        val searchState: SearchState,
        val orgUnitsState: OrgUnitsState,
        val saveButtonEnabled: Boolean,
    ) : UiState

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute

    sealed interface Intent : UiIntent {
        data object SaveButtonClicked : Intent
        data object Dismissed : Intent
        /**
         * Items are tree nodes that hold a UiOrgUnit and are keyed by a Long, the same key type
         * that RetryChildrenLoadClicked carries as parentKey.
         */
        data class ItemClicked(val item: TreeItemUiState<UiOrgUnit, Long>) : Intent
        data object RefreshButtonClicked : Intent
        data class SearchFieldChangedText(val newQuery: String) : Intent
        data class RetryChildrenLoadClicked(val parentKey: Long) : Intent
    }

    sealed interface OrgUnitsState {
        /**
         * Carries only how many placeholder rows to draw, not any data.
         */
        data class Loading(val shimmersCount: Int) : OrgUnitsState
        /**
         * errorText is nullable, so an error can arrive without any text.
         */
        data class Error(val errorText: String?) : OrgUnitsState
        data class Empty(val text: String) : OrgUnitsState
        data class Content(val treeItems: List<TreeItemUiState<UiOrgUnit, Long>>) : OrgUnitsState
    }

    sealed interface SearchState {
        data object Hidden : SearchState
        data class Visible(val query: String) : SearchState
    }
}
