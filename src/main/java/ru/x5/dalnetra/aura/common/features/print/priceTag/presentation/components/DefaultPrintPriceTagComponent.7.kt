/*
 * Holds a deprecated screen component for printing price tags, built on the shared MVI screen base
 * with intents, state, effects and routes. It takes a snapshot of the current price-tag list data
 * from the list service when it is created. Before printing, isPrintingAllowed checks that
 * snapshot against the configured printers and picks at most one dialog to show. Several dialog
 * buttons call processPrint again with a layout group and flags, so the check can run again with
 * some warnings switched off.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__no_selected_layouts_message
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__no_thermo_printer_message
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__ok
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__print
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__select_other_printer
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__warning
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.LayoutType
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.model.UiLayoutGroupType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

@Deprecated("")
internal class DefaultPrintPriceTagComponent(
    private val sendPriceTagListPrintRequestUseCase: SendPriceTagListPrintRequestUseCase,
    private val sendBarcodePrintRequestUseCase: SendBarcodePrintRequestUseCase,
    private val loadingUseCase: LoadingUseCase,
    private val priceTagListService: PriceTagListService,
    private val printPriceService: PrintPriceService
) : DefaultScreenMviComponent<PrintPriceTagComponent.Intent, PrintPriceTagComponent.State, PrintPriceTagComponent.Effect, PrintPriceTagComponent.Route>(),
    PrintPriceTagComponent{

    /**
     * Read once from currentProductPriceTagListData.value at construction, so the checks below use
     * this copy rather than the live flow value.
     */
    private var productPriceTagListData = priceTagListService.currentProductPriceTagListData.value

    // Decides whether printing may start; when it may not, shows the matching dialog.
    private suspend fun isPrintingAllowed(isItemWithScaleButtonIgnoreError: Boolean, ignoreThermo: Boolean): Boolean {
        // first throws NoSuchElementException unless the list holds both a non-thermo and a thermo
        // SYSTEM printer; a null name on either one counts as that printer not being set.
        val systemPrinter = productPriceTagListData.printSettings.printers.first { it.type == PrinterType.SYSTEM && !it.isThermo }
        val thermoPrinter = productPriceTagListData.printSettings.printers.first { it.type == PrinterType.SYSTEM && it.isThermo }

        // Branches are tried in order and only the first match builds a dialog. For example, a tag
        // with no layout plus no printers yields only the layout warning.
        val alertDialog = when {
            // A tag with a null currentLayout also gives a null name, so such tags are caught here
            // and never reach the layout-type checks below.
            productPriceTagListData.priceTags.any { it.currentLayout?.name == null } -> Dialog.Alert(
                config = DialogConfig.Alert(
                    title = getString(Res.string.features_print_price_tag__warning),
                    message = getString(Res.string.features_print_price_tag__no_selected_layouts_message),
                    okButtonText = getString(Res.string.features_print_price_tag__ok)
                )
            )

            systemPrinter.name == null && thermoPrinter.name == null ->{
                createNoPrintersDialog()
            }

            // Any tag whose layout is not one of the three small types needs the system printer;
            // the dialog's action retries with SMALL_LAYOUT.
            productPriceTagListData.priceTags.any { it.currentLayout?.type !in arrayListOf(LayoutType.SMALL, LayoutType.SMALL_MINI, LayoutType.SMALL_MICRO) } && systemPrinter.name == null ->
                createNoSystemPrinterDialog {
                    processPrint(UiLayoutGroupType.SMALL_LAYOUT)
                }

            // Skipped when ignoreThermo is true. Both buttons retry with
            // REGULAR_LAYOUT_WITHOUT_SCALE_BUTTON and true, and differ only in the last flag:
            // false on cancel, true on confirm.
            !ignoreThermo && thermoPrinter.name == null -> Dialog.Confirmation(
                config = DialogConfig.Confirmation(
                    message = getString(Res.string.features_print_price_tag__no_thermo_printer_message, systemPrinter.name?:""),
                    cancelButtonText = getString(Res.string.features_print_price_tag__select_other_printer),
                    confirmButtonText = getString(Res.string.features_print_price_tag__print)
                ),
                onCancelClick = {
                    processPrint(UiLayoutGroupType.REGULAR_LAYOUT_WITHOUT_SCALE_BUTTON, true, false)
                },
                onConfirmClick = {
                    processPrint(UiLayoutGroupType.REGULAR_LAYOUT_WITHOUT_SCALE_BUTTON, true, true)
                }
            )

            // Only reached when isItemWithScaleButtonIgnoreError is false. It matches a
            // scale-button item placed on a small layout, and the dialog's action retries with
            // REGULAR_LAYOUT.
            productPriceTagListData.priceTags.any { it.isItemWithScaleButton && it.currentLayout?.type in arrayListOf(LayoutType.SMALL, LayoutType.SMALL_MINI, LayoutType.SMALL_MICRO)  } && !isItemWithScaleButtonIgnoreError ->
                createItemWithScaleButtonDialog(systemPrinter.name) { processPrint(UiLayoutGroupType.REGULAR_LAYOUT) }

            else -> null
        }

        // Printing is allowed only when no branch matched, so a shown dialog always means false.
        alertDialog?.let { showDialog(it) }
        return alertDialog == null
    }
}
