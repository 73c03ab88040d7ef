/*
 * Serializable payload pairing a response id with the list of answer items to autosave.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AutosaveRequest(
    val responseId: String,
    val answers: List<AutosaveAnswerItem>,
)
