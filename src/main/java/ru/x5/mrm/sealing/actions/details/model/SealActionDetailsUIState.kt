/*
 * Immutable snapshot of one seal action as the details screen shows it; the date, sheet number and
 * employee name may be absent.
 */
package ru.x5.mrm.sealing.actions.details.model

import java.time.LocalDateTime
import ru.x5.mrm.sealing.domain.model.SealActionType

data class SealActionDetailsUIState(
    val date: LocalDateTime?,
    val photos: List<String>,
    val sealNumbers: List<String>,
    val accompanyingSheetNumber: String?,
    val operationType: SealActionType,
    val employeeName: String?,
    val isEmptyBody: Boolean,
)
