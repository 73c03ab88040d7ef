/*
 * Declares the suspend data-access contract for write-off documents: searching documents by a name
 * fragment, loading a document's typed positions, checking a CIS, adding a CIS with defect and
 * date strings to a document, searching items within a document, resolving a merchandise group
 * name, and posting a document. AddCisToWriteOffDocumentUseCase, CheckCisUseCase,
 * FetchWriteOffUseCase, GetMerchandiseGroupUI2NameUseCase and GetWriteOffPositionsUseCase each
 * forward to one of these methods on Dispatchers.IO.
 */
package ru.x5.una.kmp.features.processes.writeOff.domain.repository

import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffCheckCisInfo
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffDocument
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffProduct

interface WriteOffRepository {

    suspend fun getWriteOff(
        nameContains: String?
    ): List<WriteOffDocument>

    suspend fun getWriteOffPositions(
        writeOffId: Long
    ): List<WriteOffDocumentTypedPosition>

    suspend fun checkCis(
        cis: String?,
        plu: String?
    ): WriteOffCheckCisInfo

    suspend fun addCisToWriteOffDocument(
        documentId: Long,
        cis: String?,
        plu: String?,
        defect: String?,
        expirationDate: String?,
        productionDate: String?
    ): WriteOffProduct

    suspend fun writeOffItemSearches(documentId: Long, barcode: String?): List<WriteOffProduct>

    /**
     * A null result is still accepted by BuildDataForWriteOffUseCase, which embeds it in its
     * document filter text.
     */
    suspend fun merchandiseGroupUI2Name(itemId: String?): String?

    suspend fun postWriteOff(body: WriteOffDocument?): WriteOffDocument?
}
