/*
 * Narrows the displayed price tags to the zero-price items, publishes that list and shows an alert
 * with an OK button that names those items. The function suspends because getString loads string
 * resources and showDialog is called from it.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceTagsPrintResult
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__ok
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__zero_price_items_message
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig

/**
 * Диалог ошибки для товаров с нулевой ценой.
 *
 * @param priceTagListWrapper данные печати ценников.
 */
internal suspend fun DefaultPrintPriceTagComponent.showZeroPriceItemsAlert(
    priceTagListWrapper: PriceTagsPrintResult,
) {
    // Works as the inverse of removePrintedPriceTags and keeps only the tags whose PLU is in
    // zeroPriceItems; for example, tags 1, 2 and 3 with zeroPriceItems {3} leave only 3.
    productPriceTagListData = productPriceTagListData.copy(
        productPriceTags = productPriceTagListData.productPriceTags.filter { priceTag ->
            priceTag.plu in priceTagListWrapper.zeroPriceItems
        },
    )

    // The list is emitted before showDialog, so the reduced list is already published when the
    // alert is shown.
    inputListSubject.tryEmit(productPriceTagListData.productPriceTags)

    showDialog(
        Dialog.Alert(
            DialogConfig.Alert(
                message = getString(
                    Res.string.features_print_price_tag__zero_price_items_message,
                    priceTagListWrapper.zeroPriceItems,
                ),
                buttonText = getString(Res.string.features_print_price_tag__ok),
            ),
        ),
    )
}
