/*
 * Serializable body item pairing a position id with a numeric status.
 */
package ru.x5.mrm.task.planogram.data.api.request

import kotlinx.serialization.Serializable

@Serializable
class ChangePositionRequest(
    val id: String,
    val status: Int
)
