/*
 * Decodes the JSON strings red, green and grey into constants whose description repeats the same
 * lowercase string.
 */
package ru.x5.dalnetra.reporting.data.ts5.mainIndicators.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ColorEnum(val description: String) {
    @SerialName("red")
    Red(description = "red"),

    @SerialName("green")
    Green(description = "green"),

    @SerialName("grey")
    Grey(description = "grey")
}
