/*
 * Declares a deprecated suspending call returning ProductPhoto entries for the given pluList of
 * strings.
 */
package ru.x5.dalnetra.aura.common.features.products.domain.repository

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto

@Deprecated("")
interface ProductsCommonRepository {
    suspend fun fetchPhotos(pluList: List<String>): List<ProductPhoto>
}
