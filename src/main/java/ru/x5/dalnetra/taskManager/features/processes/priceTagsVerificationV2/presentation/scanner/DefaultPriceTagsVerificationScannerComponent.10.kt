/*
 * Handles price tags that a scan reports as not verified. It signals attention, records the
 * position as missing its price tag through a use case, and then either prints the tag on a mobile
 * printer or queues it for later. The component keeps its own state: the current document number,
 * a list of queued tags, and a running counter that is mirrored into the screen state. The counter
 * and the print step run only after the status update succeeds. Failures go to onException, which
 * turns them into an error dialog with a close button.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner

import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.Res
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__added_to_print_queue
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__close
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterPaper
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.VerifyPriceInfo
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.VerifyPricePosition
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.PriceTagsVerificationScannerComponent.Effect
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.PriceTagsVerificationScannerComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.PriceTagsVerificationScannerComponent.Route
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.PriceTagsVerificationScannerComponent.State
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.model.MobilePrinterStatus

internal class DefaultPriceTagsVerificationScannerComponent(
    componentContext: ComponentContext,
    navigator: Navigator,
    scopeFactory: ScopeFactory,
) : DefaultBaseScreenComponent<Intent, State, Effect, Route>(
    initialState = State(),
    componentContext = componentContext,
    navigator = navigator,
    scopeFactory = scopeFactory
), PriceTagsVerificationScannerComponent {

    /**
     * While this is null, handleNotVerified only posts the attention effect and sends no status
     * update.
     */
    private var documentNumber: String? = null
    /**
     * Holds tags that were not printed immediately. Each call appends, so the same tag can appear
     * more than once.
     */
    private val scannedPriceTags = mutableListOf<VerifyPriceInfo>()
    /**
     * Kept here and copied into State after every increment, so the screen counter always equals
     * this value.
     */
    private var counterPriceTag = 0

    private fun handleNotVerified(verifyPriceInfo: VerifyPriceInfo) {
        postEffect(Effect.Attention)

        // The local copy gives the coroutine a non-null number fixed at launch time.
        val documentNumber = documentNumber ?: return
        launch {
            val result = try {
                updateVerificationPositionUseCase.invoke(
                    documentNumber = documentNumber,
                    positionId = verifyPriceInfo.positionId,
                    verificationStatus = VerifyPricePosition.VerificationStatus.PRICE_TAG_MISSING.status
                )
                Result.success(Unit)
            } catch (exception: Throwable) {
                Logger.e("", exception)
                // Rethrows if the coroutine itself has been cancelled
                if (exception is CancellationException) coroutineContext.ensureActive()
                Result.failure(exception)
            }
            // Only Exception subtypes reach onException. A Throwable that is not an Exception is
            // logged above and then dropped.
            result.onFailure { exception ->
                exception.let { if (it is Exception) onException(it) }
            }.onSuccess {
                // Counts the tag only after the position update has succeeded, whatever happens
                // with printing afterwards.
                incrementCounterPriceTag()
                // The Boolean result is ignored. The queuing lambda runs only when tryAutoPrint
                // takes one of its two early exits.
                tryAutoPrint(verifyPriceInfo) {
                    addPriceTagToPrintQueue(verifyPriceInfo)
                }
            }
        }
    }

    /**
     * Returns true only when tryPrintOnMobile does. Example: a promo tag needs YELLOW paper, so
     * the printer status must be PAPER_YELLOW. If the status is PAPER_WHITE, the lambda runs and
     * false is returned.
     */
    private fun tryAutoPrint(verifyPriceInfo: VerifyPriceInfo, onPrintNotStarted: () -> Unit): Boolean {
        val requiredPaperColor = if (verifyPriceInfo.isPromo()) PrinterPaper.YELLOW else PrinterPaper.WHITE
        val requiredStatus = when (requiredPaperColor) {
            // This branch only keeps the when exhaustive, because requiredPaperColor here is
            // always WHITE or YELLOW.
            PrinterPaper.DEFAULT -> MobilePrinterStatus.PAPER_NOT_SELECTED
            PrinterPaper.WHITE -> MobilePrinterStatus.PAPER_WHITE
            PrinterPaper.YELLOW -> MobilePrinterStatus.PAPER_YELLOW
        }

        if (state.value.mobilePrinterStatus != requiredStatus) {
            onPrintNotStarted()
            return false
        }

        // Only the first layout is used. A null list and an empty list both end in the queuing
        // lambda.
        val hmLayout = verifyPriceInfo.layouts?.firstOrNull()

        if (hmLayout == null) {
            onPrintNotStarted()
            return false
        }

        return tryPrintOnMobile(verifyPriceInfo, hmLayout)
    }

    private fun addPriceTagToPrintQueue(verifyPriceInfo: VerifyPriceInfo) {
        scannedPriceTags.add(verifyPriceInfo)

        // The snackbar is shown inside a coroutine because getString is a suspend call.
        launch {
            showSnackbar(
                properties = SnackbarProperties(
                    type = SnackbarProperties.Type.SUCCESS,
                    message = getString(Res.string.features_price_tag_verification_v2__added_to_print_queue)
                ),
                SnackbarDuration.Short
            )
        }
    }

    private fun incrementCounterPriceTag() {
        counterPriceTag++
        updateState {
            it.copy(
                counterPriceTag = counterPriceTag
            )
        }
    }

    override fun onException(exception: Exception) {
        // The error is mapped and shown in a coroutine. The dialog offers one close button, and
        // dismissing it hides the dialog.
        launch {
            val errorData = errorHandler.invoke(exception)
            showErrorDialog(errorData, listOf(createCloseButton())) {
                hideDialog()
            }
        }
    }

    /**
     * Suspends because the button title is loaded with getString.
     */
    private suspend fun createCloseButton(): BaseScreenComponent.DialogConfig.Button {
        return BaseScreenComponent.DialogConfig.Button(
            title = getString(Res.string.features_price_tag_verification_v2__close),
            onClick = ::closeButtonClickHandler
        )
    }
}
