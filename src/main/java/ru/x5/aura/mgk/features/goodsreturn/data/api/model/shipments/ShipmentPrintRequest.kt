/*
 * Serializable print request naming the target printer and the number of copies.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments

import kotlinx.serialization.Serializable

@Serializable
data class ShipmentPrintRequest(
    val copies: Int,
    val printerName: String
)
