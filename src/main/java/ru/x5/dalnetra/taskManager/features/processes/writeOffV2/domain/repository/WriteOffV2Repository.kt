/*
 * Declares the suspending data operations behind the write-off flow. They cover looking up,
 * finding, creating, renaming, releasing and deleting write-off documents, and managing the
 * positions inside them. They also cover searching products by barcode or name and loading
 * reasons, types, merchandise groups and top products. Every method is a suspend function, so
 * callers must invoke it from a coroutine. All position operations take the id of their owning
 * document.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.repository

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.MerchandiseGroup
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.ProductMarkingInfo
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentType
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffProduct
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffReason

/**
 * Default limit for getTopFrovWriteOffProducts, visible only in this file.
 */
private const val DEFAULT_LIMIT_PLU = 10

interface WriteOffV2Repository {

    /**
     * The result is nullable, so callers must handle the absent case.
     */
    suspend fun getWriteOffDocument(documentId: Long): WriteOffDocument?

    suspend fun findWriteOffForUpdate(
        reasonCode: String,
        type: WriteOffDocumentType,
        categoryUi2Code: String
    ): WriteOffDocument?

    suspend fun createWriteOffDocument(writeOffDocument: WriteOffDocument): WriteOffDocument

    suspend fun updateWriteOffDocument(documentId: Long, name: String): WriteOffDocument

    /**
     * plu defaults to null, so getWriteOff() with no argument passes null through to the
     * implementation.
     */
    suspend fun getWriteOff(plu: String? = null): List<WriteOffDocument>

    suspend fun getWriteOffReasons(): List<WriteOffReason>

    suspend fun getWriteOffTypes(): List<WriteOffDocumentType>

    suspend fun getWriteOffPositions(documentId: Long): List<WriteOffDocumentTypedPosition>

    suspend fun deleteWriteOffPositions(documentId: Long, positionIds: List<Long>)

    /**
     * Returns a String, unlike create and update, which return a document, and delete, which
     * returns nothing.
     */
    suspend fun releaseWriteOffDocument(documentId: Long): String

    suspend fun deleteWriteOffDocument(documentId: Long)

    /**
     * merchandiseGroupIds defaults to null, as in the name search below.
     */
    suspend fun writeOffItemSearches(
        barcode: String,
        merchandiseGroupIds: List<String>? = null
    ): List<WriteOffProduct>

    suspend fun writeOffItemSearchesByName(
        name: String,
        merchandiseGroupIds: List<String>? = null
    ): List<WriteOffProduct>

    suspend fun fetchProductMarkingInfo(barcode: String): ProductMarkingInfo?

    suspend fun fetchProductIngredientStock(barcode: String): Float

    /**
     * Returns the created typed position. The cis-less variant below returns nothing and takes an
     * article plus separate expiration and production dates instead of a plu and shelf life.
     */
    suspend fun createWriteOffDocumentPositions(
        documentId: Long,
        plu: String,
        defect: String?,
        cis: String?,
        currentQuantity: Float,
        shelfLife: String?
    ): WriteOffDocumentTypedPosition

    suspend fun addWithoutCisToWriteOffDocument(
        documentId: Long,
        countedQuantity: Float,
        article: String,
        expirationDate: String?,
        productionDate: String?,
        defect: String?
    )

    /**
     * Targets one position by documentId plus positionId and returns nothing, so callers see the
     * new state only by reloading, for example through getWriteOffPositions.
     */
    suspend fun updateWriteOffDocumentPosition(
        documentId: Long,
        positionId: Long,
        defect: String?,
        cis: String?,
        currentQuantity: Float,
        shelfLife: String?
    )

    suspend fun getMerchantGroups(): List<MerchandiseGroup>

    /**
     * Called with no argument, limit is DEFAULT_LIMIT_PLU, which is 10. The result is a list of
     * strings, not products.
     */
    suspend fun getTopFrovWriteOffProducts(limit: Int = DEFAULT_LIMIT_PLU): List<String>
}
