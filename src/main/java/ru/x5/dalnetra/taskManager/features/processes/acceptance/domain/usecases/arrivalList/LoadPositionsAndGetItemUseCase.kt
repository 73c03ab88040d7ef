/*
 * Asks the arrival list repository to load an arrival's positions and return the item that matches
 * a PLU, all in one call.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.ArrivalListRepository

@Deprecated("")
class LoadPositionsAndGetItemUseCase(private val repository: ArrivalListRepository) {

    suspend operator fun invoke(arrivalId: Long, plu: String) =
        repository.loadPositionsAndGetItem(arrivalId, plu)
}
