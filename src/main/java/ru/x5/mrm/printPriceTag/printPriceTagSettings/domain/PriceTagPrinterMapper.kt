/*
 * Converts stored printers with their layouts into PriceTagPrinter domain models, one output per
 * input and in the same order. Each stored type string is parsed into PrinterType and then
 * translated to the matching PrinterSettingsType.
 */
package ru.x5.mrm.printPriceTag.printPriceTagSettings.domain

import java.util.UUID
import ru.x5.mrm.core.model.enum.PrinterSettingsType
import ru.x5.mrm.database.entities.wrapper.PrinterWithLayouts
import ru.x5.mrm.gk.model.printer.PrinterType
import ru.x5.mrm.print.pricetag.domain.model.PriceTagPrinter

object PriceTagPrinterMapper :
    (List<PrinterWithLayouts>) -> List<PriceTagPrinter> {
    override fun invoke(entityWrapers: List<PrinterWithLayouts>): List<PriceTagPrinter> {
        return entityWrapers.map {
            // Each call generates a new random UUID, so the same stored printer gets a different
            // id every time it is mapped. PrinterType.valueOf throws IllegalArgumentException if
            // the stored type string matches no constant.
            PriceTagPrinter(
                UUID.randomUUID().toString(),
                it.entity.name,
                getSettingsType(PrinterType.valueOf(it.entity.type)),
                it.entity.isDefaultPrinter,
                it.entity.isThermo,
                it.entity.isAggregated,
            )
        }
    }

    /**
     * This when is an expression, so it must cover every PrinterType; adding a constant requires a
     * new branch here.
     */
    private fun getSettingsType(responseType: PrinterType): PrinterSettingsType {
        return when (responseType) {
            PrinterType.SYSTEM -> {
                PrinterSettingsType.SYSTEM
            }

            PrinterType.MOBILE -> {
                PrinterSettingsType.MOBILE
            }

        }
    }
}
