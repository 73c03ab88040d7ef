/*
 * Bundles a layout group type, a list of printers and a nullable selected printer id into one
 * kotlinx-serializable value.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.presentation.printerSelection.components

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.model.UiLayoutGroupType
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.model.UiPrinter

/**
 * Serialization of this class requires UiLayoutGroupType and UiPrinter to be serializable as well.
 */
@Serializable
class PrinterSelectionParams(
    val layoutGroupType: UiLayoutGroupType,
    val printers: List<UiPrinter>,
    val selectedPrinterId: String?,
)
