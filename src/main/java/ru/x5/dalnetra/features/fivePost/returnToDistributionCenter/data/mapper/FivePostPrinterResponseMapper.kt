/*
 * Converts a printer description received from the API into the domain printer model. The name and
 * default flag are copied as they are, and the response type is combined with the isThermo flag to
 * give a single domain printer type.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.mapper

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.FivePostPrinterResponse
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.FivePostPrinter
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.FivePostPrinterType

internal object FivePostPrinterResponseMapper : (FivePostPrinterResponse) -> FivePostPrinter {

    override fun invoke(response: FivePostPrinterResponse): FivePostPrinter = with(response) {
        FivePostPrinter(
            name = name,
            type = when (type) {
                // A SYSTEM printer with isThermo true becomes THERMO and one with isThermo false
                // stays SYSTEM. isThermo is not looked at for MOBILE printers.
                FivePostPrinterResponse.Type.SYSTEM -> if (isThermo) FivePostPrinterType.THERMO else FivePostPrinterType.SYSTEM
                FivePostPrinterResponse.Type.MOBILE -> FivePostPrinterType.MOBILE
            },
            isDefaultPrinter = isDefaultPrinter,
        )
    }
}
