/*
 * The view model drives a product screen for an inner marking check, routing each UI event through
 * handleUIEvent to a handler that either posts a navigation event or fills in the product. A
 * product comes either ready-made in screen data or from an interactor lookup of a scanned
 * DataMatrix value. In both cases it is stored in the product field, and update() renders it
 * through the state manager and posts an analytics event. Lookups show a loading state around the
 * call, turn HTTP 422 into a dialog and rethrow any other failure to launchWithError, whose
 * handler attaches a retry action.
 */
package ru.x5.mrm.checks.innerMarkingCheck.ui.product

import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.checks.innerMarkingCheck.ui.InnerMarkingCheckAnalyticEvent
import ru.x5.mrm.checks.innerMarkingCheck.ui.product.model.InnerMarkingCheckProductRouteEvent
import ru.x5.mrm.checks.innerMarkingCheck.ui.product.model.InnerMarkingCheckProductUIEvent
import ru.x5.mrm.checks.innerMarkingCheck.ui.product.model.InnerMarkingCheckProductUIState
import ru.x5.mrm.checks.innerMarkingChecks.domain.InnerMarkingCheckInteractor
import ru.x5.mrm.checks.innerMarkingChecks.domain.model.InnerMarkingActionType
import ru.x5.mrm.checks.innerMarkingChecks.domain.model.InnerMarkingNotification
import ru.x5.mrm.checks.innerMarkingChecks.domain.model.InnerMarkingProduct
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

/**
 * The "PRODUCT" argument goes to the base screen view model, and postAnalyticsEvent comes from
 * AnalyticsDelegateImpl, so every event here is sent under the INNER_MARKING_CHECK category.
 */
class InnerMarkingCheckProductViewModel :
    BaseScreenViewModel<InnerMarkingCheckProductUIEvent, InnerMarkingCheckProductUIState, InnerMarkingCheckProductRouteEvent, InnerMarkingCheckProductStateManager>(
        "PRODUCT"
    ),
    AnalyticsDelegate by AnalyticsDelegateImpl(category = AnalyticsCategory.INNER_MARKING_CHECK) {

    /**
     * The state manager is resolved from the same scope as the interactor and the logger, and it
     * both builds UI state and supplies dialog texts such as gkSystem and notDataMatrixScanned.
     */
    override fun initStateManager() = scope.get<InnerMarkingCheckProductStateManager>()

    private val interactor: InnerMarkingCheckInteractor = scope.get()
    /**
     * The logger is resolved lazily on first use, which in normal flow is handleInit.
     */
    private val userActionsLogger: UserActionsLogger by lazy { scope.get() }

    /**
     * Stays null until a product arrives, and update() dereferences it with !!, so update() must
     * only run right after this field is assigned, as every caller here does.
     */
    private var product: InnerMarkingProduct? = null

    override fun handleUIEvent(event: InnerMarkingCheckProductUIEvent) {
        when (event) {
            is InnerMarkingCheckProductUIEvent.Init -> handleInit(event)
            is InnerMarkingCheckProductUIEvent.BackClick -> handleBackClick()
            is InnerMarkingCheckProductUIEvent.ReadyClick -> handleReadyClick()
            is InnerMarkingCheckProductUIEvent.ScanClick -> handleScanClick()
            is InnerMarkingCheckProductUIEvent.ScanResult -> handleScanResult(event)
            is InnerMarkingCheckProductUIEvent.ResultFromScanScreen -> handleResultFromScanScreen(event)
        }
    }

    private fun handleBackClick() {
        postRouteEvent(InnerMarkingCheckProductRouteEvent.Back)
    }

    private fun handleReadyClick() {
        // Ready leads to the same Back navigation as the back button, with no saving step.
        postRouteEvent(InnerMarkingCheckProductRouteEvent.Back)
    }

    private fun handleInit(event: InnerMarkingCheckProductUIEvent.Init) {
        // The current screen is set before the screen data is processed, so any logging that
        // follows is attributed to SCANNER.
        userActionsLogger.setCurrentScreen(UserActionEventLocation.SCANNER)
        updateFromScreenData(event.screenData)
        userActionsLogger.send(
            UserActionEvent(
                level = UserActionEventLevel.INFO,
                action = UserAction.SCANNER_BUTTON,
                event = UserActionEventType.SCANNER_SCANNED_INTERNAL_MARKING
            )
        )
    }

    private fun handleResultFromScanScreen(event: InnerMarkingCheckProductUIEvent.ResultFromScanScreen) {
        updateFromScreenData(event.screenData)
    }

    /**
     * ProductData already carries every field and is rendered at once, while ScannedDataMatrix
     * needs a network lookup first.
     */
    private fun updateFromScreenData(screenData: InnerMarkingCheckProductScreenData) {
        when (screenData) {
            is InnerMarkingCheckProductScreenData.ProductData -> {
                product = InnerMarkingProduct(
                    plu = screenData.plu,
                    ean = screenData.ean,
                    name = screenData.name,
                    actionType = InnerMarkingActionType.of(screenData.actionType),
                    shelfLifeDateTime = screenData.shelfLifeDateTime,
                    manufactureDateTime = screenData.manufactureDateTime,
                    discountAmount = screenData.discountAmount,
                    priceAmount = screenData.priceAmount,
                    recommendationForNextAction = screenData.recommendationForNextAction,
                    typeNotification = InnerMarkingNotification.of(screenData.typeNotification),
                    headerNotification = screenData.headerNotification,
                    notification = screenData.notification
                )
                update()
            }

            is InnerMarkingCheckProductScreenData.ScannedDataMatrix -> {
                // The raw DataMatrix value is passed to the lookup.
                loadProductData(screenData.value)
            }
        }
    }

    private fun loadProductData(scannedDataMatrixValue: String) {
        // On failure the error is rethrown with a retry action that repeats this same lookup with
        // the same scanned value.
        launchWithError(onError = { throw it.addAction { loadProductData(scannedDataMatrixValue) } }) {
            postLoadingState(true)
            try {
                // runCatching captures the failure so onFailure can decide how to handle it, and a
                // throw inside onFailure propagates out to launchWithError.
                val result = kotlin.runCatching { interactor.getInnerMarkingProduct(dataMatrix = scannedDataMatrixValue) }
                    .onFailure {
                        // Only HTTP 422 is shown to the user as a dialog; any other error is rethrown
                        if ((it as? GkHttpException)?.responseCode == 422) {
                            // With an error message "X" the event name becomes the SCAN_ERROR name
                            // plus " X", and with a null message only a trailing space is
                            // appended.
                            postAnalyticsEvent(
                                eventName = InnerMarkingCheckAnalyticEvent.SCAN_ERROR.eventName +
                                        " ${it.errorMessage ?: ""}"
                            )
                            postUiMessage(
                                UiMessage.SimpleDialog(
                                    stateManager.gkSystem,
                                    it.errorMessage.orEmpty()
                                )
                            )
                        } else throw it
                    }
                // This runs only when the lookup succeeded, so after a 422 dialog the previously
                // shown product stays unchanged.
                result.onSuccess {
                    product = it
                    update()
                }
            } finally {
                // Sits in finally so the loading indicator is cleared even when the error is
                // rethrown.
                postLoadingState(false)
            }
        }
    }

    private fun update() {
        postAnalyticsEvent(
            eventName = product!!.headerNotification + (product!!.notification?.let { "-${product!!.notification}" }).orEmpty()
        )
        // The state manager turns the product into a screen state that is then posted to the UI.
        postUiState(stateManager.update(product = product!!))
    }

    private fun handleScanClick() {
        postRouteEvent(InnerMarkingCheckProductRouteEvent.Scan)
    }

    private fun handleScanResult(event: InnerMarkingCheckProductUIEvent.ScanResult) {
        // Any dialog left from an earlier scan is cleared before the new result is handled.
        postUiMessage(null)
        // The event must carry a barcode, and a null value throws here before anything else runs.
        val scannedBarcode = event.barcode!!
        // Only a detected DataMatrix barcode triggers a lookup, and any other format or barcode
        // type falls through to the dialog below.
        if (scannedBarcode is UiDetectedBarcode && scannedBarcode.format == UiBarcodeFormat.DATA_MATRIX) {
            // Same lookup flow as loadProductData, but the retry action re-handles the whole scan
            // event.
            launchWithError(onError = { throw it.addAction { handleScanResult(event) } }) {
                postLoadingState(true)
                try {
                    kotlin.runCatching {
                        interactor.getInnerMarkingProduct(dataMatrix = scannedBarcode.value)
                    }
                        .onFailure {
                            if ((it as? GkHttpException)?.responseCode == 422) {
                                postAnalyticsEvent(
                                    eventName = InnerMarkingCheckAnalyticEvent.SCAN_ERROR.eventName +
                                            " ${it.errorMessage ?: ""}"
                                )
                                postUiMessage(
                                    UiMessage.SimpleDialog(
                                        stateManager.gkSystem,
                                        it.errorMessage.orEmpty()
                                    )
                                )
                            } else throw it
                        }
                        .onSuccess {
                            product = it
                            update()
                        }
                } finally {
                    postLoadingState(false)
                }
            }
        } else {
            // Only the message text is given, so the rest of the dialog is left to
            // UiMessage.SimpleDialog's defaults.
            postUiMessage(UiMessage.SimpleDialog(message = stateManager.notDataMatrixScanned))
        }
    }
}
