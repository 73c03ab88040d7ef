/*
 * Runs a price-tag print for the component. It narrows the component's price tags to the chosen
 * layout group and asks the print use case for a result. It then prints each returned group,
 * pausing on a confirmation dialog for groups that carry a message. Printed and zero-price items
 * from every printed group are merged into the list result, and printed items are added to
 * successPrintItems. The result decides the follow-up: a zero-price alert, removal of printed
 * tags, or closing. Any failure clears the loading flag and is shown as a snackbar message.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import co.touchlab.kermit.Logger
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__no
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__ok
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__unknown_error
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__yes
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.LayoutType
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.model.UiLayoutGroupType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking

internal suspend fun DefaultPrintPriceTagComponent.processPrintInternal(
    groupType: UiLayoutGroupType,
    isItemWithScaleButtonIgnoreError: Boolean,
    ignoreThermo: Boolean,
) {
    // The pre-print check runs only for the all-layouts group; small-layout prints skip it.
    if (groupType == UiLayoutGroupType.ALL_LAYOUT && !isPrintingAllowed(isItemWithScaleButtonIgnoreError, ignoreThermo)) {
        return
    }
    val allPriceTags = productPriceTagListData.priceTags
    val priceTags = allPriceTags.filter { priceTag ->
        when (groupType) {
            UiLayoutGroupType.SMALL_LAYOUT, UiLayoutGroupType.MOBILE_SMALL_LAYOUT -> {
                // A tag with no current layout has a null type, which is not in the list, so it is
                // left out of small-layout prints.
                priceTag.currentLayout?.type in arrayListOf(
                    LayoutType.SMALL,
                    LayoutType.SMALL_MINI,
                    LayoutType.SMALL_MICRO,
                )
            }

            UiLayoutGroupType.ALL_LAYOUT -> true
        }
    }

    // Loading is switched on before the try so that both the success path and the catch block can
    // switch it off.
    updateState { it.copy(isLoading = true) }
    try {
        val printPriceTagListWrapper = printPriceTagUseCase(priceTags.toPrint())

        // Comparing with true treats a null flag like false, so no group is printed here and only
        // the first result is used.
        if (printPriceTagListWrapper.isExistToNextPrint == true) {
            printPriceTagListWrapper.groupPrintPrice?.forEach { group ->

                run {
                        // Groups with a message are printed only after the user answers the confirmation dialog
                        val confirmed = if (group.message != null) {
                            // The coroutine stays suspended until one of the dialog callbacks
                            // resumes the continuation it was given; cancelling the coroutine also
                            // ends the wait.
                            suspendCancellableCoroutine { cont ->
                                showDialog(
                                    Dialog.Confirmation(
                                        config = DialogConfig.Confirmation(
                                            message = group.message!!,
                                            positiveButtonText = runBlocking { getString(Res.string.features_print_price_tag__yes) },
                                            negativeButtonText = runBlocking { getString(Res.string.features_print_price_tag__no) },
                                        ),
                                        onPositiveButtonClicked = ShouldPrintResumeTrue(cont),
                                        onNegativeButtonClicked = ShouldPrintResumeFalse(cont),
                                        onDismiss = ShouldPrintResumeFalseAlt(cont),
                                    ),
                                )
                            }
                        } else {
                            true
                        }

                        // Declined groups are skipped without printing, so their items never reach
                        // the totals.
                        if (confirmed) {
                            // Each group's printed and zero-price items are appended to the list
                            // result, so later steps see the combined items of all printed groups.
                            printPriceTagUseCase.printPrice(group.printPrice).let { printPriceTagWrapper ->
                                printPriceTagListWrapper.printedItems = printPriceTagListWrapper.printedItems + printPriceTagWrapper.printedItems
                                printPriceTagListWrapper.zeroPriceItems = printPriceTagListWrapper.zeroPriceItems + printPriceTagWrapper.zeroPriceItems
                            }
                        }
                    }
            }
        }

        updateState { it.copy(isLoading = false) }

        successPrintItems.addAll(printPriceTagListWrapper.printedItems)

        val nextActionList = mutableListOf<suspend () -> Unit>()

        // The alert is shown whenever the result carries a message, whichever follow-up is chosen
        // below.
        printPriceTagListWrapper.message?.let { okMessage ->
            showDialog(
                Dialog.Alert(
                    DialogConfig.Alert(
                        buttonText = getString(Res.string.features_print_price_tag__ok),
                        message = okMessage,
                    ),
                ),
            )
        }

        // The zero-price alert takes precedence. Printed tags are removed only for SMALL_LAYOUT,
        // not for MOBILE_SMALL_LAYOUT, and only when no item had a zero price.
        if (printPriceTagListWrapper.zeroPriceItems.isNotEmpty()) {
            nextActionList.add { showZeroPriceItemsAlert(printPriceTagListWrapper) }
        } else if (groupType == UiLayoutGroupType.SMALL_LAYOUT) {
            nextActionList.add { removePrintedPriceTags(printPriceTagListWrapper) }
        }

        // With no follow-up action the component closes; otherwise the queued action runs instead
        // of closing.
        if (nextActionList.isEmpty()) {
            handleClose()
        } else {
            for (action in nextActionList) { action() }
        }
    } catch (throwable: Throwable) {
        Logger.e("", throwable)
        // ensureActive throws when the coroutine itself was cancelled, so a real cancellation
        // propagates. A CancellationException raised while the coroutine is still active falls
        // through and is reported like any other error.
        if (throwable is CancellationException) {
            currentCoroutineContext().ensureActive()
        }
        updateState { it.copy(isLoading = false) }
        val errorData = errorHandler(throwable)
        // The resolver gets the throwable, the error handler's description if there is one, and
        // the unknown-error text as a fallback.
        val bodyMessage = printPriceTagErrorMessageResolver(
            throwable,
            errorData?.description,
            getString(Res.string.features_print_price_tag__unknown_error),
        )

        postMessage(SnackbarMessage(bodyMessage))
    }
}
