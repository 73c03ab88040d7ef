/*
 * Summary of a seal action; unlike DataSealActionDetails, its date may be null.
 */
package ru.x5.mrm.data.repository.action.model

import java.time.LocalDateTime

class DataSealAction(
    val id: String,
    val accompanyingSheetNumber: String?,
    val sealCount: Int,
    val date: LocalDateTime?,
    val type: String
)
