/*
 * Declares the suspending calls for write-off documents: searching them with a limit, archive flag
 * and optional name filter, creating one, loading a document and its positions, searching items,
 * checking a CIS code against a PLU, adding a CIS to a document, and looking up a merchandise
 * group name by item id. Each call returns the response models exactly as declared, and no mapping
 * to domain types happens here.
 */
package ru.x5.una.features.expirationDates.data.productList.api.writeOff

import ru.x5.una.features.expirationDates.data.productList.model.writeOff.WriteOffCheckCisResponse
import ru.x5.una.features.expirationDates.data.productList.model.writeOff.WriteOffDocumentPositionResponse
import ru.x5.una.features.expirationDates.data.productList.model.writeOff.WriteOffDocumentResponse
import ru.x5.una.features.expirationDates.data.productList.model.writeOff.WriteOffItemSearchesItemResponse
import ru.x5.una.features.expirationDates.data.productList.model.writeOff.WriteOffItemSearchesRequest
import ru.x5.una.features.expirationDates.data.productList.model.writeOff.WriteOffRequestBody

@SuppressWarnings("detekt.TooManyFunctions")
internal interface WriteOffApi {

    suspend fun getWriteOffbySearch(
        limit: Int,
        archive: Boolean,
        nameContains: String?,
    ): List<WriteOffDocumentResponse>

    suspend fun postWriteOff(
        body: WriteOffRequestBody?
    ): WriteOffDocumentResponse

    /**
     * Returns a list even though it takes a single document id.
     */
    suspend fun getWriteOffDocument(
        documentId: Long
    ): List<WriteOffDocumentResponse>

    suspend fun getWriteOffPositions(
        writeOffId: Long
    ): List<WriteOffDocumentPositionResponse>

    suspend fun writeOffItemSearches(
        body: WriteOffItemSearchesRequest
    ): List<WriteOffItemSearchesItemResponse>

    suspend fun checkCis(
        cis: String,
        plu: String,
    ): WriteOffCheckCisResponse

    /**
     * All six arguments are required and non-null, and the result reuses the item search response
     * type.
     */
    suspend fun addCisToWriteOffDocument(
        documentId: Long,
        cis: String,
        plu: String,
        defect: String,
        expirationDate: String,
        productionDate: String
    ): WriteOffItemSearchesItemResponse

    suspend fun merchandiseGroupUI2Name(
        itemId: String,
    ): String?
}
