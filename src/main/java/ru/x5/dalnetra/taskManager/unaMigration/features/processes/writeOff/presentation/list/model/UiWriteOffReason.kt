package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model

/**
 * A write-off document's reason as the list shows it: its code and its name (empty when the
 * reason came without one).
 */
data class UiWriteOffReason(
    val code: String,
    val name: String,
)
