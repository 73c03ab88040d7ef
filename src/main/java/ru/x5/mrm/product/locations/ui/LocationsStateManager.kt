/*
 * Turns the loaded product and its shelf locations into LocationsUIState. update builds a
 * UiProduct, replaces the locations with a sorted list of UiLocation, sets the error flag, then
 * stores the new state and returns it. The class also exposes several message strings read through
 * ResourceDelegate property delegates.
 */
package ru.x5.mrm.product.locations.ui

import androidx.compose.runtime.toMutableStateList
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.product.locations.domain.LocationItem
import ru.x5.mrm.product.locations.domain.LocationsProduct
import ru.x5.mrm.product.locations.ui.model.LocationsUIState
import ru.x5.mrm.product.locations.ui.model.UiProduct
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class LocationsStateManager(
  resourceDelegate: ResourceDelegate,
) : BaseStateManager<LocationsUIState>() {

  /**
   * Each update replaces the stored state with a copy, so readers of state see the latest result.
   */
  override var state = LocationsUIState()

  /**
   * Each message string is read through a resourceDelegate.lazyString delegate rather than being
   * held as a fixed literal.
   */
  val error: String by resourceDelegate.lazyString(R.string.error)
  val failedToLoadProductInfo: String by resourceDelegate.lazyString(R.string.failed_to_load_product_info)
  val tryAgain: String by resourceDelegate.lazyString(R.string.try_again)
  val close: String by resourceDelegate.lazyString(R.string.close)
  val productNotFoundInGk: String by resourceDelegate.lazyString(R.string.product_not_found_gk)

  /**
   * A null product still yields a UiProduct with null fields and unit ST. Only a null locations
   * list sets isLoadLocationsError; an empty list leaves it false.
   */
  fun update(product: LocationsProduct?, locations: List<LocationItem>?) =
    state.copy(
      product = UiProduct(
        plu = product?.plu,
        name = product?.name,
        stock = product?.stock,
        unit = product?.unit ?: ProductUnit.ST,
        photoUrl = product?.photos?.thumbnail
      ),
      locations = mapLocations(locations).toMutableStateList(),
      isLoadLocationsError = locations == null
    ).also {
      // The copy is stored before it is returned, so the caller's value and the stored state are
      // the same object.
      state = it
    }

  /**
   * A null list becomes empty, which the screen shows as an error through isLoadLocationsError.
   * Otherwise the list is sorted by rack, then shelf, then position, with nulls first. For
   * example, (2,1,5), (1,3,1) and (1,2,9) become (1,2,9), (1,3,1), (2,1,5). The sort is stable, so
   * equal triples keep their input order.
   */
  private fun mapLocations(locations: List<LocationItem>?): List<UiLocation> = when (locations) {
    null -> emptyList()
    else -> locations
      .sortedWith(compareBy({ it.rackNumber }, { it.shelfNumber }, { it.positionNumber }))
      .map { mapLocation(it) }
  }

  /**
   * Copies each domain field into UiLocation unchanged, with no defaults or conversions.
   */
  private fun mapLocation(locationItem: LocationItem) = UiLocation(
    merchandiseGroupName = locationItem.merchandiseGroupName,
    rackNumber = locationItem.rackNumber,
    shelfNumber = locationItem.shelfNumber,
    positionNumber = locationItem.positionNumber,
    faceQuantityWidth = locationItem.faceQuantityWidth,
    faceQuantityHeight = locationItem.faceQuantityHeight,
    quantityOnShelf = locationItem.quantityOnShelf,
    style = locationItem.style
  )
}
