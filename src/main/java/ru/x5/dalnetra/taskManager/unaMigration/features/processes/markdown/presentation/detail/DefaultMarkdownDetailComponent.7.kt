/*
 * Handles barcode scans on a markdown detail screen. Each scan is checked against the current
 * product, and the outcome becomes a product update, a bottom-sheet effect, a confirmation dialog
 * or an error message. The handler shares mutable fields: a readiness flag, the current product,
 * the set of created markdowns and an in-flight flag that blocks overlapping checks. The scan is
 * released when the check coroutine ends, or from the dialog's callbacks if a confirmation was
 * shown. Failures are logged and passed to legacyHandleGkError, which supplies text for a
 * snackbar.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__wait_for_product_loading
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.BarcodeMapper
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownInGK
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.DetailScanCheckerResult
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.MarkdownDetailComponent.Effect
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.MarkdownDetailComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.MarkdownDetailComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.MarkdownDetailComponent.State

/**
 * The base component gets autoCreateChild true only when args carries no markdownId.
 */
@Deprecated("")
internal class DefaultMarkdownDetailComponent(
    args: MarkdownDetailComponentArgs,
    context: ComponentContext,
    private val getMarkdownUseCase: GetMarkdownUseCase,
    private val checkMarkdownUseCase: CheckMarkdownUseCase,
    private val saveProductInCheckUseCase: SaveProductInCheckUseCase,
    private val deleteProductFromCheckUseCase: DeleteProductFromCheckUseCase,
    private val markdownsRepository: MarkdownsRepository,
    private val productRepository: ProductRepository,
) : MarkdownDetailComponent, DefaultScreenMviComponent<Intent, State, Effect, Route>(
    initialState = State(),
    autoCreateChild = args.markdownId == null,
    context = context
) {

    /**
     * This private field shadows the constructor parameter, so the class body sees the value built
     * here rather than the raw argument.
     */
    private val args = MarkdownDetailComponentArgs(args)

    /**
     * Checked first on every scan. While it is false, a scan only posts the "wait for product
     * loading" snackbar and no check runs.
     */
    private var isInitialProductReady = false
    /**
     * The product each scan is checked against. It is replaced by the checker's typedProduct on
     * Success, including from the confirmation's positive callback. If it is null once the flag is
     * ready, scans are dropped without any message.
     */
    private var currentProduct: MarkdownTypedProduct? = null
    /**
     * Sent as a list snapshot in Route.MarkdownCreated when the confirmation is declined or
     * dismissed.
     */
    private val markdownsCreated = mutableSetOf<MarkdownInGK>()

    /**
     * Флаг, обозначающий, что в текущий момент происходит обработка сканированного кода.
     *
     * Присутствует для того, чтобы во время проверки сканированного штрихкода сканировщик не мог бы
     * просканировать повторно, нежели вызвать проверку маркировки несколько раз.
     */
    private var isScanInFlight = false

    /**
     * Обрабатываем очередное сканирование: проверяем штрихкод и показываем результат проверки.
     */
    private fun handleScanResult(event: Intent.ScanResult) {

        // Если продукт еще не прилетел, то уведомляем оператора о том, что происходит загрузка
        if (!isInitialProductReady) {
            // A coroutine is needed because getString suspends. The following return keeps the
            // scan from reaching the check.
            launch {
                postMessage(SnackbarMessage(getString(Res.string.markdown__wait_for_product_loading)))
            }
            return
        }

        val product = currentProduct ?: return

        // The check and the set happen synchronously before launch, so a second scan that arrives
        // before the coroutine starts is already rejected.
        if (isScanInFlight) return
        isScanInFlight = true

        launch {
            // Сканирование освобождается из колбэков диалога подтверждения, если он был показан
            var isScanCompletionDeferred = false
            try {
                // There are three layers. The inner finally clears isLoading, the catch turns any
                // throwable into a Result, and the outer finally releases the scan unless the
                // dialog owns it.
                val checkOutcome = try {
                    try {
                        updateState {
                            copy(isLoading = true)
                        }

                        val checkResult = getDetailScanChecker().check(
                            barcode = BarcodeMapper(event.barcode),
                            typedProduct = product
                        )
                        when (checkResult) {
                            is DetailScanCheckerResult.Success -> {
                                // The product is stored before the expiration-date field and
                                // updateProduct run, so a later scan is checked against the new
                                // product.
                                currentProduct = checkResult.typedProduct

                                // Если товар весовой и маркированный, показываем поле срока годности
                                showExpirationDateFieldIfWeightMarkedProduct(checkResult.typedProduct)

                                // Обновляем продукт
                                updateProduct(checkResult.typedProduct)
                            }

                            is DetailScanCheckerResult.NoExpirationDate -> {
                                // No product update happens on this path. The product and the
                                // marking code go to the bottom sheet instead.
                                postEffect(
                                    Effect.OpenNoExpirationDateBottomSheet(
                                        markingCode = checkResult.cis,
                                        typedProduct = checkResult.typedProduct
                                    )
                                )
                            }

                            is DetailScanCheckerResult.Message.ConfirmMessage -> {
                                showConfirmation(
                                    title = checkResult.title,
                                    message = checkResult.message.orEmpty(),
                                    positiveText = checkResult.positiveButtonText,
                                    onPositiveClick = {
                                        try {
                                            val result = checkResult.positiveButtonCallback()
                                            // If the callback returns anything other than Success,
                                            // this cast throws. The finally below still releases
                                            // the scan.
                                            result as DetailScanCheckerResult.Success
                                            currentProduct = result.typedProduct
                                            showExpirationDateFieldIfWeightMarkedProduct(result.typedProduct)
                                            updateProduct(result.typedProduct)
                                        } finally {
                                            releaseScan()
                                        }
                                    },
                                    negativeText = checkResult.negativeButtonText,
                                    onNegativeButtonClicked = {
                                        try {
                                            route(Route.MarkdownCreated(markdownsCreated.toList()))
                                        } finally {
                                            releaseScan()
                                        }
                                    },
                                    onDismiss = {
                                        try {
                                            route(Route.MarkdownCreated(markdownsCreated.toList()))
                                        } finally {
                                            releaseScan()
                                        }
                                    }
                                )
                                // This is set only after showConfirmation returns, so if showing
                                // the dialog throws, the outer finally still releases the scan.
                                // Otherwise the release waits for whichever dialog callback fires.
                                isScanCompletionDeferred = true
                            }

                            is DetailScanCheckerResult.Message.SimpleMessage -> {
                                showErrorMessage(
                                    title = checkResult.title,
                                    message = checkResult.message.orEmpty()
                                )
                            }
                        }
                    } finally {
                        // This runs whether the check succeeds, throws or opens a dialog, so the
                        // loading indicator never stays on. It is already cleared while the dialog
                        // is open.
                        updateState {
                            copy(isLoading = false)
                        }
                    }
                    Result.success(Unit)
                } catch (t: Throwable) {
                    // Every throwable is logged before it is classified, including cancellation.
                    Logger.e(t) { "" }
                    if (t is CancellationException) {
                        // If this coroutine was cancelled, ensureActive rethrows, so cancellation
                        // propagates instead of becoming a failure result. A CancellationException
                        // thrown while the coroutine is still active falls through and is reported
                        // like any other error.
                        coroutineContext.ensureActive()
                    }
                    Result.failure(t)
                }

                // The lambda receives error text derived from the failure and posts it as a
                // snackbar.
                checkOutcome.legacyHandleGkError { errorMessage ->
                    postMessage(SnackbarMessage(errorMessage))
                }
            } finally {
                // On every exit path not handed to the dialog, including failure and rethrown
                // cancellation, the scan is released here so the next scan can run.
                if (!isScanCompletionDeferred) releaseScan()
            }
        }
    }

    companion object
}
