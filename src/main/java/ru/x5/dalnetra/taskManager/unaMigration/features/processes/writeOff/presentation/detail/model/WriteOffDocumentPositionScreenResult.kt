/*
 * Carries back from the position screen a highlight id and a removal flag.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model

data class WriteOffDocumentPositionScreenResult(
    val highlightPositionId: Long? = null,
    val positionHasBeenRemoved: Boolean = false,
)
