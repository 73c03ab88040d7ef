/*
 * List-screen state for one write-off document. The domain mapper fills every field except
 * checkedForRelease and errorMessage, which stay false and null. When a flag is absent, the action
 * it permits stays disallowed because it defaults to false.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model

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
    val positionsCount: Int? = null,
    val checkedForRelease: Boolean = false,
    val errorMessage: String? = null,
)
