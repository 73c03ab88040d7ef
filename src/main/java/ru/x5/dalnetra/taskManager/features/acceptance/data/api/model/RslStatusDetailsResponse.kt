/*
 * Holds a status code and its comment, decoded from JSON by kotlinx.serialization.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal class RslStatusDetailsResponse(
    val code: String,
    val comment: String,
)
