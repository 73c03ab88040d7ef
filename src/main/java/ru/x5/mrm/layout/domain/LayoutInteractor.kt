/*
 * Connects the layout screen to LayoutRepository by turning repository entity flows into domain
 * values (categories, products, current mode) and turning domain edits into repository calls,
 * often through mappers. A barcode lookup maps the first product the repository returns and, if
 * asked, makes a second call to fetch photos by that product's plu. The class holds no state of
 * its own; every call goes straight to the repository.
 */
package ru.x5.mrm.layout.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.categoryChooser.domain.Category
import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.layout.data.LayoutRepository

/**
 * Интерактор выкладки
 */
class LayoutInteractor(private val layoutRepository: LayoutRepository) {

    /**
     * Загрузить продукты выкладки
     * @param categories категории
     */
    suspend fun loadProducts(categories: List<Category>? = null) {
        // A null list passes null ids, while an empty list passes an empty id list.
        layoutRepository.loadItems(categories?.map { it.id })
    }

    /**
     * Подписаться на категории
     */
    fun subscribeOnCategories(): Flow<List<Category>> {
        return layoutRepository.subscribeOnCategories()
            .map { categoryEntities ->
                mapCategories(categoryEntities)
            }
    }

    private fun mapCategories(categoryEntities: List<CategoryEntity>): List<Category> {
        return categoryEntities.map {
            Category(it.id, it.name, it.code)
        }
    }

    /**
     * Подписаться на продукты
     */
    fun subscribeOnProducts(): Flow<List<LayoutProduct>> {
        return layoutRepository.subscribeOnProducts()
            .map(ProductsMapper)
    }

    suspend fun getProductFromGk(scannedBarcode: String, withPhoto: Boolean = false): GkProduct {
        val products = layoutRepository.getProductFromGk(scannedBarcode)
        // Only the first match is used; an empty result hands null to the mapper.
        return PriceCheckToGkProductMapper(products.firstOrNull())
            .let {
                val plu = it.plu
                // Photos are fetched only when asked for and the mapped product has a plu.
                if (withPhoto && plu != null) {
                    val products = layoutRepository.getPhotos(listOf(plu))
                    // The photo is matched by plu; with no match, both Photos fields are null.
                    val photo = products.firstOrNull { it.plu == plu }
                    it.copy(
                        photos = Photos(
                            photo?.thumbnail,
                            photo?.fullSize
                        )
                    )
                } else
                    it
            }
    }

    suspend fun addProduct(gkProduct: GkProduct) {
        val request = GkProductToAddItemRequestMapper(gkProduct)
        val stockId = gkProduct.stock
        // The state may be null, and then a null state id goes to the repository.
        val state = PriceTagState.of(gkProduct.verificationStatus)
        layoutRepository.addOrUpdateItem(request, stockId, state?.id)
    }

    suspend fun removeProduct(productId: String) {
        layoutRepository.removeItem(productId)
    }

    suspend fun removeAllProduct() {
        layoutRepository.removeAllItems()
    }

    suspend fun confirmProducts(products: List<LayoutProduct>) {
        // The whole list is turned into update requests and sent in one call.
        layoutRepository.confirmItems(LayoutProductsToUpdateItemRequestsMapper(products))
    }

    suspend fun changeProductState(product: LayoutProduct) {
        layoutRepository.changeItemState(product.id, product.state.id)
    }

    fun subscribeOnMode(): Flow<LayoutMode> {
        return layoutRepository.subscribeOnMode().map {
            // With no stored mode the flow emits HALL; otherwise only the first entry's mode is
            // used.
            if (it.isEmpty()) {
                LayoutMode.HALL
            } else {
                LayoutMode.of(it.first().mode)
            }
        }
    }

    suspend fun updateMode(mode: LayoutMode) {
        layoutRepository.updateLayoutMode(mode.id)
    }
}
