/*
 * Serializable value describing one printer, with its type, paper and boolean state flags; id and
 * name may be null.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model

import kotlinx.serialization.Serializable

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
