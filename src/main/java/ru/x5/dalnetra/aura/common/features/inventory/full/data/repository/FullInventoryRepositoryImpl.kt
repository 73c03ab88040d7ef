/*
 * Fetches one item from the full-inventory API, looks up its photo, and hands both to the response
 * mapper to build a DataItem.
 */
package ru.x5.dalnetra.aura.common.features.inventory.full.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.features.inventory.full.data.api.GkFullInventoryApi
import ru.x5.dalnetra.aura.common.features.inventory.full.data.repository.detail.mapper.FullInventoryItemPositionResponseMapper
import ru.x5.dalnetra.aura.common.features.inventory.full.data.repository.detail.model.DataItem
import ru.x5.dalnetra.aura.common.features.products.domain.repository.ProductsCommonRepository

@Suppress("DEPRECATION")
@Deprecated("Limited use. See description.")
class FullInventoryRepositoryImpl(
    private val photoItemRepository: ProductsCommonRepository,
    private val gkFullInventoryApi: GkFullInventoryApi,
) : FullInventoryRepository {

    /**
     * Runs on the IO dispatcher, so callers need not switch threads; exceptions from either call
     * reach the caller.
     */
    override suspend fun getItem(itemId: String): DataItem = withContext(Dispatchers.IO) {
        val item = gkFullInventoryApi.getItem(itemId)
        // Photos are requested by article, or by the given id when article is null; only the first
        // photo returned is used, and an empty result gives null.
        val photo = photoItemRepository.fetchPhotos(listOf(item.article ?: itemId)).firstOrNull()
        FullInventoryItemPositionResponseMapper(item, photo)
    }
}
