/*
 * Builds a PrinterResponse from a DataPrinter, mirroring PrinterRequestMapper but with the
 * response type as output. A response mapped by DataPrinterMapper and then back here comes out
 * with the same name, type and default flag.
 */
package ru.x5.mrm.printCis.data.repository.mapper

import kotlin.jvm.functions.Function1
import ru.x5.mrm.gk.model.printer.PrinterType
import ru.x5.mrm.printCis.data.api.model.PrinterResponse
import ru.x5.mrm.printCis.data.repository.model.DataPrinter
import ru.x5.mrm.printCis.data.repository.model.DataPrinterType

internal object PrinterResponseMapper :
    Function1<DataPrinter, PrinterResponse> {
    override fun invoke(dataPrinter: DataPrinter): PrinterResponse {
        return PrinterResponse(
            name = dataPrinter.name,
            type = mapPrinterType(dataPrinter.type),
            isDefault = dataPrinter.isDefault
        )
    }

    /**
     * The when is exhaustive over both DataPrinterType constants, so a new constant forces a
     * branch here.
     */
    private fun mapPrinterType(
        responseType: DataPrinterType
    ) = when (responseType) {
        DataPrinterType.SYSTEM -> PrinterType.SYSTEM
        DataPrinterType.MOBILE -> PrinterType.MOBILE
    }
}
