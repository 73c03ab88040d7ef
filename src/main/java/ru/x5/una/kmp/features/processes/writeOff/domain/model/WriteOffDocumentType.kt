/*
 * Pairs a write-off type with an optional name; as a data class, instances compare by value.
 */
package ru.x5.una.kmp.features.processes.writeOff.domain.model

data class WriteOffDocumentType(
    val type: WriteOffType,
    val name: String?,
)
