package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.repository.WriteOffRepository

@Deprecated("")
class SearchItemsWriteOffUseCase(private val expirationDatesRepository: WriteOffRepository) {
    /**
     * Requires a non-null documentId; plu is handed over as the text argument, null included.
     */
    suspend operator fun invoke(documentId: Long, plu: String?): List<WriteOffProduct> =
        expirationDatesRepository.writeOffItemSearches(
            documentId = documentId,
            barcode = plu
        )
}
