/*
 * Holds one printer with its layouts; as a plain class it compares by reference.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model

class PrinterWithLayouts(
    val printer: Printer,
    val layouts: List<Layout>
)
