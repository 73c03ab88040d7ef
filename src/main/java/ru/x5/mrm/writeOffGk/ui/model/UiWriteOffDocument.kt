/*
 * Display model of one write-off document. Only id is required, and every other detail is nullable
 * with a null default. The permission flags default to false, so each action stays disallowed
 * unless set.
 */
package ru.x5.mrm.writeOffGk.ui.model

import java.time.LocalDateTime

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
)
