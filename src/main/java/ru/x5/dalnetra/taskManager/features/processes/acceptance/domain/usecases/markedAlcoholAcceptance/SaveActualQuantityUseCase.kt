/*
 * Saves the counted quantity for a PLU in an arrival, with an optional production date, and
 * returns the list of MarkedAlcoholPositionAction values that the repository produces.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedAlcoholAcceptance.MarkedAlcoholPositionAction
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.MarkedAlcoholAcceptanceRepository

@Deprecated("")
class SaveActualQuantityUseCase(private val repository: MarkedAlcoholAcceptanceRepository) {

    suspend operator fun invoke(
        arrivalId: Long,
        plu: String,
        quantity: Long,
        productionDate: LocalDateTime?
    ): List<MarkedAlcoholPositionAction> {
        // Nothing is checked here: the quantity, including zero or a negative number, and a null
        // date all go to saveActualQuantity as given.
        return repository.saveActualQuantity(arrivalId, plu, quantity, productionDate)
    }
}
