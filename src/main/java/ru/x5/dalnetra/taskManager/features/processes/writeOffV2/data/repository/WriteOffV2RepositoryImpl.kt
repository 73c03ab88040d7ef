/*
 * Implements the write-off repository by turning domain calls into requests on the write-off and
 * product network APIs and mapping the returned DTOs into domain models. Nearly every method
 * switches to the IO dispatcher, makes one or two remote calls and maps the result. Methods that
 * return positions or products also fetch product photos in one batch and attach to each row the
 * photo whose PLU matches its article. Listing document types and finding a document to update are
 * passed straight to separate repositories. The store and user storages and a feature flag only
 * supply request fields; no mutable state is kept between calls.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.repository

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import ru.dalnetra.x5.taskManager.common.TaskManagerFeatures
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.domain.repository.ProductsCommonRepository
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.api.WriteOffV2Api
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.mapper.toMerchandiseGroup
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.mapper.toWriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.mapper.toWriteOffDocumentPosition
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.mapper.toWriteOffProduct
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.mapper.toProductMarkingInfo
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.mapper.toWriteOffReason
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model.WriteOffItemSearchesRequest
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model.WriteOffPositionRequest
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model.WriteOffRequestBody
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model.WriteOffUpdateRequest
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.repository.search.WriteOffSearchRepository
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.repository.types.WriteOffTypesRepository
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.MerchandiseGroup
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.ProductMarkingInfo
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentType
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffProduct
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffReason
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.repository.WriteOffV2Repository
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.resolver.WriteOffReasonCodeResolver

/**
 * Holds only injected collaborators and no caches, so calls are independent of one another;
 * position methods simply need a document id obtained earlier, for example from creating or
 * loading a document.
 */
internal class WriteOffV2RepositoryImpl(
    private val writeOffApi: WriteOffV2Api,
    private val productApi: ProductApi,
    private val writeOffTypesRepository: WriteOffTypesRepository,
    private val writeOffSearchRepository: WriteOffSearchRepository,
    private val productsCommonRepository: ProductsCommonRepository,
    private val userInfoFlowStorage: UserInfoFlowStorage,
    private val storeInfoStorage: StoreInfoStorage,
    private val featureFlags: FeatureFlags
) : WriteOffV2Repository {

    override suspend fun getWriteOff(plu: String?): List<WriteOffDocument> {
        return withContext(Dispatchers.IO) {
            // Asks for at most 1000 documents in a single call with no paging here; a null plu is
            // passed on unchanged, leaving any filtering to the API.
            val list = writeOffApi.getWriteOffBySearch(limit = 1000, plu = plu)
                .map { dto -> dto.toWriteOffDocument() }
            list
        }
    }

    override suspend fun deleteWriteOffDocument(
        documentId: Long
    ) {
        withContext(Dispatchers.IO) {
            writeOffApi.deleteWriteOffDocument(documentId)
        }
    }

    override suspend fun createWriteOffDocument(
        writeOffDocument: WriteOffDocument
    ): WriteOffDocument {

        return withContext(Dispatchers.IO) {

            // The flag is read on every call with a default of false, so when the flag is unset or
            // unknown the document is sent with origin "MRM".
            val origin =
                if (
                    featureFlags.isEnabled(
                        TaskManagerFeatures.WriteOffV2AuraOrigin,
                        false
                    )
                ) {
                    "AURA"
                } else {
                    "MRM"
                }

            // Missing domain values are replaced rather than sent as null: reason code and name
            // become empty strings, and in each position a null quantity becomes 0 and a null
            // defect an empty string. For example, a position with PLU "A", no counted quantity
            // and no defect is sent as article "A", quantity 0.0, defect "". A null document type
            // leaves typeCode null, and null positions stay null.
            val requestBody = WriteOffRequestBody(
                reasonCode = writeOffDocument.reason?.code.orEmpty(),
                comment = writeOffDocument.comment,
                name = writeOffDocument.name.orEmpty(),
                typeCode = writeOffDocument.writeOffDocumentType?.type?.code,
                origin = origin,
                positions = writeOffDocument.positions?.map { position ->
                    WriteOffPositionRequest(
                        article = position.product.plu.orEmpty(),
                        quantity = position.countedQuantity ?: 0f,
                        defect = position.defectName ?: "",
                        shelfLifeDate = "",
                        datamatrix = ""
                    )
                }
            )

            val writeOffDocumentDto = writeOffApi.createWriteOffDocument(requestBody)

            // The returned document is built from the server response, not from the argument, so
            // fields assigned by the server, such as the id, come from the response.
            val result = writeOffDocumentDto.toWriteOffDocument()

            result
        }
    }

    override suspend fun updateWriteOffDocument(
        documentId: Long,
        name: String
    ): WriteOffDocument {
        return withContext(Dispatchers.IO) {
            // Only the name is sent in the update request; the rest of the document is taken from
            // the server's reply.
            val dto = writeOffApi.updateWriteOff(
                documentId,
                WriteOffUpdateRequest(name = name)
            )
            val result = dto.toWriteOffDocument()

            result
        }
    }

    override suspend fun getWriteOffDocument(documentId: Long): WriteOffDocument {
        return withContext(Dispatchers.IO) {
            val writeOffDocumentDto = writeOffApi.getWriteOffDocument(documentId)
            val result = writeOffDocumentDto.toWriteOffDocument()

            result
        }
    }

    override suspend fun getWriteOffPositions(documentId: Long): List<WriteOffDocumentTypedPosition> {
        return withContext(Dispatchers.IO) {
            val positions = writeOffApi.getWriteOffPositions(documentId)

            // One photo request covers all positions; positions whose article is null are left out
            // of it. For articles "A", null and "B", photos are requested for ["A", "B"].
            val photos = productsCommonRepository.fetchPhotos(
                positions.mapNotNull { it.article }
            )

            // Each position takes the first photo whose PLU equals its article, or null when none
            // matches; the search is linear per position.
            positions.map {
                it.toWriteOffDocumentPosition(
                    photos.firstOrNull { photo -> photo.plu == it.article }
                )
            }
        }
    }

    override suspend fun deleteWriteOffPositions(documentId: Long, positionIds: List<Long>) {
        withContext(Dispatchers.IO) {
            writeOffApi.deleteWriteOffPositions(documentId, positionIds)
        }
    }

    override suspend fun createWriteOffDocumentPositions(
        documentId: Long,
        plu: String,
        defect: String?,
        cis: String?,
        currentQuantity: Float,
        shelfLife: String?
    ): WriteOffDocumentTypedPosition {
        return withContext(Dispatchers.IO) {
            // The API returns a list and only its first element is used; first() throws
            // NoSuchElementException if the list is empty.
            val position = writeOffApi.createWriteOffPositions(
                documentId,
                plu,
                defect,
                cis,
                currentQuantity,
                shelfLife
            ).first()

            // Photos are requested only when the created position has an article; otherwise photos
            // stays null and the position is mapped without a photo.
            val photos = position.article?.let { article -> productsCommonRepository.fetchPhotos(listOf(article)) }

            val writeOffDocumentTypedPosition = position.toWriteOffDocumentPosition(
                photos?.firstOrNull { photo -> photo.plu == position.article }
            )

            writeOffDocumentTypedPosition
        }
    }

    override suspend fun getWriteOffTypes(): List<WriteOffDocumentType> {
        // No dispatcher switch here; threading is left to the types repository.
        return writeOffTypesRepository.getWriteOffTypes()
    }

    override suspend fun getWriteOffReasons(): List<WriteOffReason> {
        return withContext(Dispatchers.IO) {
            val writeOffReasons = writeOffApi.getWriteOffReasons().map {
                it.toWriteOffReason()
            }

            writeOffReasons
        }
    }

    override suspend fun releaseWriteOffDocument(documentId: Long): String {
        return withContext(Dispatchers.IO) {
            // A release response with a null message yields an empty string.
            writeOffApi.writeOffDocumentRelease(documentId).message.orEmpty()
        }
    }

    override suspend fun fetchProductMarkingInfo(barcode: String): ProductMarkingInfo? {
        return withContext(Dispatchers.IO) {
            // The product is looked up by barcode with an empty second argument; when no item
            // comes back the result is null.
            productApi.fetchItem(barcode, emptyList())?.toProductMarkingInfo()
        }
    }

    override suspend fun fetchProductIngredientStock(barcode: String): Float {
        return withContext(Dispatchers.IO) {
            // A missing item and a missing stock value both produce 0, so callers cannot tell them
            // apart from a real zero stock.
            productApi.fetchItem(barcode, emptyList())?.ingredientStock ?: 0f
        }
    }

    override suspend fun getTopFrovWriteOffProducts(limit: Int): List<String> {
        return withContext(Dispatchers.IO) {
            // Without a store SAP code the method returns an empty list and makes no network call.
            val sapCode = storeInfoStorage.get()?.sapCode
                ?: return@withContext emptyList()
            // Any failure of the top-products call is logged and turned into an empty list rather
            // than passed to the caller.
            try {
                writeOffApi.getTopFrovWriteOffProducts(sapCode, limit)
            } catch (
                throwable: Throwable
            )
            {
                Logger.e("", throwable)
                // Rethrow if the coroutine itself has been cancelled
                if (throwable is CancellationException) {
                    // A CancellationException that arrives while this coroutine is still active is
                    // not rethrown and ends up as an empty list like any other error.
                    coroutineContext.ensureActive()
                }
                emptyList()
            }
        }
    }

    override suspend fun writeOffItemSearches(
        barcode: String,
        merchandiseGroupIds: List<String>?
    ): List<WriteOffProduct> {
        return withContext(Dispatchers.IO) {
            // The product is looked up first only to derive the reason code below; if the lookup
            // returns nothing, the unit falls back to ST and the merchandise group id is null.
            val item = productApi.fetchItem(barcode, emptyList())
            val unit = ProductUnit.of(item?.unitOfMeasureCode) ?: ProductUnit.ST
            val merchantGroupId = item?.merchandiseGroupId

            // When no user info is stored, the commercial network is an empty string.
            val commercialNetwork = userInfoFlowStorage.getOrNull()?.commercialNetwork.orEmpty()

            // The search uses the scanned barcode as the only item id. The caller's merchandise
            // group filter is passed through unchanged, while the item's own group id is used only
            // for the reason code, which is derived from network, group and unit.
            val products = writeOffApi.writeOffItemSearches(
                WriteOffItemSearchesRequest(
                    limit = 1000,
                    itemIds = listOf(barcode),
                    merchandiseGroupIds = merchandiseGroupIds,
                    writeOffReasonCode = WriteOffReasonCodeResolver(
                        commercialNetwork,
                        merchantGroupId,
                        unit
                    )
                )
            )

            val photos = productsCommonRepository.fetchPhotos(
                products.mapNotNull { it.article }
            )

            products.map {
                it.toWriteOffProduct(
                    photos.firstOrNull { photo -> photo.plu == it.article }
                )
            }
        }
    }

    override suspend fun writeOffItemSearchesByName(
        name: String,
        merchandiseGroupIds: List<String>?
    ): List<WriteOffProduct> {
        return withContext(Dispatchers.IO) {
            // The name search sends a fixed reason code instead of deriving one, so it makes no
            // product lookup before searching.
            val products = writeOffApi.writeOffItemSearches(
                WriteOffItemSearchesRequest(
                    limit = 1000,
                    itemNameContains = name,
                    merchandiseGroupIds = merchandiseGroupIds,
                    writeOffReasonCode = "963"
                )
            )

            // Photos are fetched and matched the same way as in the barcode search above.
            val photos = productsCommonRepository.fetchPhotos(
                products.mapNotNull { it.article }
            )

            products.map {
                it.toWriteOffProduct(
                    photos.firstOrNull { photo -> photo.plu == it.article }
                )
            }
        }
    }

    override suspend fun addWithoutCisToWriteOffDocument(
        documentId: Long,
        countedQuantity: Float,
        article: String,
        expirationDate: String?,
        productionDate: String?,
        defect: String?
    ) {
        withContext(Dispatchers.IO) {
            // Returns nothing and fetches no photos; callers must reload positions to see the
            // added row.
            writeOffApi.addWithoutCisToWriteOffDocument(
                documentId, countedQuantity, article, expirationDate, productionDate, defect
            )
        }
    }

    override suspend fun updateWriteOffDocumentPosition(
        documentId: Long,
        positionId: Long,
        defect: String?,
        cis: String?,
        currentQuantity: Float,
        shelfLife: String?
    ) {
        withContext(Dispatchers.IO) {
            // Like the add call, this returns nothing, so the updated position must be fetched
            // again to be displayed.
            writeOffApi.updateWriteOffDocumentPosition(
                documentId, positionId, defect, cis, currentQuantity, shelfLife
            )
        }
    }

    override suspend fun findWriteOffForUpdate(
        reasonCode: String,
        type: WriteOffDocumentType,
        categoryUi2Code: String
    ): WriteOffDocument? {
        // Passed to the search repository as is, with no dispatcher switch in this class.
        return writeOffSearchRepository.findWriteOffForUpdate(
            reasonCode,
            type,
            categoryUi2Code
        )
    }

    override suspend fun getMerchantGroups(): List<MerchandiseGroup> {
        return withContext(Dispatchers.IO) {
            // Merchandise groups are mapped one to one with no filtering or photo lookup.
            writeOffApi.getMerchantGroups().map {
                it.toMerchandiseGroup()
            }
        }
    }
}
