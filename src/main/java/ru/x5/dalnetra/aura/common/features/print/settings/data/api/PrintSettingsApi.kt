/*
 * Declares suspending calls that fetch price tag layouts and printers, with optional filters that
 * default to null.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.data.api

import ru.x5.dalnetra.aura.common.features.print.settings.data.api.model.PrinterType
import ru.x5.dalnetra.aura.common.features.print.settings.data.api.response.PriceTagLayoutResponse
import ru.x5.dalnetra.aura.common.features.print.settings.data.api.response.PrinterResponse

interface PrintSettingsApi {

    /**
     * Both filters are optional, so calling with no arguments passes nulls.
     */
    suspend fun fetchLayouts(
        type: String? = null,
        itemId: String? = null,
    ): PriceTagLayoutResponse

    /**
     * This overload returns a list of layout responses instead of one.
     */
    suspend fun fetchLayouts(itemIds: List<String>): List<PriceTagLayoutResponse>

    suspend fun fetchPrinters(
        type: PrinterType? = null,
        isThermo: Boolean? = null,
    ): List<PrinterResponse>
}
