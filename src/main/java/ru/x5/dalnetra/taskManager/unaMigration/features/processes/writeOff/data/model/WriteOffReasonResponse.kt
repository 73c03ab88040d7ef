/*
 * Serializable code and name pair; neither has a default, so decoding fails if either key is
 * absent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model

import kotlinx.serialization.Serializable

@Serializable
class WriteOffReasonResponse(
    val code: String,
    val name: String,
)
