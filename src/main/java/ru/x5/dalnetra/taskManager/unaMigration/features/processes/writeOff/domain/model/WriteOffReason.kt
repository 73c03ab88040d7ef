/*
 * Pairs a write-off reason code with a name that may be null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model

@Deprecated("")
data class WriteOffReason(
    val code: String,
    val name: String?
)
