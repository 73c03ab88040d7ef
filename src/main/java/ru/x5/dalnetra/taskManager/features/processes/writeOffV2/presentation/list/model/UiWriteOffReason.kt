package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model

/**
 * A write-off reason as the screens show it: the reason's code and its display name.
 */
data class UiWriteOffReason(
    val code: String,
    val name: String,
)
