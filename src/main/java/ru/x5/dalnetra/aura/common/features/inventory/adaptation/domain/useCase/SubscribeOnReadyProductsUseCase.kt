/*
 * Exposes the confirm repository's stream of ready products, converting every element of each
 * emitted list with ProductMapper.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.InventoryLocalProduct
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.mapper.ProductMapper
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.repository.InventoryLocalConfirmRepository

@Deprecated("")
internal class SubscribeOnReadyProductsUseCase(private val repository: InventoryLocalConfirmRepository) {

    /**
     * Nothing is converted until the flow is collected, and each new list is converted in full.
     */
    operator fun invoke(): Flow<List<InventoryLocalProduct>> = repository.subscribeOnReadyProducts()
        .map { list -> list.map { ProductMapper(it) } }

}
