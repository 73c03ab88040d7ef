/*
 * Declares the suspend operations for write-offs: reading documents, reasons, types, defects and
 * photos; creating, renaming, releasing, posting and deleting documents; and adding, updating or
 * removing positions with or without cis codes and alcohol stamps. Each method is suspend, so it
 * must be called from a coroutine or another suspend function. Most operations are keyed by a Long
 * documentId, and position-level ones also by a positionId.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.repository

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.Photos
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffCheckCisInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocument
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffReason

@Deprecated("")
interface WriteOffRepository {
    suspend fun getWriteOff(nameContains: String): List<WriteOffDocument>
    suspend fun getWriteOffReasons(): List<WriteOffReason>
    suspend fun getWriteOffTypes(): List<WriteOffDocumentType>
    /**
     * defect and quantity may be null here, whereas addWithoutCisToWriteOffDocument requires both
     * a defect and a counted quantity.
     */
    suspend fun createWriteOffDocumentForSingleGoods(
        name: String,
        reasonCode: String,
        defect: String?,
        article: String,
        quantity: Float?
    ): WriteOffDocument

    /**
     * Both dates are passed as optional strings, and this interface fixes no date format for them.
     */
    suspend fun addWithoutCisToWriteOffDocument(
        documentId: Long,
        countedQuantity: Float,
        article: String,
        expirationDate: String?,
        productionDate: String?,
        defect: String,
    ): WriteOffProduct

    /**
     * Unlike the adding calls, removal needs a non-null expiration date and an Int shelf life, and
     * it returns the affected typed position instead of a product.
     */
    suspend fun deleteWithoutCis(
        documentId: Long,
        positionId: Long,
        expirationDate: String,
        shelfLife: Int,
    ): WriteOffDocumentTypedPosition

    /**
     * The nullable result lets an implementation report no name for an item id.
     */
    suspend fun merchandiseGroupUI2Name(itemId: String): String?
    suspend fun writeOffItemSearches(
        documentId: Long,
        barcode: String,
    ): List<WriteOffProduct>

    /**
     * documentId is nullable here, unlike in writeOffItemSearches, so callers may pass no
     * document.
     */
    suspend fun writeOffItemSearchesByReason(
        documentId: Long?,
        plu: String,
        reasonCode: String,
    ): List<WriteOffProduct>

    suspend fun getWriteOffPositions(writeOffId: Long): List<WriteOffDocumentTypedPosition>

    suspend fun getWriteOffDocument(documentId: Long): WriteOffDocument
    suspend fun deleteWriteOffDocument(documentId: Long)
    /**
     * Unlike the other document calls, release yields an optional string rather than a document.
     */
    suspend fun releaseWriteOffDocument(documentId: Long): String?

    suspend fun createWriteOffDocument(writeOffDocument: WriteOffDocument): WriteOffDocument
    /**
     * Position ids are Int here, while the single-position methods take Long ids.
     */
    suspend fun deleteWriteOffDocumentPositions(documentId: Long, positionIds: List<Int>)
    /**
     * reasonCode defaults to null, so callers may omit it.
     */
    suspend fun getWriteOffDefects(reasonCode: String? = null): List<String>
    suspend fun loadProductPhoto(plu: String?): Photos?
    suspend fun checkCis(cis: String, plu: String): WriteOffCheckCisInfo
    suspend fun addCisToWriteOffDocument(
        documentId: Long,
        cis: String,
        plu: String,
        defect: String,
        expirationDate: String?,
        productionDate: String?
    ): WriteOffProduct

    /**
     * Renaming takes only an id and a name, while postWriteOff sends a whole document.
     */
    suspend fun updateWriteOff(documentId: Long, name: String): WriteOffDocument
    suspend fun postWriteOff(body: WriteOffDocument): WriteOffDocument
    /**
     * Adding accepts a list of stamps, while deleteAlcoholStampsToWriteOffDocumentPosition removes
     * one stamp string per call.
     */
    suspend fun addAlcoholStampsToWriteOffDocumentPosition(
        documentId: Long,
        positionId: Long,
        alcoholStamps: List<String>
    ): WriteOffDocumentTypedPosition

    suspend fun deleteWriteOffPositionQuantityWithCis(
        documentId: Long,
        positionId: Long,
        datamatrix: String
    ): WriteOffDocumentTypedPosition

    suspend fun deleteAlcoholStampsToWriteOffDocumentPosition(
        documentId: Long,
        positionId: Long,
        alcoholStamps: String
    ): WriteOffDocumentTypedPosition

    /**
     * shelfLife is a String? here and in the update call, but an Int in deleteWithoutCis.
     */
    suspend fun createWriteOffDocumentPositions(
        documentId: Long,
        plu: String,
        defect: String,
        cis: String?,
        currentQuantity: Float,
        shelfLife: String?
    ): WriteOffDocumentTypedPosition

    suspend fun updateWriteOffDocumentPosition(
        documentId: Long,
        positionId: Long,
        defect: String,
        cis: String?,
        currentQuantity: Float,
        shelfLife: String?
    ): WriteOffDocumentTypedPosition

    suspend fun addWriteOffPositionForSingleGoods(
        documentId: Long,
        article: String,
        quantity: Float?
    ): WriteOffDocumentTypedPosition

    /**
     * Returns Unit, so the caller learns only whether the call completes or throws.
     */
    suspend fun alcoholStampCheckForWriteOff(
        documentId: Long,
        article: String,
        alcoholStamp: String
    )
}
