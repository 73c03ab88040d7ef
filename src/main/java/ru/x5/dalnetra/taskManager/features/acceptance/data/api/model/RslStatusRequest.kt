/*
 * Carries a status code and comment, serialized to JSON through kotlinx.serialization.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal class RslStatusRequest(
    val code: String,
    val comment: String,
)
