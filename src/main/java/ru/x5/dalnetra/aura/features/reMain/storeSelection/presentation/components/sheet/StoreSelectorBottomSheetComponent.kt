/*
 * Declares the state, intent, effect and route types of a bottom-sheet screen component built on
 * BaseScreenComponent, plus file-level tuning values and a tagged logger. The screen state pairs a
 * title, a search-field state, a state for a tree of UiOrgUnit items keyed by Long, and a
 * save-button flag, while user actions arrive as Intent values. Effect and Route are sealed
 * interfaces that declare no members of their own.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet

import co.touchlab.kermit.Logger
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.UiOrgUnit
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet.tree.TreeItemUiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface StoreSelectorBottomSheetComponent :
    BaseScreenComponent<
        StoreSelectorBottomSheetComponent.Intent,
        StoreSelectorBottomSheetComponent.ScreenState,
        StoreSelectorBottomSheetComponent.Effect,
        StoreSelectorBottomSheetComponent.Route,
        > {

    /**
     * The whole screen is one immutable data class, so each change produces a copy with new field
     * values.
     */
    data class ScreenState(
        val title: String,
        val searchState: SearchState,
        val orgUnitsState: OrgUnitsState,
        val saveButtonEnabled: Boolean,
    ) : UiState

    /**
     * Hidden carries no query, while Visible keeps the current text of the field.
     */
    sealed interface SearchState {
        data object Hidden : SearchState
        data class Visible(val query: String) : SearchState
    }

    /**
     * A value is always one of four list states. Error may carry no text, and Loading gives the
     * number of placeholder rows.
     */
    sealed interface OrgUnitsState {
        data class Loading(val shimmersCount: Int) : OrgUnitsState
        data class Error(val errorText: String?) : OrgUnitsState
        data class Empty(val text: String) : OrgUnitsState
        data class Content(val treeItems: List<TreeItemUiState<UiOrgUnit, Long>>) : OrgUnitsState
    }

    sealed interface Intent : UiIntent {
        data object Dismissed : Intent
        /**
         * Carries the Long key of the tree item whose children failed to load.
         */
        data class RetryChildrenLoadClicked(val parentKey: Long) : Intent
        data class ItemClicked(val item: TreeItemUiState<UiOrgUnit, Long>) : Intent
        data object SaveButtonClicked : Intent
        data object RefreshButtonClicked : Intent
        data class SearchFieldChangedText(val newQuery: String) : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute
}

/**
 * A Duration of 250 milliseconds. It is internal, so other files in the same module can read it.
 */
internal val SEARCH_DEBOUNCE_INTERVAL_MS = 250.toDuration(DurationUnit.MILLISECONDS)

private const val SEARCH_ENABLED_MIN_STORE_COUNT = 5

private const val TREE_MAX_DEPTH_LEVELS_VIEW = 2

private const val TREE_MAX_DEPTH_LEVELS_SEARCH = 1

private const val SEARCH_MIN_CHARS = 3

private const val DEFAULT_SHIMMERS_ITEM_COUNT = 3

/**
 * Every log line written through this logger carries the tag OrgUnitSelect.
 */
private val logger = Logger.withTag("OrgUnitSelect")
