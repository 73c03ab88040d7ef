/*
 * Sends a list of local products to Gk through the confirm repository. The call is switched to
 * Dispatchers.IO, so it does not run on the caller's dispatcher.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.InventoryLocalProduct
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.repository.InventoryLocalConfirmRepository

@Deprecated("")
class SendToGkUseCase(
        private val repository: InventoryLocalConfirmRepository
) {

    suspend operator fun invoke(products: List<InventoryLocalProduct>) = withContext(Dispatchers.IO) {
        repository.sendToGk(products = products)
    }
}
