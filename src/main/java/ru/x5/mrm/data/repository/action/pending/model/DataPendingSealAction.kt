package ru.x5.mrm.data.repository.action.pending.model

import java.time.LocalDateTime

/**
 * Data class for pending seal action.
 *
 * @property id            action ID.
 * @property employeeName  employee name.
 * @property date          action date.
 * @property type          action type.
 * @property photos        list of photos.
 * @property isEmptyBody   flag indicates empty body.
 */
class DataPendingSealAction(
    val id: String,
    val accompanyingSheetNumber: String?,
    val employeeName: String,
    val sealNumbers: List<String>,
    val date: LocalDateTime,
    val type: String,
    val photos: List<String>,
    val isEmptyBody: Boolean
)
