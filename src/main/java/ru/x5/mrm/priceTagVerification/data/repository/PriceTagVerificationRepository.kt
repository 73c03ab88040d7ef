/*
 * Data-source contract for price-tag verification: fetch price-check responses for barcodes, send
 * verification updates, and load photos by PLU, all as suspending calls.
 */
package ru.x5.mrm.priceTagVerification.data.repository

import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.photo.data.repository.GetPhotosItemData
import ru.x5.mrm.priceTagVerification.data.api.VerificationItemRequest

interface PriceTagVerificationRepository {

    suspend fun loadProductListFromGK(barCodeList: List<String>): List<PriceCheckResponse>

    suspend fun updateProducts(requests: List<VerificationItemRequest>)

    suspend fun getPhotos(pluList: List<String>): List<GetPhotosItemData>
}
