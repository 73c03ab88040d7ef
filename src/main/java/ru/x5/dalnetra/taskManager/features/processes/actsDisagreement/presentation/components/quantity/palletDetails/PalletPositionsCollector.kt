/*
 * Receives each list of pallet positions emitted by a flow and pushes it into
 * DefaultPalletDetailsComponent. The list is sorted by the current sort type and kept as the
 * component's full list. Then the current search query is applied to it, and the filtered
 * positions replace those in the state, with loading switched off.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletDetails

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.PalletPosition

internal class PalletPositionsCollector(
    private val component: DefaultPalletDetailsComponent
) : FlowCollector<List<PalletPosition>> {

    /**
     * allPositions must be assigned before updateState, because the update lambda reads it back to
     * run the search.
     */
    override suspend fun emit(positions: List<PalletPosition>) {
        // Сохраняем полный отсортированный список для использования в поиске
        component.allPositions = component.sort(positions, component.state.value.sortType)

        // Применяем текущий поисковый запрос к обновленным данным
        with(component) {
            // The search query is taken from the state given to the lambda, while the sort type
            // was read earlier from state.value.
            updateState {
                it.copy(
                    isLoading = false,
                    positions = component.applySearch(component.allPositions, it.searchQuery).positions
                )
            }
        }
    }
}
