/*
 * Removes a markdown once the user scans a DataMatrix code belonging to the product shown on
 * screen. Barcodes reach processScanResult from two sources: detections from the child scanner
 * component and ScanResult intents. processScanResult checks the format, then asks
 * GetProductFromGkUseCase for the product. If its plu matches the plu stored at Init, it deletes
 * the scanned CIS, deletes the markdown and routes to Success. The mutable fields markdownId,
 * productPlu and scannedBarcode are read and written from several launched coroutines. Init has to
 * run before a scan can succeed, and failures go through legacyHandleGkError to clear isScanned
 * and isLoading.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.deleteMarkdown

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__accept
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__close
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__error
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__invalid_cis
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__product_not_found_gk
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__scanned_cis_another_product

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.CisRemovalType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.DeleteCisFromMarkdownUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.DeleteMarkdownsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.GetProductFromGkUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.MarkdownDeleteScanData

@Deprecated("")
class DefaultMarkdownDeleteScanComponent(
    param: MarkdownDeleteScanData,
    componentContext: ComponentContext,
    onRoute: (MarkdownDeleteScanComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<MarkdownDeleteScanComponent.Intent, MarkdownDeleteScanComponent.State, MarkdownDeleteScanComponent.Effect, MarkdownDeleteScanComponent.Route>(
    componentContext, MarkdownDeleteScanComponent.State(
        data = param
    ), onRoute
), MarkdownDeleteScanComponent {

    /**
     * Holds 0 until the Init intent copies the id from MarkdownDeleteScanData; it is passed to
     * both deletion use cases.
     */
    private var markdownId: Int = 0
    /**
     * Stays null until Init. While it is null, any plu returned for a scan differs from it, so
     * every scan ends in the another-product alert.
     */
    private var productPlu: String? = null
    private var productName: String? = null

    private val logger = Logger.withTag("DefaultMarkdownDeleteScanComponent")

    private val deleteMarkdownsUseCase: DeleteMarkdownsUseCase by inject()
    private val getProductFromGKUseCase: GetProductFromGkUseCase by inject()
    private val deleteCisFromMarkdownUseCase: DeleteCisFromMarkdownUseCase by inject()

    /**
     * Created with the child context "scanHardware", so the reader follows this screen's
     * lifecycle; its events are collected in init.
     */
    internal val scanHardwareComponent: DefaultScanHardwareComponent =
        DefaultScanHardwareComponent(componentContext = childContext("scanHardware"))

    init {
        /** Подписка на события сканера */
        launch {
            // The collection is cancelled when the lifecycle drops below the active state and
            // restarted when it returns, so no scan events are handled while the screen is
            // inactive.
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect { handleScanHardwareComponentOutcomingEvent(it) }
            }
        }

        // With isOneTime = false, Init runs on every start. It reads the constructor param rather
        // than the current state, so the fields are refreshed from the same data each time.
        lifecycle.doOnStart(isOneTime = false) {
            handleIntent(MarkdownDeleteScanComponent.Intent.Init(param))
        }
    }

    //region Reader

    /**
     * Обработчик ошибок
     */
    override fun onException(exception: Exception) {
        // The error is turned into dialog data inside a coroutine, so the caller returns
        // immediately.
        launch {
            val errorData = errorHandler(exception)
            errorData.showErrorDialog()
        }
    }

    /**
     * Промежуточное хранение для проверки при повторной сработке скана
     */
    internal var scannedBarcode: UiBarcode? = null

    /**
     * Обработчик интентов
     */
    override fun handleIntent(intent: MarkdownDeleteScanComponent.Intent) {
        // An Error intent whose error or message is null still opens the dialog, with an empty
        // message.
        when (intent) {
            is MarkdownDeleteScanComponent.Intent.BackClick -> handleBackClick()
            is MarkdownDeleteScanComponent.Intent.Init -> handleInit(intent)
            is MarkdownDeleteScanComponent.Intent.SettingsClick -> handleSettingsClick()
            is MarkdownDeleteScanComponent.Intent.ScanResult -> handleScanResult(intent)
            is MarkdownDeleteScanComponent.Intent.Notified -> handleNotified()
            is MarkdownDeleteScanComponent.Intent.Error -> launch {
                showAlertMessage(
                    title = getString(Res.string.markdown__error),
                    message = intent.error?.message ?: "",
                    buttonText = getString(Res.string.markdown__close),
                )
            }
        }
    }

    /**
     * Обработчик событий сканера
     */
    internal fun handleScanHardwareComponentOutcomingEvent(outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent) {
        launch {
            logger.d("scanHardwareComponent.outcomingEvent[$outcomingEvent]")

            // Hardware detections skip the duplicate check in handleScanResult and never set
            // isScanned; they go straight to processScanResult.
            when (outcomingEvent) {
                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                    logger.d("scanHardwareComponent.outcomingEvent[$outcomingEvent]")
                    // isManuallyEntered is false because the value comes from the reader rather
                    // than from typing.
                    val uiBarcode = UiBarcode(
                        value = outcomingEvent.barcode.value,
                        format = outcomingEvent.barcode.format.mapUiBarcodeFormat(),
                        isManuallyEntered = false
                    )

                    processScanResult(uiBarcode)
                }

                is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                    val errorData = errorHandler(outcomingEvent.exception)
                    errorData.showErrorDialog()
                }

                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted -> {}
                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> {}
            }
        }
    }

    /**
     * Обработчик успешного считывания
     */
    private fun handleScanResult(intent: MarkdownDeleteScanComponent.Intent.ScanResult) {
        // The same barcode is ignored while scannedBarcode still holds it. Every failure path
        // clears scannedBarcode, so the same code can be retried after an error alert.
        if (scannedBarcode != null && scannedBarcode == intent.barcode) return
        updateState { state -> state.copy(isScanned = true) }
        processScanResult(intent.barcode)
    }

    private fun processScanResult(newBarcode: UiBarcode) {
        // Stored before any check, so a repeated ScanResult with this barcode is dropped while the
        // lookup is still running.
        scannedBarcode = newBarcode

        /** Проверка формата скан-кода */
        if (scannedBarcode?.format != UiBarcodeFormat.DATA_MATRIX) {
            launch {
                showAlertMessage(
                    title = getString(Res.string.markdown__error),
                    message = getString(Res.string.markdown__invalid_cis),
                    buttonText = getString(Res.string.markdown__close)
                )
            }
            scannedBarcode = null
            return
        }
        launch {
            // The outer try covers the lookup and both deletions. Any exception not caught inside,
            // for example from getProductFromGKUseCase or deleteMarkdownsUseCase, becomes a failed
            // Result here.
            val result: Result<Unit> = try {
                Result.success(
                    withLoading {
                        /** Проверка отсканирован код той же товарной позиции, что и на эране */
                        val product = getProductFromGKUseCase(newBarcode.value)
                        // A null product and a product without plu both count as not found.
                        val productPluFromGk = product?.plu

                        // Each early exit clears scannedBarcode and leaves the lambda with
                        // return@withLoading. The outer Result is then still a success, and only
                        // the alert tells the user what happened.
                        if (productPluFromGk == null) {
                            showAlertMessage(
                                title = getString(Res.string.markdown__error),
                                message = getString(Res.string.markdown__product_not_found_gk),
                                buttonText = getString(Res.string.markdown__close)
                            )
                            scannedBarcode = null
                            return@withLoading
                        } else if (productPluFromGk != productPlu) {
                            showAlertMessage(
                                title = getString(Res.string.markdown__error),
                                message = getString(Res.string.markdown__scanned_cis_another_product),
                                buttonText = getString(Res.string.markdown__close)
                            )
                            scannedBarcode = null
                            return@withLoading
                        } else {

                            // Errors from CIS deletion are caught here, so they go to the inner
                            // legacyHandleGkError instead of the outer catch.
                            val deleteCisResult: Result<Unit> = try {
                                // productPlu equals the non-null productPluFromGk in this branch,
                                // so the !! does not throw.
                                deleteCisFromMarkdownUseCase.invoke(
                                    plu = productPlu!!,
                                    markdownId = markdownId,
                                    cis = newBarcode.value,
                                    removalType = CisRemovalType.REMOVE_SELECTED_DM
                                )
                                Result.success(Unit)
                            } catch (throwable: Throwable) {
                                Logger.e("", throwable)
                                // If this coroutine's own job was cancelled, ensureActive throws
                                // and the cancellation propagates. A CancellationException from
                                // elsewhere while the job is still active is kept as a failure.
                                if (throwable is CancellationException) currentCoroutineContext().ensureActive()
                                Result.failure(throwable)
                            }
                            // A failed CIS deletion resets isScanned and isLoading through
                            // onError. The flow then stops before the markdown deletion below.
                            deleteCisResult.legacyHandleGkError(
                                action = {
                                    updateState { state -> state.copy(isScanned = false, isLoading = false) }
                                }
                            )
                            if (deleteCisResult.isFailure) {
                                scannedBarcode = null
                                return@withLoading
                            }

                            val messageAfterDeletionFromGk =
                                deleteMarkdownsUseCase(listOf(markdownId))
                            // For a non-empty message, the route to Success waits for the accept
                            // button. For null or "", it routes at once with no dialog.
                            if (!messageAfterDeletionFromGk.isNullOrEmpty()) {
                                showAlertMessage(
                                    message = messageAfterDeletionFromGk,
                                    buttonText = getString(Res.string.markdown__accept),
                                    onButtonClicked = {
                                        route(MarkdownDeleteScanComponent.Route.Success)
                                    }
                                )
                            } else {
                                route(MarkdownDeleteScanComponent.Route.Success)
                            }
                        }
                    }
                )
            } catch (throwable: Throwable) {
                // Clears scannedBarcode so the same code can be scanned again after an unexpected
                // error.
                Logger.e("", throwable)
                scannedBarcode = null
                // Same cancellation rule as the inner catch: cancellation of this job is rethrown
                // rather than stored as a failure.
                if (throwable is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(throwable)
            }
            // Uses the same reset action as the inner handler. The finally in withLoading has
            // already set isLoading to false by this point.
            result.legacyHandleGkError(
                action = {
                    updateState { state ->
                        state.copy(
                            isScanned = false,
                            isLoading = false
                        )
                    }
                }
            )
        }
    }

    /**
     * Сброс состояния сканера
     */
    private fun handleNotified() {
        // Sent after the UI has reacted to isScanned, so the next ScanResult can set the flag
        // again.
        updateState { state -> state.copy(isScanned = false) }
    }
    //endregion

    private fun handleInit(intent: MarkdownDeleteScanComponent.Intent.Init) {
        // The three values come from the intent's data. productName is stored but not read
        // elsewhere in this class.
        markdownId = intent.markdownDeleteScanData.markdownId
        productPlu = intent.markdownDeleteScanData.productPlu
        productName = intent.markdownDeleteScanData.productName
    }

    private fun handleBackClick() {
        route(MarkdownDeleteScanComponent.Route.Back)
    }

    /**
     * Opening settings is a one-off effect for the UI, not a route or a state change.
     */
    private fun handleSettingsClick() {
        postEffect(MarkdownDeleteScanComponent.Effect.OpenSettings)
    }

    /** Util to show Alert Dialog messages */
    internal fun showAlertMessage(
        title: String? = null,
        message: String,
        buttonText: String,
        onButtonClicked: (() -> Unit)? = null
    ) {
        // Always shows an Error dialog with exactly one button. When onButtonClicked is null,
        // clicking it does nothing beyond what showDialog itself does.
        showDialog(
            dialogConfig = BaseScreenComponent.DialogConfig.Error(
                title = title,
                description = message,
                buttons = listOf(
                    BaseScreenComponent.DialogConfig.Button(
                        text = buttonText,
                        onClick = { onButtonClicked?.invoke() }
                    )
                )
            )
        )
    }

    /** Показ индикатора загрузки на время выполнения блока */
    private inline fun <R> withLoading(block: () -> R): R {
        // The finally clears isLoading after block returns normally, exits through
        // return@withLoading or throws. Example: a GK lookup that fails still hides the loader
        // before the outer catch runs.
        try {
            updateState { state -> state.copy(isLoading = true) }
            return block()
        } finally {
            updateState { state -> state.copy(isLoading = false) }
        }
    }
}
