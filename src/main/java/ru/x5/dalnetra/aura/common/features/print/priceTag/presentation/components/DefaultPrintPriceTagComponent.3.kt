/*
 * Picks and starts a price-tag print flow from the counts of standard and promo tags. When both
 * counts are positive it routes to a screen that gets both counts. When only promo tags exist it
 * shows a promo confirmation dialog, and in every other case a standard one. Dialog texts are
 * loaded inside a coroutine, and confirming calls printingWithPromoStandardPriceTags with a promo
 * flag; processPrint passes this component and its options to processPrintInternal.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__action_dialog_message
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__action_dialog_promo_title
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__action_dialog_standard_title
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__cancel
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__print_value
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.model.UiLayoutGroupType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

@Deprecated("")
class DefaultPrintPriceTagComponent :
    DefaultScreenMviComponent<PrintPriceTagComponent.Intent, PrintPriceTagComponent.State, PrintPriceTagComponent.Effect, PrintPriceTagComponent.Route>(),
    PrintPriceTagComponent {

    /**
     * Reads both counts once and passes them on. For example, standard 2 and promo 5 route to
     * PriceTagPrintFirst, standard 0 and promo 4 show the promo dialog, and standard 3 and promo 0
     * show the standard dialog.
     */
    private fun choicePriceTagForPrinting() {
        val standardCount = getStandardPriceTagsCount()
        val promoCount = getPromoPriceTagsCount()
        // This case has to be tested before isPromo, because isPromo is also true whenever both
        // kinds are present.
        val isPromoAndStandard = standardCount > 0 && promoCount > 0
        val isPromo = promoCount > 0

        when {
            isPromoAndStandard -> handleOpenPricePrintFirst(standardCount, promoCount)
            isPromo -> showPromoPriceDialog(promoCount)
            else -> showStandardPriceDialog(standardCount)
        }
    }

    private fun handleOpenPricePrintFirst(standardCount: Int, promoCount: Int) {
        // The route carries both counts so the next screen can offer either kind without
        // recounting.
        route(
            PrintPriceTagComponent.Route.PriceTagPrintFirst(
                standardCount = standardCount,
                promoCount = promoCount
            )
        )
    }

    private fun showStandardPriceDialog(standardCount: Int) {
        // The getString calls suspend, so the dialog is built and shown inside launch, and this
        // method returns before the dialog appears.
        launch {
            showDialog(
                Dialog.Confirmation(
                    config = DialogConfig.Confirmation(
                        title = getString(Res.string.features_print_price_tag__action_dialog_standard_title),
                        text = getString(Res.string.features_print_price_tag__action_dialog_message),
                        confirmText = getString(
                            Res.string.features_print_price_tag__print_value,
                            standardCount
                        ),
                        cancelText = getString(Res.string.features_print_price_tag__cancel)
                    ),
                    onConfirm = { printingWithPromoStandardPriceTags(isPromo = false) }
                )
            )
        }
    }

    /**
     * Works the same as the standard dialog, apart from the promo title, promoCount in the confirm
     * text and isPromo = true.
     */
    private fun showPromoPriceDialog(promoCount: Int) {
        launch {
            showDialog(
                Dialog.Confirmation(
                    config = DialogConfig.Confirmation(
                        title = getString(Res.string.features_print_price_tag__action_dialog_promo_title),
                        text = getString(Res.string.features_print_price_tag__action_dialog_message),
                        confirmText = getString(
                            Res.string.features_print_price_tag__print_value,
                            promoCount
                        ),
                        cancelText = getString(Res.string.features_print_price_tag__cancel)
                    ),
                    onConfirm = { printingWithPromoStandardPriceTags(isPromo = true) }
                )
            )
        }
    }

    /**
     * By default it prints every layout group and ignores neither the scale-button error nor
     * thermo.
     */
    private fun processPrint(
        groupType: UiLayoutGroupType = UiLayoutGroupType.ALL_LAYOUT,
        isItemWithScaleButtonIgnoreError: Boolean = false,
        ignoreThermo: Boolean = false
    ) {
        launch {
            processPrintInternal(
                groupType = groupType,
                component = this@DefaultPrintPriceTagComponent,
                isItemWithScaleButtonIgnoreError = isItemWithScaleButtonIgnoreError,
                ignoreThermo = ignoreThermo
            )
        }
    }

}
