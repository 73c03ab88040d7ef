/*
 * Resolves a ShipmentMessageCode to its message text with a single suspend call to the repository.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase

import ru.x5.dalnetra.features.fivePost.common.model.ShipmentMessageCode
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.repository.ObtainBagsRepository

class GetShipmentMessageUseCase(
    private val repository: ObtainBagsRepository
) {
    suspend operator fun invoke(code: ShipmentMessageCode): String = repository.getShipmentMessage(code)
}
