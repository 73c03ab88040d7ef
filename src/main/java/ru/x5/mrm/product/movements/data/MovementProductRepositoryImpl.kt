/*
 * Loads a product's movement data by PLU: the price check first, then up to limit movements, then
 * the photo, assembled by MovementProductMapper.
 */
package ru.x5.mrm.product.movements.data

import ru.x5.mrm.gk.GkKtorApi
import ru.x5.mrm.gk.model.priceCheck.ExpandType
import ru.x5.mrm.photo.data.repository.PhotoItemRepository
import ru.x5.una.kmp.features.products.movements.domain.model.MovementProduct
import ru.x5.una.kmp.features.products.movements.domain.repository.MovementProductRepository

class MovementProductRepositoryImpl(
    private val gkApi: GkKtorApi,
    private val photoItemRepository: PhotoItemRepository,
) : MovementProductRepository {
    override suspend fun loadMovements(plu: String, limit: Int): MovementProduct? {
        // If no price-check entry has an article equal to plu, the method returns null and never
        // requests movements or photos.
        val priceCheckResponse = gkApi.getPriceCheck(listOf(plu), ExpandType.NONE.type).firstOrNull { it.article == plu }
            ?: return null
        val movements = gkApi.getMovements(plu, limit)
        // Only the first loaded photo is used, and it is null when none comes back.
        val photo = photoItemRepository.load(arrayListOf(plu)).firstOrNull()
        return MovementProductMapper.invoke(priceCheckResponse, movements, photo)
    }
}
