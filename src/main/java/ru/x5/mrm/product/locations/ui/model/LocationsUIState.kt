/*
 * Screen state for product locations: the product, its location list and a load-error flag.
 */
package ru.x5.mrm.product.locations.ui.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import ru.x5.mrm.product.locations.ui.UiLocation

data class LocationsUIState(
    val product: UiProduct? = null,
    val locations: SnapshotStateList<UiLocation> = mutableStateListOf(),
    val isLoadLocationsError: Boolean = false,
)
