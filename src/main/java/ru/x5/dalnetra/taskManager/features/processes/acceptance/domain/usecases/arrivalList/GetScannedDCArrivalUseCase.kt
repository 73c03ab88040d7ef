/*
 * Turns a scanned barcode into a DC arrival by passing it straight to the repository's
 * loadDCArrival, with no checks of its own.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.ArrivalListRepository

@Deprecated("")
class GetScannedDCArrivalUseCase(private val repository: ArrivalListRepository) {

    suspend operator fun invoke(barcode: String) = repository.loadDCArrival(barcode)
}
