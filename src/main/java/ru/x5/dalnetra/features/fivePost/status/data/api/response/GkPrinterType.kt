/*
 * Printer kind, decoded by constant name, so JSON must hold exactly SYSTEM or MOBILE.
 */
package ru.x5.dalnetra.features.fivePost.status.data.api.response

import kotlinx.serialization.Serializable

@Serializable
enum class GkPrinterType {
    SYSTEM, MOBILE
}
