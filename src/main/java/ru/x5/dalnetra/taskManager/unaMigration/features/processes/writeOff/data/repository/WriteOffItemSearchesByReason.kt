/*
 * Searches write-off products for one PLU under a given write-off reason and attaches photos the
 * same way as the barcode search. It makes one API search and one batched photo request for the
 * returned articles, then matches each product's article to a photo's plu before mapping.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.repository

import ru.x5.dalnetra.aura.common.features.products.domain.repository.ProductsCommonRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.api.WriteOffApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.mapper.WriteOffProductMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffItemSearchesItemResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffItemSearchesRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffProduct

/**
 * documentId is nullable and goes into the request unchanged, alongside the reason code.
 */
internal suspend fun writeOffItemSearchesByReason(
    plu: String,
    documentId: Long?,
    reasonCode: String,
    writeOffApi: WriteOffApi,
    productsCommonRepository: ProductsCommonRepository,
): List<WriteOffProduct> {
    // The PLU is the single entry of itemIds. Only the reason code sets this request apart from
    // the barcode search.
    val request = WriteOffItemSearchesRequest(itemIds = listOf(plu), writeOffReasonCode = reasonCode, writeOffId = documentId)
    val products = writeOffApi.writeOffItemSearches(request)
    return productsCommonRepository
        .fetchPhotos(products.mapNotNull(WriteOffItemSearchesItemResponse::article))
        .let { commonProductPhotos ->
            products.map {
                // find takes the first matching photo, so when several photos share a plu only the
                // first one is used. An unmatched product gets a null photo.
                val photo = commonProductPhotos.find { commonProductPhoto ->
                    it.article == commonProductPhoto.plu
                }
                WriteOffProductMapper(it, photo)
            }
        }
}
