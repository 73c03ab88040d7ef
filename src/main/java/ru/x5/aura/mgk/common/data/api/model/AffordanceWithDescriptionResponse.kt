/*
 * Holds a named affordance whose on/off flag comes from JSON key enable, with an optional
 * description.
 */
package ru.x5.aura.mgk.common.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AffordanceWithDescriptionResponse(
    val name: String,
    @SerialName("enable")
    val isEnable: Boolean,
    val description: String?
)
