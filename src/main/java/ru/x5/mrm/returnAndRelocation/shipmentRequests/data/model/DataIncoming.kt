/*
 * Holds a record keyed by a required docId, with optional document and order numbers, dates and
 * available quantity that all default to null.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model

import java.time.LocalDateTime

data class DataIncoming(
  val docId: Long,
  val docNumber: String? = null,
  val orderNumber: String? = null,
  val releaseDate: LocalDateTime? = null,
  val shelfLifeDate: LocalDateTime? = null,
  val availableQuantity: Float? = null
)
