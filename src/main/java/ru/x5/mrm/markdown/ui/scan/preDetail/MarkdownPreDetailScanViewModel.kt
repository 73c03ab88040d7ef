/*
 * Runs the scan step that comes before the markdown detail screen. Each scanned barcode is looked
 * up through the interactor and checked against the product the screen was opened with. A typed
 * markdown product is then built from the result, and a DataMatrix code is also verified as a CIS
 * or an alcohol stamp. The flow ends with a route to the detail screen or an error dialog. Several
 * calls share state: `Init` sets `productPlu` and `typedProduct`, which limit which product may be
 * scanned, so it should arrive before any barcode. `scannedBarcode` keeps a barcode from being
 * processed twice. `afterAuthGkSuccess` holds the lookup to replay once GK authorization succeeds.
 */
package ru.x5.mrm.markdown.ui.scan.preDetail

import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.markdown.domain.AlcoholSetData
import ru.x5.mrm.markdown.domain.AlcoholStampData
import ru.x5.mrm.markdown.domain.CisData
import ru.x5.mrm.markdown.domain.MarkdownInteractor
import ru.x5.mrm.markdown.domain.MarkdownTypedProduct
import ru.x5.mrm.markdown.domain.createMarkdownTypedProduct
import ru.x5.mrm.markdown.ui.scan.preDetail.model.MarkdownPreDetailScanRouteEvent
import ru.x5.mrm.markdown.ui.scan.preDetail.model.MarkdownPreDetailScanUIEvent
import ru.x5.mrm.markdown.ui.scan.preDetail.model.MarkdownPreDetailScanUIEvent.BackClick
import ru.x5.mrm.markdown.ui.scan.preDetail.model.MarkdownPreDetailScanUIEvent.EnterManually
import ru.x5.mrm.markdown.ui.scan.preDetail.model.MarkdownPreDetailScanUIEvent.GkAuthSuccess
import ru.x5.mrm.markdown.ui.scan.preDetail.model.MarkdownPreDetailScanUIEvent.Init
import ru.x5.mrm.markdown.ui.scan.preDetail.model.MarkdownPreDetailScanUIEvent.NewBarcode
import ru.x5.mrm.markdown.ui.scan.preDetail.model.MarkdownPreDetailScanUIEvent.Notified
import ru.x5.mrm.markdown.ui.scan.preDetail.model.MarkdownPreDetailScanUIEvent.SettingsClick
import ru.x5.mrm.markdown.ui.scan.preDetail.model.MarkdownPreDetailScanUIState
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode

/**
 * Screen view model with the "PRE_DETAIL_SCAN" key, which also exposes analytics calls through a
 * delegate bound to the MARKDOWN category.
 */
class MarkdownPreDetailScanViewModel : BaseScreenViewModel<
    MarkdownPreDetailScanUIEvent,
    MarkdownPreDetailScanUIState,
    MarkdownPreDetailScanRouteEvent,
    MarkdownPreDetailScanStateManager
    >(
    "PRE_DETAIL_SCAN"
),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.MARKDOWN) {

    // Resolved from the view model's DI scope; it performs the GK product lookup and the CIS and
    // alcohol stamp checks.
    private val interactor: MarkdownInteractor = scope.get()

    // Barcode whose lookup is in progress or has succeeded, or null when none is held. Every
    // failure path resets it to null so the same code can be scanned again to retry.
    private var scannedBarcode: UiBarcode? = null
    // PLU of a product of unknown type taken from `Init`; when not null, a scanned product with
    // any other PLU is rejected.
    private var productPlu: String? = null
    // Product from `Init`; its PLU limits which product may be scanned, and its id and categoryId
    // are carried into the product built from the scan.
    private var typedProduct: MarkdownTypedProduct? = null

    // Retry stored on a GK authorization error and run by `GkAuthSuccess`. No shown code clears
    // it, so each later `GkAuthSuccess` replays the last stored lookup.
    private var afterAuthGkSuccess: (() -> Unit)? = null

    // The state manager also comes from the DI scope and supplies the dialog texts used below.
    override fun initStateManager(): MarkdownPreDetailScanStateManager {
        return scope.get()
    }

    // Each UI event type maps to exactly one handler.
    override fun handleUIEvent(event: MarkdownPreDetailScanUIEvent) {
        when (event) {
            is Init -> handleInit(event)
            is BackClick -> handleBackClick()
            is GkAuthSuccess -> handleGkAuthSuccess()
            is Notified -> handleNotified()
            is SettingsClick -> handleSettingsClick()
            is NewBarcode -> handleNewBarcode(event)
            is EnterManually -> handleEnterManually()
        }
    }

    // Clears the duplicate guard and takes the product limits. If the init data has no product,
    // both limits become null and any found product is accepted.
    private fun handleInit(event: Init) {
        scannedBarcode = null
        productPlu = event.markdownPreDetailScanData.product?.unknownTypeProduct?.plu
        typedProduct = event.markdownPreDetailScanData.product?.markdownTypedProduct
    }

    private fun handleBackClick() {
        postRouteEvent(MarkdownPreDetailScanRouteEvent.Back)
    }

    private fun handleSettingsClick() {
        postRouteEvent(MarkdownPreDetailScanRouteEvent.OpenAppSettings)
    }

    // Only a barcode that differs from the one held starts a lookup. A different code arriving
    // mid-lookup replaces the guard and starts another lookup without waiting for the first.
    private fun handleNewBarcode(event: NewBarcode) {
        // The same barcode is ignored while it is still being processed
        if (scannedBarcode == null || scannedBarcode != event.barcode) {
            scannedBarcode = event.barcode
            // On a general error the guard is cleared before rethrowing, and the error carries an
            // action that reruns this handler for the same event.
            launchWithGKError(
                onError = { error ->
                    scannedBarcode = null
                    throw error.addAction {
                        // The retry passes the duplicate check because the guard was already reset
                        // to null.
                        handleNewBarcode(event)
                    }
                },
                onGKAuthError = {
                    scannedBarcode = null
                    afterAuthGkSuccess = {
                        handleNewBarcode(event)
                    }
                    postRouteEvent(MarkdownPreDetailScanRouteEvent.GkAuthScreen)
                },
                block = {
                    // Local copy, so this lookup keeps using the barcode it was started for.
                    val scannedBarcode = event.barcode
                    try {
                        // Loading stays on for the whole block; the `finally` below turns it off
                        // on every exit, including early returns and rethrown errors.
                        postLoadingState(true)
                        val scannedProduct =
                            interactor.getProductFromGK(scannedBarcode!!.value)
                        // No product found: a not-found dialog is shown and the guard is cleared
                        // so a rescan can retry.
                        if (scannedProduct == null) {
                            showErrorMessage(message = stateManager.productNotFound)
                            this@MarkdownPreDetailScanViewModel.scannedBarcode = null
                            return@launchWithGKError
                        }
                        // Example: with `productPlu` "123", a scanned product with PLU "456" is
                        // rejected. A scanned product whose PLU is null is also rejected, because
                        // null differs from "123".
                        if (this@MarkdownPreDetailScanViewModel.productPlu != null && scannedProduct.plu != this@MarkdownPreDetailScanViewModel.productPlu) {
                            showErrorMessage(message = stateManager.scannedWrongProduct)
                            this@MarkdownPreDetailScanViewModel.scannedBarcode = null
                            return@launchWithGKError
                        }
                        // Same rule against the typed product's PLU, applied only when that PLU is
                        // present.
                        if (typedProduct?.product?.plu != null && scannedProduct.plu != typedProduct!!.product.plu) {
                            showErrorMessage(message = stateManager.scannedWrongProduct)
                            this@MarkdownPreDetailScanViewModel.scannedBarcode = null
                            return@launchWithGKError
                        }
                        // Builds the typed product from the scan result. When there is no typed
                        // product, the id falls back to "" and categoryId to -1. The DataMatrix
                        // flag is true only for a detected barcode in that format, and photos
                        // start as a new `Photos()`. A null `markdownType` throws a
                        // NullPointerException here.
                        val resultTypedProduct = scannedProduct.markdownType!!.createMarkdownTypedProduct(
                            typedProduct?.product?.id ?: "",
                            scannedProduct.name ?: "",
                            scannedProduct.plu ?: "",
                            typedProduct?.product?.categoryId ?: -1,
                            scannedProduct.categoryName ?: "",
                            scannedBarcode!!.value,
                            scannedBarcode is UiDetectedBarcode && (scannedBarcode as UiDetectedBarcode).format == UiBarcodeFormat.DATA_MATRIX,
                            scannedProduct.createMarkdownAllowed,
                            Photos(),
                            scannedProduct.unit,
                            scannedProduct.alcoholSetSize,
                            scannedProduct.stock,
                            scannedProduct.regularPrice,
                            scannedProduct.sellingPrice,
                            scannedProduct.minMarkdownPrice,
                            scannedProduct.minRetailPrice,
                            false
                        )
                        // Weight products take their quantity from the weight encoded in the
                        // barcode.
                        if (resultTypedProduct is MarkdownTypedProduct.WeightProduct) {
                            resultTypedProduct.quantity = scannedProduct.weightInBarcode
                        }
                        // Weight marked products get the same quantity taken from the barcode
                        // weight.
                        if (resultTypedProduct is MarkdownTypedProduct.WeightMarkedProduct) {
                            resultTypedProduct.quantity = scannedProduct.weightInBarcode
                        }
                        // The first true restriction flag, in the order below, picks the dialog
                        // text. If markdown is disallowed but none of the four flags is set, no
                        // dialog appears, yet the scan is still dropped.
                        if (!resultTypedProduct.markdownRestrictions.markdownAllowed()) {
                            val plu = resultTypedProduct.product.plu
                            val name = resultTypedProduct.product.name
                            when {
                                // The product was not found in GK, so markdown is not allowed for
                                // it.
                                resultTypedProduct.markdownRestrictions.notAllowedByNotFoundInGk -> {
                                    showErrorMessage(
                                        title = stateManager.productCanNotBeDiscounted,
                                        message = stateManager.getMessageProductNotFoundInGkNotAllowedForMarkdown(
                                            plu,
                                            name
                                        )
                                    )
                                }

                                // Markdown for this product is disabled by the system.
                                resultTypedProduct.markdownRestrictions.notAllowedBySystem -> {
                                    showErrorMessage(
                                        title = stateManager.productCanNotBeDiscounted,
                                        message = stateManager.getMessageProductNotAllowedForMarkdown(
                                            plu,
                                            name
                                        )
                                    )
                                }

                                // A product with a zero price cannot be marked down.
                                resultTypedProduct.markdownRestrictions.notAllowedByZeroPrice -> {
                                    showErrorMessage(
                                        title = stateManager.productCanNotBeDiscounted,
                                        message = stateManager.getMessageProductWithZeroPriceNotAllowedForMarkdown(
                                            plu,
                                            name
                                        )
                                    )
                                }

                                // A product without a minimum retail price cannot be marked down.
                                resultTypedProduct.markdownRestrictions.notAllowedByWithoutMinRetailPrice -> {
                                    showErrorMessage(
                                        title = stateManager.productCanNotBeDiscounted,
                                        message = stateManager.getMessageProductWithoutMinRetailPriceNotAllowedForMarkdown(
                                            plu,
                                            name
                                        )
                                    )
                                }
                            }
                            // Clearing the guard lets the user rescan the same code after reading
                            // the dialog.
                            this@MarkdownPreDetailScanViewModel.scannedBarcode = null
                            return@launchWithGKError
                        }
                        // A scanned DataMatrix code is verified as a CIS or an alcohol stamp before opening the detail
                        if (scannedBarcode is UiDetectedBarcode && (scannedBarcode as UiDetectedBarcode).format == UiBarcodeFormat.DATA_MATRIX) {
                            // Only marked products (piece or weight) have their code checked as a
                            // CIS; other types skip this step.
                            when (resultTypedProduct) {
                                is MarkdownTypedProduct.PieceMarkedProduct,
                                is MarkdownTypedProduct.WeightMarkedProduct -> {
                                    try {
                                        // If the check passes without throwing, the scanned code
                                        // becomes the product's single recorded CIS: a one-element
                                        // set for piece products, a single value for weight
                                        // products.
                                        interactor.cisCheck(scannedBarcode!!.value)
                                        if (resultTypedProduct is MarkdownTypedProduct.PieceMarkedProduct) {
                                            resultTypedProduct.scannedCises = mutableSetOf(
                                                CisData(
                                                    scannedBarcode!!.value
                                                )
                                            )
                                        } else {
                                            (resultTypedProduct as MarkdownTypedProduct.WeightMarkedProduct).scannedCis =
                                                CisData(scannedBarcode!!.value)
                                        }
                                    } catch (error: Throwable) {
                                        // A GK 422 response is shown as a dialog with the server's
                                        // message, or an empty text if there is none, and the scan
                                        // is dropped. Any other error is rethrown out of the
                                        // block.
                                        if (error is GkHttpException && error.responseCode == 422) {
                                            showErrorMessage(
                                                title = stateManager.failedAddCisToMarkdown,
                                                message = error.errorMessage.orEmpty()
                                            )
                                            this@MarkdownPreDetailScanViewModel.scannedBarcode = null
                                            return@launchWithGKError
                                        } else {
                                            throw error
                                        }
                                    }

                                }

                                else -> {

                                }
                            }

                            // Checked separately from the CIS step; alcohol products and alcohol
                            // sets have the code verified as an excise stamp for the product's
                            // PLU.
                            when (resultTypedProduct) {
                                is MarkdownTypedProduct.AlcoholProduct,
                                is MarkdownTypedProduct.AlcoholSetProduct -> {
                                    try {
                                        interactor.alcoholStampCheck(
                                            resultTypedProduct.product.plu,
                                            scannedBarcode!!.value
                                        )
                                        // A single alcohol product records the code as its only
                                        // stamp.
                                        if (resultTypedProduct is MarkdownTypedProduct.AlcoholProduct) {
                                            resultTypedProduct.scannedStamps = mutableSetOf(
                                                AlcoholStampData(
                                                    scannedBarcode!!.value
                                                )
                                            )
                                        } else {
                                            if (resultTypedProduct is MarkdownTypedProduct.AlcoholSetProduct) {
                                                // An alcohol set records one set that holds the
                                                // scanned stamp.
                                                resultTypedProduct.scannedStampsInSets =
                                                    mutableSetOf(
                                                        AlcoholSetData(
                                                            mutableSetOf(
                                                                AlcoholStampData(scannedBarcode!!.value)
                                                            )
                                                        )
                                                    )
                                            }
                                        }
                                    } catch (error: Throwable) {
                                        // A 422 from the stamp check is handled like the CIS case:
                                        // dialog, clear the guard, stop. Other errors are
                                        // rethrown.
                                        if (error is GkHttpException && error.responseCode == 422) {
                                            showErrorMessage(
                                                title = stateManager.failedAddAlcoholStampToMarkdown,
                                                message = error.errorMessage.orEmpty()
                                            )
                                            this@MarkdownPreDetailScanViewModel.scannedBarcode = null
                                            return@launchWithGKError
                                        } else {
                                            throw error
                                        }
                                    }
                                }

                                else -> {

                                }
                            }
                        }
                        // On success the guard is not cleared, so rescanning the same code is
                        // ignored until a different code or a new `Init` arrives.
                        postRouteEvent(
                            MarkdownPreDetailScanRouteEvent.MarkdownDetail(
                                resultTypedProduct
                            )
                        )
                    } finally {
                        // Runs after early returns and thrown errors as well, so the loading
                        // indicator is always switched off.
                        postLoadingState(false)
                    }
                }
            )
        }
    }

    private fun handleNotified() {
        // Posts the state the state manager builds for `notify(false)` once the UI reports the
        // notification was handled.
        postUiState(stateManager.notify(false))
    }

    private fun handleEnterManually() {
        postRouteEvent(MarkdownPreDetailScanRouteEvent.OpenEnterManuallyBottomSheet)
    }

    private fun handleGkAuthSuccess() {
        // Does nothing if no GK authorization error has stored a retry yet.
        afterAuthGkSuccess?.invoke()
    }

    private fun showErrorMessage(title: String? = null, message: String) {
        // Every error in this screen is shown as a simple dialog; the title is optional and
        // defaults to none.
        postUiMessage(UiMessage.SimpleDialog(title, message))
    }

}
