/*
 * Builds a domain printer from a data-layer printer, copying the name and default flag unchanged
 * and translating the printer type enum.
 */
package ru.x5.mrm.priceCis.domain.mapper

import ru.x5.mrm.priceCis.domain.model.Printer
import ru.x5.mrm.priceCis.domain.model.PrintersType
import ru.x5.mrm.printCis.data.repository.model.DataPrinter
import ru.x5.mrm.printCis.data.repository.model.DataPrinterType

internal object PrinterMapper : (DataPrinter) -> Printer {
    override fun invoke(dataPrinter: DataPrinter): Printer = Printer(
        name = dataPrinter.name,
        type = mapPrinterType(dataPrinter.type),
        isDefault = dataPrinter.isDefault
    )

    /**
     * This when covers the data enum with no else branch, so a new data printer type fails
     * compilation until it is mapped here.
     */
    private fun mapPrinterType(dataPrinterType: DataPrinterType): PrintersType {
        return when (dataPrinterType) {
            DataPrinterType.SYSTEM -> PrintersType.SYSTEM
            DataPrinterType.MOBILE -> PrintersType.MOBILE
        }
    }
}
