/*
 * Implements the repository by passing each call straight to one dependency: the GK API for price
 * checks, the verification API for updates, and the photo repository for photos, with no caching
 * or mapping in between.
 */
package ru.x5.mrm.priceTagVerification.data.repository

import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.getPriceCheckSuspend
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.photo.data.repository.GetPhotosItemData
import ru.x5.mrm.photo.data.repository.PhotoItemRepository
import ru.x5.mrm.priceTagVerification.data.api.PriceTagVerificationApi
import ru.x5.mrm.priceTagVerification.data.api.VerificationItemRequest

class PriceTagVerificationRepositoryImpl(
    private val gkApi: GkApi,
    private val priceTagVerificationApi: PriceTagVerificationApi,
    private val photoItemRepository: PhotoItemRepository
) : PriceTagVerificationRepository {

    override suspend fun loadProductListFromGK(barCodeList: List<String>): List<PriceCheckResponse> =
        gkApi.getPriceCheckSuspend(barCodeList)

    override suspend fun updateProducts(requests: List<VerificationItemRequest>) {
        // Any value the API call returns is discarded, and exceptions it throws reach the caller
        // unchanged.
        priceTagVerificationApi.verificationLogItems(requests)
    }

    override suspend fun getPhotos(pluList: List<String>): List<GetPhotosItemData> =
        photoItemRepository.load(pluList)

}
