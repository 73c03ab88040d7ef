/*
 * Loads the DS arrivals that match an order number and a list of item ids from the arrival list
 * repository, and returns them as a list.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.directSupplierList.DSArrival
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.ArrivalListRepository

@Deprecated("")
class GetScannedDSArrivalUseCase(private val repository: ArrivalListRepository) {
    /**
     * Both filters are nullable and go to the repository unchanged, so the repository alone
     * decides what a null order number or a null item list means.
     */
    suspend operator fun invoke(orderNumber: String?, itemIds: List<String>?): List<DSArrival> =
        repository.loadDSArrival(orderNumber, itemIds)
}
