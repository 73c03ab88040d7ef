/*
 * Asks the confirm repository to create a violation for one box of an item within an arrival.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptanceConfirm

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AlcoholConfirmRepository

@Deprecated("")
class CreateAlcoholViolationUseCase(
    private val repository: AlcoholConfirmRepository
) {
    suspend operator fun invoke(arrivalId: Long, itemId: String, boxId: Long) =
        repository.createViolation(arrivalId, itemId, boxId)

}
