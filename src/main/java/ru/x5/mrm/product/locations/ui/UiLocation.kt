/*
 * Holds one shelf location for display; every field except the shelf quantity may be null.
 */
package ru.x5.mrm.product.locations.ui

data class UiLocation(
    val merchandiseGroupName: String?,
    val rackNumber: Int?,
    val shelfNumber: Int?,
    val positionNumber: Int?,
    val faceQuantityWidth: Int?,
    val faceQuantityHeight: Int?,
    val quantityOnShelf: Int,
    val style: String?,
)
