/*
 * Narrows the component's price tag list to tags that are not yet printed and whose promo flag
 * matches the requested one, then republishes that list.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceTagsPrintResult

internal fun DefaultPrintPriceTagComponent.filterPromoStandardPriceTags(
    priceTagListWrapper: PriceTagsPrintResult,
    isPromo: Boolean
) {
    productPriceTagListData = productPriceTagListData.copy(
        productPriceTags = productPriceTagListData.productPriceTags
            .filter { priceTag -> !priceTagListWrapper.printedItems.contains(priceTag.plu) }
            .filter { priceTag -> priceTag.isPromo == isPromo }
    )
    inputListSubject.tryEmit(productPriceTagListData.productPriceTags)
}
