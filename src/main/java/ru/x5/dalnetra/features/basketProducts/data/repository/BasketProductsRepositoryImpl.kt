/*
 * Implements the basket repository by calling the remote basket API on the IO dispatcher and
 * mapping its responses. Each basket item is then given a photo looked up by PLU. Loading a basket
 * first searches by type to get the header id, then fetches that basket's products. Adding,
 * updating and deleting a product each send their change and then re-fetch the basket, so callers
 * receive its state after the change. An empty product list gives a null item list, and photos are
 * requested only when products exist.
 */
package ru.x5.dalnetra.features.basketProducts.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.x5.dalnetra.aura.common.database.dao.PriceTagDao
import ru.x5.dalnetra.aura.common.database.entities.PriceTagEntity
import ru.x5.dalnetra.aura.common.features.products.domain.repository.ProductsCommonRepository
import ru.x5.dalnetra.features.basketProducts.data.api.BasketProductsApi
import ru.x5.dalnetra.features.basketProducts.data.api.model.ProductRequest
import ru.x5.dalnetra.features.basketProducts.data.api.model.SearchBasketsRequest
import ru.x5.dalnetra.features.basketProducts.data.repository.mapper.DataBasketItemsExtendedMapper
import ru.x5.dalnetra.features.basketProducts.data.repository.mapper.DataExtendedBasketItemWithPhotoMapper
import ru.x5.dalnetra.features.basketProducts.data.repository.mapper.SearchBasketProductsResponseMapper
import ru.x5.dalnetra.features.basketProducts.data.repository.model.DataBasketItemsExtended
import ru.x5.dalnetra.features.basketProducts.domain.model.BasketType
import ru.x5.dalnetra.features.basketProducts.domain.model.BasketsExtended
import ru.x5.dalnetra.features.basketProducts.domain.model.ExtendedBasketItemWithPhoto
import ru.x5.dalnetra.features.basketProducts.domain.model.SearchBasketsExtended
import ru.x5.dalnetra.features.basketProducts.domain.repository.BasketProductsRepository

class BasketProductsRepositoryImpl(
    private val gkBasketProductsApi: BasketProductsApi,
    private val priceTagDao: PriceTagDao,
    private val photoItemRepository: ProductsCommonRepository
) : BasketProductsRepository {

    override suspend fun loadBasketProducts(type: BasketType): SearchBasketsExtended =
        withContext(Dispatchers.IO) {
            // The type name is uppercased for the request, so a BasketType constant named Weekly
            // is sent as "WEEKLY". Only the first search result is used, and first() throws
            // NoSuchElementException if the API returns no baskets.
            val searchBasket = gkBasketProductsApi
                .searchBaskets(SearchBasketsRequest(type.name.uppercase()))
                .map(SearchBasketProductsResponseMapper::invoke)
                .first()

            // The non-null assertion throws NullPointerException when the first result has no
            // header, so no products are fetched in that case.
            val basketId = searchBasket.basketHeader!!.id
            val products = gkBasketProductsApi.getProducts(basketId)
                .map(DataBasketItemsExtendedMapper::invoke)

            // An empty basket skips the photo request entirely and reports its items as null
            // rather than as an empty list.
            return@withContext if (products.isEmpty())
                SearchBasketsExtended(searchBasket.basketHeader, null)
            else
                SearchBasketsExtended(searchBasket.basketHeader, loadPhotoProducts(products))
        }

    override suspend fun addProduct(id: Long, plu: String, quantity: Double): BasketsExtended =
        withContext(Dispatchers.IO) {
            // The request carries only the PLU and quantity; the id is used only to re-fetch the
            // basket afterwards.
            gkBasketProductsApi.addProduct(listOf(ProductRequest(plu, quantity)))
            updateBasketProducts(id)
        }

    override suspend fun updateProduct(id: Long, plu: String, quantity: Double): BasketsExtended =
        withContext(Dispatchers.IO) {
            gkBasketProductsApi.updateProduct(id, listOf(ProductRequest(plu, quantity)))
            updateBasketProducts(id)
        }

    override suspend fun deleteProduct(id: Long, plu: String): BasketsExtended =
        withContext(Dispatchers.IO) {
            gkBasketProductsApi.deleteProduct(id, listOf(plu))
            updateBasketProducts(id)
        }

    /**
     * All listed PLUs are removed in one call, and unlike the single-item mutations no refreshed
     * basket is fetched or returned.
     */
    override suspend fun deleteBasket(id: Long, listPlu: List<String>) {
        gkBasketProductsApi.deleteProduct(id, listPlu)
    }

    /**
     * Queues the tag locally through the DAO only, with no API call.
     */
    override suspend fun addPriceTagToQueuePrint(plu: String, name: String, photo: String?) {
        priceTagDao.insertSuspend(
            PriceTagEntity(0, plu, name, photo, null)
        )
    }

    private suspend fun loadPhotoProducts(products: List<DataBasketItemsExtended>): List<ExtendedBasketItemWithPhoto> {
        val plus = products.map { it.plu }
        // One batched photo request covers every PLU in the basket, including repeated ones.
        val photos = photoItemRepository.fetchPhotos(plus)
        // Each item gets the first photo with the same PLU, or null if none matches
        return products.map {
            DataExtendedBasketItemWithPhotoMapper.invoke(it, photos.find { photo -> it.plu == photo.plu })
        }
    }

    /**
     * Shared by add, update and delete so that each returns the basket as the server holds it
     * after the change.
     */
    private suspend fun updateBasketProducts(basketId: Long): BasketsExtended =
        withContext(Dispatchers.IO) {
            val products = gkBasketProductsApi.getProducts(basketId)
                .map(DataBasketItemsExtendedMapper::invoke)
            return@withContext if (products.isEmpty())
                BasketsExtended(null)
            else
                BasketsExtended(loadPhotoProducts(products))
        }

}
