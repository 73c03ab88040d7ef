/*
 * Serializable display model of a printer: nullable id and name, its kind, status flags and domain
 * paper.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.model

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterPaper

@Serializable
class UiPrinter(
    val id: String?,
    val name: String?,
    val type: UiPrinterType,
    val isDefault: Boolean,
    val isActive: Boolean,
    val isThermo: Boolean,
    val isAggregated: Boolean,
    val paper: PrinterPaper
)
