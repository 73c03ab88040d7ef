/*
 * Defines an interface for fetching product photos in a suspending call.
 */
package ru.x5.una.kmp.features.products.common.domain.repository

import ru.x5.una.kmp.features.products.common.domain.model.ProductPhoto

interface ProductsCommonRepository {
    /**
     * Takes a list of pluList strings and returns a list of ProductPhoto.
     */
    suspend fun fetchPhotos(pluList: List<String>): List<ProductPhoto>
}
