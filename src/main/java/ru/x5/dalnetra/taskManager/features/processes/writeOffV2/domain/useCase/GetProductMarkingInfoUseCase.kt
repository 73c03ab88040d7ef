/*
 * Fetches marking info for a barcode from the repository and returns it unchanged; the result is
 * nullable, so every caller must handle null.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.ProductMarkingInfo
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.repository.WriteOffV2Repository

class GetProductMarkingInfoUseCase(
    private val writeOffRepository: WriteOffV2Repository
) {
    suspend operator fun invoke(barcode: String): ProductMarkingInfo? {
        return writeOffRepository.fetchProductMarkingInfo(barcode)
    }
}
