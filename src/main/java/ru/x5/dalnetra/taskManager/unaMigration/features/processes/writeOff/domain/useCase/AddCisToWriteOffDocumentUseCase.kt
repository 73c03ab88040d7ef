/*
 * Wraps one repository call as an invokable use case: invoking it forwards its six arguments,
 * unchanged and in order, to addCisToWriteOffDocument and returns the resulting WriteOffProduct.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.repository.WriteOffRepository

@Deprecated("")
class AddCisToWriteOffDocumentUseCase(
    private val expirationDatesRepository: WriteOffRepository
) {
    suspend operator fun invoke(
        documentId: Long,
        cis: String,
        plu: String,
        defect: String,
        expirationDate: String?,
        productionDate: String?
    ): WriteOffProduct {
        // Nothing is checked or caught here, so repository exceptions reach the caller.
        return expirationDatesRepository.addCisToWriteOffDocument(
            documentId, cis,
            plu, defect, expirationDate, productionDate
        )
    }
}
