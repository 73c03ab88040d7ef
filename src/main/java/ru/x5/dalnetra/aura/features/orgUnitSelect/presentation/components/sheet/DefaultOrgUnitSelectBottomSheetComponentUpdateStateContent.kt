/*
 * Rebuilds the bottom sheet's screen state from the component's current tree. It picks a search
 * state, either the forced one or the current one, and derives an empty-state message from whether
 * a query exists and whether the root level is a store. It then replaces the screen state through
 * the component's updateStateBy, which receives the visible items as Content, or as Empty with
 * that message, together with a recomputed hasSelectionChanged.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitLevel

internal class DefaultOrgUnitSelectBottomSheetComponentUpdateStateContent(
    private val forceSearchState: OrgUnitSelectBottomSheetComponent.SearchState?,
    private val component: DefaultOrgUnitSelectBottomSheetComponent,
) {
    suspend operator fun invoke () {
            // When no search state is forced, state.value must already be a ScreenState, or this
            // cast throws.
            val newSearchState = forceSearchState
                ?: (component.state.value as OrgUnitSelectBottomSheetComponent.ScreenState).searchState

            // Hidden search, or Visible with a null or empty query, counts as no query.
            val hasSearchQuery =
                !(newSearchState as? OrgUnitSelectBottomSheetComponent.SearchState.Visible)?.query.isNullOrEmpty()
            // A root level of STORE is passed on as the single-store case for choosing the
            // message.
            val isSingleStore = component.rootOrgUnitLevel == OrgUnitLevel.STORE
            val emptyStateMessage = component.getEmptyStateMessage(hasSearchQuery, isSingleStore)

            with(component) {
                updateStateBy {
                    updateScreenState(
                        newSearchState,
                        emptyStateMessage,
                        this
                    )
                }
            }

    }

    private fun updateScreenState(
        newSearchState: OrgUnitSelectBottomSheetComponent.SearchState,
        emptyStateMessage: String,
        screenState: OrgUnitSelectBottomSheetComponent.ScreenState
    ): OrgUnitSelectBottomSheetComponent.ScreenState {
        // These are the tree's visible items, already flattened into one list. An empty list
        // selects the Empty branch below.
        val flattenItems = component.currentTreeState.visibleItems
        component.hideDialog()
        val newOrgUnitsState = if (flattenItems.isNotEmpty()) {
            OrgUnitSelectBottomSheetComponent.OrgUnitsState.Content(flattenItems)
        } else {
            OrgUnitSelectBottomSheetComponent.OrgUnitsState.Empty(emptyStateMessage)
        }
        // Selection counts as changed only when a different org unit than the initial one is picked
        val needUpdateResult = screenState.orgUnitsState is OrgUnitSelectBottomSheetComponent.OrgUnitsState.Content
                && component.currentTreeState.selectedItem != null
                && component.currentTreeState.selectedItem?.id != component.initialOrgUnit?.id

        // needUpdateResult checks the previous orgUnitsState, not newOrgUnitsState. For example,
        // if the list goes from Empty to Content with a new unit selected, hasSelectionChanged
        // stays false for this update.
        return  screenState.copy(
            searchState = newSearchState,
            orgUnitsState = newOrgUnitsState,
            hasSelectionChanged = needUpdateResult
        )
    }
}
