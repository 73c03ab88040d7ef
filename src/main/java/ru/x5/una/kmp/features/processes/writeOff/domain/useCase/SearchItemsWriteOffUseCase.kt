/*
 * Searches the items of one write-off document by calling the repository on the IO dispatcher and
 * returning its product list unchanged.
 */
package ru.x5.una.kmp.features.processes.writeOff.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffProduct
import ru.x5.una.kmp.features.processes.writeOff.domain.repository.WriteOffRepository

class SearchItemsWriteOffUseCase(
    private val expirationDatesRepository: WriteOffRepository,
) {
    suspend operator fun invoke(documentId: Long, plu: String?): List<WriteOffProduct> =
        withContext(Dispatchers.IO) {
            // The PLU is passed as the repository's barcode argument, including when it is null.
            expirationDatesRepository.writeOffItemSearches(
                documentId = documentId,
                barcode = plu
            )
        }
}
