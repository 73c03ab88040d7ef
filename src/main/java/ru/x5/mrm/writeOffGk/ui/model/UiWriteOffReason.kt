package ru.x5.mrm.writeOffGk.ui.model

/**
 * A write-off reason as the screens show it: its code and name (empty when GK gives none).
 */
data class UiWriteOffReason(
    val code: String,
    val name: String,
)
