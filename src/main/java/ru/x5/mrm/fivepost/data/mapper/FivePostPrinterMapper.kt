/*
 * Maps a printer response to the app's printer model, keeping the name and default flag and
 * deriving the type.
 */
package ru.x5.mrm.fivepost.data.mapper

import ru.x5.mrm.fivepost.data.model.FivePostPrinter
import ru.x5.mrm.gk.model.printer.PrinterResponse
import ru.x5.mrm.gk.model.printer.PrinterType

object FivePostPrinterMapper : Function1<PrinterResponse, FivePostPrinter> {

    override fun invoke(response: PrinterResponse): FivePostPrinter = with(response) {
        FivePostPrinter(
            name = name,
            type = when (type) {
                PrinterType.MOBILE -> FivePostPrinter.Type.MOBILE
                // A SYSTEM printer with isThermo set becomes THERMO, while isThermo is ignored for
                // MOBILE printers.
                PrinterType.SYSTEM -> if (isThermo) FivePostPrinter.Type.THERMO else FivePostPrinter.Type.SYSTEM
            },
            isDefaultPrinter = isDefaultPrinter
        )
    }
}
