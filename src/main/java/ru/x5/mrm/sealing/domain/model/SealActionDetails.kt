/*
 * Full view of one seal action, listing its seal numbers, photos and employee name, with a
 * required timestamp.
 */
package ru.x5.mrm.sealing.domain.model

import java.time.LocalDateTime

data class SealActionDetails(
    val id: String,
    val accompanyingSheetNumber: String?,
    val sealNumbers: List<String>,
    val employeeName: String,
    val type: SealActionType,
    val photos: List<String>,
    val isEmptyBody: Boolean,
    val date: LocalDateTime,
)
