/*
 * Implements StatusGkApi with fixed answers: getPrinters returns a mobile printer and a system
 * printer, neither of them thermal, and printCargoBarcode accepts any request without doing
 * anything. No state is kept, so repeated calls always return the same printer list.
 */
package ru.x5.dalnetra.features.fivePost.status.data.api.fake

import ru.x5.dalnetra.features.fivePost.status.data.api.StatusGkApi
import ru.x5.dalnetra.features.fivePost.status.data.api.request.PrintCargoBarcodeRequest
import ru.x5.dalnetra.features.fivePost.status.data.api.response.GkPrinterResponse
import ru.x5.dalnetra.features.fivePost.status.data.api.response.GkPrinterType

class FakeStatusGkApiImpl : StatusGkApi {
    override suspend fun getPrinters(): List<GkPrinterResponse> {
        // Only the first entry, the mobile printer, is flagged as default, so code that picks the
        // default printer gets "Mobile Printer".
        return listOf(
            GkPrinterResponse(
                name = "Mobile Printer",
                isDefaultPrinter = true,
                type = GkPrinterType.MOBILE,
                isThermo = false,
            ),
            GkPrinterResponse(
                name = "System Printer",
                isDefaultPrinter = false,
                type = GkPrinterType.SYSTEM,
                isThermo = false,
            ),
        )
    }

    /**
     * The request is discarded, and no printing or error follows.
     */
    override suspend fun printCargoBarcode(request: PrintCargoBarcodeRequest) {
    }
}
