/*
 * Summary of one seal action: its type, seal count and pending flag.
 */
package ru.x5.mrm.sealing.domain.model

import java.time.LocalDateTime

class SealAction(
    val id: String,
    val accompanyingSheetNumber: String?,
    val date: LocalDateTime?,
    val sealCount: Int,
    val type: SealActionType,
    val isPending: Boolean = false
)
