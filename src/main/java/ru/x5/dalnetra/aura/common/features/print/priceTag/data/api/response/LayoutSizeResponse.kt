/*
 * Serializable layout size values, matched by their exact constant names when decoded.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.response

import kotlinx.serialization.Serializable

@Serializable
enum class LayoutSizeResponse {
    A5, A4, A3, THERMO
}
