/*
 * Deprecated serializable UI model of a printer, holding an optional id and name, a printer type,
 * and isDefault, isThermo and isAggregated flags.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.presentation.model

import kotlinx.serialization.Serializable

@Deprecated("")
@Serializable
class UiPrinter (
    val id: String?,
    val name: String?,
    val type: UiPrinterType,
    val isDefault: Boolean,
    val isThermo: Boolean,
    val isAggregated: Boolean
)
