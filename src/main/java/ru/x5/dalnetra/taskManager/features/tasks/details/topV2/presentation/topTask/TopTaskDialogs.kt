/*
 * Builds localized strings and dialog configurations for the top task screen from generated
 * Compose resources. Each dialog is an Empty DialogConfig with an exclamation icon, a resource
 * title, a description and buttons that run caller-supplied click lambdas. Every function here is
 * suspend because getString is suspend, so callers must invoke them from a coroutine. In the
 * two-button dialogs the negative (cancel) button comes first in the list and the positive one
 * second.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.topTask

import evmebex.features.tasks.details.topv2.presentation.generated.resources.Res
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__accept
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__cancel
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__local_inventory_product_not_in_stock
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__mobile_printer_dialog_text
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__pay_attention
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__promo_price_tag_added_to_print_queue
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__quick_print_message
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__scan_barcode_product
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__to_print
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__warning
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__yes
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig.Button
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig.Empty
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy

/**
 * Passes printerName as the format argument of the quick-print resource and returns the formatted
 * text.
 */
internal suspend fun getQuickPrintMessage(printerName: String) =
    getString(Res.string.features_tasks_details_top_v2__quick_print_message, printerName)

/**
 * Returns the promo price tag print-queue text, which takes no format arguments.
 */
internal suspend fun getPromoToPrintQueueMessage() =
    getString(Res.string.features_tasks_details_top_v2__promo_price_tag_added_to_print_queue)

/**
 * Returns the plain cancel label; the dialogs below fetch the same resource directly rather than
 * through this helper.
 */
internal suspend fun getMessageCancel() = getString(Res.string.features_tasks_details_top_v2__cancel)
/**
 * Returns the accept label; dialogBarcodeNotAllowed uses it for its only button.
 */
internal suspend fun getMessageAccept() = getString(Res.string.features_tasks_details_top_v2__accept)

/**
 * The description fills in the printer name and the layout name, each passed through getOrDummy. A
 * null selectedLayout gives a null name to getOrDummy, so the dialog is still built. Cancel runs
 * onNegativeButtonClick and "to print" runs onPositiveButtonClick.
 */
internal suspend fun createMobilePrintDialog(
    mobilePrinter: Printer,
    selectedLayout: Layout?,
    onPositiveButtonClick: () -> Unit,
    onNegativeButtonClick: () -> Unit,
): BaseScreenComponent.DialogConfig = Empty(
    icon = Icons.EXCLAMATION,
    title = getString(Res.string.features_tasks_details_top_v2__pay_attention),
    description = getString(
        Res.string.features_tasks_details_top_v2__mobile_printer_dialog_text,
        mobilePrinter.name.getOrDummy(),
        selectedLayout?.name.getOrDummy(),
    ),
    buttons = listOf(
        Button(
            text = getString(Res.string.features_tasks_details_top_v2__cancel),
            onClick = onNegativeButtonClick,
        ),
        Button(
            text = getString(Res.string.features_tasks_details_top_v2__to_print),
            onClick = onPositiveButtonClick,
        ),
    )
)

/**
 * Shows a warning about the scanned barcode with one accept button, so onButtonClick is the only
 * way the caller learns the dialog was acted on.
 */
internal suspend fun dialogBarcodeNotAllowed(onButtonClick: () -> Unit): BaseScreenComponent.DialogConfig = Empty(
    icon = Icons.EXCLAMATION,
    title = getString(Res.string.features_tasks_details_top_v2__warning),
    description = getString(Res.string.features_tasks_details_top_v2__scan_barcode_product),
    buttons = listOf(
        Button(
            text = getMessageAccept(),
            onClick = onButtonClick,
        )
    )
)

/**
 * Uses the caller's message verbatim as the description, with no formatting, under the "product
 * not in stock" title. Cancel maps to onNegativeButtonClick and "yes" to onPositiveButtonClick.
 */
internal suspend fun dialogLocalInventory(
    message: String,
    onPositiveButtonClick: () -> Unit,
    onNegativeButtonClick: () -> Unit
): BaseScreenComponent.DialogConfig = Empty(
    icon = Icons.EXCLAMATION,
    title = getString(Res.string.features_tasks_details_top_v2__local_inventory_product_not_in_stock),
    description = message,
    buttons = listOf(
        Button(
            text = getString(Res.string.features_tasks_details_top_v2__cancel),
            onClick = onNegativeButtonClick,
        ),
        Button(
            text = getString(Res.string.features_tasks_details_top_v2__yes),
            onClick = onPositiveButtonClick
        )
    )
)
