/*
 * Sends a scanned barcode string unchanged to the arrival list repository and returns whatever
 * barcode type the repository reports for it.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.ArrivalListRepository

@Deprecated("")
class GetArrivalListBarcodeTypeUseCase(
    private val repository: ArrivalListRepository
) {

    suspend operator fun invoke(barcode: String) = repository.getTypeOfBarcode(barcode)
}
