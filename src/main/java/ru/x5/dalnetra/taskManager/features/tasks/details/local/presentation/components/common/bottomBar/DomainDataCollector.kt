/*
 * Turns each domain-data emission from the component into a new bottom-bar state. For each
 * emission it counts the selected products, checks the recount and item-removal permissions, asks
 * the component to derive the state, and writes that state back through updateStateBy.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.bottomBar

internal class DomainDataCollector(
    private val component: DefaultLocalInventoryBottomBarComponent,
) {

    /**
     * Suspends for as long as domainDataFlow keeps emitting, and both permissions are checked
     * again on every emission.
     */
    suspend fun observe() {
        component.domainDataFlow
            .collect { domainData ->
                val selectedItemsCount = domainData?.selectedProductIds?.size ?: 0
                val isLocalInventoryRecountAvailable = component.hasPermissionUseCase(
                    "AURA:LOC_INV:DIFF_CHECK:SHOW_RECOUNT_BUTTON"
                )
                val isLocalInventoryItemsRemovalAvailable = component.hasPermissionUseCase(
                    "AURA:LOC_INV:DIFF_CHECK:DELETE_ITEM"
                )
                val newState = component.determineBottomBarState(
                    domainData?.localInventoryTask,
                    isLocalInventoryRecountAvailable,
                    isLocalInventoryItemsRemovalAvailable,
                    selectedItemsCount,
                )
                // updateStateBy is declared as a member extension of the component
                with(component) {
                    updateStateBy { state ->
                        state.copy(newState)
                    }
                }
            }
    }

}
