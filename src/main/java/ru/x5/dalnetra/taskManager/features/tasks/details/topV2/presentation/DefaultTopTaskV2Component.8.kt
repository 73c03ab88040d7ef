/*
 * Prints a product's price tag on a mobile printer in a coroutine and reports the outcome through
 * dialogs and snackbars. A request built from the product's PLU, printer and layout goes to the
 * print use case. If the response says more remains to print, each group that carries a message is
 * printed after the user answers a confirmation dialog, and its printed and zero-price items are
 * added to the first response. Failures are logged, cancellation of the job stops the handling,
 * and other errors are routed by their resolved error code to a print-queue snackbar, an error
 * dialog or the shared error handler. A success snackbar naming the printer follows when no
 * exception escaped.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import evmebex.features.tasks.details.topv2.presentation.generated.resources.Res
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__no
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__ok
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__yes
import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceTagForPrint
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerResolvedError
import ru.x5.dalnetra.taskManager.features.errorHandler.mapper.asException
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.product.UiTopTaskProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.topTask.getPromoToPrintQueueMessage
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.topTask.getQuickPrintMessage

// This file shows part 7 of the class DefaultTopTaskV2Component. This part holds the method that
// prints a price tag on a mobile printer, waits for the user's choices and reports the outcome.
// Members declared in other parts and used here:
//   private val taskManagerErrorHandler: TaskManagerErrorHandler
//   private val printPriceTagUseCase: PrintPriceTagUseCase
//   private fun addProductToPrintQueue(uiTopTaskProduct: UiTopTaskProduct, snackbarMessageText: String)
//   private suspend fun handleResolvedTopTaskError(resolvedError: TaskManagerResolvedError)
class DefaultTopTaskV2Component(
    context: AppComponentContext,
    args: Args,
) : DefaultBaseScreenComponent<TopTaskV2Component.Intent, TopTaskV2Component.State, TopTaskV2Component.Effect, TopTaskV2Component.Route>(
    context = context,
    initialState = State(args.testId),
),
    TopTaskV2Component {
    /**
     * testId is the only argument and is passed into the initial State built in the constructor.
     */
    data class Args(val testId: String)

    /**
     * printer may be null. It is passed as is into the print request, and its name goes through
     * getOrDummy for the success message.
     */
    private fun printPriceTagOnMobilePrinter(
        uiTopTaskProduct: UiTopTaskProduct,
        printer: Printer?,
        layout: Layout,
    ) {
        /**
         * When a failure resolves to a Gk error whose code is in this list, the backend's own
         * description is shown in an error dialog instead of going to the generic handler.
         */
        val unprintableErrorCodes = listOf("PRICE_TAG_NOT_FOUND", "PRICE_IS_NULL", "UNPRINTABLE_ITEM")
        /**
         * The method returns at once. Everything after this point runs in the component's
         * coroutine scope and reports back only through UI effects.
         */
        launch {
            // Any exception thrown by the first print, by a dialog wait or by a group print ends
            // the whole block. Remaining groups are then not offered and onFailure runs instead of
            // onSuccess.
            runCatching {
                val priceTagForPrint = PriceTagForPrint(uiTopTaskProduct.plu, printer, layout)
                val priceTags = printPriceTagUseCase(priceTagForPrint)
                // If this check is false, or groupPrintPrice is null, no confirmation is asked and
                // the flow goes straight to the success snackbar.
                if (priceTags.isExistToNextPrint()) {
                    priceTags.groupPrintPrice?.forEach { item ->
                        val requestMessage = item.message
                        // A group without a message is skipped. It is neither confirmed nor
                        // printed.
                        if (requestMessage != null) {
                            // Each further group is printed only after the user confirms it.
                            val printResponse = suspendCancellableCoroutine<Boolean> { continuation ->
                                showDialog(
                                    config = DialogConfig.Empty(
                                        onDismissAction = { continuation.resume(false) },
                                        icon = Icons.EXCLAMATION,
                                        text = requestMessage,
                                        buttons = listOf(
                                            DialogConfig.Button(
                                                text = runBlocking { getString(Res.string.features_tasks_details_top_v2__yes) },
                                                action = {
                                                    hideDialog()
                                                    continuation.resume(true)
                                                },
                                                false,
                                            ),
                                            DialogConfig.Button(
                                                text = runBlocking { getString(Res.string.features_tasks_details_top_v2__no) },
                                                action = {
                                                    hideDialog()
                                                    continuation.resume(false)
                                                },
                                            ),
                                        ),
                                    ),
                                )
                            }
                            // The answer is false for both "No" and dismissing the dialog. The
                            // group is then skipped and the loop moves on to the next one.
                            if (printResponse) {
                                // Each confirmed group is printed separately. Its printed and
                                // zero-price items are appended with += to the lists of the first
                                // response, so priceTags collects the totals across all groups.
                                val printRequest = printPriceTagUseCase.printPrice(item.printPrice)
                                priceTags.printedItems += printRequest.printedItems
                                priceTags.zeroPriceItems += printRequest.zeroPriceItems
                            }
                        }
                    }
                }
            }.onFailure { throwable ->
                Logger.e("", throwable)
                // ensureActive throws only if this job itself is cancelled, so a cancelled job
                // stops here without showing any UI. A CancellationException raised while the job
                // is still active falls through to normal error handling.
                if (throwable is CancellationException) currentCoroutineContext().ensureActive()

                val resolvedError = taskManagerErrorHandler.resolve(throwable.asException())
                // Only a Gk resolution carries an error code. For any other resolution gkErrorCode
                // is null, which is not "SINGLE_PRINTING_UNAVAILABLE" and not in
                // unprintableErrorCodes, so it ends in the fallback branch.
                val gk = resolvedError as? TaskManagerResolvedError.Gk
                val gkErrorCode = gk?.exception?.errorCode
                // When single printing is refused, the product is put into the print queue, and
                // the user sees the queue message.
                if (gkErrorCode == "SINGLE_PRINTING_UNAVAILABLE") {
                    // Show snackbar about adding to queue instead of error dialog.
                    addProductToPrintQueue(uiTopTaskProduct, getPromoToPrintQueueMessage())
                } else if (gkErrorCode in unprintableErrorCodes) {
                    // Show unprintable error.
                    showDialog(
                        DialogConfig.Error(
                            text = gk?.exception?.description ?: "—",
                            buttons = listOf(
                                DialogConfig.Button(
                                    text = getString(Res.string.features_tasks_details_top_v2__ok),
                                    action = { hideDialog() },
                                ),
                            ),
                        ),
                    )
                } else {
                    // fallback
                    handleResolvedTopTaskError(resolvedError)
                }
            }.onSuccess {
                // Shown once, after the first print and every confirmed group have finished
                // without throwing. Groups the user declined still count toward this success.
                showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.SUCCESS,
                        message = getQuickPrintMessage(printer?.name.getOrDummy()),
                    ),
                )
            }
        }
    }
}
