/*
 * Wraps the write-off REST endpoints under api/write-offs as suspend calls for reading, creating,
 * updating, releasing and deleting write-off documents and their positions, marking codes and
 * alcohol stamps. Every method in the class sends its request through privateGkHttpClient with a
 * relative path and lets Ktor's body() deserialize the reply into the declared return type. The
 * methods keep no state between calls, so each can be called on its own. Calls on a document or
 * position take its numeric id and put it into the path.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.CreateWriteOffFromGoodsInfoRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffAddCisRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffAddWithoutCisRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffCheckCisRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffCheckCisResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffDefectResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffDocumentPositionCreateRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffDocumentPositionResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffDocumentPositionUpdateRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffDocumentReleaseRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffDocumentReleaseResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffDocumentResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffDocumentTypeResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffItemSearchesItemResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffItemSearchesRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffReasonResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffRequestBody
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffUpdateRequest

// Creates write-off document positions by posting a single-item request list to the
// positions endpoint and reading back the response list.
class WriteOffApiImpl (
    private val brokerHttpClient: HttpClient,
    private val privateGkHttpClient: HttpClient
):WriteOffApi  {
    /**
     * Lists write-off documents, passing limit, archive and the optional name filter as query
     * parameters.
     */
    override suspend fun getWriteOffbySearch(
        limit: Int,
        archive: Boolean,
        nameContains: String?
    ): List<WriteOffDocumentResponse> {
        val response = privateGkHttpClient.get("api/write-offs") {
            parameter("limit", limit)
            parameter("archive", archive)
            // Ktor's parameter skips null values, so a null nameContains leaves the filter out of
            // the query instead of sending an empty value.
            parameter("nameContains", nameContains)
        }
        // body() infers its target type from the return type, here List<WriteOffDocumentResponse>.
        return response.body()
    }

    /**
     * Fetches one document by id; the id goes into the path, so documentId 42 requests
     * api/write-offs/42.
     */
    override suspend fun getWriteOffDocument(documentId: Long): WriteOffDocumentResponse {
        val response = privateGkHttpClient.get("api/write-offs/$documentId")
        return response.body()
    }

    /**
     * Posts to the same endpoint as createWriteOffDocument, with the same body type;
     * createWriteOffFromGoodsInfo uses that endpoint too, with a different body type.
     */
    override suspend fun postWriteOff(body: WriteOffRequestBody): WriteOffDocumentResponse {
        val response = privateGkHttpClient.post("api/write-offs") {
            setBody(body)
        }
        return response.body()
    }

    /**
     * Sends a PATCH with WriteOffUpdateRequest as the body and returns the document as the server
     * sends it back.
     */
    override suspend fun updateWriteOff(
        documentId: Long,
        body: WriteOffUpdateRequest
    ): WriteOffDocumentResponse {
        val response = privateGkHttpClient.patch("api/write-offs/$documentId") {
            setBody(body)
        }
        return response.body()
    }

    companion object {
        /**
         * Only writeOffItemSearches and getWriteOffPositions build their paths from this constant;
         * the other methods repeat the literal, so a path change has to be made in both places.
         */
        internal const val WRITE_OFFS = "api/write-offs"
    }

    /**
     * Posts the search request and returns the matching items as a list.
     */
    override suspend fun writeOffItemSearches(body: WriteOffItemSearchesRequest): List<WriteOffItemSearchesItemResponse> {
        return privateGkHttpClient.post(urlString = "$WRITE_OFFS/item-searches") {
            setBody(body)
        }.body()
    }

    /**
     * Reads every position of one document; writeOffId 42 gives api/write-offs/42/positions.
     */
    override suspend fun getWriteOffPositions(writeOffId: Long): List<WriteOffDocumentPositionResponse> {
        return privateGkHttpClient.get(urlString = "$WRITE_OFFS/$writeOffId/positions").body()
    }

    /**
     * Добавляет в документ списания данные по коду маркировки (КИ)
     * @param documentId Идентификатор списания
     * @param cis Код упаковки в формате DataMatrix, Base64
     * @param plu PLU
     * @param defect флаг что это брак
     */
    override suspend fun addCisToWriteOffDocument(
        documentId: Long,
        cis: String,
        plu: String,
        defect: String,
        expirationDate: String?,
        productionDate: String?
    ): WriteOffItemSearchesItemResponse {
        // The request is built with positional arguments in the order cis, plu, expirationDate,
        // productionDate, defect, which is not the method's parameter order; it must stay in line
        // with WriteOffAddCisRequest's constructor or the values land in the wrong fields.
        return privateGkHttpClient.post("api/write-offs/$documentId/add-cis") {
            setBody(
                WriteOffAddCisRequest(
                    cis,
                    plu,
                    expirationDate,
                    productionDate,
                    defect,
                )
            )
        }.body()
    }

    /**
     * Удаляет код маркировки (КИ) из позиции в документе списания
     * @param documentId Идентификатор списания
     * @param positionId Идентификатор позиции в документе списания
     * @param datamatrix Код маркировки (КИ)
     */
    override suspend fun deleteWriteOffPositionQuantityWithCis(
        documentId: Long,
        positionId: Long,
        datamatrix: String
    ): WriteOffDocumentPositionResponse {
        // The marking code goes in the datamatrix query parameter, not in a request body.
        return privateGkHttpClient.delete("api/write-offs/$documentId/positions/$positionId/delete-cis") {
            parameter("datamatrix", datamatrix)
        }.body()
    }

    override suspend fun addWithoutCisToWriteOffDocument(
        documentId: Long,
        countedQuantity: Float,
        article: String,
        expirationDate: String?,
        productionDate: String?,
        defect: String
    ): WriteOffItemSearchesItemResponse {
        // Named arguments tie each value to its field, so this call does not depend on the
        // constructor's parameter order.
        val response = privateGkHttpClient.post("api/write-offs/$documentId/add-without-cis") {
            setBody(
                WriteOffAddWithoutCisRequest(
                    countedQuantity = countedQuantity,
                    article = article,
                    expirationDate = expirationDate,
                    productionDate = productionDate,
                    defect = defect
                )
            )
        }
        return response.body()
    }

    override suspend fun checkCis(
        cis: String,
        plu: String
    ): WriteOffCheckCisResponse {
        // Renames for the request model: cis is sent as datamatrix and plu as article.
        val response = privateGkHttpClient.post("api/write-offs/check-cis") {
            setBody(
                WriteOffCheckCisRequest(
                    datamatrix = cis,
                    article = plu
                )
            )
        }
        return response.body()
    }

    override suspend fun getWriteOffDefects(reasonCode: String?): List<WriteOffDefectResponse> {
        // A null reasonCode is left out of the query, so the request carries no reason filter.
        return privateGkHttpClient.get("api/write-offs/defects") {
            parameter("reasonCode", reasonCode)
        }.body<List<WriteOffDefectResponse>>()
    }

    override suspend fun getWriteOffTypes(): List<WriteOffDocumentTypeResponse> {
        // The type list is a plain GET with no parameters.
        return privateGkHttpClient.get("api/write-offs/types")
            .body<List<WriteOffDocumentTypeResponse>>()
    }

    override suspend fun getWriteOffReasons(): List<WriteOffReasonResponse> {
        return privateGkHttpClient.get("api/write-offs/reasons") {
            // Prohibited reasons are always excluded
            parameter("withProhibited", false)
        }.body<List<WriteOffReasonResponse>>()
    }

    /**
     * Same path and body type as postWriteOff.
     */
    override suspend fun createWriteOffDocument(request: WriteOffRequestBody): WriteOffDocumentResponse {
        return privateGkHttpClient.post("api/write-offs") {
            setBody(request)
        }.body()
    }

    /**
     * Posts a goods-info based request to the same creation endpoint and reads back a document.
     */
    override suspend fun createWriteOffFromGoodsInfo(request: CreateWriteOffFromGoodsInfoRequest): WriteOffDocumentResponse {
        return privateGkHttpClient.post("api/write-offs") {
            setBody(request)
        }.body()
    }

    /**
     * Deletes a whole document; nothing is returned.
     */
    override suspend fun deleteWriteOffDocument( documentId: Long ) {
        val url = "api/write-offs/$documentId"

        // The URL is set inside the request builder instead of being passed as an argument, with
        // the same effect on the target path.
        privateGkHttpClient.delete{
            url(url)
        }.body<Unit>()
    }

    override suspend fun writeOffDocumentRelease(
        documentId: Long,
        forceReleaseWithDeleteUnscannedStamps: Boolean?
    ): WriteOffDocumentReleaseResponse {
        val url = "api/write-offs/$documentId/release"

        // The force flag is passed through as given, null included.
        val writeOffDocumentReleaseRequest = WriteOffDocumentReleaseRequest(forceReleaseWithDeleteUnscannedStamps = forceReleaseWithDeleteUnscannedStamps)

        // Release is a PUT with the flag object as its body; the reply is read as a
        // WriteOffDocumentReleaseResponse.
        val writeOffDocumentReleaseResponse = privateGkHttpClient.put() {
            url(url)
            setBody(writeOffDocumentReleaseRequest)
        }
            .body<WriteOffDocumentReleaseResponse>()

        return writeOffDocumentReleaseResponse
    }

    override suspend fun deleteWriteOffDocumentPositions(documentId: Long, positionIds: List<Int>) {
        privateGkHttpClient.delete("api/write-offs/$documentId/positions") {
            // Ids are sent as one comma-joined parameter: [3, 7, 12] gives ids=3,7,12, and an
            // empty list gives ids with an empty value.
            parameter("ids", positionIds.joinToString(","))
        }.body<Unit>()
    }

    /**
     * The check returns no data; the caller only sees whether the call completes, and how error
     * statuses surface depends on how the client is configured.
     */
    override suspend fun alcoholStampCheckForWriteOff(documentId: Long, article: String, alcoholStamp: String) {
        privateGkHttpClient.get("api/write-offs/$documentId/alcohol-stamps/check") {
            parameter("article", article)
            parameter("alcoholStamp", alcoholStamp)
        }.body<Unit>()
    }

    /**
     * Sends a single position wrapped in a one-element list and returns the positions list from
     * the reply; plu goes to article, currentQuantity to countedQuantity and shelfLife to
     * shelfLifeDate.
     */
    override suspend fun createWriteOffDocumentPositions(
        documentId: Long,
        plu: String,
        defect: String,
        cis: String?,
        currentQuantity: Float,
        shelfLife: String?
    ): List<WriteOffDocumentPositionResponse> {
        return privateGkHttpClient.post("api/write-offs/$documentId/positions") {
            setBody(listOf(
                WriteOffDocumentPositionCreateRequest(
                    article = plu,
                    defect = defect,
                    datamatrix = cis,
                    countedQuantity = currentQuantity,
                    shelfLifeDate = shelfLife
                )
            ))
        }.body()
    }

    /**
     * Same endpoint as createWriteOffDocumentPositions, but only article and quantity are set; the
     * other fields keep the request class's defaults, and quantity may be null.
     */
    override suspend fun addWriteOffPositionsForSingleGoods(
        documentId: Long,
        article: String,
        quantity: Float?
    ): List<WriteOffDocumentPositionResponse> {
        return privateGkHttpClient.post("api/write-offs/$documentId/positions")
        {
            setBody(listOf(
                WriteOffDocumentPositionCreateRequest(
                    article = article,
                    countedQuantity = quantity
                )
            ))
        }.body()
    }

    /**
     * Posts the whole list of stamps as the body and returns the updated position.
     */
    override suspend fun addAlcoholStampsToWriteOffDocumentPosition(
        documentId: Long,
        positionId: Long,
        alcoholStamps: List<String>
    ): WriteOffDocumentPositionResponse {
        return privateGkHttpClient.post("api/write-offs/$documentId/positions/$positionId/alcohol-stamps") {
            setBody(alcoholStamps)
        }.body()
    }

    /**
     * Unlike the add call, this takes one stamp string and sends it as the body of a DELETE
     * request.
     */
    override suspend fun deleteAlcoholStampsToWriteOffDocumentPosition(
        documentId: Long,
        positionId: Long,
        alcoholStamps: String
    ): WriteOffDocumentPositionResponse {
        return privateGkHttpClient.delete("api/write-offs/$documentId/positions/$positionId/alcohol-stamps") {
            setBody(alcoholStamps)
        }.body()
    }

    override suspend fun updateWriteOffDocumentPosition(
        documentId: Long,
        positionId: Long,
        defect: String,
        cis: String?,
        currentQuantity: Float,
        shelfLife: String?
    ): WriteOffDocumentPositionResponse {
        // Positional order currentQuantity, defect, cis, shelfLife must match
        // WriteOffDocumentPositionUpdateRequest's constructor.
        return privateGkHttpClient.patch("api/write-offs/$documentId/positions/$positionId") {
            setBody(WriteOffDocumentPositionUpdateRequest(currentQuantity, defect, cis, shelfLife))
        }.body()
    }

    /**
     * Removes quantity recorded without a marking code, chosen by the optional expiration and
     * production dates.
     */
    override suspend fun deleteWriteOffPositionQuantityWithoutCis(
        documentId: Long,
        positionId: Long,
        expirationDate: String?,
        productionDate: String?
    ): WriteOffDocumentPositionResponse {
        // Either date may be null, and Ktor then leaves that parameter out of the query.
        return privateGkHttpClient.delete("api/write-offs/$documentId/positions/$positionId/delete-without-cis") {
            parameter("expirationDate", expirationDate)
            parameter("productionDate", productionDate)
        }.body()
    }
}
