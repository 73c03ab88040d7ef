/*
 * Builds domain models for a product's locations screen from repository data: loadProduct merges a
 * price-check entry with an optional photo, and loadLocations maps each planogram record to a
 * LocationItem. The two methods are independent and share no state.
 */
package ru.x5.mrm.product.locations.domain

import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.product.locations.data.LocationsRepository

class LocationsInteractor(private val repository: LocationsRepository) {

    suspend fun loadProduct(plu: String): LocationsProduct? {
        val priceCheckResponses = repository.loadProduct(plu)
        // Only an entry whose article equals the requested plu counts; if there is none, no
        // product is returned.
        val priceCheckResponse = priceCheckResponses.firstOrNull { it.article == plu }
            ?: return null
        // A failed photo request, an empty list or a photo for a different plu all give an empty
        // Photos instead of an error.
        val photos = repository.runCatching { loadPhoto(plu) }
            .getOrNull()?.firstOrNull()
            ?.let {
                if (it.plu == plu) {
                    Photos(thumbnail = it.thumbnail, fullSize = it.fullSize)
                } else {
                    null
                }
            }
            ?: Photos()
        return LocationsProduct(
            plu = priceCheckResponse.article,
            name = priceCheckResponse.fullName,
            stock = priceCheckResponse.stock,
            unit = ProductUnit.of(priceCheckResponse.unitOfMeasureCode) ?: ProductUnit.ST,
            photos = photos,
        )
    }

    suspend fun loadLocations(plu: String): List<LocationItem> {
        return repository.loadPlanograms(plu).map {
            LocationItem(
                it.merchandiseGroupName,
                it.rackNumber,
                it.shelfNumber,
                it.positionNumber,
                it.faceQuantityWidth,
                it.faceQuantityHeight,
                it.quantityOnShelf,
                it.style,
            )
        }
    }

}
