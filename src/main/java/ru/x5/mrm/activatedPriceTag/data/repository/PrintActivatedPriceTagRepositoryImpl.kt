/*
 * Fetches a task's activated price tags from the API, loads photos for their item articles, and
 * maps both into one result.
 */
package ru.x5.mrm.activatedPriceTag.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.activatedPriceTag.data.api.GetActivatedPriceTagApi
import ru.x5.mrm.activatedPriceTag.data.repository.mapper.DataActivatedPriceTagMapper
import ru.x5.mrm.activatedPriceTag.data.repository.model.DataActivatedPriceTag
import ru.x5.mrm.photo.data.repository.PhotoItemRepository

class PrintActivatedPriceTagRepositoryImpl(
    private val photoItemRepository: PhotoItemRepository,
    private val getActivatedPriceTagApi: GetActivatedPriceTagApi,
) : PrintActivatedPriceTagRepository {

    override suspend fun getActivatedPriceTags(taskId: Long): DataActivatedPriceTag {
        // Moves the API call and photo loading onto the IO dispatcher.
        return withContext(Dispatchers.IO) {
            val activatedPriceTagResponse = getActivatedPriceTagApi.getActivatedPriceTags(taskId)
            // Articles keep the items' order and duplicates, and an empty item list gives an empty
            // list.
            val articles = activatedPriceTagResponse.items.map { it.article }
            val photos = photoItemRepository.load(articles)
            DataActivatedPriceTagMapper(activatedPriceTagResponse, photos)
        }
    }
}
