/*
 * Pairs a WriteOffType with an optional name, and data class equality compares both.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model

data class WriteOffDocumentType(val type: WriteOffType, val name: String?)
