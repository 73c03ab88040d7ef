/*
 * Implements the local stocktaking API as Ktor HTTP calls through one injected client; each method
 * builds a single GET or POST request under api/local-inventories and deserializes the response
 * body into its declared return type. The read methods filter documents or positions through query
 * parameters, while create, item search and position adding send a request object as the body. The
 * methods share no state beyond the client, so they need no particular call order.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model.AddLocalStocktakingPositionsRequest
import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model.LocalStocktakingCreateRequest
import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model.LocalStocktakingDocumentResponse
import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model.LocalStocktakingListResponse
import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model.LocalStocktakingPositionResponse
import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model.PrepareNewPositionsRequest
import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model.SearchItemResponse

class LocalStocktakingApiImpl(
    private val privateGkHttpClient: HttpClient,
) : LocalStocktakingApi {

    /**
     * Lists info-mode documents: the fixed status codes go as one comma-separated value, origin
     * and source are constants, and a null date bound is left out of the query because Ktor's
     * parameter skips null values.
     */
    override suspend fun getInfoModeList(
        creationFromDate: String?,
        creationToDate: String?,
    ): LocalStocktakingListResponse =
        privateGkHttpClient.get {
            url("api/local-inventories")
            parameter("statusCodes", "0,1,6,7")
            parameter("origin", "INFO_MDE")
            parameter("source", SOURCE)
            parameter("creationFromDate", creationFromDate)
            parameter("creationToDate", creationToDate)
        }.body()

    /**
     * A null documentNumber leaves docNumber out of the query, so the request is then sent with no
     * filter.
     */
    override suspend fun getByDocumentNumber(documentNumber: String?): LocalStocktakingListResponse =
        privateGkHttpClient.get {
            url("api/local-inventories")
            parameter("docNumber", documentNumber)
        }.body()

    override suspend fun getPositions(
        localId: Long,
        deviceId: String?,
    ): List<LocalStocktakingPositionResponse> =
        privateGkHttpClient.get {
            // The document id goes into the path, while deviceId is an optional query filter that
            // is dropped when null.
            url("api/local-inventories/$localId/positions")
            parameter("deviceId", deviceId)
        }.body()

    override suspend fun create(request: LocalStocktakingCreateRequest): LocalStocktakingDocumentResponse =
        privateGkHttpClient.post {
            url("api/local-inventories")
            setBody(request)
        }.body()

    override suspend fun findPositions(
        inventoryId: Long?,
        request: PrepareNewPositionsRequest,
    ): List<SearchItemResponse> =
        privateGkHttpClient.post {
            url("api/local-inventories/item-searches")
            // inventoryId is added only when non-null, so an item search can run without an
            // existing document.
            inventoryId?.let { parameter("inventoryId", it) }
            setBody(request)
        }.body()

    override suspend fun addPositions(
        localId: Long,
        request: AddLocalStocktakingPositionsRequest,
    ): List<LocalStocktakingPositionResponse> =
        privateGkHttpClient.post {
            // Sends expand=positions and client=MDE along with the body, and reads the reply as
            // the list of positions.
            url("api/local-inventories/$localId/positions")
            parameter("expand", "positions")
            parameter("client", "MDE")
            setBody(request)
        }.body()

    private companion object {
        // Value sent as the source query parameter by getInfoModeList.
        const val SOURCE = "MGK"
    }
}
