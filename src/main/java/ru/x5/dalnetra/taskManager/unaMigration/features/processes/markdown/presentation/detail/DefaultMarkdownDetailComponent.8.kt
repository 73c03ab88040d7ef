/*
 * Drives a markdown detail screen as an MVI component: hardware scanner events become scan intents
 * or snackbar messages, and detail scan results replace the current product, push its expiration
 * date to the screen and refresh it. The mutable currentProduct field is state shared by the scan
 * handlers, the expiration-date lookup and the no-CIS handling, so the latter two act only after a
 * scan result has set it. Piece marked products keep a list of CIS codes with dates, pruned when a
 * delete result arrives. Weight marked products carry a single date and get generateFakeCis with a
 * count of one when no CIS was scanned.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkedProductWithExpirationDate
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.mapper.UiMarkdownTypedProductParamMapper

/**
 * Starts with empty strings, zero counters, the expiration-date permission off and no prices,
 * until a scan result supplies a product.
 */
@Deprecated("")
internal class DefaultMarkdownDetailComponent(
    private val getUserConfigUseCase: GetUserConfigUseCase,
    private val markdownDetailInteractor: MarkdownDetailInteractor,
    getGpkHardwareScannerComponent: GetGpkHardwareScannerComponent
) : MarkdownDetailComponent,
    DefaultScreenMviComponent<MarkdownDetailComponent.Intent, MarkdownDetailComponent.State, MarkdownDetailComponent.Effect, MarkdownDetailComponent.Route>(
        initState = MarkdownDetailComponent.State(
            markdownEnableExpirationDatesPermission = false,
            productName = "",
            batchNumber = "",
            productTaskTitle = "",
            productNumber = "",
            remainsInStore = 0,
            scannedCisNumber = 0,
            cisNumberToScan = 0,
            markdownPrices = null
        )
    ) {

    /**
     * Null until a detail scan or delete result sets it; while null, addExpirationDate stores
     * nothing and handleCisNotScanned posts no effect.
     */
    var currentProduct: MarkdownTypedProduct? = null

    /**
     * Only DetectedBarcode and Error produce output; reader start and stop events are accepted and
     * ignored, and detected codes are always marked as not Yakito scans.
     */
    fun handleScanHardwareComponentOutcomingEvent(outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent) {
        when (outcomingEvent) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                postIntent(
                    MarkdownDetailComponent.Intent.ScanResult(
                        UiBarcode(
                            code = outcomingEvent.barcode.value,
                            type = mapUiBarcodeFormat(outcomingEvent.barcode.format),
                            isYakitoScan = false,
                        )
                    )
                )
            }

            is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                // The message is posted from a newly launched coroutine, so this handler returns
                // without waiting for it.
                launch {
                    postMessage(SnackbarMessage(text = outcomingEvent.exception.message))
                }
            }

            is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted -> {
            }

            is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> {
            }
        }
    }

    /**
     * Products of other kinds leave the field's visibility unchanged; for weight marked ones it
     * follows expirationDateUserInputRequired.
     */
    private fun showExpirationDateFieldIfWeightMarkedProduct(typedProduct: MarkdownTypedProduct) {
        (typedProduct as? MarkdownTypedProduct.WeightMarkedProduct)?.let {
            isExpirationDateVisible(it.expirationDateUserInputRequired)
        }
    }

    private suspend fun addExpirationDate(dataMatrix: String) {
        try {
            val scannedProduct = currentProduct
            val expirationDate = fetchCheckMarkingExpirationDateUseCase.invoke(dataMatrix)
            // The product is captured before the suspending lookup, so the date stays with the
            // product it was looked up for even if another scan result replaced it meanwhile.
            scannedProduct?.let { product ->
                if (expirationDate != null) {
                    // A null date leaves the product untouched. Piece marked products gain one
                    // entry per scanned DataMatrix, so two codes give two entries with the same
                    // PLU, while weight marked products overwrite their single date.
                    when (product) {
                        is MarkdownTypedProduct.PieceMarkedProduct -> {
                            product.markedProductWithExpirationDateList.add(
                                MarkedProductWithExpirationDate(
                                    plu = product.product.plu,
                                    cis = dataMatrix,
                                    expirationDate = expirationDate
                                )
                            )
                        }

                        is MarkdownTypedProduct.WeightMarkedProduct -> {
                            product.expirationDate = expirationDate
                        }
                    }
                }
            }
        } catch (cause: Throwable) {
            // Lookup failures are ignored.
        }
    }

    /**
     * The new product is stored before its date and field visibility are pushed, so handlers that
     * run later already see it.
     */
    private fun handleDetailScanResult(intent: MarkdownDetailComponent.Intent.DetailScanResult) {
        val currentProduct =
            UiMarkdownTypedProductParamMapper(intent.result.typedProduct)
        this.currentProduct = currentProduct
        expirationDateChange(currentProduct.getExpirationDate())
        showExpirationDateFieldIfWeightMarkedProduct(currentProduct)
        updateProduct(currentProduct)
    }

    /**
     * Unlike a detail scan result, this leaves the date field and its visibility as they were.
     */
    private fun handleDetailScanDeleteResult(intent: MarkdownDetailComponent.Intent.DetailScanDeleteResult) {
        val currentProduct =
            UiMarkdownTypedProductParamMapper(intent.result.typedProduct)
        if (currentProduct is MarkdownTypedProduct.PieceMarkedProduct) {
            deleteCisesFromMarkedProductWithExpirationDates(currentProduct)
        }
        this.currentProduct = currentProduct
        updateProduct(currentProduct)
    }

    /**
     * Keeps only entries whose CIS is still among the scanned codes: with scanned A and B and
     * entries for A, B and C, only C is dropped.
     */
    private fun deleteCisesFromMarkedProductWithExpirationDates(product: MarkdownTypedProduct.PieceMarkedProduct) {
        val cises = product.scannedCises.map { it.value }
        product.markedProductWithExpirationDateList.retainAll {
            cises.contains(it.cis)
        }
    }

    /**
     * Piece and plain weight products have no date of their own, so the date field's value is used
     * when it holds a Date; weight marked products use their stored date, and other kinds give
     * null.
     */
    private fun MarkdownTypedProduct.getExpirationDate(): LocalDate? {
        return when (this) {
            is MarkdownTypedProduct.PieceProduct -> {
                (state.value.expirationDate as? HaloDateTextFieldState.Date)?.date
            }

            is MarkdownTypedProduct.WeightMarkedProduct -> {
                expirationDate
            }

            is MarkdownTypedProduct.WeightProduct -> {
                (state.value.expirationDate as? HaloDateTextFieldState.Date)?.date
            }

            else -> null
        }
    }

    /**
     * Both type checks read currentProduct inside the coroutine, so they see its value when the
     * coroutine runs, not when this was called.
     */
    private fun handleCisNotScanned() {
        launch {
            if (currentProduct is MarkdownTypedProduct.PieceMarkedProduct) {
                postEffect(
                    MarkdownDetailComponent.Effect.OpenNoCisBottomSheet
                )
            }

            // For weight marked products the date field appears only with the permission, and
            // exactly one CIS is generated.
            if (currentProduct is MarkdownTypedProduct.WeightMarkedProduct) {
                isExpirationDateVisible(isExpirationDatesPermissionGranted())
                val cisNumberToScan = 1
                generateFakeCis(cisNumberToScan)
            }
        }
    }

    /**
     * The event's date is pushed to the screen first, then passed with the count so the generated
     * codes carry the same date.
     */
    private fun handleGenerateFakeCises(event: MarkdownDetailComponent.Intent.GenerateFakeCises) {
        expirationDateChange(event.expirationDate)
        generateFakeCis(number = event.value, expirationDate = event.expirationDate)
    }

    companion object
}
