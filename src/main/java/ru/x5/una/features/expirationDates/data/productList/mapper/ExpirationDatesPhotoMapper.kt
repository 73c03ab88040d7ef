/*
 * Copies one photo item into a ProductPhoto field for field, renaming fullSize to photoFullSize
 * and thumbnail to photoThumbnail, with no defaults or checks applied.
 */
package ru.x5.una.features.expirationDates.data.productList.mapper

import ru.x5.mrm.photo.data.repository.GetPhotosItemData
import ru.x5.una.kmp.features.products.common.domain.model.ProductPhoto

object ExpirationDatesPhotoMapper :
    Function1<GetPhotosItemData, ProductPhoto> {
    override fun invoke(getPhotosItemData: GetPhotosItemData): ProductPhoto {
        return ProductPhoto(
            plu = getPhotosItemData.plu,
            url = getPhotosItemData.url,
            photoFullSize = getPhotosItemData.fullSize,
            photoThumbnail = getPhotosItemData.thumbnail
        )
    }
}
