/*
 * Links a required plu to two optional image strings.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.product

data class ProductPhoto(
    val plu: String,
    val thumbnail: String?,
    val fullSize: String?
)
