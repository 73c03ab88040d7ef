/*
 * Drives the write-off scanning screen. Barcodes come either from the hardware scanner child
 * component or from UI intents, and each one is looked up through the search use case. The first
 * match is checked for write-off eligibility before the screen routes to the position screen. When
 * no document id was passed in, a document is looked up first by reason code and category, and its
 * id, if any, goes along with the route. The loading flag and the barcode of the in-flight search
 * are shared across these steps, and both are reset as soon as a search returns.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner

import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__close
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__fetch_item_error_scan_barcode
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__processing_this_type_product_not_added_Aura
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__product_added_to_document
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__product_not_found_gk
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__product_temporarily_unavailable
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__scanner_error
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnResume
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorHandler
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorResolution
import ru.x5.dalnetra.taskManager.features.errorHandler.handleTaskManagerError
import ru.x5.dalnetra.taskManager.features.errorHandler.mapper.asException
import ru.x5.dalnetra.taskManager.features.errorHandler.toErrorData
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentType
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffProduct
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffType
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.resolver.WriteOffReasonCodeResolver
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.FindWriteOffDocumentForUpdateUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetProductMarkingInfoUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.SearchItemsWriteOffUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner.analytics.WriteOffScannerAnalytics

/**
 * documentId is null when the screen opens without an existing document, and then a successful
 * scan has to look up a document first. productAdded only controls the success snackbar on the
 * first resume and is handed back unchanged in the Back route.
 */
class DefaultWriteOffScannerComponent(
    componentContext: ComponentContext,
    private val documentId: Long?,
    private val productAdded: Boolean,
    onRoute: (WriteOffScannerComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<WriteOffScannerComponent.Intent, WriteOffScannerComponent.State, WriteOffScannerComponent.Effect, WriteOffScannerComponent.Route>(
    componentContext,
    WriteOffScannerComponent.State(),
    onRoute,
), WriteOffScannerComponent {

    private val storeInfoStorage: StoreInfoStorage by inject()
    private val taskManagerErrorHandler: TaskManagerErrorHandler by inject()
    /**
     * Two dependencies come from the component's own Koin scope via scope.inject and the rest
     * through plain inject. All of them are lazy, so they are resolved on first use.
     */
    private val searchItemsWriteOffUseCase: SearchItemsWriteOffUseCase by scope.inject()
    private val findDocumentUseCase: FindWriteOffDocumentForUpdateUseCase by inject()
    private val getProductMarkingInfoUseCase: GetProductMarkingInfoUseCase by inject()
    private val analytics: WriteOffScannerAnalytics by scope.inject()

    private val logger = Logger.withTag(this::class.simpleName.orEmpty())

    /**
     * Holds the barcode of the search currently in flight. A repeat of the same value is dropped
     * until that search finishes and this field is cleared back to null.
     */
    private var scannedBarcode: UiBarcode? = null
    /**
     * Child hardware-scanner component. Its context key must stay unique among this component's
     * children.
     */
    private val scanHardwareComponent = DefaultScanHardwareComponent(
        childContext("scanHardware"),
    )

    init {
        setupLifecycleAnalyticEvents(analytics)
        // Both hooks are one-time, so the store check, the scanner subscription and the
        // product-added snackbar run on the first start and resume only, not on later ones.
        doOnStart(isOneTime = true) { onStart() }
        doOnResume(isOneTime = true) { onResume() }
    }

    private fun onStart() {
        launch {
            val storeInfo = storeInfoStorage.get()
            // Uppercasing with Locale.ROOT makes the match independent of case and device locale,
            // so "ts5" also counts. Missing store info leaves isTS5 false.
            val currentStoreNetwork = storeInfo?.commercialNetwork?.uppercase(Locale.ROOT)
            val isTS5 = (currentStoreNetwork == "TS5")
            updateState { it.copy(isTS5 = isTS5) }
            // repeatOnLifecycle cancels the collection when the lifecycle drops below its required
            // state and restarts it on return. Because it starts only after the store read, isTS5
            // is already in state before the first hardware barcode is handled.
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect { outcomingEvent ->
                    handleScanHardwareComponentOutcomingEvent(outcomingEvent)
                }
            }
        }
    }

    private fun onResume() {
        launch {
            if (productAdded) {
                showSnackbar(
                    SnackbarProperties(
                        SnackbarProperties.Type.SUCCESS,
                        title = getString(Res.string.features_write_off_v2__product_added_to_document),
                    )
                )
            }
        }
    }

    /**
     * Each event gets its own coroutine, so a slow barcode search does not hold up the collector.
     */
    private fun handleScanHardwareComponentOutcomingEvent(outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent) {
        launch {
            logger.d("scanHardwareComponent.outcomingEvent[$outcomingEvent]")
            when (outcomingEvent) {
                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                    // The hardware barcode is converted to the UI model so that hardware and
                    // UI-sent barcodes share the same dedupe and search path.
                    handleNewBarcode(
                        UiBarcode(
                            outcomingEvent.barcode.value,
                            outcomingEvent.barcode.format.mapUiBarcodeFormat(),
                            false,
                        )
                    )
                }

                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted -> {
                }

                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> {
                }

                is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                    // Reader errors become an error dialog, while scan errors sent from the UI
                    // show a snackbar instead.
                    errorHandler(outcomingEvent.exception).showErrorDialog()
                }
            }
        }
    }

    override fun handleIntent(intent: WriteOffScannerComponent.Intent) {
        when (intent) {
            // Back hands productAdded to the caller unchanged.
            WriteOffScannerComponent.Intent.BackClick ->
                route(WriteOffScannerComponent.Route.Back(productAdded))
            is WriteOffScannerComponent.Intent.NewBarcode ->
                handleNewBarcode(intent.barcode)
            is WriteOffScannerComponent.Intent.ScanError ->
                handleScanError(intent)
            // BarcodeClick and QrcodeClick only switch isSquareCapture: false for barcode, true
            // for QR code.
            WriteOffScannerComponent.Intent.BarcodeClick ->
                updateState { it.copy(isSquareCapture = false) }
            WriteOffScannerComponent.Intent.QrcodeClick ->
                updateState { it.copy(isSquareCapture = true) }
            // Both search routes pass documentId as is, possibly null. Only the isFrov flag and
            // the analytics event differ.
            WriteOffScannerComponent.Intent.SearchClick -> {
                analytics.openSearchClicked()
                route(WriteOffScannerComponent.Route.SearchProduct(documentId, false))
            }
            WriteOffScannerComponent.Intent.SearchFrovClick -> {
                analytics.openSearchFrovClicked()
                route(WriteOffScannerComponent.Route.SearchProduct(documentId, true))
            }
            WriteOffScannerComponent.Intent.SettingsClick -> {
                handleSettingsClick()
            }
        }
    }

    private fun handleSettingsClick() {
        postEffect(WriteOffScannerComponent.Effect.Settings)
    }

    /**
     * The throwable's message becomes the snackbar description and may be null.
     */
    private fun handleScanError(intent: WriteOffScannerComponent.Intent.ScanError) {
        launch {
            showSnackbar(
                SnackbarProperties(
                    SnackbarProperties.Type.ERROR,
                    title = getString(Res.string.features_write_off_v2__scanner_error),
                    description = intent.error.message,
                )
            )
        }
    }

    private fun handleNewBarcode(barcode: UiBarcode) {
        // Example: if the same barcode arrives twice while its search is running, the second call
        // returns here. Once the result comes back, resetAndHideLoading clears the field and the
        // same code can be scanned again. A different barcode overwrites the field and starts a
        // parallel search.
        if (scannedBarcode == barcode) return
        scannedBarcode = barcode
        launch {
            updateState { it.copy(isLoading = true) }
            val result = try {
                Result.success(searchItemsWriteOffUseCase(barcode.value))
            } catch (t: Throwable) {
                Logger.e("", t)
                // Rethrow only if this coroutine itself has been cancelled
                if (t is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(t)
            }
            result
                .onFailure { error ->
                    resetAndHideLoading()
                    // The error is resolved here only to detect the Bad Request case. The general
                    // branch passes the raw error to handleTaskManagerError, which resolves it on
                    // its own.
                    val resolvedError = taskManagerErrorHandler.resolve(error.asException())
                    val data = resolvedError.toErrorData()
                    // Example: a DATA_MATRIX scan whose resolved description contains "Bad
                    // Request" gets the dedicated scan-error dialog, while the same error on any
                    // other format takes the general path. The match is case-sensitive, and a null
                    // description never matches.
                    if (barcode.format == UiBarcodeFormat.DATA_MATRIX && data.description.findBadRequest()) {
                        showDialog(
                            DialogConfig.Error(
                                title = getString(Res.string.features_write_off_v2__fetch_item_error_scan_barcode),
                                buttons = listOf(createCloseButton()),
                                onDismissRequest = { hideDialog() },
                            )
                        )
                    } else {
                        // Loading and the remembered barcode are already reset above, so the
                        // barcode can be scanned again.
                        handleTaskManagerError(
                            error,
                            taskManagerErrorHandler,
                            onError = { component, _, errorData ->
                                with(component) {
                                    // The dialog is built from the description, falling back to
                                    // the title when the description is null, with null as the
                                    // second value. Returning Handled marks the error as dealt
                                    // with.
                                    errorData.copy(errorData.description ?: errorData.title, null)
                                        .showErrorDialog(listOf(createCloseButton())) { component.hideDialog() }
                                }
                                TaskManagerErrorResolution.Handled
                            },
                        )
                    }
                }
                .onSuccess { data ->
                    resetAndHideLoading()
                    // Only the first search hit is used, and an empty list means the product was
                    // not found.
                    if (data.isEmpty()) {
                        showProductNotFoundDialog()
                    } else {
                        checkAndNavigate(data.first())
                    }
                }
        }
    }

    private fun resetAndHideLoading() {
        scannedBarcode = null
        updateState { it.copy(isLoading = false) }
    }

    /**
     * True only for a non-null string containing the exact, case-sensitive text.
     */
    private fun String?.findBadRequest() = this != null && contains("Bad Request")

    private suspend fun showProductNotFoundDialog() {
        showDialog(
            DialogConfig.Error(
                title = getString(Res.string.features_write_off_v2__product_not_found_gk),
                buttons = listOf(createCloseButton()),
                onDismissRequest = { hideDialog() },
            )
        )
    }

    /**
     * With a document id, the product goes straight to the position screen with fromDocument =
     * true; without one, a document has to be found first. Unavailable products never reach
     * analytics or routing.
     */
    private suspend fun checkAndNavigate(product: WriteOffProduct) {
        if (isProductAvailableForWriteOff(product)) {
            analytics.scanned()
            if (documentId != null) {
                route(WriteOffScannerComponent.Route.Position(documentId, product, true))
            } else {
                findDocumentForWriteOff(product)
            }
        } else {
            showProductUnavailableDialog()
        }
    }

    /**
     * Runs in a new coroutine and raises isLoading again, because handleNewBarcode already cleared
     * it before calling checkAndNavigate.
     */
    private fun findDocumentForWriteOff(product: WriteOffProduct) {
        launch {
            updateState { it.copy(isLoading = true) }
            val result = try {
                val storeInfo = storeInfoStorage.get()
                val currentStoreNetwork = storeInfo?.commercialNetwork?.uppercase(Locale.ROOT).orEmpty()
                // categoryUi2Code receives the first four characters of categoryUi4Code, so
                // "12345678" becomes "1234". A code shorter than four characters is passed whole.
                Result.success(
                    findDocumentUseCase(
                        reasonCode = WriteOffReasonCodeResolver(
                            currentStoreNetwork,
                            product.categoryUi4Code,
                            product.unit,
                        ),
                        type = WriteOffDocumentType(WriteOffType.USUAL, null),
                        categoryUi2Code = product.categoryUi4Code.take(4),
                    )
                )
            } catch (t: Throwable) {
                Logger.e("", t)
                // Rethrow only if this coroutine itself has been cancelled
                if (t is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(t)
            }
            if (result.isSuccess) {
                // A successful lookup may still yield no document, in which case the route carries
                // a null id with fromDocument = false.
                route(WriteOffScannerComponent.Route.Position(result.getOrNull()?.id, product, false))
            }
            // This is called for every result, success included, and the loading flag is cleared
            // afterwards either way.
            result.handleTaskManagerError(this@DefaultWriteOffScannerComponent, taskManagerErrorHandler)
            updateState { it.copy(isLoading = false) }
        }
    }

    private suspend fun showProductUnavailableDialog() {
        showDialog(
            DialogConfig.Error(
                title = getString(Res.string.features_write_off_v2__product_temporarily_unavailable),
                description = getString(Res.string.features_write_off_v2__processing_this_type_product_not_added_Aura),
                buttons = listOf(createCloseButton()),
                onDismissRequest = { hideDialog() },
            )
        )
    }

    private suspend fun isProductAvailableForWriteOff(product: WriteOffProduct): Boolean {
        // Reads isTS5 from state, which stays false until the store read in onStart completes.
        val isTS5 = state.value.isTS5
        val productMarkingInfo = getProductMarkingInfoUseCase(product.plu)
        val hasAlcoholAffordances = productMarkingInfo?.affordances?.any {
            it == "alcohol-box" || it == "alcohol-alcohol-stamp"
        } ?: false
        // Example: an "alcohol-box" affordance is refused in every case. With no alcohol
        // affordances, a product passes when isTS5 is true; otherwise it also needs
        // markingCategory "NOT_MARKED". So null marking info passes only when isTS5 is true.
        return if (isTS5) {
            !hasAlcoholAffordances
        } else {
            !hasAlcoholAffordances && productMarkingInfo?.markingCategory == "NOT_MARKED"
        }
    }

    /**
     * Exceptions reported to the base component are shown as an error dialog from a new coroutine.
     */
    override fun onException(exception: Exception) {
        launch {
            errorHandler(exception).showErrorDialog()
        }
    }

    /**
     * Suspends because the label is loaded with getString. Every DialogConfig.Error built in this
     * class uses this button, which only hides the dialog.
     */
    private suspend fun createCloseButton(): DialogConfig.Button {
        return DialogConfig.Button(
            text = getString(Res.string.features_write_off_v2__close),
            onClick = { hideDialog() },
        )
    }
}

private const val ALCOHOL_BOX_AFFORDANCE = "alcohol-box"
private const val ALCOHOL_STAMP_AFFORDANCE = "alcohol-alcohol-stamp"
private const val KEY_SCAN_HARDWARE = "scanHardware"
