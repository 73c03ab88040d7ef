/*
 * A reason as displayed, with a free-text flag and selection state, serializable and marked
 * immutable for Compose.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model

import androidx.compose.runtime.Immutable
import kotlinx.serialization.Serializable

@Serializable
@Immutable
data class UiReason(
    val name: String,
    val type: String,
    val isFreeText: Boolean,
    val isSelected: Boolean,
)
