/*
 * Serializable body model with an optional type plus primary and secondary strings, each paired
 * with a color from a double-underscore key; every field defaults to null.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.frontMargin.widget.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CafeFrontMarginBodyResponse(
    val type: String? = null,
    val primary: String? = null,
    @SerialName("primary__color") val primaryColor: String? = null,
    val secondary: String? = null,
    @SerialName("secondary__color") val secondaryColor: String? = null,
)
