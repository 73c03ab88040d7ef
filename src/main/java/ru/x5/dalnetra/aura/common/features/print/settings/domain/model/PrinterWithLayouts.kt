/*
 * Pairs one Printer with its Layout list; as a plain class without @Serializable, it compares by
 * reference.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.domain.model

@Deprecated("")
class PrinterWithLayouts(
        val printer: Printer,
        val layouts: List<Layout>
)
