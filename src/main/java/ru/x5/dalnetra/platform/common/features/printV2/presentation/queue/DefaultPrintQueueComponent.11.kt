/*
 * Handles the screen side of a price-tag print queue. It builds the base screen component from an
 * intent processor, a state machine and an effect processor, and then acts on the outcome of a
 * print run. On success, reconcilePrintResult maps the PLUs the printer reports back to queued tag
 * ids, and removeSuccessfullyPrinted clears those tags from storage and then from the screen
 * state. A failure, a missing printer or a missing layout opens a dialog instead. Each of these
 * paths reads currentState, changes it through updateStateBy and shows or hides dialogs through
 * the base component.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

import com.arkivanov.decompose.ComponentContext
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.errors.handler.ErrorHandler
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__cancel
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__error_title
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__no_printer_title
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__no_printers
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__no_selected_layouts
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__ok
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__select_printer
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__warning_title
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceTag

/**
 * Most injected features go straight to the intent processor or the state machine. Only the print,
 * clear-queue and error-handler dependencies stay on the instance for the result handlers below.
 */
class DefaultPrintQueueComponent(
    componentContext: ComponentContext,
    getPriceTagSettingsFeature: GetPriceTagSettingsFeature,
    getPrintQueueFeature: GetPrintQueueFeature,
    getRelevantTemplateIdsFeature: GetRelevantTemplateIdsFeature,
    menuFeature: MenuFeature,
    productFeature: ProductFeature,
    addProductByEanFeature: ProductByEanFeature,
    private val printPriceTagsFeature: PrintPriceTagsFeature,
    private val clearPrintQueueFeature: ClearPrintQueueFeature,
    private val errorHandler: ErrorHandler
) : DefaultBaseScreenComponent<PrintQueueComponent.Intent, PrintQueueComponent.State, PrintQueueComponent.Effect, PrintQueueComponent.Route>(
    componentContext = componentContext,
    intentProcessor = IntentProcessor(
        getPriceTagSettingsFeature = getPriceTagSettingsFeature,
        getPrintQueueFeature = getPrintQueueFeature,
        getRelevantTemplateIdsFeature = getRelevantTemplateIdsFeature,
        addProductByEanFeature = addProductByEanFeature
    ),
    stateMachine = StateMachine(
        menuFeature = menuFeature,
        productFeature = productFeature
    ),
    effectProcessor = EffectProcessor()
),
    PrintQueueComponent {

    /**
     * The persistent queue is cleared first, and state is recomputed afterwards. At the end the
     * dialog is hidden and select mode is exited whether or not any tags remain.
     */
    private fun removeSuccessfullyPrinted(printedIds: Collection<String>) {
        launch {
            clearPrintQueueFeature(printedIds)
            // Matching is by tag id, so a duplicate or unknown id has no effect beyond the tags it
            // matches.
            val remaining = currentState.priceTags.filterNot { it.id in printedIds }
            // The snapshot is taken after the suspending clear call, and both updates below copy
            // this snapshot rather than the lambda's receiver.
            val state = currentState

            // When the queue is now empty, editing is switched off and the select-all flag is left
            // as it was.
            if (remaining.isEmpty()) {
                hideDialog()
                updateStateBy {
                    state.copy(
                        priceTags = remaining.map(PriceTag::toItem).toImmutableList(),
                        canEdit = false
                    )
                }
            } else {
                // The select-all flag is recomputed over the survivors. For example, three
                // remaining tags with two selected gives false, and three of three gives true.
                updateStateBy {
                    state.copy(
                        priceTags = remaining.map(PriceTag::toItem).toImmutableList(),
                        isSelectAllChecked = remaining.all(PriceTag::isSelected)
                    )
                }
            }

            hideDialog()
            dispatch(Intent.ExitSelectMode)
        }
    }

    /**
     * The printing-dialog flag is reset before the error dialog opens, so the two are not shown
     * together.
     */
    private fun handlePrintFailure(error: Throwable) {
        launch {
            updateStateBy { copy(isOpenPrintingDialogOpened = false) }
            // Only an Exception is passed to errorHandler. Any other Throwable leaves the
            // description null, so the dialog shows just the title.
            val description = (error as? Exception)?.let { errorHandler(it) }?.description
            // Both the dialog's dismiss action and its single OK button only hide the dialog, and
            // the queue is left unchanged.
            showDialog(
                DialogConfig.Error(
                    title = getString(Res.string.features_print_v2_price_tags__error_title),
                    description = description,
                    action = { hideDialog() },
                    buttons = listOf(
                        DialogConfig.Button(
                            text = getString(Res.string.features_print_v2_price_tags__ok),
                            action = { hideDialog() }
                        )
                    )
                )
            )
        }
    }

    /**
     * Matching is by PLU rather than by id, because the print result lists PLUs.
     */
    private fun reconcilePrintResult(
        submittedPriceTags: List<PriceTag>,
        printedItems: List<String>,
        zeroPriceItems: List<String>
    ) {
        // Zero-price items are reported as printed but are kept in the queue
        val printedPlu = printedItems.toSet() - zeroPriceItems.toSet()
        // Suppose the submitted tags have PLUs A, B and C, the printed list is A and B, and B is
        // zero-price. Then printedPlu is {A}, and every submitted tag with PLU A is removed,
        // including several tags that share it.
        val printedIds = submittedPriceTags
            .filter { it.plu in printedPlu }
            .map(PriceTag::id)

        removeSuccessfullyPrinted(printedIds)
    }

    /**
     * This is a warning only: no state is touched, and dismissing it just hides the dialog.
     */
    private fun showMissingLayoutDialog() {
        launch {
            showDialog(
                DialogConfig.Error(
                    title = getString(Res.string.features_print_v2_price_tags__warning_title),
                    description = getString(Res.string.features_print_v2_price_tags__no_selected_layouts),
                    action = { hideDialog() },
                    buttons = listOf(
                        DialogConfig.Button(
                            text = getString(Res.string.features_print_v2_price_tags__ok),
                            action = { hideDialog() }
                        )
                    )
                )
            )
        }
    }

    private fun showMissingPrinterDialog() {
        // This runs synchronously before the coroutine starts, so the printing dialog is closed
        // before the strings are loaded.
        updateStateBy { copy(isOpenPrintingDialogOpened = false) }
        launch {
            // Cancel only hides the dialog. Select printer hides it first and then routes to
            // Settings, so no dialog is left open over the settings screen.
            showDialog(
                DialogConfig.Empty(
                    icon = Icons.EXCLAMATION,
                    title = getString(Res.string.features_print_v2_price_tags__no_printer_title),
                    description = getString(Res.string.features_print_v2_price_tags__no_printers),
                    action = { hideDialog() },
                    buttons = listOf(
                        DialogConfig.Button(
                            text = getString(Res.string.features_print_v2_price_tags__cancel),
                            action = { hideDialog() },
                            isDestructive = false
                        ),
                        DialogConfig.Button(
                            text = getString(Res.string.features_print_v2_price_tags__select_printer),
                            action = {
                                hideDialog()
                                route(Route.Settings)
                            }
                        )
                    )
                )
            )
        }
    }
}
