/*
 * Describes one seal action for display, with an optional number and date.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.model

import kotlinx.datetime.LocalDateTime

/**
 * This is a plain class, not a data class, so two instances compare equal only when they are the
 * same object.
 */
class UiSealAction(
    val id: String,
    val number: String?,
    val date: LocalDateTime?,
    val sealCount: Int,
    val type: UiSealActionType,
    val isPending: Boolean,
)
