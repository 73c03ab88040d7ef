/*
 * Holds the values needed to create a shipment request; dueDate, recipientId and shipmentTypeCode
 * are required, and every other field defaults to null.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model

data class DataCreateShipmentRequest(
  val name: String? = null,
  val dueDate: String,
  val recipientId: String,
  val shipmentTypeCode: String,
  val incomingId: Long? = null,
  val declinedShipmentRequestId: Long? = null,
  val withoutCheckedPurchase: Boolean? = null,
  val recyclable: Boolean? = null,
  val itemsFromShelf: Boolean? = null
)
