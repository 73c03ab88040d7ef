/*
 * Asks the store backend to split price tags into color print jobs. Each tag is sent as its PLU
 * and layout type, the two printer names are passed on as given (either may be null), and the
 * reply becomes one job per print group.
 */
package ru.x5.mrm.printPriceTag.data

import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.gk.model.printPrice.ArrangeColorPrintRequest
import ru.x5.mrm.gk.model.printPrice.PrintItem
import ru.x5.mrm.print.pricetag.domain.model.ProductPriceTag
import ru.x5.mrm.printPriceTag.domain.model.ColorPrintJob

class ArrangeColorPrintRepository(
    private val gkAuthApi: GkAuthApi
) {
    suspend fun arrangeColorPrint(
        bigPrinterName: String?,
        smallPrinterName: String?,
        items: List<ProductPriceTag>
    ): List<ColorPrintJob> {
        // Request items keep the order of the input tags, and a tag with no layout type is still
        // sent.
        val requestItems = items.map {
            PrintItem(
                plu = it.plu,
                layoutType = it.currentLayout.layoutType?.value ?: ""
            )
        }
        val request = ArrangeColorPrintRequest(
            bigPrinterName = bigPrinterName,
            smallPrinterName = smallPrinterName,
            items = requestItems
        )
        return ArrangeColorPrintMapper(gkAuthApi.arrangeColorPrint(request))
    }
}
