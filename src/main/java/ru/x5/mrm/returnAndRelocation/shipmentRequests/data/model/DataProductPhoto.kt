/*
 * Links a required PLU to optional thumbnail and full-size strings, both null by default.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model

data class DataProductPhoto(
  val plu: String,
  val thumbnail: String? = null,
  val fullSize: String? = null
)
