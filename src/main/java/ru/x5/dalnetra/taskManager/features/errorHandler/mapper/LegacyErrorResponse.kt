/*
 * Models a legacy error body; a missing message field decodes to null.
 */
package ru.x5.dalnetra.taskManager.features.errorHandler.mapper

import kotlinx.serialization.Serializable

@Serializable
data class LegacyErrorResponse(
    val message: String? = null
)
