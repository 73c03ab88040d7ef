/*
 * Declares the suspending calls for local stocktaking: listing documents by a creation date range
 * or by document number, creating a document, and reading, adding and searching its positions.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.api

import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model.AddLocalStocktakingPositionsRequest
import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model.LocalStocktakingCreateRequest
import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model.LocalStocktakingDocumentResponse
import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model.LocalStocktakingListResponse
import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model.LocalStocktakingPositionResponse
import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model.PrepareNewPositionsRequest
import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model.SearchItemResponse

internal interface LocalStocktakingApi {
    /**
     * Both date bounds are nullable and are passed as strings, not parsed dates.
     */
    suspend fun getInfoModeList(
        creationFromDate: String?,
        creationToDate: String?,
    ): LocalStocktakingListResponse

    suspend fun getByDocumentNumber(documentNumber: String?): LocalStocktakingListResponse
    suspend fun create(request: LocalStocktakingCreateRequest): LocalStocktakingDocumentResponse
    /**
     * Positions are addressed by the document's numeric localId, while deviceId may be null.
     */
    suspend fun getPositions(localId: Long, deviceId: String?): List<LocalStocktakingPositionResponse>
    /**
     * Answers with the position list rather than a bare acknowledgement.
     */
    suspend fun addPositions(
        localId: Long,
        request: AddLocalStocktakingPositionsRequest,
    ): List<LocalStocktakingPositionResponse>

    /**
     * Unlike localId in the other position calls, inventoryId is nullable here.
     */
    suspend fun findPositions(
        inventoryId: Long?,
        request: PrepareNewPositionsRequest,
    ): List<SearchItemResponse>
}
