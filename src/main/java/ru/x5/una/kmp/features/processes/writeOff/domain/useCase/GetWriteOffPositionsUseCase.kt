/*
 * Loads the typed positions of one write-off document by id through the repository on
 * Dispatchers.IO. BuildDataForWriteOffUseCase attaches them to a reused document before matching
 * the scanned PLU.
 */
package ru.x5.una.kmp.features.processes.writeOff.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.una.kmp.features.processes.writeOff.domain.repository.WriteOffRepository

class GetWriteOffPositionsUseCase(
    private val expirationDatesRepository: WriteOffRepository
) {

    suspend operator fun invoke(documentId: Long): List<WriteOffDocumentTypedPosition> =
        withContext(Dispatchers.IO) {
            expirationDatesRepository.getWriteOffPositions(documentId)
        }

}
