/*
 * Holds one shipment request position as a PLU and a Float quantity with optional dates;
 * defectCode has no default, so every caller must pass it, even as null.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model

import java.time.LocalDateTime

data class DataCreateShipmentRequestPosition(
  val plu: String,
  val quantity: Float,
  val productionDateTime: LocalDateTime? = null,
  val expirationDateTime: LocalDateTime? = null,
  val defectCode: String?
)
