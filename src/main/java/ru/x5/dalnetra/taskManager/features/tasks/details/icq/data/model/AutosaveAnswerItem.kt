/*
 * Holds one serializable answer entry: a question id, a type string, and a value left as a raw
 * JSON object rather than a typed class.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class AutosaveAnswerItem(
    val questionId: String,
    val type: String,
    val value: JsonObject
)
