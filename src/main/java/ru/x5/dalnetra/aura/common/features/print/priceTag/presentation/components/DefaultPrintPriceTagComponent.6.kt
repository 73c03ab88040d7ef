/*
 * Screen component that checks, before price tags are printed, whether the current tag list and
 * printer settings allow printing. The check applies its rules in a fixed priority order, shows at
 * most one blocking dialog and reports whether printing may go on. Some dialogs get a callback
 * that calls printingWithPromoStandardPriceTags, so the user can continue from the dialog.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.ProductPriceTagListData
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagComponent.Effect
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagComponent.Intent
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagComponent.Route
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagComponent.State
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__no_selected_layouts_message
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__ok
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__warning
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.LayoutType
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.model.UiLayoutGroupType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

@Deprecated("")
internal class DefaultPrintPriceTagComponent : DefaultScreenMviComponent<Intent, State, Effect, Route>(),
    PrintPriceTagComponent {

    /**
     * Must be assigned before the check runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var productPriceTagListData: ProductPriceTagListData


    // Shows the first dialog that blocks printing, if any; returns true when printing may go on.
    private suspend fun isPrintingAllowedWithPromoStandardPriceTags(isItemWithScaleButtonIgnoreError: Boolean, isPromo: Boolean = false): Boolean {

        // Evaluated before any rule, so every call needs a non-thermo system printer in the
        // settings, or first throws NoSuchElementException.
        val systemPrinter = productPriceTagListData.printSettings.printers.first { it.type == PrinterType.SYSTEM && ! it.isThermo }
        // Typed as nullable so the membership tests can take a tag's null layout type, which never
        // matches and so counts as outside the small group.
        val parentLayoutTypeList = listOf<LayoutType?>(LayoutType.SMALL, LayoutType.SMALL_MINI, LayoutType.SMALL_MICRO)
        // A tag with no chosen layout name wins over every other rule and gets a plain warning
        // alert with no callback.
        val dialog = if (productPriceTagListData.priceTags.any { it.currentLayout?.name == null }) {
            Dialog.Alert(
                config = DialogConfig.Alert(
                    title = getString(Res.string.features_print_price_tag__warning),
                    message = getString(Res.string.features_print_price_tag__no_selected_layouts_message),
                    buttonOk = getString(Res.string.features_print_price_tag__ok),
                )
            )
        }
        else when {
            // Only checked when every tag has a layout, and it fires only when no printer has a
            // name.
            productPriceTagListData.printSettings.printers.all { it.name == null } -> {
                createNoPrintersDialog()
            }
            // Tags outside the small layouts need the system printer. The callback prints the
            // SMALL_LAYOUT group and keeps the caller's isPromo.
            productPriceTagListData.priceTags.any { it.currentLayout?.type !in parentLayoutTypeList } && systemPrinter.name == null -> {
                createNoSystemPrinterDialog {
                    printingWithPromoStandardPriceTags(UiLayoutGroupType.SMALL_LAYOUT, isPromo)
                }
            }
            // Passing true for isItemWithScaleButtonIgnoreError skips this rule; the callback
            // reprints with default arguments.
            productPriceTagListData.priceTags.any { it.isItemWithScaleButton() && it.currentLayout?.type in parentLayoutTypeList } && ! isItemWithScaleButtonIgnoreError -> {
                createItemWithScaleButtonDialog(systemPrinter.name) {
                    printingWithPromoStandardPriceTags()
                }
            }
            else -> null
        }
        if (dialog != null) showDialog(dialog)

        // True exactly when no rule fired and no dialog was shown.
        return dialog == null
    }


}
