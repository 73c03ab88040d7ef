/*
 * Gives the write-off screens one suspend entry point for each remote operation on write-off
 * documents, their positions, alcohol stamps, CIS codes and product photos. Every method switches
 * to Dispatchers.IO and makes a single delegated call, returning that call's result unchanged.
 * Most calls go through gkAuthApi; reasons and defects come from gkApi, and photos from
 * photoItemRepository. The class holds no state beyond its three injected dependencies, so calls
 * can be made in any order and repeated. Methods that take a documentId or positionId refer to ids
 * returned by earlier document or position calls.
 */
package ru.x5.mrm.writeOffGk.data

import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.gk.model.writeOff.WriteOffAddCisRequest
import ru.x5.mrm.gk.model.writeOff.WriteOffAddWithoutCisRequest
import ru.x5.mrm.gk.model.writeOff.WriteOffCheckCisRequest
import ru.x5.mrm.gk.model.writeOff.WriteOffCheckCisResponse
import ru.x5.mrm.gk.model.writeOff.WriteOffDefectResponse
import ru.x5.mrm.gk.model.writeOff.WriteOffDocumentPositionCreateRequest
import ru.x5.mrm.gk.model.writeOff.WriteOffDocumentPositionResponse
import ru.x5.mrm.gk.model.writeOff.WriteOffDocumentPositionUpdateRequest
import ru.x5.mrm.gk.model.writeOff.WriteOffDocumentReleaseRequest
import ru.x5.mrm.gk.model.writeOff.WriteOffDocumentReleaseResponse
import ru.x5.mrm.gk.model.writeOff.WriteOffDocumentResponse
import ru.x5.mrm.gk.model.writeOff.WriteOffDocumentTypeResponse
import ru.x5.mrm.gk.model.writeOff.WriteOffItemSearchesItemResponse
import ru.x5.mrm.gk.model.writeOff.WriteOffItemSearchesRequest
import ru.x5.mrm.gk.model.writeOff.WriteOffReasonResponse
import ru.x5.mrm.gk.model.writeOff.WriteOffRequestBody
import ru.x5.mrm.gk.model.writeOff.WriteOffUpdateRequest
import ru.x5.mrm.photo.data.repository.GetPhotosItemData
import ru.x5.mrm.photo.data.repository.PhotoItemRepository

/**
 * The constructor takes the collaborators so tests can inject fakes; nothing is cached between
 * calls.
 */
class WriteOffGkRepository(
    private val gkApi: GkApi,
    private val gkAuthApi: GkAuthApi,
    private val photoItemRepository: PhotoItemRepository
) {
    // Списания

    suspend fun getWriteOffDocuments(): List<WriteOffDocumentResponse> = withContext(Dispatchers.IO) {
        // This makes one request with a limit of 1000. No further pages are requested, so the list
        // holds only what that single response returns.
        gkAuthApi.getWriteOffDocuments(limit = LIMIT_DOCUMENT_LOAD)
    }

    /**
     * Document types are read through the authorised client, unlike reasons and defects below.
     */
    suspend fun getWriteOffTypes(): List<WriteOffDocumentTypeResponse> = withContext(Dispatchers.IO) {
        gkAuthApi.getWriteOffTypes()
    }

    /**
     * Reasons are read through gkApi rather than gkAuthApi.
     */
    suspend fun getWriteOffReasons(): List<WriteOffReasonResponse> = withContext(Dispatchers.IO) {
        gkApi.getWriteOffReasons()
    }

    /**
     * reasonCode may be null and is passed to the API as is, with no filtering done here.
     */
    suspend fun getWriteOffDefects(reasonCode: String?): List<WriteOffDefectResponse> = withContext(Dispatchers.IO) {
        gkApi.getWriteOffDefects(reasonCode = reasonCode)
    }

    /**
     * Returns the document as the server creates it, so its id can be used in the document and
     * position calls below.
     */
    suspend fun createWriteOffDocument(request: WriteOffRequestBody): WriteOffDocumentResponse = withContext(Dispatchers.IO) {
        gkAuthApi.createWriteOffDocument(request)
    }

    suspend fun getWriteOffDocument(documentId: Long): WriteOffDocumentResponse = withContext(Dispatchers.IO) {
        gkAuthApi.getWriteOffDocument(documentId = documentId)
    }

    /**
     * Positions are loaded separately from getWriteOffDocument, so callers wanting both make two
     * requests.
     */
    suspend fun getWriteOffDocumentPositions(documentId: Long): List<WriteOffDocumentPositionResponse> = withContext(Dispatchers.IO) {
        gkAuthApi.getWriteOffDocumentPositions(documentId)
    }

    /**
     * pluList is handed straight to the photo repository; the PLU values are the same article
     * codes the other methods send as article.
     */
    suspend fun loadProductPhotos(pluList: List<String>): List<GetPhotosItemData> = withContext(Dispatchers.IO) {
        photoItemRepository.load(pluList)
    }

    /**
     * The update body replaces whatever fields WriteOffUpdateRequest carries for this documentId
     * and returns the server's updated document.
     */
    suspend fun updateWriteOffDocument(documentId: Long, writeOffUpdateRequest: WriteOffUpdateRequest): WriteOffDocumentResponse = withContext(Dispatchers.IO) {
        gkAuthApi.updateWriteOffDocument(documentId = documentId, body = writeOffUpdateRequest)
    }

    /**
     * The return type is whatever the API call returns, since none is declared here.
     */
    suspend fun deleteWriteOffDocument(documentId: Long) = withContext(Dispatchers.IO) {
        gkAuthApi.deleteWriteOffDocument(documentId = documentId)
    }

    /**
     * Several positions are removed in one request; position ids are Int here but Long in the
     * single-position methods.
     */
    suspend fun deleteWriteOffDocumentPositions(documentId: Long, positionIds: List<Int>) = withContext(Dispatchers.IO) {
        gkAuthApi.deleteWriteOffDocumentPositions(documentId = documentId, ids = positionIds)
    }

    suspend fun writeOffItemSearches(request: WriteOffItemSearchesRequest): List<WriteOffItemSearchesItemResponse> = withContext(Dispatchers.IO) {
        gkAuthApi.writeOffItemSearches(body = request)
    }

    /**
     * All positions in creationRequests are sent in one request, and the server's list of created
     * positions is returned.
     */
    suspend fun createWriteOffDocumentPositions(
        documentId: Long,
        creationRequests: List<WriteOffDocumentPositionCreateRequest>
    ): List<WriteOffDocumentPositionResponse> = withContext(Dispatchers.IO) {
        gkAuthApi.createWriteOffDocumentPositions(documentId = documentId, body = creationRequests)
    }

    suspend fun updateWriteOffDocumentPosition(documentId: Long, positionId: Long, updateRequest: WriteOffDocumentPositionUpdateRequest): WriteOffDocumentPositionResponse = withContext(Dispatchers.IO) {
        gkAuthApi.updateWriteOffDocumentPosition(documentId = documentId, positionId = positionId, body = updateRequest)
    }

    /**
     * A request body is always built; with the default null the flag is sent as null, and true
     * lets release go ahead with unscanned stamps deleted.
     */
    suspend fun releaseWriteOffDocument(documentId: Long, forceReleaseWithDeleteUnscannedStamps: Boolean? = null): WriteOffDocumentReleaseResponse = withContext(Dispatchers.IO) {
        gkAuthApi.writeOffDocumentRelease(documentId, body = WriteOffDocumentReleaseRequest(forceReleaseWithDeleteUnscannedStamps = forceReleaseWithDeleteUnscannedStamps))
    }

    /**
     * The stamps go as the raw request body, and the updated position is returned.
     */
    suspend fun addAlcoholStampsToPosition(
        documentId: Long,
        positionId: Long,
        alcoholStamps: List<String>
    ): WriteOffDocumentPositionResponse = withContext(Dispatchers.IO) {
        gkAuthApi.addAlcoholStampsToWriteOffDocumentPosition(documentId = documentId, positionId = positionId, body = alcoholStamps)
    }

    /**
     * The PLU is sent as the article; the return type is inferred from the API call.
     */
    suspend fun checkAlcoholStamp(
        documentId: Long,
        plu: String,
        alcoholStamp: String
    ) = withContext(Dispatchers.IO) {
        gkAuthApi.alcoholStampCheckForWriteOff(documentId = documentId, article = plu, alcoholStamp = alcoholStamp)
    }

    /**
     * Only one stamp is removed per call, and the position as it stands afterwards is returned.
     */
    suspend fun deleteAlcoholStampFromPosition(
        documentId: Long,
        positionId: Long,
        alcoholStamp: String
    ): WriteOffDocumentPositionResponse = withContext(Dispatchers.IO) {
        gkAuthApi.deleteAlcoholStampFromWriteOffDocumentPosition(documentId = documentId, positionId = positionId, alcoholStamp = alcoholStamp)
    }

    /**
     * The CIS is sent as datamatrix and the PLU as article; the server answers with a search item
     * rather than a position.
     */
    suspend fun addCisToWriteOffDocument(
        documentId: Long,
        cis: String,
        plu: String,
        defect: String,
        expirationDate: LocalDate?,
        productionDate: LocalDate?
    ): WriteOffItemSearchesItemResponse = withContext(Dispatchers.IO) {
        // Dates go out as strings in the DD_MM_YYYY pattern, and a null date stays null. The
        // defect argument is sent as the request's defect.
        gkAuthApi.addCisToWriteOffDocument(
            documentId = documentId,
            request = WriteOffAddCisRequest(
                datamatrix = cis,
                article = plu,
                expirationDate = expirationDate?.format(DateTimePattern.DD_MM_YYYY),
                productionDate = productionDate?.format(DateTimePattern.DD_MM_YYYY),
                defect = defect
            )
        )
    }

    /**
     * Quantity is sent as a Float count, with no datamatrix. The dates are formatted the same way
     * as in addCisToWriteOffDocument, and a null date stays null.
     */
    suspend fun addWithoutCisToWriteOffDocument(
        documentId: Long,
        countedQuantity: Float,
        plu: String,
        defect: String,
        expirationDate: LocalDate?,
        productionDate: LocalDate?
    ): WriteOffItemSearchesItemResponse = withContext(Dispatchers.IO) {
        gkAuthApi.addWithoutCisToWriteOffDocument(
            documentId = documentId,
            request = WriteOffAddWithoutCisRequest(
                countedQuantity = countedQuantity,
                article = plu,
                expirationDate = expirationDate?.format(DateTimePattern.DD_MM_YYYY),
                productionDate = productionDate?.format(DateTimePattern.DD_MM_YYYY),
                defect = defect
            )
        )
    }

    /**
     * No documentId is sent, so the check is made on the code and optional article alone; a null
     * plu goes out as a null article.
     */
    suspend fun checkCis(cis: String, plu: String?): WriteOffCheckCisResponse = withContext(
        Dispatchers.IO
    ) {
        val request = WriteOffCheckCisRequest(datamatrix = cis, article = plu)
        gkAuthApi.checkCis(request)
    }

    /**
     * The CIS is sent as datamatrix to remove the quantity it accounts for from the position.
     */
    suspend fun deleteCis(documentId: Long, positionId: Long, cis: String): WriteOffDocumentPositionResponse = withContext(Dispatchers.IO) {
        gkAuthApi.deleteWriteOffPositionQuantityWithCis(
            documentId = documentId,
            positionId = positionId,
            datamatrix = cis
        )
    }

    /**
     * Without a CIS the quantity is picked out by its dates, formatted as DD_MM_YYYY; a null date
     * is sent as null.
     */
    suspend fun deleteWithoutCis(
        documentId: Long,
        positionId: Long,
        expirationDate: LocalDate?,
        productionDate: LocalDate?
    ): WriteOffDocumentPositionResponse = withContext(Dispatchers.IO) {
        gkAuthApi.deleteWriteOffPositionQuantityWithoutCis(
            documentId = documentId,
            positionId = positionId,
            expirationDate = expirationDate?.format(DateTimePattern.DD_MM_YYYY),
            productionDate = productionDate?.format(DateTimePattern.DD_MM_YYYY)
        )
    }
}

/**
 * Used only by getWriteOffDocuments as the limit for its single request.
 */
private const val LIMIT_DOCUMENT_LOAD = 1000
