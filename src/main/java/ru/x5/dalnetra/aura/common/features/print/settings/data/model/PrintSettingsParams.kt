/*
 * Holds serializable print settings: an info-banner flag and a list of printers, each with a
 * nullable id and name, a type and several boolean flags.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.data.model

import kotlinx.serialization.Serializable

@Serializable
class PrintSettingsParams(
    val isInfoBannerVisible: Boolean,
    val printers: List<Printer>
) {
    @Serializable
    data class Printer(
        val id: String?,
        val type: PrinterType,
        val name: String?,
        val isActive: Boolean,
        val isDefault: Boolean,
        val isThermo: Boolean,
        val isAggregated: Boolean,
        val isMarkdown: Boolean
    )

    @Serializable
    enum class PrinterType {
        SYSTEM,
        MOBILE
    }
}
