/*
 * Holds one seal action keyed by a string id, with a seal count, a type, and an optional
 * accompanying sheet number and date.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.PrimaryKey
import kotlinx.datetime.LocalDateTime

@Deprecated("Remove when native Aura SealActionEntity available")
data class SealActionEntity(
  @PrimaryKey
  val id: String,
  val accompanyingSheetNumber: String?,
  val sealCount: Int,
  val date: LocalDateTime?,
  val type: String
)
