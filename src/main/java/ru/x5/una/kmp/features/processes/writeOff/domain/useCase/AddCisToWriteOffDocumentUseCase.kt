/*
 * Adds a CIS to a write-off document by passing every argument unchanged to
 * WriteOffRepository.addCisToWriteOffDocument on Dispatchers.IO and returning the resulting
 * product.
 */
package ru.x5.una.kmp.features.processes.writeOff.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffProduct
import ru.x5.una.kmp.features.processes.writeOff.domain.repository.WriteOffRepository

class AddCisToWriteOffDocumentUseCase(private val expirationDatesRepository: WriteOffRepository) {
    
    suspend operator fun invoke(
        documentId: Long,
        cis: String?,
        plu: String?,
        defect: String?,
        expirationDate: String?,
        productionDate: String?
    ): WriteOffProduct = withContext(Dispatchers.IO) {
        // Arguments keep the repository's parameter order, so swapping the three trailing date and
        // defect strings would silently mix them up.
        expirationDatesRepository.addCisToWriteOffDocument(
            documentId,
            cis,
            plu,
            defect,
            expirationDate,
            productionDate
        )
    }
    
}
