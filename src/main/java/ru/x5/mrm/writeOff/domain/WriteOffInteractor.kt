/*
 * Coordinates write-offs over three repositories. Loading pages, reasons, deletion and status
 * finalization pass straight to the write-off repository. A scanned barcode is looked up and, if
 * it has a PLU, saved as a product and then added to the basket. Sending groups basket items by
 * reason code and submits each group.
 */
package ru.x5.mrm.writeOff.domain

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

import ru.x5.mrm.domain.basket.BasketItemStatus
import ru.x5.mrm.domain.product.ProductRepository
import ru.x5.mrm.writeOff.data.CategoryRepository
import ru.x5.mrm.writeOff.data.GkProductWithDefect
import ru.x5.mrm.writeOff.data.WriteOffPageResult
import ru.x5.mrm.writeOff.data.WriteOffRepository
import ru.x5.mrm.writeOff.details.domain.EntityToWriteOffReasonMapper
import ru.x5.mrm.writeOff.details.domain.GkProduct
import ru.x5.mrm.writeOff.details.domain.WriteOffReason

class WriteOffInteractor(
    private val productRepository: ProductRepository,
    internal val writeOffRepository: WriteOffRepository,
    private val categoryRepository: CategoryRepository
) {
    suspend fun loadPage(
        page: Int,
        itemsPerPage: Int,
        categories: List<String>,
        ordering: String,
        statuses: List<Int>,
        reasonId: String?
    ): WriteOffPageResult {
        // Arguments go in a different order from this method's parameters: ordering comes before
        // categories.
        return writeOffRepository.loadPage(page, itemsPerPage, ordering, categories, statuses, reasonId)
    }

    /**
     * combine emits only after both streams have produced a value, then again on every new value
     * from either stream.
     */
    fun subscribeOnItems(): Flow<Pair<ProductsWithCategories, Boolean>> = writeOffRepository.subscribeOnWriteOff()
        .combine(categoryRepository.subscribeOnCategories(), ProductItemsFunction::invoke)

    fun subscribeOnReasons(): Flow<List<WriteOffReason>> =
        writeOffRepository.subscribeOnReasons().map { EntityToWriteOffReasonMapper(it) }

    suspend fun loadReasons() {
        writeOffRepository.getWriteOffReasons()
    }

    suspend fun loadItem(itemBarcode: String, reasonCode: String?): GkProduct {
        val product = writeOffRepository.getItemFromGk(itemBarcode)

        // A product without a PLU is returned to the caller but never added to the basket.
        if (product.plu != null) {
            addItemToBasket(product, reasonCode)
        }

        return product
    }

    suspend fun deleteItem(serverId: String) {
        writeOffRepository.deleteItem(serverId)
    }

    suspend fun finalizeItemsStatus(items: List<ProductItem>) {
        writeOffRepository.finalizeItemsStatus(items)
    }

    /**
     * Reasons are handled one after another. Example: items with reasons A, A, B and reasons [A,
     * C] give one call with two items for A. C is skipped and B is neither sent nor returned. If a
     * call throws, the exception propagates and no list is returned.
     */
    suspend fun writeOffItems(items: List<ProductItem>, reasons: List<String>): List<ProductItem> = coroutineScope {
        val successItems = mutableListOf<ProductItem>()
        reasons.forEach { reason ->
            val writeOffItems = items.filter { it.reasonCode == reason }
            if (writeOffItems.isNotEmpty()) {
                // A missing quantity is sent as 0 and a missing defect as an empty string.
                val writeOffEntities = writeOffItems.map { GkProductWithDefect(it.plu, it.quantity ?: 0f, it.defect ?: "") }
                writeOffRepository.writeOff(reason, writeOffEntities)
                successItems += writeOffItems.map { it.copy(status = BasketItemStatus.SENT_TO_GK) }
            }
        }
        successItems
    }

    private suspend fun addItemToBasket(product: GkProduct, reasonCode: String?) {
        val gkProductRequest = listOf(GkProductToProductRequestMapper(product))
        productRepository.addOrUpdateItems(gkProductRequest)
        // The product is read back after saving to get its id. The PLU is non-null here because
        // loadItem checked it.
        val response = productRepository.getProduct(product.plu ?: "")
        writeOffRepository.addItemToBasket(product, response.id, response.plu, reasonCode)
    }
}
