/*
 * Suspending operations that reload properties and read the printer settings and an optional bag
 * colour.
 */
package ru.x5.dalnetra.aura.common.network.fivePost.properties

interface FivePostPropertiesRefresher {

    suspend fun bagIndicationColour(): String?
    suspend fun refresh()
    suspend fun printerSettings(): FivePostPrinterSettings
}
