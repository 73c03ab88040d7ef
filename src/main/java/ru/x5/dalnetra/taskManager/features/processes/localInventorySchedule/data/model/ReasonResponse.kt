/*
 * Decodes one reason option from JSON as a label, a value and the is_free_text flag.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReasonResponse(
    @SerialName("is_free_text")
    val isFreeText: Boolean,
    val label: String,
    val value: String
)
