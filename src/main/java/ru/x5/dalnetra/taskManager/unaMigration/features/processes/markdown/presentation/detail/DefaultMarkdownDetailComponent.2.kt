package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__alcohol_stamp_sent_for_restore
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__put_product_in_dark_room_and_continue_markdown

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.CisData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkedProductWithExpirationDate

@Deprecated(message = "")
public class DefaultMarkdownDetailComponent :
    DefaultScreenMviComponent<MarkdownDetailComponent.Intent, MarkdownDetailComponent.State, MarkdownDetailComponent.Effect, MarkdownDetailComponent.Route>,
    MarkdownDetailComponent {

    /**
     * Reading this before Init or InitFromExpirationDates assigns it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var currentProduct: MarkdownTypedProduct
    private var isExpirationDateTask: Boolean = false

    public companion object

    public override fun handleIntent(intent: MarkdownDetailComponent.Intent) {
        when (intent) {
            is MarkdownDetailComponent.Intent.Init -> handleInit(intent)
            is MarkdownDetailComponent.Intent.BackClick -> handleBackClick()
            is MarkdownDetailComponent.Intent.Create -> handleCreate()
            is MarkdownDetailComponent.Intent.ScanClick -> handleScanClick()
            is MarkdownDetailComponent.Intent.DetailScanResult -> handleDetailScanResult(intent)
            is MarkdownDetailComponent.Intent.DetailScanDeleteResult -> handleDetailScanDeleteResult(
                intent,
            )
            is MarkdownDetailComponent.Intent.CisNotScanned -> handleCisNotScanned()
            is MarkdownDetailComponent.Intent.ScanResult -> handleScanResult(intent)
            is MarkdownDetailComponent.Intent.PriceChange -> handlePriceChange(intent)
            is MarkdownDetailComponent.Intent.DeleteCisOrAlcoholStamp -> handleDeleteCisOrAlcoholStamp()
            is MarkdownDetailComponent.Intent.QuantityChange -> handleQuantityChange(intent)
            is MarkdownDetailComponent.Intent.GenerateFakeCises ->
                handleGenerateFakeCises(intent)
            is MarkdownDetailComponent.Intent.ExpirationDateChange -> handleExpirationDateChange(event = intent)
            is MarkdownDetailComponent.Intent.AddExpirationDateToCis -> handleAddExpirationDateToCis(intent)
            is MarkdownDetailComponent.Intent.InitFromExpirationDates -> handleInitFromExpirationDates(intent)
            is MarkdownDetailComponent.Intent.PriceErrorChange -> handlePriceErrorChange(intent)
            is MarkdownDetailComponent.Intent.QuantityErrorChange -> handleQuantityErrorChange(intent)
            is MarkdownDetailComponent.Intent.AlcoholRestored -> launch {
                // The notice goes through the error-message path. The strings are fetched inside
                // the coroutine because getString suspends.
                showErrorMessage(
                    title = getString(Res.string.markdown__alcohol_stamp_sent_for_restore),
                    message = getString(Res.string.markdown__put_product_in_dark_room_and_continue_markdown),
                )
            }
            is MarkdownDetailComponent.Intent.RestoreAlcoholStamp -> handleRestoreAlcoholStamp()
        }
    }

    private fun handleExpirationDateChange(
        event: MarkdownDetailComponent.Intent.ExpirationDateChange,
    ) {
        expirationDateChange(event.expirationDate)
    }

    /**
     * Обработка формы, открываемой из просрочки
     */
    private fun handleInitFromExpirationDates(event: MarkdownDetailComponent.Intent.InitFromExpirationDates) {
        val dataFromExpirationDatesKmp = event.dataFromExpirationDatesKmp
        // Set before loading starts, so the flag stays true even if loading fails.
        isExpirationDateTask = true
        launch {
            try {
                try {
                    updateState { it.withLoadingOn() }

                    loadProductByPlu(
                        plu = dataFromExpirationDatesKmp.plu,
                        markFlag = dataFromExpirationDatesKmp.markFlag,
                        quantity = dataFromExpirationDatesKmp.quantity,
                        dataMatrix = dataFromExpirationDatesKmp.dataMatrix,
                    )
                    // Only unmarked products take the date for the whole form here. Marked
                    // products get dates per code through AddExpirationDateToCis.
                    if (!dataFromExpirationDatesKmp.markFlag && isExpirationDatesPermissionGranted()) {
                        expirationDateChange(dataFromExpirationDatesKmp.expirationDate)
                    }
                } finally {
                    // Runs before the catch below, so the loader is hidden on success, failure and
                    // cancellation alike, and before any error message appears.
                    updateState { it.withLoadingOff() }
                }
            } catch (t: Throwable) {
                Logger.e("", t)
                // Rethrows only if this coroutine itself was cancelled, so a cancelled screen
                // shows no error. A cancellation from elsewhere while the scope is still active
                // falls through to the message.
                if (t is CancellationException) currentCoroutineContext().ensureActive()
                showErrorMessage(
                    message = t.message.toString(),
                )
            }
        }
    }

    internal suspend fun isExpirationDatesPermissionGranted(): Boolean {
        // No stored user info means an empty permission list, so the check is false.
        return userInfoStorage.get()?.permissions.orEmpty().contains("EXPIRATION_DATES_NEW_FIELDS_PD")
    }

    private fun handleAddExpirationDateToCis(event: MarkdownDetailComponent.Intent.AddExpirationDateToCis) {
        val typedProduct: MarkdownTypedProduct = event.typedProduct
        if (typedProduct is MarkdownTypedProduct.PieceMarkedProduct) {
            // A null date leaves a piece product untouched. Otherwise the date record and the
            // scanned code are always added together.
            if (event.expirationDate != null) {
                typedProduct.markedProductWithExpirationDateList.add(
                    MarkedProductWithExpirationDate(
                        plu = typedProduct.product.plu,
                        cis = event.cis,
                        expirationDate = event.expirationDate,
                    ),
                )
                typedProduct.scannedCises.add(
                    CisData(
                        value = event.cis,
                    ),
                )
            }
        } else if (typedProduct is MarkdownTypedProduct.WeightMarkedProduct) {
            // For weight products the date is assigned even when null, which clears any earlier
            // date.
            typedProduct.expirationDate = event.expirationDate
        }

        // The product from the intent replaces the current one before the update is published.
        currentProduct = typedProduct

        updateProduct(typedProduct)
    }
}
