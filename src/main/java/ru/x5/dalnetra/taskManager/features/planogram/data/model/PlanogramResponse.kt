/*
 * Decoded planogram with its id, name and segments; the JSON key is_schemogram fills isSchemogram.
 */
package ru.x5.dalnetra.taskManager.features.planogram.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PlanogramResponse(
    val id: String,

    val name: String,

    val segments: List<PlanogramSegmentDao>,

    @SerialName("is_schemogram")
    val isSchemogram: Boolean
)
