/*
 * Declares the suspending backend calls of the write-off feature: reading and searching write-off
 * documents with their types, reasons and merchandise groups, creating, updating, releasing and
 * deleting documents, and adding, changing and removing their positions. Results come back as
 * response models, and the functions in data.mapper turn some of them into domain objects such as
 * WriteOffDocument and MerchandiseGroup. Every position call takes the owning documentId, so a
 * document id from createWriteOffDocument or a search is needed before positions can be added or
 * changed.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.api

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model.MerchandiseGroupResponse
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model.WriteOffDocumentPositionResponse
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model.WriteOffDocumentReleaseResponse
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model.WriteOffDocumentResponse
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model.WriteOffDocumentTypeResponse
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model.WriteOffItemSearchesItemResponse
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model.WriteOffItemSearchesRequest
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model.WriteOffReasonResponse
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model.WriteOffRequestBody
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model.WriteOffUpdateRequest

interface WriteOffV2Api {

    suspend fun getWriteOffPositions(
        documentId: Long,
    ): List<WriteOffDocumentPositionResponse>

    suspend fun getWriteOffTypes(): List<WriteOffDocumentTypeResponse>

    /**
     * Every filter defaults to null, so a caller passes only the ones it needs.
     * merchandiseGroupIds is a single String, not a list.
     */
    suspend fun getWriteOffBySearch(
        limit: Int? = null,
        archive: Boolean? = null,
        nameContains: String? = null,
        plu: String? = null,
        reasonCode: String? = null,
        merchandiseGroupIds: String? = null,
    ): List<WriteOffDocumentResponse>

    suspend fun getMerchantGroups(
    ): List<MerchandiseGroupResponse>

    suspend fun getWriteOffDocument(
        documentId: Long,
    ): WriteOffDocumentResponse

    suspend fun deleteWriteOffDocument(
        documentId: Long,
    )

    suspend fun getWriteOffReasons(): List<WriteOffReasonResponse>

    suspend fun createWriteOffDocument(
        request: WriteOffRequestBody,
    ): WriteOffDocumentResponse

    suspend fun updateWriteOff(
        documentId: Long,
        body: WriteOffUpdateRequest,
    ): WriteOffDocumentResponse

    suspend fun writeOffItemSearches(
        body: WriteOffItemSearchesRequest,
    ): List<WriteOffItemSearchesItemResponse>

    /**
     * forceReleaseWithDeleteUnscannedStamps defaults to null, so callers may leave the force
     * choice unset.
     */
    suspend fun writeOffDocumentRelease(
        documentId: Long,
        forceReleaseWithDeleteUnscannedStamps: Boolean? = null,
    ): WriteOffDocumentReleaseResponse

    /**
     * Takes one plu and one quantity but returns a list of positions, unlike
     * updateWriteOffDocumentPosition, which returns a single position.
     */
    suspend fun createWriteOffPositions(
        documentId: Long,
        plu: String,
        defect: String?,
        cis: String?,
        currentQuantity: Float,
        shelfLife: String?,
    ): List<WriteOffDocumentPositionResponse>

    suspend fun deleteWriteOffPositions(
        documentId: Long,
        positionIds: List<Long>,
    )

    suspend fun updateWriteOffDocumentPosition(
        documentId: Long,
        positionId: Long,
        defect: String?,
        cis: String?,
        currentQuantity: Float,
        shelfLife: String?,
    ): WriteOffDocumentPositionResponse

    /**
     * Identifies the product by article instead of plu and takes no cis. It returns nothing, so
     * the positions have to be fetched again with getWriteOffPositions to see what was added.
     */
    suspend fun addWithoutCisToWriteOffDocument(
        documentId: Long,
        countedQuantity: Float,
        article: String,
        expirationDate: String?,
        productionDate: String?,
        defect: String?,
    )

    suspend fun getTopFrovWriteOffProducts(
        sapId: String,
        limit: Int,
    ): List<String>
}
