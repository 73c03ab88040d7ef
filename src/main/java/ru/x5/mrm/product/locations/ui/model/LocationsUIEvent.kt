/*
 * User actions on the locations screen, starting with Init for a given plu.
 */
package ru.x5.mrm.product.locations.ui.model

sealed class LocationsUIEvent {
    class Init(val plu: String) : LocationsUIEvent()
    data object BackClick : LocationsUIEvent()
    data object PhotoClick : LocationsUIEvent()
}
