/*
 * Triggers loading of one arrival by id through the overview repository; the call returns nothing
 * to its caller.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.PalletsOverviewRepository

@Deprecated("")
class LoadArrivalUseCase(
    private val repository: PalletsOverviewRepository
) {

    suspend operator fun invoke(arrivalId: Long) {
        repository.loadArrival(arrivalId)
    }
}
