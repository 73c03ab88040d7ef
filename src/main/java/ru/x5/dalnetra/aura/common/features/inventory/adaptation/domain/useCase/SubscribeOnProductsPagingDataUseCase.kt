/*
 * Turns the repository's paging stream for the given category ids and item states into paging
 * states of InventoryLocalProduct, converting each item with ProductMapper and passing the paging
 * event through unchanged.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.InventoryLocalProduct
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.ItemState
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.mapper.ProductMapper
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.repository.InventoryLocalRepository
import ru.x5.dalnetra.aura.common.pagination.base.PagingState

@Deprecated("")
internal class SubscribeOnProductsPagingDataUseCase(private val repository: InventoryLocalRepository) {
    operator fun invoke(categoryIds: List<Int>, states: List<ItemState>): Flow<PagingState<InventoryLocalProduct>> {
        return repository.subscribeOnProductsPagingData(categoryIds, states)
            .map { pagingState ->
                PagingState(
                    pagingState.event,
                    pagingState.items.map { ProductMapper(it) }
                )
            }
    }
}
