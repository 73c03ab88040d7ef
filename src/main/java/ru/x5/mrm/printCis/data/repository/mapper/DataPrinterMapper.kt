/*
 * Converts a printer entry from the API response into the repository's DataPrinter. The name and
 * default flag are copied as they are, and the shared PrinterType enum is translated into
 * DataPrinterType. DataTaskRemarkingMapper applies it to each printer of a task.
 */
package ru.x5.mrm.printCis.data.repository.mapper

import kotlin.jvm.functions.Function1
import ru.x5.mrm.gk.model.printer.PrinterType
import ru.x5.mrm.printCis.data.api.model.PrinterResponse
import ru.x5.mrm.printCis.data.repository.model.DataPrinter
import ru.x5.mrm.printCis.data.repository.model.DataPrinterType

internal object DataPrinterMapper :
    Function1<PrinterResponse, DataPrinter> {
    override fun invoke(printerResponses: PrinterResponse): DataPrinter {
        return DataPrinter(
            name = printerResponses.name,
            type = mapPrinterType(printerResponses.type),
            isDefault = printerResponses.isDefault
        )
    }

    /**
     * The when is an expression over an enum, so it must cover every constant: a new PrinterType
     * value will not compile until a branch is added here.
     */
    private fun mapPrinterType(
        responseType: PrinterType
    ) = when (responseType) {
        PrinterType.SYSTEM -> DataPrinterType.SYSTEM
        PrinterType.MOBILE -> DataPrinterType.MOBILE
    }
}
