/*
 * Holds one printer's settings as a serializable value; id and name may be null, while type and
 * all flags are required.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.domain.model

import kotlinx.serialization.Serializable

@Deprecated("")
@Serializable
data class Printer (
    val id: String?,
    val type: PrinterType,
    val name: String?,
    val isActive: Boolean,
    val isDefault: Boolean,
    val isThermo: Boolean,
    val isAggregated: Boolean,
    val isMarkdown: Boolean
)
