/*
 * Turns a domain printer into a data-layer printer, the reverse of the data-to-domain conversion;
 * the name and default flag are copied unchanged.
 */
package ru.x5.mrm.priceCis.domain.mapper

import ru.x5.mrm.priceCis.domain.model.Printer
import ru.x5.mrm.priceCis.domain.model.PrintersType
import ru.x5.mrm.printCis.data.repository.model.DataPrinter
import ru.x5.mrm.printCis.data.repository.model.DataPrinterType

object PrintersMapper : (Printer) -> DataPrinter {
    override fun invoke(printer: Printer): DataPrinter = DataPrinter(
        name = printer.name,
        type = mapPrinterType(printer.type),
        isDefault = printer.isDefault
    )

    /**
     * SYSTEM and MOBILE map by name, and with no else branch any new constant must be added here.
     */
    private fun mapPrinterType(printersType: PrintersType): DataPrinterType {
        return when (printersType) {
            PrintersType.SYSTEM -> DataPrinterType.SYSTEM
            PrintersType.MOBILE -> DataPrinterType.MOBILE
        }
    }
}
