/*
 * Colour print type choices; with no @SerialName, each constant is serialized by its Kotlin name,
 * so renaming one changes the wire value.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request

import kotlinx.serialization.Serializable

@Serializable
enum class ColorPrintTypeRequest {
    COLOR,
    COLOR_AND_SMALL_BLANK,
    COLOR_AND_BIG_BLANK,
    BLANK,
    SMALL_BLANK,
    BIG_BLANK,
    ALL
}
