/*
 * Holds a shipment's transport details as editable strings. The from function fills them from a
 * Shipment, turning nulls into empty strings, and applyTo writes them back onto a copy, turning
 * blank text into null.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.transportinfo

import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment

data class ShipmentTransportInfoForm(
    val transportCompany: String = "",
    val carBrand: String = "",
    val vehicleNumber: String = "",
    val driverName: String = "",
    val factCargoQuantity: String = "",
) {
    companion object {
        fun from(shipment: Shipment): ShipmentTransportInfoForm =
            ShipmentTransportInfoForm(
                transportCompany = shipment.carNote.orEmpty(),
                carBrand = shipment.carBrand.orEmpty(),
                vehicleNumber = shipment.vehicleNumber.orEmpty(),
                driverName = shipment.firstDriver.orEmpty(),
                factCargoQuantity = shipment.factCargoQuantity?.toString().orEmpty(),
            )
    }

    /**
     * Parses the quantity with toIntOrNull, so text such as "12a" or an empty field clears it to
     * null. Drivers becomes a one-name list, or null, and replaces whatever list the shipment had.
     */
    fun applyTo(shipment: Shipment): Shipment =
        shipment.copy(
            carNote = transportCompany.blankToNull(),
            carBrand = carBrand.blankToNull(),
            vehicleNumber = vehicleNumber.blankToNull(),
            factCargoQuantity = factCargoQuantity.toIntOrNull(),
            drivers = driverName.blankToNull()?.let(::listOf),
        )
}

/**
 * A blank or empty field is sent as no value.
 */
internal fun String?.blankToNull(): String? = this?.takeIf { it.isNotBlank() }
