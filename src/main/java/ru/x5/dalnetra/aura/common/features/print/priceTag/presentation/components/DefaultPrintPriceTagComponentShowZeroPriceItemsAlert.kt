/*
 * Narrows the component's price tag list to the items the print result reported as zero priced,
 * pushes that list to inputListSubject and then shows an alert naming those items. The list field
 * is replaced before the alert is shown.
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
 * Keeps only the zero price items of the given promo kind and shows an alert listing them
 */
internal suspend fun DefaultPrintPriceTagComponent.showZeroPriceItemsAlert(
    priceTagListWrapper: PriceTagsPrintResult,
    isPromo: Boolean,
) {
    // Both checks must pass. For example, with zeroPriceItems [1, 2], items with plu 1 promo, 2
    // regular and 3 promo, and isPromo true, only item 1 stays.
    productPriceTagListData =
        productPriceTagListData.copy(productPriceTags = productPriceTagListData.productPriceTags.filter {
            priceTagListWrapper.zeroPriceItems.contains(
                it.plu
            ) && it.isPromo == isPromo
        })
    // Subscribers receive the narrowed list, not the full one.
    inputListSubject.tryEmit(productPriceTagListData.productPriceTags)
    // The whole zeroPriceItems collection is passed as one format argument, so the message shows
    // its string form.
    val messg = getString(
        Res.string.features_print_price_tag__zero_price_items_message,
        priceTagListWrapper.zeroPriceItems
    )
    val okText = getString(Res.string.features_print_price_tag__ok)
    val alert = DialogConfig.Alert(message = messg, buttonText = okText)
    showDialog(Dialog.Alert(alert))
}
