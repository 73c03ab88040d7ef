/*
 * Turns scanner events into a price-tag verification flow. The first new barcode creates a
 * verification document through createVerificationUseCase and keeps its number. Every barcode
 * after that is sent with that number to verifyAndCreatePositionUseCase. The returned
 * VerifyPriceInfo is routed by its verification status to one handler per status. The fields below
 * hold state shared across scans, and each request runs in a launched coroutine that sets
 * isLoading to true and clears it on success or failure.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner

import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.Res
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__limit_reached_pricetags
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__scanner_error
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.taskManager.features.errorHandler.handleTaskManagerError
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.VerifyPriceInfo
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.VerifyPricePosition.VerificationStatus
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.PriceTagsVerificationScannerComponent.Effect
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.PriceTagsVerificationScannerComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.PriceTagsVerificationScannerComponent.State

// Members of this class used here and declared elsewhere in it:
//   private val createVerificationUseCase: CreateVerificationUseCase
//   private val verifyAndCreatePositionUseCase: VerifyAndCreatePositionUseCase
//   private val taskManagerErrorHandler: TaskManagerErrorHandler
//   private val isIgnoringScannerEvents: Boolean
//   private fun handlePriceTagCorrect(stock: Double?)
//   private fun handlePriceTagIncorrect(verifyPriceInfo: VerifyPriceInfo)
//   private fun handlePriceTagMissing(verifyPriceInfo: VerifyPriceInfo)
//   private fun handleNotVerified(verifyPriceInfo: VerifyPriceInfo)
//   protected fun onException(exception: Exception)
internal class DefaultPriceTagsVerificationScannerComponent(
    componentContext: ComponentContext,
    onRoute: (PriceTagsVerificationScannerComponent.Route) -> Unit
) : DefaultBaseScreenComponent<Intent, State, Effect, PriceTagsVerificationScannerComponent.Route>(componentContext, State(), onRoute), PriceTagsVerificationScannerComponent {

    /**
     * Set to true only after the document has been created successfully.
     */
    private var isDocumentCreated: Boolean = false
    /**
     * Holds the most recent accepted barcode. It is stored before any request runs, so rescanning
     * that same barcode posts Attention even if the request for it failed.
     */
    private var scannedBarcode: UiBarcode? = null
    /**
     * Stays null until document creation succeeds. While it is null, each new barcode triggers a
     * new creation attempt.
     */
    private var documentNumber: String? = null
    /**
     * Compared against MAX_PRICE_TAGS before each position request. At 1000 or more, the scan is
     * refused.
     */
    private var counterPriceTag: Int = 0
    private var isAllCorrect: Boolean = false

    /**
     * Returns true only when promoInfo, promoTypeInfo and isPromo are all present and isPromo is
     * true. Any null along the chain gives false.
     */
    private fun isPromo(verifyPriceInfo: VerifyPriceInfo): Boolean =
        verifyPriceInfo.promoInfo?.promoTypeInfo?.isPromo == true

    private fun handleSettingsClick() {
        postEffect(Effect.Settings)
    }

    private fun handleScanError(error: Throwable) {
        launch {
            // The flag is checked inside the coroutine, so it is read when the coroutine runs
            // rather than when the error is reported.
            if (isIgnoringScannerEvents) return@launch
            // error.message can be null, in which case the snackbar has no subtitle.
            showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.ERROR,
                    title = getString(Res.string.features_price_tag_verification_v2__scanner_error),
                    subTitle = error.message
                )
            )
        }
    }

    private fun handleNewBarcode(barcode: UiBarcode) {
        if (isIgnoringScannerEvents) return
        // A repeat of the last barcode is answered with an Attention effect and sends no request.
        if(scannedBarcode == barcode) {
            postEffect(Effect.Attention)
            return
        }
        scannedBarcode = barcode
        if(documentNumber == null) {
            launch {
                updateState { it.copy(isLoading = true) }
                // Failures are logged; cancellation is rethrown if the coroutine is no longer active
                runCatching {
                    createVerificationUseCase.invoke()
                }.onFailure {
                    // This first onFailure only logs and rethrows cancellation if the coroutine is
                    // no longer active. The second onFailure below clears loading and reports the
                    // error.
                    Logger.e(it) { "" }
                    if (it is CancellationException) currentCoroutineContext().ensureActive()
                }.onSuccess {
                    updateState { it.copy(isLoading = false) }
                    documentNumber = it.documentNumber
                    isDocumentCreated = true
                    // The position request is chained here so that the first barcode is verified
                    // once its document exists.
                    addPriceTadToVerification(barcode)
                }.onFailure { throwable ->
                    updateState { it.copy(isLoading = false) }
                    // Only Exception subclasses reach onException. Other Throwables are only
                    // logged.
                    if (throwable is Exception) onException(throwable)
                }
            }
        }
        else{
            addPriceTadToVerification(barcode)
        }
    }

    private fun addPriceTadToVerification(barcode: UiBarcode)
    {
        // Captures the number once, so the coroutine uses a non-null value even though the field
        // is a var.
        val docNumber = documentNumber ?: return
        launch {
            // The limit is checked before isLoading is set, so a refused scan leaves the loading
            // state unchanged. The dialog closes itself through hideDialog when dismissed.
            if (counterPriceTag >= MAX_PRICE_TAGS) {
                val message = getString(
                    Res.string.features_price_tag_verification_v2__limit_reached_pricetags,
                    MAX_PRICE_TAGS
                )
                showDialog(DialogConfig.Error(message = message, onDismiss = { hideDialog() }))
                return@launch
            }
            updateState { it.copy(isLoading = true) }
            runCatching {
                verifyAndCreatePositionUseCase.invoke(docNumber, barcode.value)
            }.onFailure {
                Logger.e(it) { "" }
                if (it is CancellationException) currentCoroutineContext().ensureActive()
            }.onSuccess {
                updateState { it.copy(isLoading = false) }
                priceTagAnalysis(it)
            }.onFailure { throwable ->
                updateState { it.copy(isLoading = false) }
                // Failures from position creation go to the shared task-manager error handler
                // rather than onException.
                handleTaskManagerError(throwable, taskManagerErrorHandler)
            }
        }
    }

    private fun priceTagAnalysis(verifyPriceInfo: VerifyPriceInfo) {
        when (verifyPriceInfo.verificationStatus) {
            VerificationStatus.PRICE_TAG_CORRECT -> handlePriceTagCorrect(verifyPriceInfo.stock)
            VerificationStatus.PRICE_TAG_INCORRECT -> handlePriceTagIncorrect(verifyPriceInfo)
            VerificationStatus.PRICE_TAG_MISSING -> handlePriceTagMissing(verifyPriceInfo)
            // Besides delegating, this case clears isAllCorrect. The other statuses leave it
            // unchanged.
            VerificationStatus.NOT_VERIFIED -> {
                isAllCorrect = false
                handleNotVerified(verifyPriceInfo)
            }

            // ARTICLE_MISSING is accepted without any effect, dialog or state change.
            VerificationStatus.ARTICLE_MISSING -> {}
        }
    }

    companion object {
        /**
         * Upper bound on counterPriceTag. The same value is passed into the limit-reached message.
         */
        private const val MAX_PRICE_TAGS = 1000
    }
}
