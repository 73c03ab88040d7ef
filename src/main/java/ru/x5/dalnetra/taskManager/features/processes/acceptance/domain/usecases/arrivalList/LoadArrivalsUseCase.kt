/*
 * Starts loading arrivals of one type through the arrival list repository, optionally narrowed by
 * a product name, and returns nothing to the caller.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.arrivalList.ArrivalsTypeCode
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.ArrivalListRepository

@Deprecated("")
class LoadArrivalsUseCase(
    private val repository: ArrivalListRepository
) {

    suspend operator fun invoke(typeCode: ArrivalsTypeCode, productName: String? = null) {
        // Only the type's code value reaches the repository, not the ArrivalsTypeCode itself. The
        // block body makes invoke return Unit, so any value that loadArrivals produces is dropped.
        repository.loadArrivals(typeCode.code, productName)
    }
}
