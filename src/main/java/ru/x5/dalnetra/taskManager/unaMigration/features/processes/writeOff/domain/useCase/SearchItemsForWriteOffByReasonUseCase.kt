package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.repository.WriteOffRepository

@Deprecated("")
class SearchItemsForWriteOffByReasonUseCase(
    private val writeOffRepository: WriteOffRepository,
) {
    /**
     * Unlike SearchItemsWriteOffUseCase, documentId may be null here; plu goes in as the text
     * argument alongside reasonCode.
     */
    suspend operator fun invoke(documentId: Long?, plu: String?, reasonCode: String?): List<WriteOffProduct> {
        return writeOffRepository.writeOffItemSearchesByReason(
            documentId = documentId,
            plu = plu,
            reasonCode = reasonCode
        )
    }
}
