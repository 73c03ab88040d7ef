/*
 * Screen component for price tag printing that hands its initial state, state machine and logic
 * dependencies from deps to the shared screen MVI base class. It also builds two confirmation
 * dialogs whose texts are loaded from compose resources. One dialog offers the print settings
 * route when no system printer is set. The other asks the user to confirm layouts with a scale
 * button for a given printer.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import com.arkivanov.decompose.ComponentContext
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__cancel
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__no_system_printer_message
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__ok
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__print_only_small_layout_title
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__scale_button_layouts_message
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__select_printer
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

/**
 * Everything the base class needs comes from deps, while printers is only kept as a private field.
 */
@Deprecated("")
internal class DefaultPrintPriceTagComponent(
    private val printers: HasPrinters,
    componentContext: ComponentContext,
    private val deps: PrintPriceTagComponent.Dependencies,
) : DefaultScreenMviComponent<
    PrintPriceTagComponent.Intent,
    PrintPriceTagComponent.State,
    PrintPriceTagComponent.Effect,
    PrintPriceTagComponent.Route,
>(
    initialState = deps.initialState,
    machine = deps.machine,
    deps = deps.logicDeps,
    componentContext = componentContext,
),
    PrintPriceTagComponent {

    /**
     * Suspends because each getString call loads a localized string. Confirming routes to
     * PrintSettings. Declining, whose label is the print-only-small-layout text, runs the caller's
     * onCancelClick.
     */
    private suspend fun createNoSystemPrinterDialog(onCancelClick: () -> Unit): Dialog = Dialog.Confirmation(
        params = DialogConfig.Confirmation(
            message = getString(
                Res.string.features_print_price_tag__no_system_printer_message,
            ),
            confirmText = getString(Res.string.features_print_price_tag__select_printer),
            declineText = getString(
                Res.string.features_print_price_tag__print_only_small_layout_title,
            ),
        ),
        onConfirmClick = {
            route(PrintPriceTagComponent.Route.PrintSettings)
        },
        onDeclineClick = onCancelClick,
    )

    /**
     * printerName is put into the message as a format argument, and a null name is passed as an
     * empty string rather than failing. Only onConfirmClick is supplied, so the caller decides
     * what confirming does and no decline handler is passed.
     */
    private suspend fun createItemWithScaleButtonDialog(
        printerName: String?,
        onConfirmClick: () -> Unit,
    ): Dialog = Dialog.Confirmation(
        params = DialogConfig.Confirmation(
            message = getString(
                Res.string.features_print_price_tag__scale_button_layouts_message,
                printerName ?: "",
            ),
            confirmText = getString(Res.string.features_print_price_tag__ok),
            declineText = getString(Res.string.features_print_price_tag__cancel),
        ),
        onConfirmClick = onConfirmClick,
    )
}
