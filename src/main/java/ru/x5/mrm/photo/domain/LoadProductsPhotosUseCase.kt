/*
 * Fetches photos for the given PLU codes on the IO dispatcher and converts each repository item
 * into a ProductPhoto.
 */
package ru.x5.mrm.photo.domain

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.photo.data.repository.PhotoItemRepository

class LoadProductsPhotosUseCase(
    private val repository: PhotoItemRepository
) {

    suspend operator fun invoke(pluList: List<String>): List<ProductPhoto> {
        return withContext(Dispatchers.IO) {
            // An empty list returns early without calling the repository.
            if (pluList.isEmpty()) return@withContext emptyList()
            repository.load(pluList)
                .map { ProductPhoto(it.plu, it.thumbnail, it.fullSize) }
        }
    }
}
