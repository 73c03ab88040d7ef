/*
 * Reduces stored printer rows to a fixed three-slot Settings: a system printer, a system thermo
 * printer and a mobile slot. The first two slots are filled by searching the rows in list order.
 * The mobile slot is never filled from the rows.
 */
package ru.x5.mrm.printPriceTag.data

import ru.x5.mrm.database.entities.PrinterEntity
import ru.x5.mrm.gk.model.printer.PrinterType
import ru.x5.mrm.printPriceTag.domain.model.PrinterSettings
import ru.x5.mrm.printPriceTag.domain.model.Settings

object SettingsMapper: ((@ParameterName("printers") List<PrinterEntity>) -> Settings){

    /**
     * A null receiver gives false. PrinterType.valueOf throws IllegalArgumentException if the
     * stored type string is not a PrinterType name, so one bad row makes the whole mapping fail.
     */
    private fun PrinterEntity?.isTypeOf(type: PrinterType): Boolean {
        if (this == null) return false
        return type == PrinterType.valueOf(this.type)
    }

    override fun invoke(printers: List<PrinterEntity>): Settings {
        // Prefers a default non-thermo system printer, else the first non-thermo system printer.
        // For example, [A system non-default, B system default] picks B, and [A system
        // non-default] picks A.
        val systemPrinter =
            printers.find { it.isTypeOf(PrinterType.SYSTEM) && it.isDefaultPrinter && !it.isThermo }
                ?: printers.find { it.isTypeOf(PrinterType.SYSTEM) && !it.isThermo }

        // Takes the first system thermo printer in list order, whether or not it is the default.
        val systemThermo = printers.find { it.isTypeOf(PrinterType.SYSTEM) && it.isThermo }

        // Always three entries in this order: system, system thermo, mobile. A slot with no
        // matching printer has a null name and isActive false.
        val result = mutableListOf<PrinterSettings>()

        result.add(
            PrinterSettings(
                type = PrinterType.SYSTEM,
                name = systemPrinter?.name,
                isActive = systemPrinter?.name != null,
                isDefaultPrinter = systemPrinter?.isDefaultPrinter ?: false,
                isThermo = false,
                isAggregated = false
            )
        )

        // Only this thermo slot takes the aggregated flag from the entity; the other slots always
        // report false.
        result.add(
            PrinterSettings(
                type = PrinterType.SYSTEM,
                name = systemThermo?.name,
                isActive = systemThermo?.name != null,
                isDefaultPrinter = systemThermo?.isDefaultPrinter ?: false,
                isThermo = true,
                isAggregated = systemThermo?.isAggregated ?: false
            )
        )
        // A MOBILE row in printers is ignored; this slot always stays inactive with a null name.
        result.add(
            PrinterSettings(
                type = PrinterType.MOBILE,
                name = null,
                isActive = false,
                isDefaultPrinter = false,
                isThermo = false,
                isAggregated = false
            )
        )
        // Counts as configured (no helper banner) even when printers is empty.
        return Settings(infoBannerVisible = false, result)
    }
}
