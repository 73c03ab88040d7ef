/*
 * Carries one pending seal action: who performed it, the seal numbers and photo references
 * involved, when it happened, its type as free text, and an empty-body flag. The accompanying
 * sheet number is the only optional field.
 */
package ru.x5.dalnetra.aura.common.database.entities

import kotlinx.datetime.LocalDateTime

@Deprecated("Remove when native Aura PendingSealActionEntity available")
class PendingSealActionEntity(
    val id: String,
    val accompanyingSheetNumber: String?,
    val employeeName: String,
    val sealNumbers: List<String>,
    val date: LocalDateTime,
    val type: String,
    val photos: List<String>,
    val isEmptyBody: Boolean,
)
