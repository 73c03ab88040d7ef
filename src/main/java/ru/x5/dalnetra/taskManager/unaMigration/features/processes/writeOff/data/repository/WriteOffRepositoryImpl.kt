/*
 * Implements the write-off repository over a remote write-off API and a shared product-photo
 * repository. Each call goes to the API, mostly inside withContext(Dispatchers.IO), and a mapper
 * turns the response into a domain model. Searches and position lists request photos in one batch
 * for all returned articles and pair each item with the photo whose plu equals its article. Most
 * single-position changes make a second request for that one article's photo. The class keeps no
 * state beyond its injected dependencies, so its calls need no particular order.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckExpandType
import ru.x5.dalnetra.aura.common.features.products.domain.repository.ProductsCommonRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.api.WriteOffApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.mapper.WriteOffCheckCisInfoMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.mapper.WriteOffDocumentMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.mapper.WriteOffDocumentTypedPositionMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.mapper.WriteOffProductMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.mapper.WriteOffReasonMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.repository.types.WriteOffTypesRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.Photos
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffCheckCisInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocument
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffReason
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.repository.WriteOffRepository

private const val WRITE_OFF_LIMIT = 1000

private const val ORIGIN_MRM = "MRM"

/**
 * Every method except getWriteOffTypes switches to Dispatchers.IO itself, so callers need not
 * choose a dispatcher for the API work.
 */
internal class WriteOffRepositoryImpl(
    internal val writeOffApi: WriteOffApi,
    private val productApi: ProductApi,
    internal val productsCommonRepository: ProductsCommonRepository,
    private val writeOffTypesRepository: WriteOffTypesRepository,
) : WriteOffRepository {
    override suspend fun getWriteOff(nameContains: String): List<WriteOffDocument> {
        return withContext(Dispatchers.IO) {
            // Sends the search text with the fixed arguments 1000 and false, then maps each
            // returned document. An empty response gives an empty list.
            writeOffApi.getWriteOffbySearch(1000, false, nameContains).map { WriteOffDocumentMapper(it) }
        }
    }

    override suspend fun getWriteOffDocument(documentId: Long): WriteOffDocument {
        return withContext(Dispatchers.IO) {
            WriteOffDocumentMapper(writeOffApi.getWriteOffDocument(documentId))
        }
    }

    override suspend fun postWriteOff(body: WriteOffDocument): WriteOffDocument {
        return withContext(Dispatchers.IO) {
            // The posting logic is in postWriteOffBlock. This wrapper only adds the dispatcher
            // switch, so changes to request building or mapping belong in that function.
            postWriteOffBlock(body)
        }
    }

    override suspend fun updateWriteOff(documentId: Long, name: String): WriteOffDocument {
        return withContext(Dispatchers.IO) {
            // This call resolves to the package-level updateWriteOff(name, api, id), not to this
            // member, because only that overload takes these three arguments. Calling with
            // (documentId, name) would recurse into this member instead.
            updateWriteOff(name, writeOffApi, documentId)
        }
    }

    override suspend fun getWriteOffPositions(writeOffId: Long): List<WriteOffDocumentTypedPosition> {
        return withContext(Dispatchers.IO) {
            val positions = writeOffApi.getWriteOffPositions(writeOffId)
            // Articles are collected first so that all photos come from a single fetchPhotos call,
            // and positions without an article are left out of that request. For example,
            // positions with articles A, null and B send [A, B]. Each position then takes the
            // first photo whose plu equals its article, or null.
            val pluList = positions.mapNotNull { it.article }
            val photos = productsCommonRepository.fetchPhotos(pluList)
            positions.map { item ->
                WriteOffDocumentTypedPositionMapper(
                    item,
                    photos.firstOrNull { item.article == it.plu })
            }
        }
    }

    override suspend fun writeOffItemSearches(documentId: Long, barcode: String): List<WriteOffProduct> {
        return withContext(Dispatchers.IO) {
            // Calls the package-level search with this instance's API and photo repository. Its
            // argument order differs from this method's parameters: barcode comes before
            // documentId.
            writeOffItemSearches(barcode, documentId, writeOffApi, productsCommonRepository)
        }
    }

    override suspend fun writeOffItemSearchesByReason(
        documentId: Long?,
        plu: String,
        reasonCode: String,
    ): List<WriteOffProduct> {
        return withContext(Dispatchers.IO) {
            // Uses the same delegation as writeOffItemSearches. Here plu moves to the first
            // argument, and documentId stays nullable all the way to the request.
            writeOffItemSearchesByReason(plu, documentId, reasonCode, writeOffApi, productsCommonRepository)
        }
    }

    override suspend fun merchandiseGroupUI2Name(itemId: String): String? {
        return withContext(Dispatchers.IO) {
            // Only one id is sent, and only the first price check is read. The
            // result is null when the response is empty or the field is absent.
            productApi
                .fetchPriceChecks(listOf(itemId), PriceCheckExpandType.NONE).orEmpty()
                .firstOrNull()
                ?.merchandiseGroupUI2Name
        }
    }

    override suspend fun addCisToWriteOffDocument(
        documentId: Long,
        cis: String,
        plu: String,
        defect: String,
        expirationDate: String?,
        productionDate: String?,
    ): WriteOffProduct {
        return withContext(Dispatchers.IO) {
            // The added item is mapped with photo = null. No photo is fetched here, unlike the
            // position methods further down.
            WriteOffProductMapper(
                response = writeOffApi.addCisToWriteOffDocument(
                    documentId,
                    cis,
                    plu,
                    defect,
                    expirationDate,
                    productionDate
                ),
                photo = null
            )
        }
    }

    override suspend fun addWithoutCisToWriteOffDocument(
        documentId: Long,
        countedQuantity: Float,
        article: String,
        expirationDate: String?,
        productionDate: String?,
        defect: String,
    ): WriteOffProduct {
        return withContext(Dispatchers.IO) {
            // This item is also mapped without a photo. countedQuantity and the optional dates
            // reach the API unchanged.
            WriteOffProductMapper(
                response = writeOffApi.addWithoutCisToWriteOffDocument(
                    documentId,
                    countedQuantity,
                    article,
                    expirationDate,
                    productionDate,
                    defect
                ),
                photo = null
            )
        }
    }

    override suspend fun checkCis(
        cis: String,
        plu: String,
    ): WriteOffCheckCisInfo {
        return withContext(Dispatchers.IO) {
            WriteOffCheckCisInfoMapper(writeOffApi.checkCis(cis, plu))
        }
    }

    override suspend fun getWriteOffDefects(reasonCode: String?): List<String> {
        return withContext(Dispatchers.IO) {
            // Only each defect's name is kept. A null reasonCode is passed to the API as is.
            writeOffApi.getWriteOffDefects(reasonCode).map { it.name }
        }
    }

    override suspend fun getWriteOffTypes(): List<WriteOffDocumentType> {
        // No withContext here, so this runs in the caller's coroutine context.
        return writeOffTypesRepository.getWriteOffTypes()
    }

    override suspend fun getWriteOffReasons(): List<WriteOffReason> {
        return withContext(Dispatchers.IO) {
            writeOffApi.getWriteOffReasons().map { item -> WriteOffReasonMapper(item) }
        }
    }

    override suspend fun createWriteOffDocument(writeOffDocument: WriteOffDocument): WriteOffDocument {
        return withContext(Dispatchers.IO) {
            createWriteOffDocumentBlock(writeOffDocument)
        }
    }

    override suspend fun createWriteOffDocumentForSingleGoods(
        name: String,
        reasonCode: String,
        defect: String?,
        article: String,
        quantity: Float?,
    ): WriteOffDocument {
        return withContext(Dispatchers.IO) {
            // The helper takes reasonCode before name, the reverse of this method's parameters,
            // and takes defect last. Keep the positions aligned when either signature changes.
            createWriteOffDocumentForSingleGoodsBlock(reasonCode, name, article, quantity, defect)
        }
    }

    override suspend fun deleteWriteOffDocument(documentId: Long) {
        return withContext(Dispatchers.IO) {
            // Returns Unit. withContext only moves the call off the caller's dispatcher, and any
            // exception from the API propagates to the caller.
            writeOffApi.deleteWriteOffDocument(documentId)
        }
    }

    override suspend fun releaseWriteOffDocument(documentId: Long): String? {
        return withContext(Dispatchers.IO) {
            // The result is the response's message field, which can be null.
            writeOffApi.writeOffDocumentRelease(documentId).message
        }
    }

    override suspend fun deleteWriteOffDocumentPositions(
        documentId: Long,
        positionIds: List<Int>,
    ) {
        return withContext(Dispatchers.IO) {
            // positionIds are Int values here, while the other position methods take a Long
            // positionId.
            writeOffApi.deleteWriteOffDocumentPositions(documentId, positionIds)
        }
    }

    override suspend fun alcoholStampCheckForWriteOff(
        documentId: Long,
        article: String,
        alcoholStamp: String,
    ) {
        return withContext(Dispatchers.IO) {
            // Any value the API returns is discarded, because this method returns Unit. Callers
            // learn only whether the check completed or threw.
            writeOffApi.alcoholStampCheckForWriteOff(
                documentId,
                article,
                alcoholStamp
            )
        }
    }

    override suspend fun createWriteOffDocumentPositions(
        documentId: Long,
        plu: String,
        defect: String,
        cis: String?,
        currentQuantity: Float,
        shelfLife: String?,
    ): WriteOffDocumentTypedPosition {
        return withContext(Dispatchers.IO) {
            // first() throws NoSuchElementException if the API returns an empty list, and any
            // further entries are ignored.
            val item = writeOffApi.createWriteOffDocumentPositions(
                documentId,
                plu,
                defect,
                cis,
                currentQuantity,
                shelfLife
            ).first()
            // A position with a null article skips the photo request entirely and is mapped with a
            // null image.
            val image = item.article?.let { article ->
                productsCommonRepository.fetchPhotos(listOf(article)).firstOrNull { item.article == it.plu }
            }
            WriteOffDocumentTypedPositionMapper(item, image)
        }
    }

    override suspend fun addWriteOffPositionForSingleGoods(
        documentId: Long,
        article: String,
        quantity: Float?,
    ): WriteOffDocumentTypedPosition {
        return withContext(Dispatchers.IO) {
            // The same first() rule applies as above, but this position is mapped without fetching
            // a photo.
            val item = writeOffApi.addWriteOffPositionsForSingleGoods(
                documentId,
                article,
                quantity
            ).first()
            WriteOffDocumentTypedPositionMapper(item, null)
        }
    }

    override suspend fun addAlcoholStampsToWriteOffDocumentPosition(
        documentId: Long,
        positionId: Long,
        alcoholStamps: List<String>,
    ): WriteOffDocumentTypedPosition {
        return withContext(Dispatchers.IO) {
            // This API call returns one position directly, so no first() is needed. The photo
            // lookup uses the same article-to-plu rule.
            val item = writeOffApi.addAlcoholStampsToWriteOffDocumentPosition(
                documentId,
                positionId,
                alcoholStamps
            )
            val image = item.article?.let { article ->
                productsCommonRepository.fetchPhotos(listOf(article)).firstOrNull { item.article == it.plu }
            }
            WriteOffDocumentTypedPositionMapper(item, image)
        }
    }

    override suspend fun deleteAlcoholStampsToWriteOffDocumentPosition(
        documentId: Long,
        positionId: Long,
        alcoholStamps: String,
    ): WriteOffDocumentTypedPosition {
        return withContext(Dispatchers.IO) {
            // Takes a single stamp string, unlike the add method's list. The updated position
            // comes back with its photo looked up as above.
            val item = writeOffApi.deleteAlcoholStampsToWriteOffDocumentPosition(
                documentId,
                positionId,
                alcoholStamps
            )
            val image = item.article?.let { article ->
                productsCommonRepository.fetchPhotos(listOf(article)).firstOrNull { item.article == it.plu }
            }
            WriteOffDocumentTypedPositionMapper(item, image)
        }
    }

    override suspend fun updateWriteOffDocumentPosition(
        documentId: Long,
        positionId: Long,
        defect: String,
        cis: String?,
        currentQuantity: Float,
        shelfLife: String?,
    ): WriteOffDocumentTypedPosition {
        return withContext(Dispatchers.IO) {
            // Returns the position as the API reports it after the update, with its photo fetched
            // again by article.
            val item = writeOffApi.updateWriteOffDocumentPosition(
                documentId,
                positionId,
                defect,
                cis,
                currentQuantity,
                shelfLife
            )
            val image = item.article?.let { article ->
                productsCommonRepository.fetchPhotos(listOf(article)).firstOrNull { item.article == it.plu }
            }
            WriteOffDocumentTypedPositionMapper(item, image)
        }
    }

    override suspend fun deleteWithoutCis(
        documentId: Long,
        positionId: Long,
        expirationDate: String,
        shelfLife: Int,
    ): WriteOffDocumentTypedPosition {
        return withContext(Dispatchers.IO) {
            // deleteWithoutCisBlock takes expirationDate and shelfLife before the ids, the reverse
            // of this method's parameter order.
            deleteWithoutCisBlock(expirationDate, shelfLife, documentId, positionId)
        }
    }

    override suspend fun deleteWriteOffPositionQuantityWithCis(
        documentId: Long,
        positionId: Long,
        datamatrix: String,
    ): WriteOffDocumentTypedPosition {
        return withContext(Dispatchers.IO) {
            // Passes the datamatrix code to the API and maps the returned position with its photo,
            // using the same single-article lookup as the other position changes.
            val item = writeOffApi.deleteWriteOffPositionQuantityWithCis(
                documentId,
                positionId,
                datamatrix,
            )
            val image = item.article?.let { article ->
                productsCommonRepository.fetchPhotos(listOf(article)).firstOrNull { item.article == it.plu }
            }
            WriteOffDocumentTypedPositionMapper(item, image)
        }
    }

    override suspend fun loadProductPhoto(plu: String?): Photos? {
        return withContext(Dispatchers.IO) {
            // Unlike the position lookups, this takes the first photo without checking that its
            // plu equals the requested one. A null plu is left out of the request.
            productsCommonRepository
                .fetchPhotos(listOfNotNull(plu))
                .firstOrNull()
                ?.let { item ->
                    Photos(
                        thumbnail = item.photoThumbnail,
                        fullSize = item.photoFullSize
                    )
                }
        }
    }

}
