/*
 * Serializable shipment update payload in which every field is nullable.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateShipmentParameters(
    val orderNumber: String?,
    val driverName: String?,
    val vehicleNumber: String?,
    val factCargoQuantity: Int?,
    @SerialName("carNote")
    val transportCompany: String?,
    val carBrand: String?
)
