/*
 * Holds the list of printers that make up the print settings.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model

data class PrintSettings(
    val printers: List<Printer>
)
