/*
 * Domain contract for refreshing properties, reading printer settings and reading an optional bag
 * indication colour.
 */
package ru.x5.dalnetra.features.fivePost.common.domain.repository

import ru.x5.dalnetra.features.fivePost.common.domain.model.FivePostPrinterSettings

interface FivePostPropertiesRepository {

    suspend fun refresh()

    suspend fun printerSettings() : FivePostPrinterSettings

    suspend fun bagIndicationColour(): String?
}
