/*
 * Pairs a write-off type with an optional name, compared by value as a data class.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model

@Deprecated("")
data class WriteOffDocumentType(
    val type: WriteOffType,
    val name: String?
)
