/*
 * Kotlinx-serializable inventory document summary; id is a non-null Long, and the remaining fields
 * accept null.
 */
package ru.x5.mrm.inventory.local.v2.data.model.api.gk

import kotlinx.serialization.Serializable

@Serializable
class LocalInventoryResponse(
  val id: Long,
  val name: String?,
  val docNum: String?,
  val status: String?,
  val origin: String?,
  val creationDate: String?,
  val positionQty: Int?,
)
