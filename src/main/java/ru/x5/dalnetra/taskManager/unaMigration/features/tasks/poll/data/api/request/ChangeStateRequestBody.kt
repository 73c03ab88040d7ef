/*
 * Serializable state-change body with a target state string; the nullable force flag has no
 * default, so callers pass it explicitly, even as null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ChangeStateRequestBody(val state: String, @SerialName("force") val isForce: Boolean?)
