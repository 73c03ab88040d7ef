/*
 * Drops already printed price tags from the component's displayed list and publishes the remaining
 * list.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceTagsPrintResult

/**
 * Убрать напечатанные ценники из списка отображаемых ценников.
 *
 * @param priceTagListWrapper данные печати ценников.
 */
internal fun DefaultPrintPriceTagComponent.removePrintedPriceTags(
    priceTagListWrapper: PriceTagsPrintResult,
) {
    // Keeps the tags whose PLU is absent from printedItems; for example, tags 1, 2 and 3 with
    // printedItems {2} leave 1 and 3.
    productPriceTagListData = productPriceTagListData.copy(
        productPriceTags = productPriceTagListData.productPriceTags.filterNot { priceTag ->
            priceTag.plu in priceTagListWrapper.printedItems
        },
    )

    // tryEmit does not suspend, so this stays a plain function.
    inputListSubject.tryEmit(productPriceTagListData.productPriceTags)
}
