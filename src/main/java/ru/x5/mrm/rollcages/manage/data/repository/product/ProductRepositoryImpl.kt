/*
 * Implements product lookups and roll-cage item changes over ManageApi, GkApi and a photo
 * repository. fetchProductsFromGk asks Gk for price checks, loads photos for the returned articles
 * and maps each pair into a DataProduct. The single-barcode lookup and the roll-cage fill both
 * reuse it. Adding, updating and deleting items run on the IO dispatcher.
 */
package ru.x5.mrm.rollcages.manage.data.repository.product

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.getPriceCheckSuspend
import ru.x5.mrm.photo.data.repository.PhotoItemRepository
import ru.x5.mrm.rollcages.manage.data.api.ManageApi
import ru.x5.mrm.rollcages.manage.data.api.request.AddRollCageItemRequest
import ru.x5.mrm.rollcages.manage.data.api.request.UpdateRollCageItemRequest
import ru.x5.mrm.rollcages.manage.data.repository.product.mapper.PriceCheckResponseToProductMapper
import ru.x5.mrm.rollcages.manage.data.repository.product.mapper.RollCageItemResponseToProductMapper
import ru.x5.mrm.rollcages.manage.data.repository.product.model.DataProduct
import ru.x5.mrm.rollcages.manage.data.repository.product.model.DataProductQuantity
import ru.x5.mrm.rollcages.manage.data.repository.product.model.DataRollCageProduct

class ProductRepositoryImpl(
    private val api: ManageApi,
    private val gkApi: GkApi,
    private val photoItemRepository: PhotoItemRepository
) : ProductRepository {

    override suspend fun fetchProductsFromGk(barcodes: List<String>): List<DataProduct> {
        val prices = gkApi.getPriceCheckSuspend(barcodes)
        // Entries without an article are dropped here and below, so the result can be shorter than
        // barcodes.
        val pluList = prices.mapNotNull { it.article }
        val photos = photoItemRepository.load(pluList)
        return prices.mapNotNull {
            if (it.article != null) {
                // Photos are matched by plu equal to article, and the first match wins; with no
                // match the mapper gets null.
                val photo = photos.firstOrNull { photo -> photo.plu == it.article }
                PriceCheckResponseToProductMapper(it, photo)
            } else null
        }
    }

    override suspend fun fetchProductFromGk(barcode: String): DataProduct? {
        // Null when Gk returns no entry that has an article.
        return fetchProductsFromGk(listOf(barcode)).firstOrNull()
    }

    override suspend fun fillRollCageProductsWithGkData(
        products: List<DataRollCageProduct>
    ): List<DataRollCageProduct> {
        // Each product's plu is passed as the barcode for the Gk query.
        val gkProducts = fetchProductsFromGk(products.map { it.plu })
        return products.map { product ->
            val gkProduct = gkProducts.firstOrNull { product.plu == it.plu }
            // Each field is replaced, so a product with no Gk match ends up with all six fields
            // null.
            product.copy(
                name = gkProduct?.name,
                ui2Code = gkProduct?.ui2Code,
                ui3 = gkProduct?.ui3,
                unit = gkProduct?.unit,
                photoThumbnail = gkProduct?.photoThumbnail,
                photoFullSize = gkProduct?.photoFullSize,
            )
        }
    }

    override suspend fun addProduct(
        rollCageNumber: String,
        product: DataProduct,
        status: String,
        quantity: Float?
    ): DataRollCageProduct = withContext(Dispatchers.IO) {
        val response = api.addRollCageItem(rollCageNumber, AddRollCageItemRequest(product.plu, status, quantity))
        // first throws NoSuchElementException if the response has no item with this plu.
        val item = response.items.first { it.plu == product.plu }
        return@withContext RollCageItemResponseToProductMapper(item, product)
    }

    override suspend fun deleteProduct(rollCageId: String, plu: String) {
        withContext(Dispatchers.IO) {
            api.deleteRollCageItem(rollCageId, plu)
        }
    }

    override suspend fun updateProduct(rollCageId: String, plu: String, quantity: Float?) = withContext(Dispatchers.IO) {
        val response = api.updateRollCageItem(rollCageId, plu, UpdateRollCageItemRequest(quantity))
        // Only postedCount comes from the response; the quantity is the one that was sent.
        return@withContext DataProductQuantity(plu, quantity, response.postedCount)
    }
}
