/*
 * Immutable snapshot of the create seal action screen's data. The nullable fields stay null until
 * filled, and isPhotosAvailable tells whether photos apply to the current action.
 */
package ru.x5.mrm.sealing.actions.create.model

import java.time.LocalDateTime

data class CreateSealActionUIState(
    val accompanyingSheetNumber: String?,
    val date: LocalDateTime?,
    val photos: List<String>,
    val sealNumbers: List<String>,
    val employeeName: String?,
    val isEmptyBody: Boolean,
    val isPhotosAvailable: Boolean,
)
