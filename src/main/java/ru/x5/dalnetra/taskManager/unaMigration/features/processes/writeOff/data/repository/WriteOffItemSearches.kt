/*
 * Looks up write-off products for one barcode within a document and attaches product photos. The
 * API search runs first. Its articles then go out in one photo request, and each product is paired
 * with the photo whose plu matches its article before mapping.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.repository

import ru.x5.dalnetra.aura.common.features.products.domain.repository.ProductsCommonRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.api.WriteOffApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.mapper.WriteOffProductMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffItemSearchesItemResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffItemSearchesRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffProduct

internal suspend fun writeOffItemSearches(
    barcode: String,
    documentId: Long,
    writeOffApi: WriteOffApi,
    productsCommonRepository: ProductsCommonRepository,
): List<WriteOffProduct> {
    // The barcode is sent as the only entry of itemIds, and no reason code is passed.
    val request = WriteOffItemSearchesRequest(itemIds = listOf(barcode), writeOffId = documentId)
    val products = writeOffApi.writeOffItemSearches(request)
    // Products without an article are left out of the photo request. Photos are fetched once for
    // the whole result rather than once per product.
    return productsCommonRepository
        .fetchPhotos(products.mapNotNull(WriteOffItemSearchesItemResponse::article))
        .let { commonProductPhotos ->
            products.map {
                // find returns null when no photo's plu equals the product's article, and the
                // product is then mapped without a photo.
                val photo = commonProductPhotos.find { commonProductPhoto ->
                    it.article == commonProductPhoto.plu
                }
                WriteOffProductMapper(it, photo)
            }
        }

}
