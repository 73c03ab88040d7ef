/*
 * Runs the colour price-tag print flow of the print queue screen. A job goes to the colour print
 * use case along with the big and small printer names from the loaded print settings. Tags that
 * printed are removed, and only the problem tags are carried into the next job. Errors reported
 * per job are shown one dialog at a time, and the next job is requested only after the last one is
 * dismissed. A blank confirmation message skips the confirm dialog, and printSettings must be
 * assigned before any printer lookup.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

import co.touchlab.kermit.Logger
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__cancel
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__next
import ru.x5.dalnetra.platform.common.exceptions.AuraException
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.ColorPrintFailedJob
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.ColorPrintJob
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceTag
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrintSettings
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterType

// Part of DefaultPrintQueueComponent, the print queue screen component.
// This excerpt covers the colour print job flow: starting and confirming jobs,
// showing print errors, and finding the big and small printers.
// Members used here but declared elsewhere in the class:
//   private fun getPrintColorJobsUseCase(): PrintColorJobsUseCase
//   private fun requestNextColorPrintJob(remainingJobs: List<ColorPrintJob>, selectedPriceTags: List<PriceTag>)
//   private fun handlePrintFailure(error: Throwable)
//   private fun removeSuccessfullyPrinted(printedIds: Collection<String>)
class DefaultPrintQueueComponent(
) : DefaultBaseScreenComponent<PrintQueueComponent.Intent, PrintQueueComponent.State, PrintQueueComponent.Effect, PrintQueueComponent.Route>(),
    PrintQueueComponent {
    /**
     * Read by both printer lookups; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var printSettings: PrintSettings

    private fun processColorPrintJob(
        job: ColorPrintJob,
        remainingJobs: List<ColorPrintJob>,
        selectedPriceTags: List<PriceTag>,
    ) {
        launch {
            updateStateBy { copy(isLoading = true) }
            // Wrapping the call in a Result lets success and failure be handled in one chain after
            // the coroutine body.
            val printResult = try {
                Result.success(
                    getPrintColorJobsUseCase().invoke(
                        bigPrinterName = getBigPrinterName(),
                        smallPrinterName = getSmallPrinterName(),
                        priceTags = selectedPriceTags,
                        colorPrintTypes = job.colorPrintTypes,
                    )
                )
            } catch (e: Throwable) {
                Logger.e("", e)
                // Rethrows if this coroutine itself was cancelled
                if (e is CancellationException) {
                    // Any other CancellationException, for example one thrown from inside the use
                    // case while this coroutine is still active, falls through and is handled as
                    // an ordinary print failure.
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(e)
            }
            printResult
                .onSuccess { colorResult ->
                    val failedPlu = colorResult.failed.flatMapTo(mutableSetOf()) { it.idsList }
                    val unprintedPlu = colorResult.unprinted.mapTo(mutableSetOf()) { it.id }
                    // Example: selected PLUs A, B and C, with B failed and C unprinted, give
                    // problemPlu {B, C}, so only A's id is removed.
                    val problemPlu = failedPlu + unprintedPlu
                    removeSuccessfullyPrinted(
                        selectedPriceTags
                            .filterNot { it.plu in problemPlu }
                            .map { it.id }
                    )
                    updateStateBy { copy(isLoading = false) }
                    // Problem tags are matched by plu but removed by id, so the next job receives
                    // exactly the tags that were not removed.
                    val remainingSelectedTags = selectedPriceTags.filter { it.plu in problemPlu }
                    // With no failed entries the next job is requested at once; otherwise the
                    // request waits until every error dialog is confirmed.
                    showColorPrintErrors(colorResult.failed) {
                        requestNextColorPrintJob(
                            remainingJobs = remainingJobs,
                            selectedPriceTags = remainingSelectedTags,
                        )
                    }
                }
                .onFailure(::handlePrintFailure)
        }
    }

    private fun showColorPrintErrors(
        errors: List<ColorPrintFailedJob>,
        onComplete: () -> Unit,
    ) {
        // Recursion works through the list. With two errors, the first dialog's confirm shows the
        // second, and that one's confirm calls onComplete.
        val error = errors.firstOrNull()
        if (error == null) {
            onComplete()
            return
        }
        showErrorDialog(
            error = ErrorData(error.errorMessage),
            actionText = null,
            onConfirm = {
                hideDialog()
                showColorPrintErrors(
                    errors = errors.drop(1),
                    onComplete = onComplete,
                )
            },
        )
    }

    private fun requestColorPrintJobConfirmation(
        message: String,
        onApprove: () -> Unit,
    ) {
        // Covers empty and whitespace-only messages, which approve without a dialog.
        if (message.isBlank()) {
            onApprove()
            return
        }
        // Runs in a coroutine because getString is a suspend call. Cancel and back only hide the
        // dialog, so onApprove is never called on those paths.
        launch {
            showDialog(
                DialogConfig.Empty(
                    icon = Icons.EXCLAMATION,
                    message = message,
                    buttons = listOf(
                        DialogConfig.Button(
                            text = getString(Res.string.features_print_v2_price_tags__cancel),
                            onClick = { hideDialog() },
                            isPrimary = false,
                        ),
                        DialogConfig.Button(
                            text = getString(Res.string.features_print_v2_price_tags__next),
                            onClick = {
                                hideDialog()
                                onApprove()
                            },
                        ),
                    ),
                    onBackPressed = { hideDialog() },
                )
            )
        }
    }

    private fun getBigPrinterName(): String? {
        return printSettings.printers
            .firstOrNull {
                // The big printer is the first active, named, non-thermo system printer in list
                // order. It is null when none matches, and the small printer lookup below differs
                // only by requiring isThermo.
                it.type == PrinterType.SYSTEM && !it.isThermo && it.isActive && !it.name.isNullOrBlank()
            }
            ?.name
    }

    private fun getSmallPrinterName(): String? {
        return printSettings.printers
            .firstOrNull {
                it.type == PrinterType.SYSTEM && it.isThermo && it.isActive && !it.name.isNullOrBlank()
            }
            ?.name
    }

    /**
     * Returns true only for an AuraException whose "errorCode" extra equals one of the two listed
     * values; every other exception gives false.
     */
    private fun Exception.isColorPrintUnavailable(): Boolean {
        val errorCode = (this as? AuraException)?.extras?.get("errorCode")
        return errorCode == "NOT_AVAILABLE_WITHOUT_PRICING_SERVICE" ||
            errorCode == "ERROR"
    }
}
