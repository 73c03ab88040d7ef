/*
 * Decodes one box of an alcohol position from JSON through kotlinx.serialization, mapping the wire
 * keys onto renamed properties.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only egaisState is nullable, so a null egaisBlockType still decodes, while every other field
 * must be present and non-null.
 */
@Serializable
data class IncomingsAlcoholPositionBoxResponse(
    val id: Long,
    val number: String,
    @SerialName("checkStatus")
    val status: String,
    @SerialName("scannedStamps")
    val confirmed: Int,
    @SerialName("requiredStamps")
    val required: Int,
    @SerialName("checkFinished")
    val isFinished: Boolean,
    @SerialName("virtual")
    val isNoBox: Boolean,
    @SerialName("egaisBlockType")
    val egaisState: String?
)
