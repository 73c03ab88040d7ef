/*
 * Fetches one DS arrival by its incoming id, passing the id unchanged to the arrival list
 * repository and returning its result.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.ArrivalListRepository

@Deprecated("")
class GetArrivalUseCase(private val repository: ArrivalListRepository) {

    suspend operator fun invoke(incomingId: Long) = repository.getDSArrival(incomingId)
}
