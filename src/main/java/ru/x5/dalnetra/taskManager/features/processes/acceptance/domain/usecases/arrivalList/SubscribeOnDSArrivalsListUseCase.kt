/*
 * Exposes the repository's Flow of DS arrival lists so that callers can collect updates as they
 * arrive. invoke does not suspend; it only returns the Flow, and the caller does the collecting.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.directSupplierList.DSArrival
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.ArrivalListRepository

@Deprecated("")
class SubscribeOnDSArrivalsListUseCase(
    private val repository: ArrivalListRepository
) {

    operator fun invoke(): Flow<List<DSArrival>> = repository.getDSArrivals()
}
