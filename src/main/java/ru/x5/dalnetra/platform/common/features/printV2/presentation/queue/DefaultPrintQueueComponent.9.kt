/*
 * Runs color printing for a print-queue screen. The selected price tags and the big and small
 * printer names go to the arrange-color-print use case. An empty job list sends the whole
 * selection to regular printing. Otherwise the returned jobs are confirmed one by one, each
 * approval passing the rest of the list along. The loading flag is raised before the use case call
 * and cleared on both success and failure. Errors that count as color-print-unavailable show an
 * error dialog, and all other errors go to the shared failure handler.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__cancel
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__error_title
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__ok
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.ColorPrintJob
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceTag
import java.util.concurrent.CancellationException

/**
 * The starting items are a snapshot of PriceTagsQueueManager's tags taken at construction. Nothing
 * starts selected or loading, and color printing starts allowed.
 */
internal class DefaultPrintQueueComponent(
    componentContext: ComponentContext,
    private val interactor: Interactor
) : DefaultBaseScreenComponent<PrintQueueComponent.Intent, PrintQueueComponent.State, PrintQueueComponent.Effect, PrintQueueComponent.Route>(
    initialState = PrintQueueComponent.State(
        items = PriceTagsQueueManager.getPriceTags().map(::PriceTagItem),
        selectedColorItems = emptyList(),
        isColorPrintLoading = false,
        colorPrintingAllowed = true
    ),
    componentContext, initialRoute = Route
), PrintQueueComponent {

    /**
     * Every path hides the dialog before calling exactly one callback: dismissing and Cancel both
     * reject, and OK approves.
     */
    private fun showServerPrintConfirmation(
        message: String,
        onApprove: () -> Unit,
        onReject: () -> Unit
    ) {
        // A coroutine is needed because the button labels come from the suspending getString.
        launch {
            showDialog(
                dialogConfig = BaseScreenComponent.DialogConfig.Empty(
                    icon = Icons.EXCLAMATION,
                    body = message,
                    onDismiss = {
                        hideDialog()
                        onReject()
                    },
                    buttons = listOf(
                        BaseScreenComponent.DialogConfig.Button(
                            text = getString(Res.string.features_print_v2_price_tags__cancel),
                            onClick = {
                                hideDialog()
                                onReject()
                            },
                            false
                        ),
                        BaseScreenComponent.DialogConfig.Button(
                            text = getString(Res.string.features_print_v2_price_tags__ok),
                            onClick = {
                                hideDialog()
                                onApprove()
                            }
                        )
                    )
                )
            )
        }
    }

    private fun processColorPrint(selectedPriceTags: List<PriceTag>) {
        // A rejected selection returns here, before any coroutine starts or loading state is
        // touched.
        if (!isPrintingAllowed(selectedPriceTags)) return
        launch {
            // Both printer names are resolved before the loading flag turns on, so the spinner
            // covers only the use case call.
            val bigPrinterName = getBigPrinterName()
            val smallPrinterName = getSmallPrinterName()
            updateStateBy { copy(isColorPrintLoading = true) }
            runCatching {
                getArrangeColorPrintUseCase().invoke(
                    serverPrinterName = bigPrinterName,
                    labelPrinterName = smallPrinterName,
                    priceTags = selectedPriceTags
                )
            }.onFailure { error ->
                Logger.e("", error)
                // This first failure branch logs every error. For a cancellation, ensureActive
                // rethrows when this coroutine itself was cancelled, so the later failure branch
                // does not run and no dialog appears.
                if (error is CancellationException) {
                    coroutineContext.ensureActive()
                }
            }.onSuccess { jobs ->
                updateStateBy { copy(isColorPrintLoading = false) }
                // No jobs means nothing needs color handling, so the same selection is printed the
                // regular way.
                if (jobs.isEmpty()) {
                    processPrint(selectedPriceTags)
                } else {
                    requestNextColorPrintJob(jobs, selectedPriceTags)
                }
            }.onFailure { error ->
                updateStateBy { copy(isColorPrintLoading = false) }
                // Only Exception subclasses are checked for color-print unavailability. Any other
                // Throwable goes to handlePrintFailure.
                if (error is Exception && error.isColorPrintUnavailable()) {
                    showDialog(
                        BaseScreenComponent.DialogConfig.Error(
                            message = errorHandler.invoke(error).description,
                            title = getString(Res.string.features_print_v2_price_tags__error_title),
                            buttons = listOf(
                                BaseScreenComponent.DialogConfig.Button(
                                    text = getString(Res.string.features_print_v2_price_tags__ok),
                                    onClick = { hideDialog() }
                                )
                            )
                        )
                    )
                } else {
                    handlePrintFailure(error)
                }
            }
        }
    }

    private fun requestNextColorPrintJob(
        remainingJobs: List<ColorPrintJob>,
        selectedPriceTags: List<PriceTag>
    ) {
        // An empty selection skips every pending job and goes straight to the queue-completion
        // check.
        if (selectedPriceTags.isEmpty()) {
            finishIfQueueIsEmpty()
            return
        }
        // For example, with jobs [A, B], A's message is confirmed first and approval processes A
        // with remaining [B]. Once the list is exhausted, the queue-completion check runs.
        val job = remainingJobs.firstOrNull()
        if (job == null) {
            finishIfQueueIsEmpty()
        } else {
            requestColorPrintJobConfirmation(job.message) {
                processColorPrintJob(
                    job = job,
                    remainingJobs = remainingJobs.drop(1),
                    selectedPriceTags = selectedPriceTags
                )
            }
        }
    }
}
