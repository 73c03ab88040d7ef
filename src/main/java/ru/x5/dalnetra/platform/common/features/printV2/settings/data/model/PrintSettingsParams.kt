/*
 * Describes a list of printers, each with its kind, flags and paper type, marked serializable so
 * kotlinx.serialization can encode and decode the whole set as one object.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.data.model

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterPaper

@Serializable
class PrintSettingsParams(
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
        val isMarkdown: Boolean,
        val paperType: PrinterPaper
    )

    /**
     * Serialized by constant name, so renaming a constant breaks previously stored data.
     */
    @Serializable
    enum class PrinterType {
        SYSTEM, MOBILE
    }
}
