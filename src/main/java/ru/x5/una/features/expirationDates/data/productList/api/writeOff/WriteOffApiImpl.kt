/*
 * Wraps the write-off REST endpoints: listing, fetching and creating write-off documents,
 * searching items, reading a document's positions, and adding or checking datamatrix codes. Six of
 * the seven methods go through the private Ktor client, and Ktor's body() parses each response
 * into the declared return type. The merchandise group lookup alone goes through the separate GK
 * API price check. No state is held between calls beyond the two injected clients.
 */
package ru.x5.una.features.expirationDates.data.productList.api.writeOff

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.mrm.gk.GkKtorApi
import ru.x5.mrm.gk.model.priceCheck.ExpandType
import ru.x5.mrm.gk.model.writeOff.WriteOffCheckCisRequest
import ru.x5.una.features.expirationDates.data.productList.model.writeOff.WriteOffAddCisRequest
import ru.x5.una.features.expirationDates.data.productList.model.writeOff.WriteOffCheckCisResponse
import ru.x5.una.features.expirationDates.data.productList.model.writeOff.WriteOffDocumentPositionResponse
import ru.x5.una.features.expirationDates.data.productList.model.writeOff.WriteOffDocumentResponse
import ru.x5.una.features.expirationDates.data.productList.model.writeOff.WriteOffItemSearchesItemResponse
import ru.x5.una.features.expirationDates.data.productList.model.writeOff.WriteOffItemSearchesRequest
import ru.x5.una.features.expirationDates.data.productList.model.writeOff.WriteOffRequestBody

/**
 * The class only reads the injected gkApi for the price-check lookup; every write-off route uses
 * gkPrivateClient.
 */
internal class WriteOffApiImpl(private val gkPrivateClient: HttpClient, private val gkApi: GkKtorApi) : WriteOffApi {

    override suspend fun getWriteOffbySearch(
        limit: Int,
        archive: Boolean,
        nameContains: String?,
    ): List<WriteOffDocumentResponse> = gkPrivateClient.get("api/write-offs") {
        parameter("limit", limit)
        parameter("archive", archive)
        // Ktor's parameter() skips null values, so a null nameContains sends no name filter at all
        // rather than an empty one.
        parameter("nameContains", nameContains)
    }.body()

    /**
     * The document is addressed by id in the path, yet the reply is parsed as a list of documents.
     */
    override suspend fun getWriteOffDocument(documentId: Long): List<WriteOffDocumentResponse> =
        gkPrivateClient.get("api/write-offs/$documentId").body()

    override suspend fun postWriteOff(body: WriteOffRequestBody?): WriteOffDocumentResponse =
        gkPrivateClient.post("api/write-offs") { setBody(body) }.body()

    override suspend fun writeOffItemSearches(body: WriteOffItemSearchesRequest): List<WriteOffItemSearchesItemResponse> =
        gkPrivateClient.post("api/write-offs/item-searches") { setBody(body) }.body()

    /**
     * Positions come from a sub-route of the same write-off id, so the positions request needs
     * only that id.
     */
    override suspend fun getWriteOffPositions(writeOffId: Long): List<WriteOffDocumentPositionResponse> =
        gkPrivateClient.get("api/write-offs/$writeOffId/positions").body()

    /**
     * Only the first price-check result is read, and an empty result yields null.
     */
    override suspend fun merchandiseGroupUI2Name(itemId: String): String? =
        gkApi.getPriceCheck(
            itemIds = listOf(itemId),
            expand = ExpandType.NONE.type
        ).firstOrNull()?.merchandiseGroupUI2Name

    /**
     * The plu argument is sent in the request's article field.
     */
    override suspend fun addCisToWriteOffDocument(
        documentId: Long,
        cis: String,
        plu: String,
        defect: String,
        expirationDate: String,
        productionDate: String,
    ): WriteOffItemSearchesItemResponse {
        // The document id travels in the path, and the reply is parsed as an item-search result,
        // the same type that item-searches returns.
        return gkPrivateClient.post("api/write-offs/$documentId/add-cis") {
            setBody(
                WriteOffAddCisRequest(
                    datamatrix = cis,
                    article = plu,
                    expirationDate = expirationDate,
                    productionDate = productionDate,
                    defect = defect
                )
            )
        }.body()
    }

    /**
     * As in add-cis, plu travels as article.
     */
    override suspend fun checkCis(
        cis: String,
        plu: String
    ): WriteOffCheckCisResponse {
        // No document id is sent here, so this check runs apart from any write-off document,
        // unlike add-cis.
        return gkPrivateClient.post("api/write-offs/check-cis") {
            setBody(
                WriteOffCheckCisRequest(
                    datamatrix = cis,
                    article = plu
                )
            )
        }.body()
    }
}
