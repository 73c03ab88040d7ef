/*
 * Drives the marking-check scan screen by turning a scanned or typed barcode into a product result
 * route, an error dialog or a retry. Scan results enter through handleUIEvent and pass a duplicate
 * guard in onScanResult. If Init supplied a plu, the barcode goes straight to a mark check for the
 * current mode; otherwise processBarcode looks the product up, and processUnknownBarcode asks for
 * the barcode type when no product is found. checkAlcoholStamp and checkProductCis run the server
 * checks, compare the returned plu with the expected one and post a Result route. Init sets the
 * mode and plu that every later step reads, and a retry waits in onGkAuthSuccess until
 * GkAuthSuccess arrives.
 */
package ru.x5.mrm.checks.markingCheck.ui.scan

import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.checks.markingCheck.domain.CheckAlcoholUseCase
import ru.x5.mrm.checks.markingCheck.domain.CheckDataMatrixUseCase
import ru.x5.mrm.checks.markingCheck.domain.FetchProductUseCase
import ru.x5.mrm.checks.markingCheck.domain.GetBarcodeTypeUseCase
import ru.x5.mrm.checks.markingCheck.domain.model.BarcodeType
import ru.x5.mrm.checks.markingCheck.ui.MarkingCheckAnalyticEvent
import ru.x5.mrm.checks.markingCheck.ui.product.MarkingCheckProductScreenData
import ru.x5.mrm.checks.markingCheck.ui.scan.model.MarkingCheckScanRouteEvent
import ru.x5.mrm.checks.markingCheck.ui.scan.model.MarkingCheckScanUIEvent
import ru.x5.mrm.checks.markingCheck.ui.scan.model.MarkingCheckScanUIState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

/**
 * ViewModel сценария "Маркировка"
 *
 * @property scannedBarcode Ранее отсканированный штрихкод
 * @property isInitScreen Флаг для отслеживания инициализации экрана
 */
internal class MarkingCheckScanViewModel : BaseScreenViewModel<
        MarkingCheckScanUIEvent,
        MarkingCheckScanUIState,
        MarkingCheckScanRouteEvent,
        MarkingCheckScanStateManager>(screenName = "SCAN"), AnalyticsDelegate {

    /**
     * Both postAnalyticsEvent overrides at the end of the class forward here, so every analytics
     * event from this screen is tagged with the MARKING_CHECK category.
     */
    private val analyticsDelegate = AnalyticsDelegateImpl(AnalyticsCategory.MARKING_CHECK)

    /**
     * The use cases and the logger are resolved lazily from the screen scope, so the scope must be
     * able to provide each of them by the time a scan is handled.
     */
    private val fetchProductUseCase by scope.inject<FetchProductUseCase>()
    private val checkAlcoholUseCase by scope.inject<CheckAlcoholUseCase>()
    private val checkDataMatrixUseCase by scope.inject<CheckDataMatrixUseCase>()
    private val getBarcodeTypeUseCase by scope.inject<GetBarcodeTypeUseCase>()
    private val userActionsLogger by scope.inject<UserActionsLogger>()

    /**
     * Holds the last barcode that was accepted for processing. It is cleared only when
     * onScanResult's error handler runs, so after a successful route the same barcode is ignored
     * if it is reported again.
     */
    private var scannedBarcode: UiBarcode? = null

    /**
     * Until Init arrives, the mode is ALL and plu is null, so a scan received before Init is
     * always handled by processBarcode.
     */
    private var scanUseCase: MarkingCheckScanUseCase = MarkingCheckScanUseCase.ALL
    /**
     * When set by Init, the product is already known, and the scan is treated as a mark for that
     * product instead of a product barcode.
     */
    private var plu: String? = null

    /**
     * Only a true value from Init triggers the open-screen analytics event and sets the logger's
     * current screen, so re-sent Init events with false do not report the screen again.
     */
    private var isInitScreen = false
    /**
     * Holds at most one pending retry. A second GK auth failure overwrites the first lambda, so
     * only the most recent operation is repeated after authorization.
     */
    private var onGkAuthSuccess: (() -> Unit)? = null

    /**
     * The state manager comes from the same scope as the use cases, and its texts
     * (productNotFound, notCorrespondingCis and others) are read when dialogs are built.
     */
    override fun initStateManager(): MarkingCheckScanStateManager {
        return scope.get<MarkingCheckScanStateManager>()
    }

    override fun handleUIEvent(event: MarkingCheckScanUIEvent) {
        // Navigation events become route events. Notified resets the notify flag through the state
        // manager, and ScanResult is the only event that starts product processing.
        when (event) {
            is MarkingCheckScanUIEvent.Init -> onInit(event)
            is MarkingCheckScanUIEvent.BackClick -> postRouteEvent(MarkingCheckScanRouteEvent.Back)
            is MarkingCheckScanUIEvent.SettingsClick -> postRouteEvent(MarkingCheckScanRouteEvent.AppSettings)
            is MarkingCheckScanUIEvent.Notified -> postUiState(stateManager.notify(false))

            is MarkingCheckScanUIEvent.ScanResult -> onScanResult(event.barcode)
            is MarkingCheckScanUIEvent.ManualEnterClick -> postRouteEvent(MarkingCheckScanRouteEvent.ManualEnter)

            is MarkingCheckScanUIEvent.GkAuthSuccess -> {
                // Runs the retry stored by an onGKAuthError handler and then clears it, so a
                // repeated GkAuthSuccess does nothing.
                onGkAuthSuccess?.invoke()
                onGkAuthSuccess = null
            }
        }
    }

    /**
     * Init may arrive more than once, and each call overwrites the mode and plu that later scans
     * use.
     */
    private fun onInit(event: MarkingCheckScanUIEvent.Init) {
        isInitScreen = event.isInitScreen
        scanUseCase = event.data.scanUseCase
        plu = event.data.plu
        if (isInitScreen) {
            postAnalyticsEvent(MarkingCheckAnalyticEvent.OPEN_SCREEN.eventName)
            userActionsLogger.setCurrentScreen(UserActionEventLocation.SCANNER)
        }
    }

    /**
     * Two scans in a row are compared with equals on UiBarcode. A null barcode is never treated as
     * a duplicate and always leads back.
     */
    private fun onScanResult(barcode: UiBarcode?) {
        // Если продукт был уже распознан, то игнорируем это событие
        if (scannedBarcode != null && scannedBarcode == barcode) return

        // Stored before any work starts, so a repeat of this barcode that arrives while it is
        // still being processed is ignored too.
        scannedBarcode = barcode

        // A null result, for example when the scanner closes without a code, sends the user back.
        if (barcode == null) {
            postRouteEvent(MarkingCheckScanRouteEvent.Back)
        } else {
            // If the error's message equals the name of a UserActionEventType, that type is
            // logged, and any other message logs SCANNER_UNKNOWN_ERROR. The stored barcode is then
            // cleared so the same code can be scanned again, and the error is rethrown with an
            // action that reruns onScanResult for this barcode.
            launchWithError(onError = {
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.ERROR,
                        action = UserAction.SCANNER_BUTTON,
                        event = UserActionEventType.values().firstOrNull { type -> type.name == it.message.orEmpty() }
                            ?: UserActionEventType.SCANNER_UNKNOWN_ERROR,
                    )
                )

                scannedBarcode = null

                throw it.addAction(
                    action = {
                        onScanResult(barcode = barcode)
                    }
                )
            }) {
                // The finally block clears the loading flag even when the lookup throws.
                // checkProductCis, checkAlcoholStamp and processUnknownBarcode also set and clear
                // the flag around their own server calls.
                try {
                    postLoadingState(true)

                    // Если продукт известен (plu передан), можно перейти сразу
                    // к проверке алкогольных марок или ДМ(в зависимости от переданного режима проверки)
                    if (plu != null) {
                        // Only PRODUCT_CIS and ALCOHOL_STAMP use the known plu. Any other mode
                        // falls back to a full product lookup, as if no plu were given.
                        when (scanUseCase) {
                            MarkingCheckScanUseCase.PRODUCT_CIS -> {
                                userActionsLogger.send(
                                    UserActionEvent(
                                        level = UserActionEventLevel.INFO,
                                        action = UserAction.SCANNER_BUTTON,
                                        event = UserActionEventType.SCANNER_SCANNED_PRODUCT_CIS,
                                    )
                                )
                                // The barcode must be a camera detection in one of the mode's
                                // formats. A manually entered code is never a UiDetectedBarcode,
                                // so in this mode it always gets the "scan the product mark"
                                // message.
                                if (barcode is UiDetectedBarcode && scanUseCase.barcodeFormats.contains(barcode.format)) {
                                    checkProductCis(
                                        cis = barcode.value,
                                        plu = plu,
                                    )
                                } else showErrorMessage(message = stateManager.pleaseScanProductMark)
                            }

                            MarkingCheckScanUseCase.ALCOHOL_STAMP -> {
                                userActionsLogger.send(
                                    UserActionEvent(
                                        level = UserActionEventLevel.INFO,
                                        action = UserAction.SCANNER_BUTTON,
                                        event = UserActionEventType.SCANNER_SCANNED_ALCOHOL_STAMP,
                                    )
                                )
                                // Same rule as the CIS branch: only a detected code in one of the
                                // ALCOHOL_STAMP mode's formats goes on to the stamp check with the
                                // known plu.
                                if (barcode is UiDetectedBarcode && scanUseCase.barcodeFormats.contains(barcode.format)) {
                                    checkAlcoholStamp(
                                        stamp = barcode.value,
                                        plu = plu
                                    )
                                } else showErrorMessage(message = stateManager.pleaseScanAlcoholMark)
                            }

                            else -> processBarcode(barcode = barcode)
                        }
                    } else processBarcode(barcode = barcode)

                } finally {
                    postLoadingState(false)
                }
            }
        }
    }

    /**
     * Looks the product up by the raw barcode value. The product's flags then choose the path, and
     * hasAlcoholStamp is checked before hasCis, so a product with both goes to the stamp check.
     */
    private suspend fun processBarcode(barcode: UiBarcode) {
        val scannedProduct = fetchProductUseCase(barcode = barcode.value)

        // A barcode with no product may still be a mark or a box code, so it is classified instead
        // of being rejected.
        if (scannedProduct == null) {
            processUnknownBarcode(
                barcode = barcode.value
            )
        } else {
            // The analytics event tells manual entry apart from camera scans. It is posted only
            // when a product was found.
            if (barcode is UiManuallyEnteredBarcode) {
                postAnalyticsEvent(event = AnalyticsEvent(name = MarkingCheckAnalyticEvent.PRODUCT_MANUAL_ENTER.eventName))
            } else {
                postAnalyticsEvent(event = AnalyticsEvent(name = MarkingCheckAnalyticEvent.PRODUCT_SCAN.eventName))
            }

            if (scannedProduct.hasAlcoholStamp) {
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.INFO,
                        action = UserAction.SCANNER_BUTTON,
                        event = UserActionEventType.SCANNER_SCANNED_ALCOHOL_STAMP,
                    )
                )

                // The scanned value itself is sent as the stamp, with the plu of the product that
                // was found.
                checkAlcoholStamp(
                    stamp = barcode.value,
                    plu = scannedProduct.plu
                )
            } else if (scannedProduct.hasCis) {
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.INFO,
                        action = UserAction.SCANNER_BUTTON,
                        event = UserActionEventType.SCANNER_SCANNED_PRODUCT_CIS,
                    )
                )

                // The safe cast gives null for a manually entered code, so only a camera
                // DATA_MATRIX detection counts. A typed code for a CIS product takes the else
                // branch.
                val isDataMatrix = (barcode as? UiDetectedBarcode)?.format == UiBarcodeFormat.DATA_MATRIX
                if (isDataMatrix) {
                    postAnalyticsEvent(event = AnalyticsEvent(name = MarkingCheckAnalyticEvent.MARK_DATAMATRIX_SCAN.eventName))

                    checkProductCis(
                        cis = (barcode as UiDetectedBarcode).value,
                        plu = scannedProduct.plu
                    )
                } else {
                    // A product barcode for a CIS product, such as an EAN, cannot be checked as a
                    // mark, so the simple product screen opens with hasCis set to true.
                    postRouteEvent(
                        MarkingCheckScanRouteEvent.Result(
                            data = MarkingCheckProductScreenData.MarkingCheckProduct.Simple(
                                plu = scannedProduct.plu,
                                name = scannedProduct.name,
                                hasCis = true,
                                hasAlcoholStamp = false
                            )
                        )
                    )
                }
            } else {
                // A product with neither a stamp nor a CIS still opens the result screen, with
                // both flags set to false.
                postRouteEvent(
                    MarkingCheckScanRouteEvent.Result(
                        data = MarkingCheckProductScreenData.MarkingCheckProduct.Simple(
                            plu = scannedProduct.plu,
                            name = scannedProduct.name,
                            hasCis = false,
                            hasAlcoholStamp = false
                        )
                    )
                )
            }
        }
    }

    /**
     * Classifies an unknown code on the server and sends it to the matching check. A GK auth
     * failure stores a retry of this same classification and routes to GK authorization.
     */
    private fun processUnknownBarcode(barcode: String) {
        launchWithGKError(
            onError = {
                throw it.addAction(
                    action = {
                        processUnknownBarcode(barcode = barcode)
                    }
                )
            },
            onGKAuthError = {
                postRouteEvent(MarkingCheckScanRouteEvent.GkAuth)
                onGkAuthSuccess = { processUnknownBarcode(barcode = barcode) }
            }
        ) {
            // Loading is cleared before the branch runs, so the dialog or the next check starts
            // without the spinner still shown.
            val type = try {
                postLoadingState(true)
                getBarcodeTypeUseCase(barcode = barcode)
            } finally {
                postLoadingState(false)
            }

            // Any type other than the three handled here, including a null result if the use case
            // can return one, shows "product not found" with an "appeal to admin" message.
            when (type) {
                BarcodeType.ALCOHOL_STAMP -> {
                    userActionsLogger.send(
                        UserActionEvent(
                            level = UserActionEventLevel.INFO,
                            action = UserAction.SCANNER_BUTTON,
                            event = UserActionEventType.SCANNER_SCANNED_ALCOHOL_STAMP,
                        )
                    )

                    postAnalyticsEvent(event = AnalyticsEvent(name = MarkingCheckAnalyticEvent.ALCOHOL_MARK_SCAN.eventName))

                    // A stamp that matches no product is checked only when Init supplied a plu.
                    // Without one, the user is asked to scan the product barcode first.
                    val currentPlu = plu
                    if (currentPlu == null) {
                        showErrorMessage(
                            title = stateManager.productNotFound,
                            message = stateManager.scanProductBarcode
                        )
                    } else {
                        checkAlcoholStamp(
                            stamp = barcode,
                            plu = plu,
                        )
                    }
                }

                BarcodeType.ALCOHOL_BOX -> {
                    userActionsLogger.send(
                        UserActionEvent(
                            level = UserActionEventLevel.INFO,
                            action = UserAction.SCANNER_BUTTON,
                            event = UserActionEventType.SCANNER_SCANNED_ALCOHOL_BOX,
                        )
                    )

                    // A box code is checked even when plu is null. In that case checkAlcoholStamp
                    // skips its plu match and accepts whatever product the server returns.
                    checkAlcoholStamp(
                        stamp = barcode,
                        plu = plu
                    )
                }

                BarcodeType.CIS -> {
                    userActionsLogger.send(
                        UserActionEvent(
                            level = UserActionEventLevel.INFO,
                            action = UserAction.SCANNER_BUTTON,
                            event = UserActionEventType.SCANNER_SCANNED_PRODUCT_CIS,
                        )
                    )

                    postAnalyticsEvent(event = AnalyticsEvent(name = MarkingCheckAnalyticEvent.MARK_DATAMATRIX_SCAN.eventName))

                    // The plu passed is null, so checkProductCis shows any product the server
                    // resolves for this mark without comparing plu values.
                    checkProductCis(cis = barcode, plu = null)
                }

                else -> {
                    showErrorMessage(
                        title = stateManager.productNotFound,
                        message = stateManager.appealToAdmin
                    )
                }
            }
        }
    }

    /**
     * The check result becomes the alcohol result screen's data, unless a plu was given and the
     * server's product has a different plu. Both error handlers keep stamp and plu so a retry
     * repeats the same check.
     */
    private fun checkAlcoholStamp(stamp: String, plu: String?) {
        launchWithGKError(
            onError = {
                throw it.addAction(
                    action = {
                        checkAlcoholStamp(stamp = stamp, plu = plu)
                    }
                )
            },
            onGKAuthError = {
                postRouteEvent(MarkingCheckScanRouteEvent.GkAuth)
                onGkAuthSuccess = {
                    checkAlcoholStamp(stamp = stamp, plu = plu)
                }
            }
        ) {
            val alcoholProduct = try {
                postLoadingState(true)
                checkAlcoholUseCase(barcode = stamp, plu = plu)
            } finally {
                postLoadingState(false)
            }

            // Случай когда отсканировали другую акцицную марку
            // В сценарии алкогольной марки если plu != null
            if (plu != null && alcoholProduct.plu != plu) {
                showErrorMessage(message = stateManager.notCorrespondingCis)
                return@launchWithGKError
            }

            // Enum values are passed by name, and a null status code or accountingType becomes a
            // null string. Every mark returned by the server is copied as a series and number
            // pair.
            val data = MarkingCheckProductScreenData.MarkingCheckProduct.Alcohol(
                plu = alcoholProduct.plu,
                name = alcoholProduct.name,
                amcStatusCode = alcoholProduct.status.code?.name,
                message = alcoholProduct.status.message,
                supplier = alcoholProduct.supplier,
                supplierNumber = alcoholProduct.supplierNumber,
                orderNumber = alcoholProduct.orderNumber,
                ttnNumber = alcoholProduct.ttnNumber,
                ttnDate = alcoholProduct.ttnDate,
                accountingType = alcoholProduct.accountingType?.name,
                checkingState = alcoholProduct.checkingState.name,
                stamp = stamp,
                marks = alcoholProduct.marks.map { mark ->
                    MarkingCheckProductScreenData.MarkingCheckProduct.Alcohol.Mark(
                        series = mark.series,
                        number = mark.number
                    )
                }
            )

            postRouteEvent(MarkingCheckScanRouteEvent.Result(data = data))
        }
    }

    /**
     * Checks a DataMatrix code on the server and opens the marking result. Retries after an error
     * or after GK authorization repeat the check with the same cis and plu.
     */
    private fun checkProductCis(cis: String, plu: String?) {
        launchWithGKError(
            onError = {
                throw it.addAction(action = {
                    checkProductCis(cis = cis, plu = plu)
                })
            },
            onGKAuthError = {
                postRouteEvent(MarkingCheckScanRouteEvent.GkAuth)
                onGkAuthSuccess = {
                    checkProductCis(cis = cis, plu = plu)
                }

            }
        ) {
            val markingProduct = try {
                postLoadingState(true)
                checkDataMatrixUseCase(dataMatrix = cis)
            } finally {
                postLoadingState(false)
            }

            // A null name is treated as an unknown product, and the server's message text becomes
            // the dialog body.
            val isAbsentProduct = markingProduct.name == null
            val isDifferentProduct = plu != null && plu != markingProduct.plu

            // The absence check comes first, so a code with no product name shows productNotFound
            // even when its plu also differs from the expected one.
            when {
                isAbsentProduct -> {
                    showErrorMessage(
                        title = stateManager.productNotFound,
                        message = markingProduct.message,
                    )
                }

                // Случай когда отсканировали другую маркировку
                // В сценарии маркировочной единицы если plu != null
                isDifferentProduct -> {
                    showErrorMessage(message = stateManager.notCorrespondingCis)
                }

                else -> {
                    // The status is passed by its enum name, and each info entry from the server
                    // becomes a name and value pair in the same order.
                    val data = MarkingCheckProductScreenData.MarkingCheckProduct.Marking(
                        plu = markingProduct.plu,
                        name = markingProduct.name,
                        message = markingProduct.message,
                        status = markingProduct.status.name,
                        infoList = markingProduct.infoList.map { info ->
                            MarkingCheckProductScreenData.MarkingCheckProduct.Marking.Info(
                                name = info.name,
                                value = info.value
                            )
                        },
                    )

                    postRouteEvent(MarkingCheckScanRouteEvent.Result(data = data))
                }
            }
        }
    }

    /**
     * title is optional. A null message shows as an empty text, for example when the server
     * sends no text for a missing product.
     */
    private fun showErrorMessage(title: String? = null, message: String?) {
        postUiMessage(
            UiMessage.SimpleDialog(
                title = title,
                message = message.orEmpty()
            )
        )
    }

    /**
     * The string overload is what onInit uses for the open-screen event, while other calls pass a
     * full AnalyticsEvent to the second overload.
     */
    override fun postAnalyticsEvent(eventName: String) {
        analyticsDelegate.postAnalyticsEvent(eventName)
    }

    override fun postAnalyticsEvent(event: AnalyticsEvent) {
        analyticsDelegate.postAnalyticsEvent(event)
    }
}
