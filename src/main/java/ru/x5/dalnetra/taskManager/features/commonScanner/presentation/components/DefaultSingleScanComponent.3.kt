package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import evmebex.features.commonscanner.presentation.generated.resources.Res
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__scan_error
import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.products.domain.model.VerificationStatus
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ProductWithStacks
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.mapper.UiProductMapper

class DefaultSingleScanComponent(
    val barcode: UiBarcode,
) : SingleScanComponent, DefaultScreenMviComponent<SingleScanComponent.Intent, SingleScanComponent.State, SingleScanComponent.Effect, SingleScanComponent.Route>() {

    var productData: ProductWithStacks? = null

    private fun handleScanHardwareOutcomingEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        when (event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                // Повторное сканирование того же штрихкода игнорируется
                if (event.barcode.value != barcode.value) {
                    route(
                        Route.NewScan(
                            UiBarcode(
                                event.barcode.value,
                                mapUiBarcodeFormat(event.barcode.format),
                                false,
                            )
                        )
                    )
                }
            }

            is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted,
            is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> Unit

            is ScanHardwareComponentEvents.OutcomingEvent.Error ->
                launch {
                    // getString is a suspend call, hence the launch. The localized text is used
                    // only when the exception has no message.
                    postMessage(
                        SnackbarMessage(
                            text = event.exception.message ?: getString(Res.string.common_scanner__scan_error),
                            typeMessage = AuraMessageType.Error
                        )
                    )
                }
        }
    }

    private fun loadProducts() {
        updateState { state -> state.copy(isLoading = true) }
        launch {
            // Получаем продукт по штрихкоду
            val productLocal = runCatching {
                getProductUseCase(barcode?.value ?: "")
            }.getOrElse { tr ->
                Logger.e("", tr)
                // Rethrows only if this coroutine was cancelled, so runCatching does not swallow
                // cancellation. A CancellationException while the coroutine is still active is
                // handled as an ordinary failure.
                if (tr is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Logger.e("Failure while get product:", tr)
                null
            }

            // Продукт не найден
            if (productLocal == null || (productLocal.verificationStatus == VerificationStatus.NOT_FOUND && productLocal.plu == null)) {
                // Also reached when the lookup threw and yielded null.
                handleEmptyGKProductError()
                return@launch
            }

            // Добавление или обновление продукта
            val result = runCatching {
                processProductData(addOrUpdateProductUseCase(productLocal))
            }.getOrElse { tr ->
                Logger.e("", tr)
                // Same cancellation rule as the lookup: a cancelled coroutine stops here instead
                // of posting an error.
                if (tr is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Logger.e("Failure while add or update product:", tr)
                postMessage(SnackbarMessage(text = tr.message))
                // When add/update fails, the found product is still used, with no stacks and
                // hasMarks = true, so the screen can show it if it has a PLU.
                ProductWithStacks(
                    product = productLocal,
                    stacks = emptyList(),
                    isStacksError = true
                )
            }

            productData = result

            // Loading is cleared before the PLU check, so the not-identified branch also ends
            // loading.
            updateState { state -> state.copy(isLoading = false) }

            // Товар определён
            if (productData?.product?.plu != null) {
                updateState { state -> state.copy(productData = productData?.product?.let { UiProductMapper.invoke(it) }) }
                // Movements are requested with the PLU of the looked-up product, not the one
                // returned by add/update.
                productLocal.plu?.let {
                    fetchMovements(plu = it)
                }
            } else { // Товар не определён
                handleEmptyGKProductError()
            }
        }
    }

    private fun subscribeOnPrintSettings() {
        launch {
            // Printing is available while the latest emitted printer list is non-empty. An empty
            // list switches it off again.
            subscribeOnPrintersUseCase().collect { printers ->
                updateState { state -> state.copy(isPrintAvailable = printers.isNotEmpty()) }
            }
        }
    }
}
