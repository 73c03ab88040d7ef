/*
 * Sets the without-CIS quantity for a PLU in an arrival by packing the PLU, correction and sum
 * into an IncomingPositionsWithoutCisQuantity and handing it to the repository.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedAlcoholAcceptance.IncomingPositionsWithoutCisQuantity
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.MarkedAlcoholAcceptanceRepository

@Deprecated("")
class ChangeWithoutCisQuantityUseCase(private val repository: MarkedAlcoholAcceptanceRepository) {

    suspend operator fun invoke(arrivalId: Long, plu: String, correction: Long?, sum: Long?) {
        // A null sum becomes 0 before the call, while correction stays as given. For example, sum
        // = null and correction = 3 are sent as correction 3 and sum 0; a null correction is sent
        // as null.
        repository.changeWithoutCisQuantity(
            arrivalId,
            IncomingPositionsWithoutCisQuantity(plu, correction, sum ?: 0)
        )
    }
}
