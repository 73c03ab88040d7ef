/*
 * Runs a scan screen that removes one markdown by its DataMatrix code. Init stores the markdown
 * id, the expected PLU and the product name. Each new scan is checked for format, looked up in GK,
 * matched against the expected PLU and removed from the markdown as a CIS, and then the markdown
 * itself is deleted. scannedBarcode guards against repeated scans: it is reset to null on every
 * rejected or failed scan so that the same code can be tried again. A GK authorization failure
 * stores a retry in afterAuthGkSuccess, and GkAuthSuccess runs it.
 */
package ru.x5.mrm.markdown.ui.scan.deleteMarkdown

import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.markdown.domain.CisRemovalType
import ru.x5.mrm.markdown.domain.MarkdownInteractor
import ru.x5.mrm.markdown.ui.scan.deleteMarkdown.model.MarkdownDeleteScanRouteEvent
import ru.x5.mrm.markdown.ui.scan.deleteMarkdown.model.MarkdownDeleteScanUIEvent
import ru.x5.mrm.markdown.ui.scan.deleteMarkdown.model.MarkdownDeleteScanUIState
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode

class MarkdownDeleteScanViewModel: BaseScreenViewModel<MarkdownDeleteScanUIEvent, MarkdownDeleteScanUIState, MarkdownDeleteScanRouteEvent, MarkdownDeleteScanStateManager>("MARKDOWN_DELETE_SCAN") {
    override fun initStateManager(): MarkdownDeleteScanStateManager = scope.get()

    private val interactor: MarkdownInteractor = scope.get()

    /**
     * These keep their defaults until Init arrives. A scan before Init compares against a null
     * productPlu, which never equals a non-null product.plu, so the scan is rejected as another
     * product's code.
     */
    private var markdownId = 0
    private var productPlu: String? = null
    private var productName: String? = null
    private var scannedBarcode: UiBarcode? = null
    /**
     * Holds the scan to retry after GK authorization. It is not cleared after it runs.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    override fun handleUIEvent(event: MarkdownDeleteScanUIEvent) {
        when (event) {
            is MarkdownDeleteScanUIEvent.BackClick -> handleBackClick()
            is MarkdownDeleteScanUIEvent.Init -> handleInit(event)
            is MarkdownDeleteScanUIEvent.SettingsClick -> handleSettingsClick()
            is MarkdownDeleteScanUIEvent.ScanResult -> handleScanResult(event)
            is MarkdownDeleteScanUIEvent.Notified -> handleNotified()
            is MarkdownDeleteScanUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
        }
    }

    private fun handleInit(event: MarkdownDeleteScanUIEvent.Init) {
        markdownId = event.markdownDeleteScanData.markdownId
        productPlu = event.markdownDeleteScanData.productPlu
        productName = event.markdownDeleteScanData.productName
    }

    private fun handleBackClick() {
        postRouteEvent(MarkdownDeleteScanRouteEvent.Back)
    }

    private fun handleSettingsClick() {
        postRouteEvent(MarkdownDeleteScanRouteEvent.OpenAppSettings)
    }

    private fun handleScanResult(event: MarkdownDeleteScanUIEvent.ScanResult) {
        // A code equal (==) to the one in progress or the last accepted one is ignored. This drops
        // repeated camera frames. The first scan always passes because the guard starts as null.
        if (scannedBarcode != null && scannedBarcode == event.barcode) return

        // The notify state is posted before validation, so even codes that are later rejected give
        // feedback. Notified turns it off.
        postUiState(stateManager.notify(true))

        processScanResult(event.barcode)
    }

    private fun processScanResult(newBarcode: UiBarcode) {
        // The guard is set before the asynchronous work, so frames with the same code are dropped
        // while the request runs.
        scannedBarcode = newBarcode

        // Only a UiDetectedBarcode in DATA_MATRIX format goes on. Any other barcode type or format
        // gets the invalidCis dialog.
        if (scannedBarcode is UiDetectedBarcode && (scannedBarcode as UiDetectedBarcode).format == UiBarcodeFormat.DATA_MATRIX) {
            // onError clears the guard and rethrows the error with a retry action that reprocesses
            // the same barcode. onGKAuthError instead stores that retry and routes to the auth
            // screen.
            launchWithGKError(
                onError = {
                    scannedBarcode = null

                    throw it.addAction {
                        processScanResult(newBarcode)
                    }
                },
                onGKAuthError = {
                    afterAuthGkSuccess = { processScanResult(newBarcode) }
                    scannedBarcode = null
                    postRouteEvent(MarkdownDeleteScanRouteEvent.GkAuthScreen)
                }
            ) {
                // The finally block hides the loading state on every exit, including the early
                // returns and the rethrows.
                try {
                    postLoadingState(true)

                    val product = interactor.getProductFromGK(newBarcode.value)

                    // If the product is null or has no PLU, the productNotFoundInGk dialog is
                    // shown without a title.
                    if (product?.plu != null) {
                        if (product.plu == productPlu) {
                            try {
                                // productPlu is non-null here because it equals the non-null
                                // product.plu.
                                interactor.deleteCisFromMarkdown(
                                    productPlu!!,
                                    markdownId,
                                    newBarcode.value,
                                    CisRemovalType.REMOVE_SELECTED_DM,
                                )
                            } catch (exception: Throwable) {
                                when (exception) {
                                    is GkHttpException -> {
                                        when (exception.responseCode) {
                                            // A 404 or 422 from CIS removal shows the server
                                            // message, or an empty text if it has none. The scan
                                            // stops without deleting the markdown. Other errors go
                                            // to onError.
                                            404, 422 -> {
                                                showErrorMessage(title = stateManager.error, exception.errorMessage ?: "")
                                                scannedBarcode = null
                                                return@launchWithGKError
                                            }
                                            else -> {
                                                throw exception
                                            }
                                        }
                                    }
                                    else -> throw exception
                                }
                            }
                        } else {
                            showErrorMessage(title = stateManager.error, message = stateManager.scannedCisAnotherProduct)

                            scannedBarcode = null

                            return@launchWithGKError
                        }
                    } else {
                        showErrorMessage(message = stateManager.productNotFoundInGk)

                        scannedBarcode = null

                        return@launchWithGKError
                    }

                    // This is reached only after the CIS was removed. A null or empty result
                    // routes to Success straight away. Otherwise the text is shown, and Success
                    // follows when the user accepts it.
                    val resultMessage = interactor.deleteMarkdowns(listOf(markdownId))
                    if (resultMessage.isNullOrEmpty()) {
                        postRouteEvent(MarkdownDeleteScanRouteEvent.Success)
                    } else {
                        postUiMessage(
                            UiMessage.SimpleDialog(
                                title = null,
                                message = resultMessage,
                                buttonText = stateManager.accept,
                                action = { postRouteEvent(MarkdownDeleteScanRouteEvent.Success) },
                            )
                        )
                    }
                } finally {
                    postLoadingState(false)
                }
            }
        } else {
            showErrorMessage(title = stateManager.error, message = stateManager.invalidCis)

            scannedBarcode = null
        }
    }

    private fun handleNotified() {
        postUiState(stateManager.notify(false))
    }

    /**
     * Does nothing if no retry was stored.
     */
    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }

    /**
     * The dialog sets no button text or action, so it relies on the defaults of SimpleDialog.
     */
    private fun showErrorMessage(title: String? = null, message: String) {
        postUiMessage(
            UiMessage.SimpleDialog(
                title = title,
                message = message,
            )
        )
    }
}
