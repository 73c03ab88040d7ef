/*
 * Holds one pending seal action: employee, time, type, seal numbers, photo references, an optional
 * sheet number and whether the body was empty.
 */
package ru.x5.mrm.database.entities

import java.time.LocalDateTime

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
