/*
 * Bundles a printer slot with its label resource, its icon and an optional printer name, which may
 * be null.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.print

import androidx.compose.ui.graphics.vector.ImageVector

import org.jetbrains.compose.resources.StringResource

data class PrinterSlotUi(
    val slot: PrinterSlot,
    val labelRes: StringResource,
    val icon: ImageVector,
    val printerName: String?,
)
