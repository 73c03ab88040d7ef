package ru.x5.aura.mgk.features.markdown.presentation.components.print

import androidx.compose.ui.graphics.vector.ImageVector
import org.jetbrains.compose.resources.StringResource

/** Модель строки принтера. */
internal data class PrinterSlotUi(
    val slot: PrinterSlot,
    val labelRes: StringResource,
    val icon: ImageVector,
    val printerName: String?,
)
