/*
 * Declares two suspending calls: one lists printers, the other sends a cargo barcode print request
 * and returns nothing.
 */
package ru.x5.dalnetra.features.fivePost.status.data.api

import ru.x5.dalnetra.features.fivePost.status.data.api.request.PrintCargoBarcodeRequest
import ru.x5.dalnetra.features.fivePost.status.data.api.response.GkPrinterResponse

interface StatusGkApi {
    suspend fun printCargoBarcode(
        request: PrintCargoBarcodeRequest,
    )

    suspend fun getPrinters(): List<GkPrinterResponse>
}
