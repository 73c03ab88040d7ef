package ru.x5.mrm.sealing.ui.model

import java.time.LocalDateTime

/**
 * Plain class, not data, so instances compare by identity, never by field values.
 */
internal class UiSealAction(
    val id: String,
    val number: String?,
    val date: LocalDateTime?,
    val sealCount: Int,
    val type: UiSealActionType,
    val isPending: Boolean,
)
