/*
 * Rebuilds the store selector sheet's screen state from the current org-unit tree. It settles
 * which search state to keep, shows either the tree's visible items or an empty message, and flags
 * whether the selection differs from the initial org unit. All three values are written together
 * in one copy of the current state.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitLevel

/**
 * Пересчитывает состояние списка оргединиц по [currentTreeState]; поисковое состояние берётся из [forceSearchState],
 * а если он не задан — из текущего состояния экрана.
 */
internal suspend fun DefaultStoreSelectorBottomSheetComponent.updateStateContentSuspending(
    forceSearchState: StoreSelectorBottomSheetComponent.SearchState?,
) {
    // An explicit search state wins, for example when the caller is switching search mode;
    // otherwise the search state already on screen is kept unchanged.
    val newSearchState: StoreSelectorBottomSheetComponent.SearchState = forceSearchState
        ?: (state.value as StoreSelectorBottomSheetComponent.ScreenState).searchState
    // True only for a Visible search with a non-empty query; a Visible search with "" or any other
    // search state counts as no query.
    val hasQuery = !(newSearchState as? StoreSelectorBottomSheetComponent.SearchState.Visible)?.query.isNullOrEmpty()
    // The message is picked once, before the state update, from whether a query is active and
    // whether the tree's root level is STORE.
    val emptyMessage = getEmptyStateMessage(
        hasQuery,
        rootOrgUnitLevel == OrgUnitLevel.STORE,
    )
    updateStateBy { current ->
        val targetList = currentTreeState.visibleItems
        hideDialog()
        val orgUnitsState =
            if (targetList.isNotEmpty()) {
                StoreSelectorBottomSheetComponent.OrgUnitsState.Content(targetList)
            } else {
                StoreSelectorBottomSheetComponent.OrgUnitsState.Empty(emptyMessage)
            }
        // This checks the list state being replaced, not the new one, so a sheet that was showing
        // Empty reports false even when the tree already holds a selection.
        val selectionChanged: Boolean =
            if (
                current.orgUnitsState is StoreSelectorBottomSheetComponent.OrgUnitsState.Content &&
                currentTreeState.selectedItem != null
            ) {
                // The flag is true when the selected item's id differs from the initial org unit's
                // id, including when there is no initial org unit.
                currentTreeState.selectedItem?.id != initialOrgUnit?.id
            } else {
                false
            }
        current.copy(
            searchState = newSearchState,
            orgUnitsState = orgUnitsState,
            selectionChanged = selectionChanged,
        )
    }
}
