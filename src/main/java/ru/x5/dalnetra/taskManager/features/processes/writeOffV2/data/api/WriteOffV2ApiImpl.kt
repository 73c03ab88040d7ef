/*
 * Wraps the write-off HTTP endpoints in suspend calls that each send one Ktor request and decode
 * the response with body(). Every call except the priority list goes through privateGkHttpClient
 * under "api/write-offs" or "api/merchandise-groups/". The priority list call uses backendClient
 * under "aura-tasks". A document id returned by search, create or get is what the position,
 * release, update and add-without-cis calls put into their paths. Apart from the two clients, the
 * class keeps no state, so calls can be made in any order the server accepts.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody

import ru.x5.dalnetra.aura.common.network.gkApiException.GkHttpClientException
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model.MerchandiseGroupResponse
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model.WriteOffAddWithoutCisRequest
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model.WriteOffDocumentPositionCreateRequest
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model.WriteOffDocumentPositionResponse
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model.WriteOffDocumentPositionUpdateRequest
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model.WriteOffDocumentReleaseRequest
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model.WriteOffDocumentReleaseResponse
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model.WriteOffDocumentResponse
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model.WriteOffDocumentTypeResponse
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model.WriteOffItemSearchesItemResponse
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model.WriteOffItemSearchesRequest
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model.WriteOffReasonResponse
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model.WriteOffRequestBody
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model.WriteOffUpdateRequest

internal class WriteOffV2ApiImpl(
    private val privateGkHttpClient: HttpClient,
    private val backendClient: HttpClient
) : WriteOffV2Api {

    override suspend fun getWriteOffBySearch(
        limit: Int?,
        archive: Boolean?,
        nameContains: String?,
        plu: String?,
        reasonCode: String?,
        merchandiseGroupIds: String?
    ): List<WriteOffDocumentResponse> {
        // Each filter is added only when it is non-null, so an absent argument sends no parameter
        // at all rather than an empty one. The plu argument goes out under the name "itemIds". For
        // example, limit=20 and plu="123" with all else null gives ?limit=20&itemIds=123.
        return privateGkHttpClient.get(urlString = "api/write-offs") {
            limit?.let { parameter("limit", it) }
            archive?.let { parameter("archive", it) }
            nameContains?.let { parameter("nameContains", it) }
            plu?.let { parameter("itemIds", it) }
            reasonCode?.let { parameter("reasonCode", it) }
            merchandiseGroupIds?.let { parameter("merchandiseGroupIds", it) }
        }.body()
    }


    override suspend fun createWriteOffDocument(
        request: WriteOffRequestBody
    ): WriteOffDocumentResponse {
        // Returns the created document as decoded from the response, which is how a caller learns
        // the new document id.
        return privateGkHttpClient.post(urlString = "api/write-offs") {
            setBody(request)
        }.body()
    }

    override suspend fun deleteWriteOffDocument(documentId: Long) {
        // The response is read as Unit, so nothing is decoded into a model and the call only
        // completes or throws.
        privateGkHttpClient.delete(urlString = "api/write-offs/$documentId").body<Unit>()
    }

    override suspend fun updateWriteOff(
        documentId: Long,
        body: WriteOffUpdateRequest
    ): WriteOffDocumentResponse {
        // PATCH on the document path with a WriteOffUpdateRequest, returning the document as the
        // server sends it back.
        return privateGkHttpClient.patch(urlString = "api/write-offs/$documentId") {
            setBody(body)
        }.body()
    }

    override suspend fun getWriteOffDocument(documentId: Long): WriteOffDocumentResponse {
        return privateGkHttpClient.get(urlString = "api/write-offs/$documentId").body()
    }

    override suspend fun getWriteOffPositions(documentId: Long): List<WriteOffDocumentPositionResponse> {
        return privateGkHttpClient.get(urlString = "api/write-offs/$documentId/positions").body()
    }

    override suspend fun createWriteOffPositions(
        documentId: Long,
        plu: String,
        defect: String?,
        cis: String?,
        currentQuantity: Float,
        shelfLife: String?
    ): List<WriteOffDocumentPositionResponse> {
        // The endpoint takes and returns a list, so the single position is wrapped in a
        // one-element list. The arguments are renamed on the way: plu becomes article, cis becomes
        // datamatrix and shelfLife becomes shelfLifeDate.
        return privateGkHttpClient.post(urlString = "api/write-offs/$documentId/positions") {
            setBody(
                listOf(
                    WriteOffDocumentPositionCreateRequest(
                        article = plu,
                        countedQuantity = currentQuantity,
                        defect = defect,
                        datamatrix = cis,
                        shelfLifeDate = shelfLife
                    )
                )
            )
        }.body()
    }

    override suspend fun deleteWriteOffPositions(documentId: Long, positionIds: List<Long>) {
        privateGkHttpClient.delete(urlString = "api/write-offs/$documentId/positions") {
            // Ids are sent as one comma-joined query value, so [5, 7] becomes ids=5,7. An empty
            // list sends ids with an empty value.
            parameter("ids", positionIds.joinToString(","))
        }.body<Unit>()
    }

    override suspend fun getWriteOffReasons(): List<WriteOffReasonResponse> {
        return privateGkHttpClient.get(urlString = "api/write-offs/reasons").body()
    }

    override suspend fun getWriteOffTypes(): List<WriteOffDocumentTypeResponse> {
        return privateGkHttpClient.get(urlString = "api/write-offs/types").body()
    }

    override suspend fun writeOffDocumentRelease(
        documentId: Long,
        forceReleaseWithDeleteUnscannedStamps: Boolean?
    ): WriteOffDocumentReleaseResponse {
        // The PUT is awaited before decoding, so the try block below covers only decoding and not
        // failures of the request itself. The force flag is nullable and passed through unchanged.
        val response = privateGkHttpClient.put(urlString = "api/write-offs/$documentId/release") {
            setBody(
                WriteOffDocumentReleaseRequest(
                    forceReleaseWithDeleteUnscannedStamps = forceReleaseWithDeleteUnscannedStamps
                )
            )
        }
        // A response that cannot be deserialized is reported as a serialization error
        return try {
            response.body<WriteOffDocumentReleaseResponse>()
        } catch (e: NoTransformationFoundException) {
            // The exception is created with a null first argument and the original decoding
            // exception as its second argument.
            throw GkHttpClientException.SerializationHttpClientException(null, e)
        }
    }

    override suspend fun writeOffItemSearches(body: WriteOffItemSearchesRequest): List<WriteOffItemSearchesItemResponse> {
        return privateGkHttpClient.post(urlString = "api/write-offs/item-searches") {
            setBody(body)
        }.body()
    }

    override suspend fun addWithoutCisToWriteOffDocument(
        documentId: Long,
        countedQuantity: Float,
        article: String,
        expirationDate: String?,
        productionDate: String?,
        defect: String?
    ) {
        // Unlike createWriteOffPositions, this request sends separate expiration and production
        // dates instead of one shelf-life value, has no datamatrix field, and yields no result.
        privateGkHttpClient.post(urlString = "api/write-offs/$documentId/add-without-cis") {
            setBody(
                WriteOffAddWithoutCisRequest(
                    countedQuantity = countedQuantity,
                    article = article,
                    expirationDate = expirationDate,
                    productionDate = productionDate,
                    defect = defect
                )
            )
        }.body<Unit>()
    }

    override suspend fun updateWriteOffDocumentPosition(
        documentId: Long,
        positionId: Long,
        defect: String?,
        cis: String?,
        currentQuantity: Float,
        shelfLife: String?
    ): WriteOffDocumentPositionResponse {
        // Targets one position by id under its document. Unlike the create call it sends no
        // article, only quantity, defect, shelf-life date and datamatrix.
        return privateGkHttpClient.patch(urlString = "api/write-offs/$documentId/positions/$positionId") {
            setBody(
                WriteOffDocumentPositionUpdateRequest(
                    countedQuantity = currentQuantity,
                    defect = defect,
                    shelfLifeDate = shelfLife,
                    datamatrix = cis
                )
            )
        }.body()
    }

    override suspend fun getMerchantGroups(): List<MerchandiseGroupResponse> {
        // The level parameter is always 2, so callers cannot ask for any other level through this
        // method.
        val merchantS2Id = 2
        // The path keeps its trailing slash exactly as written.
        val response: List<MerchandiseGroupResponse> =
            privateGkHttpClient.get(urlString = "api/merchandise-groups/") {
                parameter("level", merchantS2Id)
            }.body()

        return response
    }

    override suspend fun getTopFrovWriteOffProducts(sapId: String, limit: Int): List<String> {
        // Goes through backendClient rather than privateGkHttpClient, with the store's sapId
        // placed in the path. The limit is always sent, and the response is decoded as a plain
        // list of strings.
        return backendClient.get(urlString = "aura-tasks/api/v1/stores/$sapId/write-offs-plu-priority"){
            parameter("limit", limit)
        }.body()
    }
}
