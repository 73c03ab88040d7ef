/*
 * Contract for observing print data as a Flow and triggering loads or layout changes;
 * loadPrintData and updateLayout suspend, so callers need a coroutine.
 */
package ru.x5.mrm.printPriceTag.printData

import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.print.pricetag.domain.model.PriceTagLayout
import ru.x5.mrm.printPriceTag.printData.model.PrintData

interface PrintPriceTagsDataManager {

    fun subscribeOnPrintData(): Flow<PrintData>
    suspend fun loadPrintData(withLayouts: Boolean = true, items: List<String>? = null)
    suspend fun updateLayout(layout: PriceTagLayout)
}
