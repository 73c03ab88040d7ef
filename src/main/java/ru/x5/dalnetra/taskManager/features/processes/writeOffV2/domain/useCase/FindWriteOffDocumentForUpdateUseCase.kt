/*
 * Looks up a write-off document by reason code, document type and category code, returning the
 * repository's nullable result unchanged, so callers must handle null.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentType
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.repository.WriteOffV2Repository

class FindWriteOffDocumentForUpdateUseCase(
    private val writeOffRepository: WriteOffV2Repository
) {
    suspend operator fun invoke(
        reasonCode: String,
        type: WriteOffDocumentType,
        categoryUi2Code: String
    ): WriteOffDocument? {
        return writeOffRepository.findWriteOffForUpdate(reasonCode, type, categoryUi2Code)
    }
}
