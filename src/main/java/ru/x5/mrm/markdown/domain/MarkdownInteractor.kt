/*
 * MarkdownInteractor turns calls from the markdown screens into MarkdownRepository requests and
 * maps the responses into domain models such as MarkdownTypedProduct, MarkdownInGK and GKProduct.
 * Adding a product uploads a request built from a GKProduct, merges the GK data into the returned
 * entity, saves it, and then reads it back by id. Creating markdowns in GK builds one or several
 * positions depending on whether expiration dates are required. The paging flow and the refresh or
 * append calls only pass data through to the repository. The repository is the only state the
 * class holds.
 */
package ru.x5.mrm.markdown.domain

import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.database.entities.MarkdownProductEntity
import ru.x5.mrm.gk.model.markdown.MarkdownItemRequest
import ru.x5.mrm.gk.model.markdown.MarkdownPluralRequest
import ru.x5.mrm.markdown.data.MarkdownProductEntityMapper
import ru.x5.mrm.markdown.data.MarkdownRepository
import ru.x5.mrm.markdown.data.api.model.AddMarkdownProductRequest
import ru.x5.mrm.markdown.data.api.model.MarkdownCreatedRequest
import ru.x5.mrm.pagination.base.PagingState
import ru.x5.una.features.scan.common.domain.Barcode
import ru.x5.una.features.scan.common.domain.BarcodeFormat
import ru.x5.una.features.scan.common.domain.DetectedBarcode
import ru.x5.una.utils.date.DateTimePattern
import ru.x5.una.utils.date.format

class MarkdownInteractor(
    private val repository: MarkdownRepository
) {

    suspend fun loadMarkdownTypedProduct(productId: String): MarkdownTypedProduct? {
        // A missing product gives null; otherwise the wrapper is mapped into a
        // MarkdownTypedProduct.
        return repository.getMarkdownProduct(productId)?.let(MarkdownProductWrapperToMarkdownTypedProductMapper)
    }

    suspend fun fetchMarkdownCategories(): List<MarkdownProductCategory> {
        return repository.loadMarkdownFilters().categories.map { MarkdownProductCategoryMapper(it) }
    }

    /**
     * The GK list is filtered by category codes, while the paging subscription further down
     * filters by category ids.
     */
    suspend fun loadMarkdownsInGK(filter: MarkdownFilter): List<MarkdownInGK> {
        val categoryCodes = filter.categories.map { it.code }
        val markdownList = repository.loadMarkdownsInGK(categories = categoryCodes).map {
            MarkdownItemResponseToMarkdownInGKMapper(it)
        }

        // Returning early here means no photo request is sent for an empty result.
        if (markdownList.isEmpty()) return emptyList()

        // Several markdowns can share a PLU, so each PLU is requested only once.
        val pluList = markdownList.map { it.plu }.distinct()
        val photos = repository.loadPhotos(pluList)

        return markdownList.map { markdown ->
            val photo = photos.find { it.plu == markdown.plu }
            markdown.copy(photos = Photos(thumbnail = photo?.thumbnail, fullSize = photo?.fullSize))
        }
    }

    suspend fun deleteMarkdowns(markdownIds: List<Int>): String? {
        val message = repository.deleteMarkdownsInGK(markdownIds).message
        // An empty message is treated like a missing one, so callers only ever see null or a
        // non-empty text.
        return if (message.isNullOrEmpty()) {
            null
        } else {
            message
        }
    }

    suspend fun getProductFromGK(value: String): GKProduct? {
        // The single value is sent as a one-element list, and only the first mapped product is
        // kept; null means GK found nothing.
        return PriceCheckResponsesToGKProductMapper(repository.getProductsFromGK(listOf(value))).firstOrNull()
    }

    suspend fun addOrUpdateMarkdownProduct(
        gkProduct: GKProduct,
        barcode: Barcode?
    ): MarkdownTypedProduct? {
        // Missing GK fields fall back to defaults: empty strings for plu, name and category, a
        // price of 0f, and the unit "ST".
        val addMarkdownProductRequest = AddMarkdownProductRequest(
            plu = gkProduct.plu.orEmpty(),
            name = gkProduct.name.orEmpty(),
            categoryCode = gkProduct.categoryCodeUI4.orEmpty(),
            price = gkProduct.sellingPrice ?: 0f,
            unit = gkProduct.unit?.name ?: "ST"
        )
        // The uploaded response becomes an entity and is overlaid with GK fields and the scanned
        // barcode. The entity is then saved and read back by its id, so the result is null if that
        // read finds nothing.
        return MarkdownProductEntityMapper(repository.uploadMarkdownProduct(addMarkdownProductRequest))
            .updateWithGKProduct(gkProduct, barcode)
            .also { repository.saveMarkdownProduct(it) }
            .run { repository.getMarkdownProduct(id)?.let(MarkdownProductWrapperToMarkdownTypedProductMapper) }
    }

    /**
     * This matches addOrUpdateMarkdownProduct, except that no barcode is stored and the CIS or
     * alcohol stamp flag comes straight from the caller.
     */
    suspend fun addOrUpdateMarkdownProductWithoutQr(
        gkProduct: GKProduct,
        scannedBarcodeIsCisOrAlcoholStamp: Boolean
    ): MarkdownTypedProduct? {
        val addMarkdownProductRequest = AddMarkdownProductRequest(
            plu = gkProduct.plu.orEmpty(),
            name = gkProduct.name.orEmpty(),
            categoryCode = gkProduct.categoryCodeUI4.orEmpty(),
            price = gkProduct.sellingPrice ?: 0f,
            unit = gkProduct.unit?.name ?: "ST"
        )
        return MarkdownProductEntityMapper(repository.uploadMarkdownProduct(addMarkdownProductRequest))
            .updateWithGKProductWithoutQr(gkProduct, scannedBarcodeIsCisOrAlcoholStamp)
            .also { repository.saveMarkdownProduct(it) }
            .run { repository.getMarkdownProduct(id)?.let(MarkdownProductWrapperToMarkdownTypedProductMapper) }
    }

    suspend fun deleteMarkdownProduct(productId: String) {
        repository.deleteMarkdownProduct(productId)
    }

    /**
     * This calls a different repository method from deleteMarkdownProduct. Which data each one
     * removes is decided in the repository.
     */
    suspend fun localDeleteMarkdownProduct(productId: String) {
        repository.localDeleteMarkdownProduct(productId)
    }

    suspend fun createMarkdownInGk(
        plu: String,
        markdownPrice: Float,
        regularPrice: Float?,
        quantity: Float,
        cises: List<String>,
        stamps: List<String>,
        setsStamps: List<List<String>>,
        barcode: String? = null,
        markedProductWithExpirationDateList: List<MarkedProductWithExpirationDate>,
        isExpirationDateRequired: Boolean
    ): List<MarkdownInGK> {
        // When expiration dates are required, each MarkedProductWithExpirationDate entry becomes
        // its own position. An empty list therefore produces a request with no positions.
        val markdownPluralRequest = if (isExpirationDateRequired) {
            MarkdownPluralRequest(
                positions = markedProductWithExpirationDateList.map {
                    MarkdownItemRequest(
                        article = plu,
                        markdownPrice = markdownPrice,
                        regularPrice = regularPrice,
                        quantity = if (markedProductWithExpirationDateList.size == 1) quantity else 1f,
                        alcoSetsExciseStamps = setsStamps,
                        exciseStamps = stamps,
                        cises = if (markedProductWithExpirationDateList.size == 1) cises else listOfNotNull(it.cis),
                        barcode = barcode,
                        shelfLifeDate = it.expirationDate?.format(DateTimePattern.DD_MM_YYYY)
                    )
                }
            )
        } else {
            // Without required dates, everything goes into one position with no shelf-life date.
            MarkdownPluralRequest(
                positions = listOf(
                    MarkdownItemRequest(
                        article = plu,
                        markdownPrice = markdownPrice,
                        regularPrice = regularPrice,
                        quantity = quantity,
                        alcoSetsExciseStamps = setsStamps,
                        exciseStamps = stamps,
                        cises = cises,
                        barcode = barcode,
                        shelfLifeDate = null
                    )
                )
            )
        }
        return repository.createMarkdownInGk(markdownPluralRequest).map {
            MarkdownItemResponseToMarkdownInGKMapper(it)
        }
    }

    suspend fun markdownCreated(
        productId: String,
        markdownsInGK: List<MarkdownInGK>
    ) {
        // The list must not be empty, because first() throws NoSuchElementException on an empty
        // list.
        val firstMarkdown = markdownsInGK.first()
        var quantity = 0f
        // Quantities are added up and nulls count as zero. For example, 1.5, null and 2 give 3.5.
        markdownsInGK.forEach { quantity += it.quantity ?: 0f }
        repository.markdownCreated(
            productId,
            MarkdownCreatedRequest(
                sendToMarkdownDate = (firstMarkdown.markdownDate ?: LocalDateTime.now())
                    .format(ru.x5.mrm.core.date.DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z),
                quantityToMarkdown = quantity,
                markdownPrice = firstMarkdown.priceAfter!!
            )
        )
    }

    /**
     * The nullable result is returned to the caller unchanged.
     */
    suspend fun generateFakeCis(plu: String): String? {
        return repository.generateFakeCis(plu)
    }

    suspend fun alcoholStampCheck(plu: String, alcoholStamp: String) {
        repository.alcoholStampCheck(plu, alcoholStamp)
    }

    suspend fun cisCheck(cis: String) {
        repository.markdownCisesCheck(cis)
    }

    /**
     * The result is a flow rather than a suspend call, so every repository emission is mapped
     * again as it arrives.
     */
    fun subscribeOnMarkdownProductsPagingData(markdownFilter: MarkdownFilter): Flow<PagingState<MarkdownTypedProduct>> {
        return repository.subscribeOnMarkdownProductsPagingData(
            markdownFilter.categories.map { it.id }
        ).map {
            // Each emission keeps its paging event, and every item is mapped individually.
            PagingState(it.event, it.items.map { it.let(MarkdownProductWrapperToMarkdownTypedProductMapper::invoke) })
        }
    }

    suspend fun markdownProductsRefresh(pageSize: Int) {
        repository.markdownProductsRefresh(pageSize)
    }

    suspend fun markdownProductsAppend(pageSize: Int) {
        repository.markdownProductsAppend(pageSize)
    }

    /**
     * A null gkProduct returns the entity unchanged; otherwise only the listed fields are
     * replaced. The unit stored here is the unit code, while the upload request sends the unit
     * name.
     */
    private fun MarkdownProductEntity.updateWithGKProduct(
        gkProduct: GKProduct?,
        barcode: Barcode?
    ): MarkdownProductEntity {
        if (gkProduct == null) return this
        return copy(
            categoryCode = gkProduct.categoryCode,
            categoryName = gkProduct.categoryName,
            scannedBarcode = barcode?.value,
            scannedBarcodeIsCisOrAlcoholStamp = (barcode as? DetectedBarcode)?.format == BarcodeFormat.DATA_MATRIX,
            markdownType = gkProduct.markdownType?.name,
            markdownAllowed = gkProduct.createMarkdownAllowed,
            unit = gkProduct.unit?.code,
            stock = gkProduct.stock,
            regularPrice = gkProduct.regularPrice,
            sellingPrice = gkProduct.sellingPrice,
            minMarkdownPrice = gkProduct.minMarkdownPrice,
            maxMarkdownPrice = gkProduct.maxMarkdownPrice,
            weight = gkProduct.weightInBarcode,
            alcoholSetSize = gkProduct.alcoholSetSize,
            minRetailPrice = gkProduct.minRetailPrice
        )
    }

    /**
     * This overlays the same GK fields as updateWithGKProduct, with the barcode handling as the
     * only difference.
     */
    private fun MarkdownProductEntity.updateWithGKProductWithoutQr(
        gkProduct: GKProduct?,
        scannedBarcodeIsCisOrAlcoholStamp: Boolean
    ): MarkdownProductEntity {
        if (gkProduct == null) return this
        return copy(
            categoryCode = gkProduct.categoryCode,
            categoryName = gkProduct.categoryName,
            // No scanned barcode is kept for products added without a QR code
            scannedBarcode = null,
            scannedBarcodeIsCisOrAlcoholStamp = scannedBarcodeIsCisOrAlcoholStamp,
            markdownType = gkProduct.markdownType?.name,
            markdownAllowed = gkProduct.createMarkdownAllowed,
            unit = gkProduct.unit?.code,
            stock = gkProduct.stock,
            regularPrice = gkProduct.regularPrice,
            sellingPrice = gkProduct.sellingPrice,
            minMarkdownPrice = gkProduct.minMarkdownPrice,
            maxMarkdownPrice = gkProduct.maxMarkdownPrice,
            weight = gkProduct.weightInBarcode,
            alcoholSetSize = gkProduct.alcoholSetSize,
            minRetailPrice = gkProduct.minRetailPrice

        )
    }

    suspend fun updateMarkdownProducts() {
        repository.updateMarkdownProducts()
    }

    /**
     * A null cis is passed through as-is, and removalType is forwarded unchanged to the
     * repository.
     */
    suspend fun deleteCisFromMarkdown(plu: String, markdownId: Int, cis: String?, removalType: CisRemovalType) {
        repository.deleteCisFromMarkdown(plu, markdownId, cis, removalType)
    }
}
