/*
 * Holds raw fact input drafts keyed by position id, plus a prepared flag.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.model

data class BakeryFactEditorState(
    val rawDraftsByPositionId: Map<String, String> = emptyMap(),
    val isPrepared: Boolean = false,
)
