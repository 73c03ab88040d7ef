/*
 * Prints the price tags in a queue and recovers when a mobile print batch fails. A failed batch is
 * first reconciled. Only the single-printing-unavailable error code sends the remaining tags to
 * the normal printer; any other error goes to the generic failure handler. dispatchGenericPrint
 * keeps only tags still present in items and checks that a printer is available. It then picks the
 * promo/standard confirmation flow, color printing or plain printing. Promo and standard groups
 * are confirmed through dialogs and printed one after another, and finishIfQueueIsEmpty runs at
 * the end of each printing path.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__add_yellow_paper
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__cancel
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__next
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__promo_description
import ru.x5.dalnetra.platform.common.exceptions.AuraException
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.model.UiPrintQueuePosition
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceTag

class DefaultPrintQueueComponent(
    componentContext: AppComponentContext,
    private val onFinished: () -> Unit,
) : PrintQueueComponent,
    DefaultBaseScreenComponent<PrintQueueComponent.Intent, PrintQueueComponent.State, PrintQueueComponent.Effect, PrintQueueComponent.Route>(
        initialState = PrintQueueComponent.State(),
        componentContext = componentContext
    ) {
    /**
     * When there is no main-print permission, this flag makes dispatchGenericPrint use
     * processColorPrint instead of processPrint.
     */
    private var isColorPrintEnabled: Boolean = false
    /**
     * Current queue positions. Their ids decide which price tags can still be printed, so a tag no
     * longer in the queue is dropped before dispatch.
     */
    private var items: List<UiPrintQueuePosition> = emptyList()

    private fun handleMobilePrintFailure(
        error: Throwable,
        capturedMobileBatch: List<PriceTag>,
        orderedPriceTags: List<PriceTag>,
        hasChizhikMainPrintPermission: Boolean,
        printedItems: List<String>,
        zeroPriceItems: List<String>,
        rejectedPriceTagIds: Set<String>,
    ) {
        // Reconciliation runs before the error code is checked, so the printed and zero-price
        // results of the batch are recorded on every failure path.
        reconcilePrintResult(
            submittedPriceTags = capturedMobileBatch,
            printedItems = printedItems,
            zeroPriceItems = zeroPriceItems,
        )

        // Only an AuraException can supply the code. Any other throwable yields null and goes to
        // handlePrintFailure.
        val errorCode = (error as? AuraException)?.extras?.get("errorCode")
        if (errorCode != "SINGLE_PRINTING_UNAVAILABLE") {
            handlePrintFailure(error)
            return
        }

        // This clears isPrinting before the fallback dialog or the fallback print starts.
        updateStateBy { it.copy(isPrinting = false) }

        // Retry the rest of the batch on the normal printer, skipping already handled or rejected tags
        val visibleIds = items.map { it.id }.toSet()
        // The results list PLU values, not ids, so they are mapped back to batch tag ids through
        // plu. For example, batch A (plu 1) and B (plu 2) with printedItems [1] gives {A}.
        val acknowledgedPlu = (printedItems + zeroPriceItems).toSet()
        val acknowledgedMobileIds = capturedMobileBatch
            .filter { it.plu in acknowledgedPlu }
            .map { it.id }
            .toSet()
        val excludedMobileIds = acknowledgedMobileIds + rejectedPriceTagIds

        // Example: ordered [A, B, C], all visible, acknowledged {A}, rejected {C}. Only B is kept,
        // and it is switched to the normal printer.
        val fallbackPriceTags = orderedPriceTags
            .filter { it.id in visibleIds && it.id !in excludedMobileIds }
            .map(::withNormalPrinter)

        // An empty fallback list skips this printer check and reaches dispatchGenericPrint, which
        // then calls finishIfQueueIsEmpty.
        if (fallbackPriceTags.isNotEmpty() && !isPrintingAllowed(fallbackPriceTags)) {
            showMissingPrinterDialog()
            return
        }

        dispatchGenericPrint(
            selectedPriceTags = fallbackPriceTags,
            hasChizhikMainPrintPermission = hasChizhikMainPrintPermission,
        )
    }

    private fun dispatchGenericPrint(
        selectedPriceTags: List<PriceTag>,
        hasChizhikMainPrintPermission: Boolean,
    ) {
        val visibleIds = items.map { it.id }.toSet()
        // Tags are filtered again because a caller may pass tags that have since left items.
        val currentPriceTags = selectedPriceTags.filter { it.id in visibleIds }
        if (currentPriceTags.isEmpty()) {
            finishIfQueueIsEmpty()
            return
        }
        if (!isPrintingAllowed(currentPriceTags)) {
            showMissingPrinterDialog()
            return
        }
        when {
            // The main-print permission takes precedence over color printing. Either path takes
            // precedence over plain printing.
            hasChizhikMainPrintPermission -> choicePriceTagForPrinting(currentPriceTags)
            isColorPrintEnabled -> processColorPrint(currentPriceTags)
            else -> processPrint(currentPriceTags)
        }
    }

    private fun choicePriceTagForPrinting(selectedPriceTags: List<PriceTag>) {
        val promoPriceTags = selectedPriceTags.filter { it.isPromo() }
        val nonPromoPriceTags = selectedPriceTags.filterNot { it.isPromo() }
        when {
            // For a mixed selection, promo tags come first. Approving prints them and then asks
            // about standard tags. Dismissing skips promo printing and goes straight to the
            // standard confirmation. Only the standard print passes finishIfQueueIsEmpty as
            // onComplete.
            promoPriceTags.isNotEmpty() && nonPromoPriceTags.isNotEmpty() -> {
                showPromoPrintConfirmation(
                    onApprove = {
                        printingWithPromoStandardPriceTags(
                            selectedPriceTags = promoPriceTags
                        ) {
                            requestStandardPriceTagsPrintConfirmation {
                                printingWithPromoStandardPriceTags(
                                    selectedPriceTags = nonPromoPriceTags,
                                    onComplete = ::finishIfQueueIsEmpty
                                )
                            }
                        }
                    },
                    onDismiss = {
                        requestStandardPriceTagsPrintConfirmation {
                            printingWithPromoStandardPriceTags(
                                selectedPriceTags = nonPromoPriceTags,
                                onComplete = ::finishIfQueueIsEmpty
                            )
                        }
                    }
                )
            }

            // With only promo tags, dismissing runs the default no-op, so nothing is printed and
            // finishIfQueueIsEmpty is not called.
            promoPriceTags.isNotEmpty() -> {
                showPromoPrintConfirmation(
                    onApprove = { printingWithPromoStandardPriceTags(promoPriceTags, ::finishIfQueueIsEmpty) }
                )
            }

            // With only standard tags, the standard confirmation is requested and the print ends
            // with finishIfQueueIsEmpty.
            nonPromoPriceTags.isNotEmpty() -> {
                requestStandardPriceTagsPrintConfirmation {
                    printingWithPromoStandardPriceTags(nonPromoPriceTags, ::finishIfQueueIsEmpty)
                }
            }
        }
    }

    private fun showPromoPrintConfirmation(
        onApprove: () -> Unit,
        onDismiss: () -> Unit = {},
    ) {
        // The dialog is built in a coroutine because getString suspends.
        launch {
            val title = getString(Res.string.features_print_v2_price_tags__add_yellow_paper)
            val text = getString(Res.string.features_print_v2_price_tags__promo_description)
            // Each button closes the dialog before running its callback, so the next dialog opened
            // by the callback is not hidden by it.
            val cancelButton = BaseScreenComponent.DialogConfig.Button(
                title = getString(Res.string.features_print_v2_price_tags__cancel),
                action = {
                    hideDialog()
                    onDismiss()
                },
                isPrimaryAction = false
            )
            val confirmButton = BaseScreenComponent.DialogConfig.Button(
                title = getString(Res.string.features_print_v2_price_tags__next),
                action = {
                    hideDialog()
                    onApprove()
                },
                isPrimaryAction = true
            )
            // Dismissing the dialog by other means behaves the same as pressing Cancel.
            showDialog(
                BaseScreenComponent.DialogConfig.Empty(
                    icon = Icons.EXCLAMATION,
                    title = title,
                    text = text,
                    onDismissRequest = {
                        hideDialog()
                        onDismiss()
                    },
                    buttons = listOf(cancelButton, confirmButton)
                )
            )
        }
    }

}
