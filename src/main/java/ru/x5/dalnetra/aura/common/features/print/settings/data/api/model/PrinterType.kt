/*
 * Lists the two printer kinds, which are serialized by their constant names.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.data.api.model

import kotlinx.serialization.Serializable

@Serializable
enum class PrinterType {
    SYSTEM,
    MOBILE
}
