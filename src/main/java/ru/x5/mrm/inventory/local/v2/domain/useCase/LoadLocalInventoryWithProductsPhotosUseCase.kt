/*
 * Loads one inventory, fetches photos for all its position PLUs in one batch, and returns a copy
 * whose positions with a matching photo carry that photo's thumbnail and full-size URLs.
 */
package ru.x5.mrm.inventory.local.v2.domain.useCase

import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventory
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryPosition
import ru.x5.mrm.photo.domain.LoadProductsPhotosUseCase
import ru.x5.mrm.photo.domain.ProductPhoto

class LoadLocalInventoryWithProductsPhotosUseCase(
    private val loadLocalInventoryUseCase: LoadLocalInventoryUseCase,
    private val loadProductsPhotosUseCase: LoadProductsPhotosUseCase
) {

    suspend operator fun invoke(inventoryId: Long): LocalInventory {
        val localInventory = loadLocalInventoryUseCase(inventoryId)
        val productsPlu: List<String> = localInventory.positions.map(LocalInventoryPosition::plu)
        val photosProducts: List<ProductPhoto> = loadProductsPhotosUseCase(productsPlu)
        val positionsUpdatedPhotos = localInventory.positions.map { position ->
            val productPhotoForPlu = photosProducts.firstOrNull { productPhoto ->
                productPhoto.plu == position.plu
            }
            // Positions without a matching photo are kept unchanged, including any photos they
            // already had.
            if (productPhotoForPlu != null) {
                position.copy(
                    photos = Photos(
                        productPhotoForPlu.thumbnailUrl,
                        productPhotoForPlu.fullSizeUrl
                    )
                )
            } else position
        }
        return localInventory.copy(positions = positionsUpdatedPhotos)
    }
}
