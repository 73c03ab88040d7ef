/*
 * Returns the MarkedAlcoholPositionInfo for a PLU within an arrival by calling the repository's
 * getNoTaxAlcoholDatamatrixQuantity.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedAlcoholAcceptance.MarkedAlcoholPositionInfo
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.MarkedAlcoholAcceptanceRepository

@Deprecated("")
class GetMarkedAlcoholPositionInfoUseCase(
    private val repository: MarkedAlcoholAcceptanceRepository
) {

    /**
     * The return type is non-null, so a missing position cannot come back as null here; the
     * repository must either return a value or throw.
     */
    suspend operator fun invoke(arrivalId: Long, plu: String): MarkedAlcoholPositionInfo =
        repository.getNoTaxAlcoholDatamatrixQuantity(arrivalId, plu)
}
