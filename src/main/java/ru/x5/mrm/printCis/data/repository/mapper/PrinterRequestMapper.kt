/*
 * Turns a repository DataPrinter into the PrinterRequest sent to the API. Name and default flag
 * are copied unchanged. The type goes back from DataPrinterType to the shared PrinterType, the
 * reverse of DataPrinterMapper.
 */
package ru.x5.mrm.printCis.data.repository.mapper

import kotlin.jvm.functions.Function1
import ru.x5.mrm.gk.model.printer.PrinterType
import ru.x5.mrm.printCis.data.api.model.PrinterRequest
import ru.x5.mrm.printCis.data.repository.model.DataPrinter
import ru.x5.mrm.printCis.data.repository.model.DataPrinterType

internal object PrinterRequestMapper :
    Function1<DataPrinter, PrinterRequest> {
    override fun invoke(dataPrinter: DataPrinter): PrinterRequest {
        return PrinterRequest(
            name = dataPrinter.name,
            type = mapPrinterType(dataPrinter.type),
            isDefault = dataPrinter.isDefault
        )
    }

    /**
     * SYSTEM and MOBILE map one-to-one, so a printer's type survives a trip through
     * DataPrinterMapper and back.
     */
    private fun mapPrinterType(
        dataPrinterType: DataPrinterType
    ) = when (dataPrinterType) {
        DataPrinterType.SYSTEM -> PrinterType.SYSTEM
        DataPrinterType.MOBILE -> PrinterType.MOBILE
    }
}
