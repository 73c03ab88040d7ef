/*
 * Full seal action details: parsed date, seal numbers, formatted employee name, empty-body flag
 * and photo URLs.
 */
package ru.x5.mrm.data.repository.action.model

import java.time.LocalDateTime

class DataSealActionDetails(
    val id: String,
    val accompanyingSheetNumber: String?,
    val date: LocalDateTime,
    val sealNumbers: List<String>,
    val employeeName: String,
    val type: String,
    val isEmptyBody: Boolean,
    val photos: List<String>
)
