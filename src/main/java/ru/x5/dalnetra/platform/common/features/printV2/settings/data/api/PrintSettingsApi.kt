/*
 * Declares the suspend contract for fetching price tag layouts and printers, with optional filters
 * defaulting to null.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.data.api

import ru.x5.dalnetra.platform.common.features.printV2.settings.data.api.model.PrinterType
import ru.x5.dalnetra.platform.common.features.printV2.settings.data.api.response.PriceSearchResponse
import ru.x5.dalnetra.platform.common.features.printV2.settings.data.api.response.PriceTagLayoutResponse
import ru.x5.dalnetra.platform.common.features.printV2.settings.data.api.response.PrinterResponse

interface PrintSettingsApi {

    suspend fun fetchLayouts(
        type: String? = null,
        itemId: String? = null
    ): PriceTagLayoutResponse

    /**
     * This overload takes a list of item ids and returns a list of search responses. It has no
     * defaults, so a call with no arguments resolves to the other overload.
     */
    suspend fun fetchLayouts(
        itemIds: List<String>
    ) : List<PriceSearchResponse>

    suspend fun fetchPrinters(
        type: PrinterType? = null,
        isThermo: Boolean? = null
    ) : List<PrinterResponse>
}
