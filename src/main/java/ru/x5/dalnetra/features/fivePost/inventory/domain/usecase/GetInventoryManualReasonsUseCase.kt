/*
 * Loads the list of manual reasons from InventoryRepository in one suspend call, using the same
 * type that SetManualReasonUseCase later sends back.
 */
package ru.x5.dalnetra.features.fivePost.inventory.domain.usecase

import ru.x5.dalnetra.features.fivePost.inventory.domain.model.InventoryManualReason
import ru.x5.dalnetra.features.fivePost.inventory.domain.repository.InventoryRepository

class GetInventoryManualReasonsUseCase(private val repository: InventoryRepository) {

    suspend operator fun invoke(): List<InventoryManualReason> = repository.getInventoryManualReasons()
}
