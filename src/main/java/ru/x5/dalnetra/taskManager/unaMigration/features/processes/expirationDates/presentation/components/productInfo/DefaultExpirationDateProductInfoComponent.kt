/*
 * Drives the expiration-date screen for one product identified by plu. Each time the screen
 * starts, it fetches the product through a use case, maps it to a UI model and replaces the state
 * with either Success or Error. Intents from the UI are dispatched in handleIntent to routes
 * (history, scanner, markdown, write-off, marking check) or to snackbars and dialogs. A write-off
 * first builds its screen data through a use case, with a loading flag and a retry snackbar on
 * failure. The first successfully loaded product is kept so that going back can report whether it
 * changed.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo

import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.features_expiration_dates__button_text_ok
import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.features_expiration_dates__product_markdown_success_message
import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.features_expiration_dates__product_scanner_wrong_barcode_format_message
import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.features_expiration_dates__product_scanner_wrong_barcode_format_title
import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.features_expiration_dates__product_write_off_success_message
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.network.gk.error.legacyGkErrorHandler
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.error.UiError
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.useCase.productInfo.FetchExpirationDatesProductUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.useCase.productList.ExpirationDatesBarcodeUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo.model.UiProductInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo.model.mapper.UiProductInfoMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.BuildDataForWriteOffUseCase

@Suppress("LongMethod", "DefaultExpirationDateProductInfoComponent")
@Deprecated("")
internal class DefaultExpirationDateProductInfoComponent(
    componentContext: ComponentContext,
    onRoute: (ExpirationDateProductInfoComponent.Route) -> Unit,
    private val plu: String
) : DefaultScreenMviComponent<ExpirationDateProductInfoComponent.Intent, ExpirationDateProductInfoComponent.State, ExpirationDateProductInfoComponent.Effect, ExpirationDateProductInfoComponent.Route>(
    componentContext = componentContext,
    initialState = ExpirationDateProductInfoComponent.State(),
    onRoute = onRoute,
), ExpirationDateProductInfoComponent {

    /**
     * Resolved lazily from Koin and read only by the init block below, which ties lifecycle
     * telemetry to this concrete class.
     */
    private val screenTelemetry by inject<ScreenLifecycleTelemetryTraceRecorder>()

    init {
        observeScreenLifecycle(
            recorder = screenTelemetry,
            componentContext = componentContext,
            screenClass = this::class
        )
    }

    /**
     * The fetch use case is resolved eagerly from the scope at construction, while the two below
     * are resolved on first use through scope.inject().
     */
    private val fetchExpirationDatesProductUseCase: FetchExpirationDatesProductUseCase = scope.get()
    private val expirationDatesBarcodeUseCase: ExpirationDatesBarcodeUseCase by scope.inject()
    private val buildDataForWriteOffUseCase: BuildDataForWriteOffUseCase by scope.inject()

    init {
        // The system back gesture goes through the same handler as the BackClick intent, so both
        // report the result the same way.
        registerBackHandler { handleBackClick() }

        // doOnStart fires on every transition into started, not just the first, so the product is
        // reloaded when this screen becomes visible again after markdown or write-off.
        doOnStart {
            loadProduct(plu = plu)
        }
    }

    /**
     * Exhaustive when over all intent types, so adding an Intent subtype forces a branch here.
     */
    override fun handleIntent(intent: ExpirationDateProductInfoComponent.Intent) {
        when (intent) {
            ExpirationDateProductInfoComponent.Intent.BackClick -> handleBackClick()
            ExpirationDateProductInfoComponent.Intent.MarkdownResult -> onMarkdownResult()
            is ExpirationDateProductInfoComponent.Intent.HistoryButtonClick -> route(
                ExpirationDateProductInfoComponent.Route.History(plu)
            )

            is ExpirationDateProductInfoComponent.Intent.ProductStackMarkingCheckClick -> route(
                ExpirationDateProductInfoComponent.Route.Scanner
            )

            is ExpirationDateProductInfoComponent.Intent.ProductStackMarkdownClick -> route(
                ExpirationDateProductInfoComponent.Route.Markdown(intent.auraToUnaMarkdownNavigationData)
            )

            is ExpirationDateProductInfoComponent.Intent.ProductStackWriteOffClick -> {
                // Unlike the other stack actions, write-off cannot route at once, because its
                // destination data must be built asynchronously first.
                handleWriteOffClick(intent)
            }

            is ExpirationDateProductInfoComponent.Intent.MarkingCheckScanResult -> handleMarkingCheckScanResult(
                intent
            )

            // Markdown and write-off results only post a snackbar here; new product data arrives
            // through the reload in doOnStart.
            ExpirationDateProductInfoComponent.Intent.WriteOffResult -> onWriteOffResult()
        }
    }

    // The product as first loaded, used to detect changes made on this screen
    private var isInitialStateSaved = false
    /**
     * Stays null until a load succeeds, and stays null if every load fails.
     */
    private var productStateOnEnter: UiProductInfo? = null

    // Passes the product PLU back only if the product changed while on this screen
    private fun handleBackClick() {
        // The safe cast gives null while the state is not Success, for example after a load error.
        val currentProductInfo =
            state.value.uiProductInfoState as? ProductInfoDataState.Success<UiProductInfo>
        // Compared with UiProductInfo equality. If the snapshot is A and a reload after a
        // write-off yields B with a different quantity, the plu is sent back. If the state is
        // Error but a snapshot exists, the plu is also sent. If nothing ever loaded, both sides
        // are null and null is sent.
        if (productStateOnEnter != currentProductInfo?.data) {
            // The plu comes from the snapshot, not from the constructor parameter.
            route(
                ExpirationDateProductInfoComponent
                    .Route
                    .BackWithResult(plu = productStateOnEnter?.plu)
            )
        } else {
            route(
                ExpirationDateProductInfoComponent
                    .Route
                    .BackWithResult(plu = null)
            )
        }
    }

    private fun handleWriteOffClick(data: ExpirationDateProductInfoComponent.Intent.ProductStackWriteOffClick) {
        // Set before the coroutine starts, so progress shows immediately.
        updateState { it.copy(isWriteOffLoading = true) }
        launch {
            // runCatching turns any failure of the use case into a null result instead of letting
            // it propagate out of the coroutine.
            val positionScreenData = runCatching {
                buildDataForWriteOffUseCase(
                    plu = data.info.plu,
                    productShelfLife = data.stack.expirationDate.toString(),
                    productQuantity = data.stack.quantity,
                    markFlag = data.info.markFlag
                )
            }.onFailure { error ->
                updateState {
                    it.copy(isWriteOffLoading = false)
                }
                // Converts the raw throwable into the throwable and message pair shown to the
                // user.
                val handledError = legacyGkErrorHandler(error)
                showError(
                    config = ShowErrorConfig.SnackbarRetry {
                        // Retry reruns the whole flow with the same intent data, which sets the
                        // loading flag again and launches a new coroutine.
                        handleWriteOffClick(data)
                    },
                    throwable = handledError.throwable,
                    message = handledError.errorMessage
                )
            }.getOrNull()
            // Runs on both paths; after a failure the flag is already false.
            updateState { it.copy(isWriteOffLoading = false) }
            if (positionScreenData != null) {
                // Navigation happens only when the data was built successfully.
                route(ExpirationDateProductInfoComponent.Route.WriteOff(positionScreenData))
            }
        }
    }

    private fun onMarkdownResult() {
        // getString for resources is a suspend function, so the snackbar is posted from a
        // coroutine.
        launch {
            postMessage(
                SnackbarMessage(
                    message = getString(
                        Res.string.features_expiration_dates__product_markdown_success_message
                    ),
                )
            )
        }
    }

    private fun onWriteOffResult() {
        launch {
            postMessage(
                SnackbarMessage(
                    message = getString(
                        Res.string.features_expiration_dates__product_write_off_success_message
                    ),
                )
            )
        }
    }

    @Suppress("MaxLineLength", "MaxLineLengthWarning")
    private fun handleMarkingCheckScanResult(result: ExpirationDateProductInfoComponent.Intent.MarkingCheckScanResult) {
        // barcodes may be null; null or any format other than DATA_MATRIX falls through to the
        // alert.
        val scannedBarcode = result.barcodes
        if (scannedBarcode?.format == UiBarcodeFormat.DATA_MATRIX) {
            // Here the null check smart-casts scannedBarcode, so its value is passed straight to
            // the marking-check route.
            route(
                ExpirationDateProductInfoComponent.Route.MarkingCheck(
                    dataMatrix = scannedBarcode.value,
                    merchandiseGroupName = "",
                    netWeight = null
                )
            )
        } else {
            // The dialog only informs the user and starts no new scan.
            launch {
                showDialog(
                    Dialog.Alert(
                        config = DialogConfig.Alert(
                            title = getString(Res.string.features_expiration_dates__product_scanner_wrong_barcode_format_title),
                            message = getString(Res.string.features_expiration_dates__product_scanner_wrong_barcode_format_message),
                            buttonText = getString(Res.string.features_expiration_dates__button_text_ok)
                        )
                    )
                )
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun loadProduct(plu: String) {
        launch {
            try {
                // A failure from the use case is caught below and becomes an Error state rather
                // than crashing the coroutine.
                val product = fetchExpirationDatesProductUseCase(plu = plu)

                // If the mapper returns null, the !! throws NullPointerException, which the catch
                // below turns into an Error state.
                val uiProductInfo = UiProductInfoMapper.invoke(product)!!

                // Only the first successful load sets the baseline; later reloads on start only
                // update the state, so changes made from this screen stay detectable.
                if (isInitialStateSaved.not()) {
                    productStateOnEnter = uiProductInfo
                    isInitialStateSaved = true
                }

                // A fresh State is built rather than copied, so other fields such as
                // isWriteOffLoading return to their State() defaults.
                updateState {
                    ExpirationDateProductInfoComponent.State(
                        uiProductInfoState = ProductInfoDataState.Success(
                            uiProductInfo
                        )
                    )
                }

            } catch (e: Throwable) {
                // The description prefers the handler's message and falls back to the exception's
                // own message.
                val handledError = legacyGkErrorHandler(e)
                updateState {
                    // This also replaces the whole state, so product data shown from an earlier
                    // successful load is dropped.
                    ExpirationDateProductInfoComponent.State(
                        uiProductInfoState = ProductInfoDataState.Error(
                            UiError(description = handledError.errorMessage ?: e.message)
                        )
                    )
                }
            }
        }
    }
}
