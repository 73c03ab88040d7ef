/*
 * Fetches a single item's price check, planograms and photos from a suspending API and a photo
 * repository. Where a source takes several ids, the single item id is wrapped in a one-element
 * list.
 */
package ru.x5.mrm.product.locations.data

import ru.x5.mrm.gk.GkKtorApi
import ru.x5.mrm.gk.model.planogram.PlanogramResponse
import ru.x5.mrm.gk.model.priceCheck.ExpandType
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.photo.data.repository.GetPhotosItemData
import ru.x5.mrm.photo.data.repository.PhotoItemRepository

class LocationsRepository(private val gkApi: GkKtorApi,
                          private val photoItemRepository: PhotoItemRepository) {

    suspend fun loadProduct(itemId: String): List<PriceCheckResponse> {
        // The expand argument is the string form of ExpandType.NONE.
        return gkApi.getPriceCheck(
                listOf(itemId),
                ExpandType.NONE.type
        )
    }

    suspend fun loadPlanograms(itemId: String): List<PlanogramResponse> {
        return gkApi.getPlanogramSuspend(itemId)
    }

    suspend fun loadPhoto(itemId: String): List<GetPhotosItemData> {
        return photoItemRepository.load(listOf(itemId))
    }
}
