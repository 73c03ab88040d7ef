/*
 * Maps a photo list item by item through ExpirationDatesPhotoMapper, keeping order and size, so an
 * empty input gives an empty list.
 */
package ru.x5.una.features.expirationDates.data.productList.mapper

import ru.x5.mrm.photo.data.repository.GetPhotosItemData
import ru.x5.una.kmp.features.products.common.domain.model.ProductPhoto

object ExpirationDatesPhotoListMapper :
    Function1<List<GetPhotosItemData>, List<ProductPhoto>> {
    override fun invoke(items: List<GetPhotosItemData>): List<ProductPhoto> {
        return items.map {
            ExpirationDatesPhotoMapper(it)
        }
    }
}
