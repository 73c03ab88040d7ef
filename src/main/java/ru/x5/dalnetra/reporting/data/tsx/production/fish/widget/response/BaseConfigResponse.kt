/*
 * Holds a deserialized config object whose JSON key has_detail maps to hasDetail, left null when
 * the key is absent.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.fish.widget.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BaseConfigResponse(
    @SerialName("has_detail")
    val hasDetail: Boolean? = null,
)
