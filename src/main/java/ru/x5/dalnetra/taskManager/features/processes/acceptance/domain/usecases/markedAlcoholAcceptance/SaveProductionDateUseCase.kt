/*
 * Stores a production date for a PLU within an arrival and returns the list of
 * MarkedAlcoholPositionAction values that the repository's saveProductionDate yields.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedAlcoholAcceptance.MarkedAlcoholPositionAction
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.MarkedAlcoholAcceptanceRepository

@Deprecated("")
class SaveProductionDateUseCase(private val repository: MarkedAlcoholAcceptanceRepository) {

    /**
     * The date is non-null here, unlike in SaveActualQuantityUseCase, so a caller without a date
     * must use the quantity path instead.
     */
    suspend operator fun invoke(
        arrivalId: Long,
        plu: String,
        productionDate: LocalDateTime
    ): List<MarkedAlcoholPositionAction> = repository.saveProductionDate(arrivalId, plu, productionDate)
}
