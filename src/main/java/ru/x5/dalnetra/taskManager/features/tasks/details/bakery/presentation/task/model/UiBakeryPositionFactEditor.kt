/*
 * Per-position state of the fact input: text, enabled flag, prepared flag and sync status.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.model

data class UiBakeryPositionFactEditor(
    val value: String,
    val enabled: Boolean,
    val isPrepared: Boolean,
    val syncState: UiBakeryPositionFactSyncState,
)
