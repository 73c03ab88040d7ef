/*
 * Holds one named layout decoded from JSON, with its type read from the "layout" key.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LayoutResponse(
    val name: String,
    @SerialName("layout") val type: String,
)
