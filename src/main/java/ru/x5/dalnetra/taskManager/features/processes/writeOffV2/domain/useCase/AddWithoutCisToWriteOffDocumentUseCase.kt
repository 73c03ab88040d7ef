/*
 * Forwards one position without CIS to the write-off repository in a single suspend call, passing
 * every argument by name and unchanged, and returns nothing.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.repository.WriteOffV2Repository

class AddWithoutCisToWriteOffDocumentUseCase(
    private val writeOffRepository: WriteOffV2Repository
) {
    suspend operator fun invoke(
        documentId: Long,
        countedQuantity: Float,
        article: String,
        expirationDate: String?,
        productionDate: String?,
        defect: String?
    ) {
        // Named arguments matter here because expirationDate and productionDate are both String?,
        // so a positional swap would still compile.
        writeOffRepository.addWithoutCisToWriteOffDocument(
            documentId = documentId,
            countedQuantity = countedQuantity,
            article = article,
            expirationDate = expirationDate,
            productionDate = productionDate,
            defect = defect
        )
    }
}
