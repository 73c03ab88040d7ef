/*
 * Returns the store number from the repository unchanged, through a suspending call that takes no
 * arguments.
 */
package ru.x5.dalnetra.features.fivePost.shipment.domain.usecase

import ru.x5.dalnetra.features.fivePost.shipment.domain.repository.ShipmentRepository

class GetStoreNumberUseCase(private val repository: ShipmentRepository) {
    suspend operator fun invoke(): String = repository.getStoreNumber()
}
