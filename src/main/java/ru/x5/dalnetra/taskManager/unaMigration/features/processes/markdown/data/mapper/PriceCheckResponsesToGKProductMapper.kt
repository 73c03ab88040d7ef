/*
 * Turns price-check responses into GKProduct values, one for each response and in the same order,
 * so an empty list gives an empty list. createMarkdownAllowed defaults to false when it is absent.
 * The barcode weight comes from the response when it has one, and otherwise from parsing the
 * optional scanned barcode.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.mapper

import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckResponse
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.GKProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownProductType

object PriceCheckResponsesToGKProductMapper {
    operator fun invoke(
        responses: List<PriceCheckResponse>,
        scannedBarcode: String? = null
    ): List<GKProduct> = responses.map {
        // One scannedBarcode serves every response, so each response without its own netWeight
        // gets the same parsed weight. With no scannedBarcode, that weight stays null.
        GKProduct(
            plu = it.article,
            name = it.fullName,
            categoryCode = it.merchandiseGroupUI2Id,
            categoryName = it.merchandiseGroupUI2Name,
            categoryCodeUI4 = it.merchandiseGroupId,
            stock = it.stock,
            unit = ProductUnit.of(it.unitOfMeasureCode),
            markdownType = MarkdownProductTypeMapper(it),
            createMarkdownAllowed = it.createMarkdownAllowed ?: false,
            regularPrice = it.regularPrice,
            sellingPrice = it.sellingPrice,
            minMarkdownPrice = it.minMarkdownPrice,
            maxMarkdownPrice = it.maxMarkdownPrice,
            weightInBarcode = it.barcode?.netWeight
                ?: if (scannedBarcode != null) scannedBarcode.weightFromBarcode() else null,
            minRetailPrice = it.mrp,
            alcoholSetSize = it.sizeOfAlcoholSet
        )
    }
}
