/*
 * Turns scanner results into a product lookup and navigation. Init stores whether this is the
 * starting screen, which later picks the route. Each new barcode is kept in scannedBarcode so an
 * identical repeated result is ignored, and only DataMatrix codes reach the interactor. A found
 * product logs a user action and routes to Product or Result; a 422 response becomes a dialog;
 * other failures reach launchWithError's handler, which clears the barcode and rethrows with a
 * retry action. Back and settings clicks only post route events, and Notified lowers the notify
 * flag that each accepted scan raises.
 */
package ru.x5.mrm.checks.innerMarkingCheck.ui.scan

import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.checks.innerMarkingCheck.ui.InnerMarkingCheckAnalyticEvent
import ru.x5.mrm.checks.innerMarkingCheck.ui.product.InnerMarkingCheckProductScreenData
import ru.x5.mrm.checks.innerMarkingCheck.ui.scan.model.InnerMarkingCheckScanRouteEvent
import ru.x5.mrm.checks.innerMarkingCheck.ui.scan.model.InnerMarkingCheckScanUIEvent
import ru.x5.mrm.checks.innerMarkingCheck.ui.scan.model.InnerMarkingCheckScanUIState
import ru.x5.mrm.checks.innerMarkingChecks.domain.InnerMarkingCheckInteractor
import ru.x5.mrm.checks.innerMarkingChecks.domain.model.InnerMarkingProduct
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

/**
 * The analytics delegate, bound to the INNER_MARKING_CHECK category, provides postAnalyticsEvent
 * used below.
 */
class InnerMarkingCheckScanViewModel : BaseScreenViewModel<InnerMarkingCheckScanUIEvent, InnerMarkingCheckScanUIState, InnerMarkingCheckScanRouteEvent, InnerMarkingCheckScanStateManager>(
    "SCAN"), AnalyticsDelegate by AnalyticsDelegateImpl(
    AnalyticsCategory.INNER_MARKING_CHECK) {
    override fun initStateManager(): InnerMarkingCheckScanStateManager = scope.get()

    private val interactor: InnerMarkingCheckInteractor = scope.get()
    /**
     * Stays false until an Init event arrives; it decides both the opening analytics and whether a
     * found product routes to Product or Result.
     */
    private var isInitScreen = false

    /**
     * Barcode currently being handled; every outcome (success, 422, wrong format, failure) resets
     * it to null so the same code can be scanned again afterwards.
     */
    private var scannedBarcode: UiBarcode? = null

    override fun handleUIEvent(event: InnerMarkingCheckScanUIEvent) {
        with(event) {
            when (this) {
                is InnerMarkingCheckScanUIEvent.Init -> handleInit(this)
                is InnerMarkingCheckScanUIEvent.ScanResult -> handleScanResult(this)
                is InnerMarkingCheckScanUIEvent.BackClick -> handleBackClick()
                is InnerMarkingCheckScanUIEvent.Notified -> handleNotified()
                is InnerMarkingCheckScanUIEvent.SettingsClick -> handleSettingsClick()
            }
        }
    }

    private fun handleSettingsClick(){
        postRouteEvent(InnerMarkingCheckScanRouteEvent.OpenAppSettings)
    }

    /**
     * Resolved on first use, which is an Init with isInitScreen set or the first successful
     * lookup.
     */
    private val userActionsLogger: UserActionsLogger by lazy { scope.get() }

    private fun handleNotified() {
        // Resets the flag raised by notify(true) when a scan is accepted.
        postUiState(stateManager.notify(false))
    }



    private fun handleBackClick() {
        postRouteEvent(InnerMarkingCheckScanRouteEvent.Back)
    }

    /**
     * Init only logs the screen and the analytics event when isInitScreen is true, but the flag is
     * stored either way.
     */
    private fun handleInit(event: InnerMarkingCheckScanUIEvent.Init) {
        this.isInitScreen = event.isInitScreen
        if(isInitScreen) {
            userActionsLogger.setCurrentScreen(UserActionEventLocation.SCANNER)
            postAnalyticsEvent(InnerMarkingCheckAnalyticEvent.OPEN_SCREEN.eventName)
        }
    }

    private fun handleScanResult(event: InnerMarkingCheckScanUIEvent.ScanResult) {
        // Drops duplicates while a code is still in progress, e.g. the camera reporting the same
        // DataMatrix twice during the network call returns here on the second report.
        if (scannedBarcode != null && scannedBarcode == event.barcode) {
            return
        }

        scannedBarcode = event.barcode

        // Raised for every accepted scan, before the format check, so wrong-format codes also
        // trigger it.
        postUiState(stateManager.notify(true))
        when (scannedBarcode) {
            is UiDetectedBarcode -> with(scannedBarcode as UiDetectedBarcode) {
                if (format == UiBarcodeFormat.DATA_MATRIX) {
                    launchWithError({
                        scannedBarcode = null
                        // the error gets a retry action that repeats the scan handling
                        throw it.addAction { handleScanResult(event) }
                    }) {
                        // try/finally ensures the loading indicator is cleared even when the
                        // failure is rethrown to the handler above.
                        try {
                            postLoadingState(true)
                            runCatching {
                                interactor.getInnerMarkingProduct(scannedBarcode!!.value)
                            }.onFailure {
                                when (it) {
                                    // only 422 is shown here, everything else goes to the common error handler
                                    is GkHttpException -> {
                                        if(it.responseCode == 422) {
                                            // The event name gets the server message appended, or
                                            // nothing when the message is null.
                                            postAnalyticsEvent(InnerMarkingCheckAnalyticEvent.SCAN_ERROR.eventName +  " ${it.errorMessage.orEmpty()}")
                                            postUiMessage(UiMessage.SimpleDialog(stateManager.gkSystem,message =  it.errorMessage.orEmpty()))
                                            // Cleared here because this failure is handled locally
                                            // and never reaches the error handler that would
                                            // otherwise reset it.
                                            scannedBarcode = null
                                        } else {
                                            throw it
                                        }
                                    }
                                    else -> throw it
                                }
                            }.onSuccess {
                                userActionsLogger.send(
                                    UserActionEvent(
                                        UserActionEventLevel.INFO,
                                        UserAction.SCANNER_BUTTON,
                                        UserActionEventType.SCANNER_SCANNED_PRODUCT_VM
                                    )
                                )
                                // Routing happens before the reset, so a duplicate arriving during
                                // the route post is still ignored.
                                moveToProduct(it)
                                scannedBarcode = null
                            }
                        } finally {
                            postLoadingState(false)
                        }
                    }
                } else {
                    // A detected barcode in another format gets the same dialog as non-detected
                    // results below.
                    postUiMessage(UiMessage.SimpleDialog(message = stateManager.notDataMatrixScanned))
                    scannedBarcode = null
                }
            }
            else -> {
                postUiMessage(UiMessage.SimpleDialog(message = stateManager.notDataMatrixScanned))
                scannedBarcode = null
            }
        }
    }

    /**
     * The starting screen opens the product screen; otherwise the data is returned as a Result
     * route to the caller.
     */
    private fun moveToProduct(product: InnerMarkingProduct) {
        if (isInitScreen) {
            postRouteEvent(
                InnerMarkingCheckScanRouteEvent.Product(getProductScreenData(product))
            )
        } else {
            postRouteEvent(
                InnerMarkingCheckScanRouteEvent.Result(getProductScreenData(product))
            )
        }
    }

    /**
     * Enum fields actionType and typeNotification are passed by name as strings; all other fields
     * are copied in order.
     */
    private fun getProductScreenData(product: InnerMarkingProduct) =
        InnerMarkingCheckProductScreenData.ProductData(
            product.plu,
            product.ean,
            product.name,
            product.actionType.name,
            product.shelfLifeDateTime,
            product.manufactureDateTime,
            product.discountAmount,
            product.priceAmount,
            product.recommendationForNextAction,
            product.typeNotification.name,
            product.headerNotification,
            product.notification
        )

}
