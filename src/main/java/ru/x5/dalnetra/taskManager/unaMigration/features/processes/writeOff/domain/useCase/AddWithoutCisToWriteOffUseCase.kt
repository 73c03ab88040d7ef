/*
 * Adds a counted quantity of a product to an existing write-off document by passing the call
 * straight to the repository, with plu sent as article, and returns the WriteOffProduct that comes
 * back. It does no checks itself, so any validation or failure comes from the repository.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.repository.WriteOffRepository

@Deprecated("")
class AddWithoutCisToWriteOffUseCase(
    private val writeOffRepository: WriteOffRepository
) {

    suspend operator fun invoke(
        documentId: Long,
        plu: String,
        defect: String,
        countedQuantity: Float,
        expirationDate: String?,
        productionDate: String?
    ): WriteOffProduct = writeOffRepository.addWithoutCisToWriteOffDocument(
        documentId = documentId,
        countedQuantity = countedQuantity,
        article = plu,
        expirationDate = expirationDate,
        productionDate = productionDate,
        defect = defect
    )
}
