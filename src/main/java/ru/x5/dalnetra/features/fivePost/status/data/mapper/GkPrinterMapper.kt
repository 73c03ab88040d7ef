/*
 * Maps a printer response into a FivePostPrinter, folding the API printer type and the thermo flag
 * into one domain type, while the name and default flag are copied as is.
 */
package ru.x5.dalnetra.features.fivePost.status.data.mapper

import ru.x5.dalnetra.features.fivePost.status.data.api.response.GkPrinterResponse
import ru.x5.dalnetra.features.fivePost.status.data.api.response.GkPrinterType
import ru.x5.dalnetra.features.fivePost.status.domain.model.FivePostPrinter

internal object GkPrinterMapper {

    operator fun invoke(response: GkPrinterResponse): FivePostPrinter {
        // The when covers both GkPrinterType values with no else branch, so a constant added to
        // GkPrinterType stops this from compiling until it is mapped here.
        val type = when (response.type) {
            GkPrinterType.MOBILE -> FivePostPrinter.Type.MOBILE
            // isThermo is read only for SYSTEM printers: SYSTEM with isThermo true gives THERMO,
            // and false gives SYSTEM, while a MOBILE printer stays MOBILE even if isThermo is
            // true.
            GkPrinterType.SYSTEM -> if (response.isThermo) FivePostPrinter.Type.THERMO else FivePostPrinter.Type.SYSTEM
        }
        return FivePostPrinter(
            name = response.name,
            type = type,
            isDefaultPrinter = response.isDefaultPrinter
        )
    }
}
