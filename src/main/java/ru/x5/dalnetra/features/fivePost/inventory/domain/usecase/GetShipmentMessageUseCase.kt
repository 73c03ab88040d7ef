/*
 * Looks up message text for a ShipmentMessageCode through InventoryRepository, and a null result
 * means the repository gave no text.
 */
package ru.x5.dalnetra.features.fivePost.inventory.domain.usecase

import ru.x5.dalnetra.features.fivePost.common.model.ShipmentMessageCode
import ru.x5.dalnetra.features.fivePost.inventory.domain.repository.InventoryRepository

class GetShipmentMessageUseCase(private val repository: InventoryRepository) {

    suspend operator fun invoke(code: ShipmentMessageCode): String? = repository.getShipmentMessage(code)
}
