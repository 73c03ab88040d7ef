/*
 * Builds basket data from a remote basket API, a photo repository and a local price-tag table.
 * Loading searches baskets of a given type, keeps the first match, fetches that basket's products
 * and pairs each product with its photo by PLU. Adding, updating and deleting a product each send
 * the change to the API and then re-read the basket by id, so the caller gets the refreshed list
 * with photos. Price tags are written only to the local DAO, with no network call.
 */
package ru.x5.mrm.basketProducts.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.basketProducts.data.api.GkBasketProductsApi
import ru.x5.mrm.basketProducts.data.api.model.ProductRequest
import ru.x5.mrm.basketProducts.data.api.model.SearchBasketsRequest
import ru.x5.mrm.basketProducts.data.repository.mapper.DataBasketItemsExtendedMapper
import ru.x5.mrm.basketProducts.data.repository.mapper.DataExtendedBasketItemWithPhotoMapper
import ru.x5.mrm.basketProducts.data.repository.mapper.SearchBasketProductsResponseMapper
import ru.x5.mrm.basketProducts.data.repository.model.DataBasketItemsExtended
import ru.x5.mrm.basketProducts.data.repository.model.DataBasketType
import ru.x5.mrm.basketProducts.data.repository.model.DataBasketsExtended
import ru.x5.mrm.basketProducts.data.repository.model.DataExtendedBasketItemWithPhoto
import ru.x5.mrm.basketProducts.data.repository.model.DataSearchBasketsExtended
import ru.x5.mrm.database.dao.PriceTagDao
import ru.x5.mrm.database.entities.PriceTagEntity
import ru.x5.mrm.photo.data.repository.PhotoItemRepository

class BasketProductsRepositoryImpl(
    private val gkBasketProductsApi: GkBasketProductsApi,
    private val priceTagDao: PriceTagDao,
    private val photoItemRepository: PhotoItemRepository
) : BasketProductsRepository {

    override suspend fun loadBasketProducts(type: DataBasketType): DataSearchBasketsExtended =
        withContext(Dispatchers.IO) {
            // The request carries the type's name in upper case, so the API sees the type name in
            // capitals.
            val basketType = SearchBasketsRequest(type.name.uppercase())
            // Only the first mapped search result is used; first() throws NoSuchElementException
            // if the search returns no baskets.
            val searchBasket = gkBasketProductsApi.searchBaskets(basketType)
                .map { SearchBasketProductsResponseMapper(it) }
                .first()
            // The !! throws NullPointerException if the first basket has no header, before any
            // product request is made.
            val basketId = searchBasket.basketHeader!!.id
            val productsList = gkBasketProductsApi.getProducts(basketId)
                .map { DataBasketItemsExtendedMapper(it) }
            // An empty product list gives the header with null items rather than an empty list,
            // and the photo lookup is skipped.
            if (productsList.isEmpty()) {
                return@withContext DataSearchBasketsExtended(
                    searchBasket.basketHeader,
                    null
                )
            }
            val products = searchBasket.basketHeader
            val photos = loadPhotoProducts(productsList)
            DataSearchBasketsExtended(products, photos)
        }

    override suspend fun addProduct(id: Long, plu: String, quantity: Double): DataBasketsExtended =
        withContext(Dispatchers.IO) {
            // Only the PLU and quantity are sent here; the id is used solely to re-read the basket
            // afterwards.
            gkBasketProductsApi.addProduct(listOf(ProductRequest(plu, quantity)))
            updateBasketProducts(id)
        }

    override suspend fun updateProduct(
        id: Long,
        plu: String,
        quantity: Double
    ): DataBasketsExtended =
        withContext(Dispatchers.IO) {
            gkBasketProductsApi.updateProduct(id, listOf(ProductRequest(plu, quantity)))
            updateBasketProducts(id)
        }

    override suspend fun deleteProduct(id: Long, plu: String): DataBasketsExtended =
        withContext(Dispatchers.IO) {
            gkBasketProductsApi.deleteProduct(id, listOf(plu))
            updateBasketProducts(id)
        }

    override suspend fun deleteBasket(
        id: Long,
        listPlu: List<String>
    ) {
        // Removes the listed PLUs from the basket and returns nothing, with no refresh and no
        // switch to the IO dispatcher.
        gkBasketProductsApi.deleteProduct(id, listPlu)
    }

    override suspend fun addPriceTagToQueuePrint(
        plu: String,
        name: String,
        photo: String?
    ) {
        // Queues a price tag row locally, with 0 as the first constructor argument and null as the
        // last.
        priceTagDao.insertSuspend(
            PriceTagEntity(0, plu, name, photo, null)
        )
    }

    private suspend fun loadPhotoProducts(
        productsList: List<DataBasketItemsExtended>
    ): List<DataExtendedBasketItemWithPhoto> {
        // All PLUs go into a single photo request, and the results are matched back to products
        // below.
        val photoProducts = photoItemRepository.load(productsList.map { it.plu })
        return productsList.map { basketProduct ->
            val photoProduct = photoProducts.find { basketProduct.plu == it.plu }
            DataExtendedBasketItemWithPhotoMapper(basketProduct, photoProduct)
        }
    }

    private suspend fun updateBasketProducts(id: Long): DataBasketsExtended =
        withContext(Dispatchers.IO) {
            val productsList = gkBasketProductsApi.getProducts(id)
                .map { DataBasketItemsExtendedMapper(it) }
            // As in loadBasketProducts, an empty basket is reported as null items, not an empty
            // list.
            if (productsList.isEmpty()) return@withContext DataBasketsExtended(null)
            val listProducts = loadPhotoProducts(productsList)
            DataBasketsExtended(listProducts)
        }
}
