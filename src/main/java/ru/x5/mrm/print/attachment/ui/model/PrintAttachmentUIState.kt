/*
 * Screen state: the printer names, an empty list by default, and the selected printer, null when
 * none is chosen.
 */
package ru.x5.mrm.print.attachment.ui.model

data class PrintAttachmentUIState(
    val printers: List<String> = listOf(),
    val selectedPrinter: String? = null,
)
