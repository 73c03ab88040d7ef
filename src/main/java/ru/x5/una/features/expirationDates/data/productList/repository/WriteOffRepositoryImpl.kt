/*
 * Implements the write-off repository by calling WriteOffApi and converting each response into
 * domain models through mapper objects. Item searches also load photos from PhotoItemRepository by
 * article and attach the matching photo to each product. In several methods, nullable string
 * arguments become empty strings before they reach the API. No state is kept between calls.
 */
package ru.x5.una.features.expirationDates.data.productList.repository

import ru.x5.mrm.photo.data.repository.PhotoItemRepository
import ru.x5.una.features.expirationDates.data.productList.api.writeOff.WriteOffApi
import ru.x5.una.features.expirationDates.data.productList.mapper.ExpirationDatesPhotoListMapper
import ru.x5.una.features.expirationDates.data.productList.mapper.writeOff.WriteOffCheckCisInfoMapper
import ru.x5.una.features.expirationDates.data.productList.mapper.writeOff.WriteOffDocumentMapper
import ru.x5.una.features.expirationDates.data.productList.mapper.writeOff.WriteOffDocumentTypedPositionMapper
import ru.x5.una.features.expirationDates.data.productList.mapper.writeOff.WriteOffProductMapper
import ru.x5.una.features.expirationDates.data.productList.mapper.writeOff.WriteOffRequestBodyMapper
import ru.x5.una.features.expirationDates.data.productList.model.writeOff.WriteOffItemSearchesRequest
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffCheckCisInfo
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffDocument
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffProduct
import ru.x5.una.kmp.features.processes.writeOff.domain.repository.WriteOffRepository

internal class WriteOffRepositoryImpl(
    private val writeOffApi: WriteOffApi,
    private val photoItemRepository: PhotoItemRepository
) : WriteOffRepository {

    /**
     * Asks for the current (not archived) documents, filtered by nameContains when given.
     */
    override suspend fun getWriteOff(nameContains: String?): List<WriteOffDocument> {
        // This is one request with the fixed limit, and no further pages are requested. The result
        // is whatever this single call returns.
        val response = writeOffApi.getWriteOffbySearch(
            limit = WRITE_OFF_LIMIT,
            archive = false,
            nameContains = nameContains
        )

        return response.map {
            WriteOffDocumentMapper(it)
        }
    }

    override suspend fun postWriteOff(body: WriteOffDocument?): WriteOffDocument {
        // A null body is not mapped and is passed to the API as a null request body. Only a
        // non-null document goes through WriteOffRequestBodyMapper.
        val requestBody = body?.let { WriteOffRequestBodyMapper(it) }
        val response = writeOffApi.postWriteOff(requestBody)

        return WriteOffDocumentMapper(response)
    }

    override suspend fun getWriteOffPositions(writeOffId: Long): List<WriteOffDocumentTypedPosition> {
        val response = writeOffApi.getWriteOffPositions(writeOffId = writeOffId)

        return response.map {
            WriteOffDocumentTypedPositionMapper(it)
        }
    }

    override suspend fun writeOffItemSearches(
        documentId: Long,
        barcode: String?
    ): List<WriteOffProduct> {

        // listOfNotNull turns a barcode of "123" into ["123"] and a null barcode into an empty
        // itemIds list, so the search is still sent for the document.
        val request = WriteOffItemSearchesRequest(
            itemIds = listOfNotNull(barcode),
            writeOffId = documentId
        )

        val response = writeOffApi.writeOffItemSearches(request)
        // Photos are loaded by the articles in the response. A
        // product is paired with a photo only through its article below.
        val photoList = photoItemRepository.load(pluList = response.mapNotNull { it.article })

        return response.map {
            // The photo list is mapped again for every product, and the first photo whose plu
            // equals the product's article is taken. If no plu matches, firstOrNull gives a null
            // photo. For example, products with articles "A" and "B" and photos only for "A" leave
            // the second product without a photo.
            WriteOffProductMapper(
                response = it,
                photo = ExpirationDatesPhotoListMapper(photoList).firstOrNull { photo ->
                    it.article == photo.plu
                }
            )
        }
    }

    override suspend fun merchandiseGroupUI2Name(itemId: String?): String? {
        // A null itemId is sent as an empty string rather than skipping the call.
        return writeOffApi.merchandiseGroupUI2Name(itemId = itemId.orEmpty())
    }

    override suspend fun addCisToWriteOffDocument(
        documentId: Long,
        cis: String?,
        plu: String?,
        defect: String?,
        expirationDate: String?,
        productionDate: String?,
    ): WriteOffProduct {
        // Each missing value is sent as an empty string, so the API always receives all six
        // arguments.
        val response = writeOffApi.addCisToWriteOffDocument(
            documentId = documentId,
            cis = cis.orEmpty(),
            plu = plu.orEmpty(),
            defect = defect.orEmpty(),
            expirationDate = expirationDate.orEmpty(),
            productionDate = productionDate.orEmpty()
        )

        // The added product is returned without a photo. No photo lookup is made here, unlike in
        // writeOffItemSearches.
        return WriteOffProductMapper(
            response = response,
            photo = null
        )
    }

    override suspend fun checkCis(cis: String?, plu: String?): WriteOffCheckCisInfo {
        val response = writeOffApi.checkCis(cis.orEmpty(), plu.orEmpty())

        return WriteOffCheckCisInfoMapper(response)
    }
}

/**
 * Used only by getWriteOff as the page size of its single request.
 */
private const val WRITE_OFF_LIMIT = 1000
