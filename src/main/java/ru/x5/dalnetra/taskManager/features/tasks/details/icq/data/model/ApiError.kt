/*
 * Serializable error payload with a required code and message, both decoded as strings.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiError(
    val code: String,
    val message: String,
)
