/*
 * Holds one write-off document as the list shows it; only id must be given, and every other field
 * may be left null or false.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model

import kotlinx.datetime.LocalDateTime

data class UiWriteOffDocument(
    val id: Long,
    val number: String? = null,
    val name: String? = null,
    val type: UiWriteOffDocumentType? = null,
    val reason: UiWriteOffReason? = null,
    val creationDateTime: LocalDateTime? = null,
    val sumOfAllPositions: Float? = null,
    val sumOfAllPositionsAtCost: Float? = null,
    val canBeDeleted: Boolean = false,
    val canBeUpdated: Boolean = false,
    val canBeEdited: Boolean = false,
    val canBeReleased: Boolean = false,
    val positionsCount: Int? = null
)
