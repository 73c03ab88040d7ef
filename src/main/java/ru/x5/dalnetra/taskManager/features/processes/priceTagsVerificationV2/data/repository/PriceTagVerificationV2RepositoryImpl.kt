/*
 * Adapts the price-tag verification API to domain models and runs every call on the IO dispatcher,
 * so callers can suspend without blocking their own thread. Listing, creating and
 * barcode-verifying documents map API responses through mapper extensions, while release and
 * position updates only forward their arguments. Loading positions is the one call that combines
 * two sources: positions from the API and product photos from the common products repository,
 * joined by article.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.features.products.domain.repository.ProductsCommonRepository
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.data.api.PriceTagVerificationV2Api
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.data.mapper.toVerifyPriceDocument
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.data.mapper.toVerifyPriceInfo
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.data.mapper.toVerifyPricePosition
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.VerifyPriceDocument
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.VerifyPriceInfo
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.VerifyPricePosition
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.repository.PriceTagVerificationV2Repository

class PriceTagVerificationV2RepositoryImpl(
    private val priceTagVerificationApi: PriceTagVerificationV2Api,
    private val productsCommonRepository: ProductsCommonRepository
) : PriceTagVerificationV2Repository {

    override suspend fun getVerifyPriceDocuments(): List<VerifyPriceDocument> = withContext(Dispatchers.IO) {
        priceTagVerificationApi.getVerifyPriceDocuments().map { it.toVerifyPriceDocument() }
    }

    override suspend fun getVerifyPricePositions(documentNumber: String): List<VerifyPricePosition> = withContext(
        Dispatchers.IO) {
        val positions = priceTagVerificationApi.getVerifyPricePositions(documentNumber)
        // Photos are requested once for all articles instead of once per position; an empty
        // position list still makes this call, with an empty list.
        val photos = productsCommonRepository.fetchPhotos(positions.map { it.article })
        // Each position scans the photo list for a plu equal to its article, so the first match
        // wins on duplicates and a position without one gets null.
        positions.map { position ->
            position.toVerifyPricePosition(photos.firstOrNull { it.plu == position.article })
        }
    }

    override suspend fun createVerification(): VerifyPriceDocument = withContext(Dispatchers.IO) {
        priceTagVerificationApi.createVerification().toVerifyPriceDocument()
    }

    override suspend fun verifyAndCreatePosition(documentNumber: String, barcode: String): VerifyPriceInfo = withContext(Dispatchers.IO) {
        priceTagVerificationApi.verifyAndCreatePosition(documentNumber, barcode).toVerifyPriceInfo()
    }

    override suspend fun verificationRelease(documentNumber: String): Unit = withContext(Dispatchers.IO) {
        priceTagVerificationApi.verificationRelease(documentNumber)
    }

    override suspend fun updateVerificationPosition(
        documentNumber: String,
        positionId: Long,
        verificationStatus: String
    ): Unit = withContext(Dispatchers.IO) {
        // The status string is forwarded as is and is not checked here.
        priceTagVerificationApi.updateVerificationPosition(documentNumber, positionId, verificationStatus)
    }
}
