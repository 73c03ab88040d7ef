/*
 * Shows an alert with the given message and a single OK button. Looking up the localized button
 * text with getString suspends, which is why this function is suspend.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__ok
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig

internal suspend fun DefaultPrintPriceTagComponent.showPromoAlert(message: String) {
    val okText = getString(Res.string.features_print_price_tag__ok)
    val alert = DialogConfig.Alert(message = message, buttonText = okText)
    showDialog(Dialog.Alert(alert))
}
