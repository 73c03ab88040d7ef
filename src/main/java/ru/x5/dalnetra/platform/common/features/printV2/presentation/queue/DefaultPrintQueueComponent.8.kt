package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

import co.touchlab.kermit.Logger
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__ok
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.model.UiPrintQueuePosition
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceTag
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceTagForPrint
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PrintPrice
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PrintPriceRequestWithMessage

/**
 * Print queue component: it runs the price tag print requests,
 * splits them into groups that may need server confirmation, and applies
 * the printed and zero-price results.
 */
class DefaultPrintQueueComponent : DefaultBaseScreenComponent<PrintQueueComponent.Intent, PrintQueueComponent.State, PrintQueueComponent.Effect, PrintQueueComponent.Route>(), PrintQueueComponent {
    lateinit var items: List<UiPrintQueuePosition>

    private fun processPrint(
        selectedPriceTags: List<PriceTag>,
        onComplete: () -> Unit,
    ) {
        // Returns before any state change, so a refused request never shows loading and never
        // calls onComplete.
        if (!isPrintingAllowed(selectedPriceTags)) return
        launch {
            updateStateBy { it.copy(isLoading = true) }
            // Failures are logged; a cancelled coroutine rethrows instead of reporting the failure
            val printResult = try {
                Result.success(printPriceTagUseCase(selectedPriceTags.toPrint()))
            } catch (error: Throwable) {
                Logger.e("", error)
                // ensureActive rethrows only when this coroutine itself was cancelled. A
                // CancellationException thrown while the coroutine is still active is reported as
                // an ordinary failure.
                if (error is CancellationException) {
                    coroutineContext.ensureActive()
                }
                Result.failure(error)
            }
            printResult.onSuccess { priceTagsResult ->
                if (priceTagsResult.isExistToNextPrint()) {
                    processNextPrintGroup(
                        submittedPriceTags = selectedPriceTags,
                        remainingGroups = priceTagsResult.groupPrintPrice.orEmpty(),
                        printedItems = priceTagsResult.printedItems,
                        zeroPriceItems = priceTagsResult.zeroPriceItems,
                        lastMessage = priceTagsResult.message,
                        onComplete = onComplete,
                        onFailure = { error, printedItems, zeroPriceItems, _ ->
                            reconcilePrintResult(
                                submittedPriceTags = selectedPriceTags,
                                printedItems = printedItems,
                                zeroPriceItems = zeroPriceItems,
                            )
                            handlePrintFailure(error)
                        },
                    )
                } else {
                    applyPrintResult(
                        submittedPriceTags = selectedPriceTags,
                        printedItems = priceTagsResult.printedItems,
                        zeroPriceItems = priceTagsResult.zeroPriceItems,
                        message = priceTagsResult.message,
                        onComplete = onComplete,
                    )
                }
            }.onFailure { error ->
                handlePrintFailure(error)
            }
        }
    }

    fun processNextPrintGroup(
        submittedPriceTags: List<PriceTag>,
        remainingGroups: List<PrintPriceRequestWithMessage>,
        printedItems: List<String>,
        zeroPriceItems: List<String>,
        lastMessage: String?,
        onComplete: () -> Unit,
        onFailure: (
            error: Throwable,
            printedItems: List<String>,
            zeroPriceItems: List<String>,
            rejectedPriceTagIds: Set<String>,
        ) -> Unit,
        rejectedPriceTagIds: Set<String> = emptySet(),
    ) {
        // The queue is drained one group at a time. When no groups remain, the totals gathered so
        // far are applied and the last non-null message is shown.
        val group = remainingGroups.firstOrNull()
        if (group == null) {
            applyPrintResult(
                submittedPriceTags = submittedPriceTags,
                printedItems = printedItems,
                zeroPriceItems = zeroPriceItems,
                message = lastMessage,
                onComplete = onComplete,
            )
            return
        }

        // Groups the server returns for a printed group are appended after these, so earlier
        // groups always run first.
        val nextGroups = remainingGroups.drop(1)
        val groupArticles = group.printPrice
            .flatMap(PrintPrice::priceChangePrintTasks)
            .map { it.priceChangeId.article }
            .toSet()
        // Group articles are matched against each tag's plu. The resulting tag ids are recorded
        // only if the user rejects this group.
        val groupPriceTags = submittedPriceTags.filter { it.plu in groupArticles }

        // The print is wrapped in a lambda so it can run at once, or later from the confirmation's
        // approve action.
        val printGroup: () -> Unit = {
            launch {
                updateStateBy { it.copy(isLoading = true) }
                runCatching {
                    printPriceTagUseCase(group)
                }.onSuccess { groupResult ->
                    processNextPrintGroup(
                        submittedPriceTags = submittedPriceTags,
                        remainingGroups = nextGroups + groupResult.groupPrintPrice.orEmpty(),
                        printedItems = printedItems + groupResult.printedItems,
                        zeroPriceItems = zeroPriceItems + groupResult.zeroPriceItems,
                        lastMessage = groupResult.message ?: lastMessage,
                        onComplete = onComplete,
                        onFailure = onFailure,
                        rejectedPriceTagIds = rejectedPriceTagIds,
                    )
                }.onFailure { error ->
                    onFailure(
                        error,
                        printedItems,
                        zeroPriceItems,
                        rejectedPriceTagIds,
                    )
                }
            }
        }

        val groupMessage = group.message
        // A null or blank group message needs no confirmation, so the group is printed at once.
        if (groupMessage.isNullOrBlank()) {
            printGroup()
            return
        }

        // Loading is cleared before the confirmation appears. Printing sets it again on approve.
        updateStateBy { it.copy(isLoading = false) }
        showServerPrintConfirmation(
            message = groupMessage,
            onApprove = printGroup,
            onReject = {
                processNextPrintGroup(
                    submittedPriceTags = submittedPriceTags,
                    remainingGroups = nextGroups,
                    printedItems = printedItems,
                    zeroPriceItems = zeroPriceItems,
                    lastMessage = lastMessage,
                    onComplete = onComplete,
                    onFailure = onFailure,
                    rejectedPriceTagIds = rejectedPriceTagIds + groupPriceTags.map { it.id },
                )
            },
        )
    }

    private fun List<PriceTag>.toPrint(): List<PriceTagForPrint> {
        return map { priceTag ->
            val copyCount = items.firstOrNull { it.id == priceTag.id }?.copyCount ?: 1
            PriceTagForPrint(
                plu = priceTag.plu,
                currentPrinter = priceTag.currentPrinter,
                currentLayout = priceTag.currentLayout,
                copyCount = copyCount
            )
        }
    }

    private fun applyPrintResult(
        submittedPriceTags: List<PriceTag>,
        printedItems: List<String>,
        zeroPriceItems: List<String>,
        message: String?,
        onComplete: () -> Unit,
    ) {
        // Results are reconciled before loading is cleared and before onComplete can run.
        reconcilePrintResult(
            submittedPriceTags = submittedPriceTags,
            printedItems = printedItems,
            zeroPriceItems = zeroPriceItems,
        )
        updateStateBy { it.copy(isLoading = false) }
        // With a null or blank message, onComplete runs immediately. Otherwise it runs only after
        // the dialog is dismissed or confirmed.
        if (message.isNullOrBlank()) {
            onComplete()
        } else {
            // Runs in a coroutine because getString suspends while loading the button text.
            launch {
                showDialog(
                    BaseScreenComponent.DialogConfig.Empty(
                        descriptionText = message,
                        onDismiss = {
                            hideDialog()
                            onComplete()
                        },
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                text = getString(Res.string.features_print_v2_price_tags__ok),
                                onClicked = {
                                    hideDialog()
                                    onComplete()
                                },
                            ),
                        ),
                    )
                )
            }
        }
    }
}
