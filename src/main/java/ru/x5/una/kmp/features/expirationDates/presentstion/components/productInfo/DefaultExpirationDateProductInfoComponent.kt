/*
 * Shows expiration-date information for one product identified by a plu and turns user actions and
 * barcode scans into navigation, dialogs, snackbars and state updates. Intents arrive through
 * handleIntent and either go straight to route or go to a handler that may launch a coroutine and
 * call a use case. Product data flows from a plu or scanned barcode through loadProduct, which
 * fetches, maps to UiProductInfo and replaces the whole State. The currentPlu field is shared by
 * the start-of-lifecycle reload, the History route and the scan lookup, so a scanned product
 * becomes the one reloaded and shown in history.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import io.github.aakira.napier.Napier
import kotlinx.coroutines.launch
import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.Res
import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.features_expiration_dates__product_list_screen__product_not_found_in_gk
import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.features_expiration_dates__product_markdown_success_message
import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.features_expiration_dates__product_scanner_wrong_barcode_format_message
import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.features_expiration_dates__product_scanner_wrong_barcode_format_title
import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.features_expiration_dates__product_write_off_success_message
import org.jetbrains.compose.resources.getString
import ru.x5.una.kmp.core.base.presentation.component.dialog.Dialog
import ru.x5.una.kmp.core.base.presentation.component.dialog.DialogConfig
import ru.x5.una.kmp.core.base.presentation.component.message.SnackbarMessage
import ru.x5.una.kmp.core.base.presentation.component.screen.DefaultScreenComponent
import ru.x5.una.kmp.features.expirationDates.domain.usecase.productInfo.FetchExpirationDatesProductUseCase
import ru.x5.una.kmp.features.expirationDates.domain.usecase.productList.ExpirationDatesBarcodeUseCase
import ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo.model.UiProductInfo
import ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo.model.mapper.UiProductInfoMapper
import ru.x5.una.kmp.features.processes.writeOff.domain.useCase.BuildDataForWriteOffUseCase
import ru.x5.una.kmp.features.scanner.common.presentation.model.UiBarcodeFormat
import ru.x5.una.kmp.ui.utils.error.UiError

class DefaultExpirationDateProductInfoComponent(
    componentContext: ComponentContext,
    handleRoute: (ExpirationDateProductInfoComponent.Route) -> Unit,
    private val plu: String
) : DefaultScreenComponent<ExpirationDateProductInfoComponent.Intent, ExpirationDateProductInfoComponent.State, ExpirationDateProductInfoComponent.Effect, ExpirationDateProductInfoComponent.Route>(
    componentContext,
    ExpirationDateProductInfoComponent.State(),
    handleRoute
), ExpirationDateProductInfoComponent {

    /**
     * The fetch use case is taken from the scope when the component is built, while the barcode
     * and write-off use cases are only resolved the first time a scan or write-off needs them.
     */
    private val fetchExpirationDatesProductUseCase: FetchExpirationDatesProductUseCase = scope.get()
    private val expirationDatesBarcodeUseCase: ExpirationDatesBarcodeUseCase by lazy { scope.get() }
    private val buildDataForWriteOffUseCase: BuildDataForWriteOffUseCase by lazy { scope.get() }

    /**
     * Plu of the product most recently requested; starts as the constructor plu and follows scans.
     */
    private var currentPlu: String = plu

    init {
        // isOneTime = false reloads on every start, including a return from the background, and
        // always with the plu most recently requested, including one loaded later from a scan.
        lifecycle.doOnStart(isOneTime = false) {
            loadProduct(currentPlu)
        }
    }

    /**
     * Back, history, marking-check and markdown clicks only navigate. Write-off clicks and scan
     * results do asynchronous work, and the two result intents only post a snackbar.
     */
    override fun handleIntent(intent: ExpirationDateProductInfoComponent.Intent) {
        when (intent) {
            ExpirationDateProductInfoComponent.Intent.BackClick -> route(ExpirationDateProductInfoComponent.Route.Back)


            ExpirationDateProductInfoComponent.Intent.MarkdownResult -> onMarkdownResult()
            is ExpirationDateProductInfoComponent.Intent.HistoryButtonClick -> {
                // currentPlu is used instead of the constructor plu, so history opens for the
                // product loaded from the latest scan.
                route(ExpirationDateProductInfoComponent.Route.History(currentPlu))
            }

            is ExpirationDateProductInfoComponent.Intent.ProductStackMarkingCheckClick ->
                route(ExpirationDateProductInfoComponent.Route.Scanner)

            is ExpirationDateProductInfoComponent.Intent.ProductStackMarkdownClick -> {
                route(ExpirationDateProductInfoComponent.Route.Markdown(intent.kmpToUnaMarkdownNavigationData))
            }

            is ExpirationDateProductInfoComponent.Intent.ProductStackWriteOffClick -> {
                handleWriteOffClick(intent)
            }

            is ExpirationDateProductInfoComponent.Intent.HardwareScanResult -> {
                handleHardwareScanResult(intent)
            }

            is ExpirationDateProductInfoComponent.Intent.MarkingCheckScanResult -> {
                handleMarkingCheckScanResult(intent)
            }

            ExpirationDateProductInfoComponent.Intent.WriteOffResult -> onWriteOffResult()
        }
    }

    /**
     * Sets isWriteOffLoading, builds the write-off screen data from the clicked stack and product,
     * and navigates only when building succeeded. The expiration date is passed as its toString
     * form.
     */
    private fun handleWriteOffClick(intent: ExpirationDateProductInfoComponent.Intent.ProductStackWriteOffClick) {
        updateState { state ->
            state.copy(isWriteOffLoading = true)
        }
        launch {
            val positionScreenData = runCatching {
                buildDataForWriteOffUseCase(
                    plu = intent.info.plu,
                    productShelfLife = intent.stack.expirationDate.toString(),
                    productQuantity = intent.stack.quantity,
                    markFlag = intent.info.markFlag
                )
            }.handleError { error ->
                updateState { state -> state.copy(isWriteOffLoading = false) }
                showHandledError(error)
            }.getOrNull()
            // Runs after both success and failure. On failure it repeats the reset already done in
            // handleError, so the flag ends up false either way.
            updateState { state -> state.copy(isWriteOffLoading = false) }
            // getOrNull yields null after a failure, so a failed build shows the error and stays
            // on this screen.
            if (positionScreenData != null) route(ExpirationDateProductInfoComponent.Route.WriteOff(positionScreenData))
        }
    }

    /**
     * Compose resources getString is a suspend function, which is why the snackbar text is
     * resolved inside launch.
     */
    private fun onMarkdownResult() {
        launch {
            postMessage(
                message = SnackbarMessage(
                    getString(Res.string.features_expiration_dates__product_markdown_success_message)
                )
            )
        }
    }

    /**
     * Same pattern as the markdown result, with the write-off success text.
     */
    private fun onWriteOffResult() {
        launch {
            postMessage(
                message = SnackbarMessage(
                    getString(Res.string.features_expiration_dates__product_write_off_success_message)
                )
            )
        }
    }

    /**
     * Only a DATA_MATRIX code opens the marking check, with an empty merchandise group name and no
     * net weight. A null barcode or any other format, for example an EAN, produces the
     * wrong-format error dialog instead.
     */
    private fun handleMarkingCheckScanResult(result: ExpirationDateProductInfoComponent.Intent.MarkingCheckScanResult) {
        result.barcodes?.takeIf { barcodeData ->
            barcodeData.format == UiBarcodeFormat.DATA_MATRIX
        }?.let { barcodeData ->
            route(
                ExpirationDateProductInfoComponent.Route.MarkingCheck(
                    dataMatrix = barcodeData.value,
                    merchandiseGroupName = "",
                    netWeight = null
                )
            )
        } ?: kotlin.run {
            launch {
                showDialog(
                    Dialog.Error(
                        DialogConfig.Error(
                            title = getString(resource = Res.string.features_expiration_dates__product_scanner_wrong_barcode_format_title),
                            message = getString(resource = Res.string.features_expiration_dates__product_scanner_wrong_barcode_format_message)
                        )
                    )
                )
            }
        }
    }

    /**
     * A DATA_MATRIX code goes to the marking check just as in a marking-check scan. Any other
     * format, or no barcode, is passed on as a product lookup by the raw value.
     */
    private fun handleHardwareScanResult(result: ExpirationDateProductInfoComponent.Intent.HardwareScanResult) {
        // Debug log of the scanned format and value, which may print "null" for both.
        Napier.d { "format=${result.barcodes?.format} value=${result.barcodes?.value}" }
        result.barcodes?.takeIf { barcodeData ->
            barcodeData.format == UiBarcodeFormat.DATA_MATRIX
        }?.let {
            route(
                ExpirationDateProductInfoComponent.Route.MarkingCheck(
                    dataMatrix = it.value,
                    merchandiseGroupName = "",
                    netWeight = null
                )
            )
        } ?: tryToLoadProduct(result.barcodes?.value)
    }

    private fun tryToLoadProduct(value: String?) {
        Napier.d { "barcodeValue=$value" }
        // A null value does nothing, with no state change and no dialog.
        value?.let {
            launch {
                // Captured before the state switches to Loading, so the previously shown
                // product can be restored if the scanned barcode resolves to no plu or the lookup fails.
                val oldData: UiProductInfo? = state.value.uiProductInfoState.dataOrNull
                // Sets the state to Loading before the lookup, so the screen shows loading until
                // one of the branches below replaces it.
                runCatching {
                    updateState {
                        it.copy(uiProductInfoState = ProductInfoDataState.Loading)
                    }
                    // plu is null when the barcode lookup returns nothing or returns a result
                    // without a plu.
                    val plu = expirationDatesBarcodeUseCase(itemId = value)?.plu
                    // There are three outcomes. No plu with a product already shown restores that
                    // product and shows a dialog. A found plu loads that product. No plu and
                    // nothing shown leaves an Error state with the not-found text.
                    if (plu == null && oldData != null) {
                        // Keep showing the previous product and report the unknown barcode in a dialog
                        updateState {
                            it.copy(uiProductInfoState = ProductInfoDataState.Success(oldData))
                        }
                        showDialog(
                            dialog = Dialog.Error(
                                config = DialogConfig.Error(
                                    message = getString(resource = Res.string.features_expiration_dates__product_list_screen__product_not_found_in_gk)
                                )
                            )
                        )
                    } else if (plu != null) {
                        // loadProduct updates currentPlu at once but fetches in its own coroutine,
                        // so the Loading state set above stays until that fetch finishes.
                        loadProduct(plu)
                    } else {
                        val errorMessage = getString(resource = Res.string.features_expiration_dates__product_list_screen__product_not_found_in_gk)
                        updateState {
                            it.copy(
                                uiProductInfoState = ProductInfoDataState.Error(
                                    error = UiError(
                                        description = errorMessage,
                                    )
                                )
                            )
                        }
                    }
                }.handleError { error ->
                    updateState {
                        // On failure the previously shown product is put back if there was one.
                        // Otherwise an Error state is built from the error's source, message and
                        // id. In both cases the error is also reported through showHandledError.
                        it.copy(
                            uiProductInfoState = oldData?.let { data -> ProductInfoDataState.Success(data) }
                                ?: ProductInfoDataState.Error(UiError(error.source, error.message, error.id))
                        )
                    }
                    showHandledError(error)
                }
            }
        }
    }

    /**
     * Sets currentPlu before launching, so a later restart reloads this plu even if the fetch is
     * still running or fails.
     */
    private fun loadProduct(plu: String) {
        currentPlu = plu
        launch {
            runCatching {
                val result = fetchExpirationDatesProductUseCase(plu)
                // If the mapper returns null, this throws, and runCatching captures it as a
                // failure just like a failed fetch.
                val uiProductInfo = UiProductInfoMapper(result)!!
                // Builds a fresh State rather than copying, so every other field, such as
                // isWriteOffLoading, goes back to its default.
                updateState {
                    ExpirationDateProductInfoComponent.State(
                        uiProductInfoState = ProductInfoDataState.Success(uiProductInfo)
                    )
                }
            }.handleError { error ->
                updateState {
                    // The error path also replaces the whole State, so any product shown earlier
                    // is dropped, unlike the scan path, which restores it.
                    ExpirationDateProductInfoComponent.State(
                        uiProductInfoState = ProductInfoDataState.Error(
                            UiError(error.source, error.message, error.id)
                        )
                    )
                }
            }
        }
    }
}
