/*
 * Drives the product screen of the marking check. It keeps the current product and the kind of
 * code the next scan should be, turns each scanned barcode into a product lookup, an alcohol stamp
 * check or a CIS (DataMatrix) check, and posts UI state, dialogs, route events, analytics and
 * user-action logs. Product data arrives through Init or ScanScreenResult, or through a successful
 * lookup or check, and is turned into a domain Product that later scans are compared against by
 * plu. Each remote step runs in launchWithGKError. On a GK auth error the step stores itself in
 * onGkAuthSuccess and routes to GkAuth, and the GkAuthSuccess event replays it once. Other errors
 * are rethrown with an action that reruns the same step with the same arguments.
 */
package ru.x5.mrm.checks.markingCheck.ui.product

import org.koin.core.component.inject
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
import ru.x5.mrm.checks.markingCheck.domain.model.Product
import ru.x5.mrm.checks.markingCheck.ui.MarkingCheckAnalyticEvent
import ru.x5.mrm.checks.markingCheck.ui.marks.AlcoholMarksScreenData
import ru.x5.mrm.checks.markingCheck.ui.product.model.MarkingCheckProductRouteEvent
import ru.x5.mrm.checks.markingCheck.ui.product.model.MarkingCheckProductUIEvent
import ru.x5.mrm.checks.markingCheck.ui.product.model.MarkingCheckProductUIState
import ru.x5.mrm.checks.markingCheck.ui.scan.MarkingCheckScanUseCase
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

/**
 * The string "PRODUCT" is handed to the base screen view model unchanged. AnalyticsDelegate
 * members, such as postAnalyticsEvent, are delegated to an AnalyticsDelegateImpl bound to the
 * MARKING_CHECK category.
 */
class MarkingCheckProductViewModel : BaseScreenViewModel<
        MarkingCheckProductUIEvent,
        MarkingCheckProductUIState,
        MarkingCheckProductRouteEvent,
        MarkingCheckProductStateManager>("PRODUCT"),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.MARKING_CHECK) {

    /**
     * Last accepted product, or null until Init, ScanScreenResult or a successful lookup or check
     * sets it. While it is null, onNewBarcode treats every barcode as a product lookup. Once set,
     * its plu is what later stamps and CIS codes must match.
     */
    private var product: Product? = null
    /**
     * Decides both the scan route's use case and the branch onNewBarcode takes. It starts as ALL
     * and is switched to ALCOHOL_STAMP or PRODUCT_CIS by the product handlers. Nothing in this
     * class sets it back to ALL.
     */
    private var nextScanUseCase = MarkingCheckScanUseCase.ALL
    /**
     * True only while the screen was opened by Init with a ScannedDataMatrix. While it is true,
     * dismissing any error dialog closes the screen. Init and ScanScreenResult both reset it
     * first.
     */
    private var isLaunchedFromSmartScan = false
    /**
     * A single pending retry for the step that last hit a GK auth error. A newer auth error
     * overwrites it, so only the latest failed step is replayed.
     */
    private var onGkAuthSuccess: (() -> Unit)? = null

    private val fetchProductUseCase: FetchProductUseCase by inject()
    private val getBarcodeTypeUseCase: GetBarcodeTypeUseCase by inject()
    private val checkAlcoholUseCase: CheckAlcoholUseCase by inject()
    private val checkDataMatrixUseCase: CheckDataMatrixUseCase by inject()
    private val userActionsLogger: UserActionsLogger by inject()

    /**
     * The state manager is resolved from this view model's scope rather than injected, and it
     * builds every UI state and dialog text used below.
     */
    override fun initStateManager(): MarkingCheckProductStateManager {
        return scope.get<MarkingCheckProductStateManager>()
    }

    /**
     * Routes each UI event. CompleteClick always opens the scan screen with no product and the ALL
     * use case. ScanClick passes the current product's plu and name, both null when there is no
     * product, along with nextScanUseCase. MarksClick only acts for an alcohol product, mapping
     * its marks into screen data. For any other product type it does nothing.
     */
    override fun handleUIEvent(event: MarkingCheckProductUIEvent) {
        when (event) {
            is MarkingCheckProductUIEvent.Init -> onInit(event)
            is MarkingCheckProductUIEvent.BackClick -> postRouteEvent(MarkingCheckProductRouteEvent.Back)
            is MarkingCheckProductUIEvent.CompleteClick -> postRouteEvent(
                MarkingCheckProductRouteEvent.Scan(
                    plu = null,
                    productName = null,
                    scanUseCase = MarkingCheckScanUseCase.ALL,
                )
            )

            is MarkingCheckProductUIEvent.ScanClick -> postRouteEvent(
                MarkingCheckProductRouteEvent.Scan(
                    plu = product?.plu,
                    productName = product?.name,
                    scanUseCase = nextScanUseCase,
                )
            )

            is MarkingCheckProductUIEvent.MarksClick -> {
                (product as? Product.Alcohol)?.let { product ->
                    postRouteEvent(
                        MarkingCheckProductRouteEvent.Marks(
                            title = product.orderNumber.getOrDummy(),
                            marks = product.marks.map { mark ->
                                AlcoholMarksScreenData.Mark(
                                    series = mark.series,
                                    number = mark.number,
                                )
                            }
                        )
                    )
                }
            }

            is MarkingCheckProductUIEvent.ScanScreenResult -> onScanScreenResult(event)
            is MarkingCheckProductUIEvent.NewBarcode -> onNewBarcode(event)
            is MarkingCheckProductUIEvent.GkAuthSuccess -> {
                // If no retry is pending, the safe call makes a GkAuthSuccess event do nothing.
                onGkAuthSuccess?.invoke()
                // Clearing after the call means a later GkAuthSuccess cannot replay the same step
                // a second time.
                onGkAuthSuccess = null
            }
        }
    }

    /**
     * Product payloads are shown directly. A ScannedDataMatrix carries only a raw code, so the
     * product has to be looked up first.
     */
    private fun onInit(event: MarkingCheckProductUIEvent.Init) {
        // Reset first so a previous smart-scan launch cannot make later dialogs close the screen.
        isLaunchedFromSmartScan = false
        when (val data = event.data) {
            is MarkingCheckProductScreenData.MarkingCheckProduct.Alcohol,
            is MarkingCheckProductScreenData.MarkingCheckProduct.Marking,
            is MarkingCheckProductScreenData.MarkingCheckProduct.Simple -> updateProduct(data)

            is MarkingCheckProductScreenData.ScannedDataMatrix -> {
                // Set before loading so that any error dialog raised during the lookup routes Back
                // on dismiss.
                isLaunchedFromSmartScan = true
                // The raw value is looked up as if it had been scanned as a DataMatrix.
                loadProductData(data.value)
            }
        }
    }

    /**
     * Result returned by the scan screen. A product payload replaces the current product, and a
     * ScannedDataMatrix result is ignored here.
     */
    private fun onScanScreenResult(event: MarkingCheckProductUIEvent.ScanScreenResult) {
        // After a return from the scan screen, dialogs no longer close this screen, even if it was
        // opened from a smart scan.
        isLaunchedFromSmartScan = false
        when (val data = event.data) {
            is MarkingCheckProductScreenData.MarkingCheckProduct.Alcohol,
            is MarkingCheckProductScreenData.MarkingCheckProduct.Marking,
            is MarkingCheckProductScreenData.MarkingCheckProduct.Simple -> updateProduct(data)

            is MarkingCheckProductScreenData.ScannedDataMatrix -> Unit
        }
    }

    /**
     * Handles a barcode scanned while this screen is open. Without a product, the barcode is
     * looked up. With a product, the PRODUCT_CIS and ALCOHOL_STAMP use cases accept only a
     * detected barcode whose format is in the use case's barcodeFormats, and every other use case
     * falls back to a lookup.
     */
    private fun onNewBarcode(event: MarkingCheckProductUIEvent.NewBarcode) {
        // The product is captured when the event arrives, so the branch below and the plu passed
        // on use that value even if the field changes while the coroutine runs.
        val product = product
        val barcode = event.barcode
        launchWithGKError(
            block = {
                try {
                    // The finally block below clears the loading flag even when the block throws.
                    postLoadingState(true)
                    if (product == null) {
                        processBarcode(barcode)
                    } else {
                        // Only the two scan-specific use cases constrain what may be scanned next.
                        // Any other value, such as the initial ALL, goes to processBarcode.
                        when (nextScanUseCase) {
                            MarkingCheckScanUseCase.PRODUCT_CIS -> {
                                // A barcode that is not a UiDetectedBarcode, or whose format is
                                // outside the allowed set, gets a prompt dialog instead of a
                                // check.
                                if (barcode is UiDetectedBarcode &&
                                    barcode.format in nextScanUseCase.barcodeFormats
                                ) {
                                    // The current product's plu is passed so that a CIS belonging
                                    // to another product shows the mismatch dialog.
                                    checkProductCis(
                                        cis = barcode.value,
                                        plu = product.plu
                                    )
                                } else {
                                    // The dialog has no title and asks for the product mark. The
                                    // current product and use case stay as they were.
                                    showErrorMessage(
                                        title = null,
                                        message = stateManager.getPleaseScanProductMark(),
                                    )
                                }
                            }

                            // Same gate as the CIS branch, but for the alcohol stamp formats and
                            // prompt.
                            MarkingCheckScanUseCase.ALCOHOL_STAMP -> {
                                if (barcode is UiDetectedBarcode &&
                                    barcode.format in nextScanUseCase.barcodeFormats
                                ) {
                                    // The stamp is checked against the current product's plu.
                                    checkAlcoholStamp(
                                        stamp = barcode.value,
                                        plu = product.plu,
                                    )
                                } else {
                                    // Untitled dialog asking for the alcohol mark.
                                    showErrorMessage(
                                        title = null,
                                        message = stateManager.getPleaseScanAlcoholMark()
                                    )
                                }
                            }

                            else -> processBarcode(barcode)
                        }
                    }
                } finally {
                    // Runs even after a failure, so the loading indicator never stays on.
                    postLoadingState(false)
                }
            },
            onError = { exception ->
                throw exception.addAction {
                    // The attached action replays the whole event, so the branch is chosen again
                    // from the product current at that time.
                    onNewBarcode(event)
                }
            },
            onGKAuthError = {
                onGkAuthSuccess = { onNewBarcode(event) }
                postRouteEvent(MarkingCheckProductRouteEvent.GkAuth)
            },
        )
    }

    /**
     * Dispatches screen data to its per-type converter. Each converter stores the product and
     * posts its UI state.
     */
    private fun updateProduct(product: MarkingCheckProductScreenData.MarkingCheckProduct) {
        when (product) {
            is MarkingCheckProductScreenData.MarkingCheckProduct.Alcohol -> onInitAlcoholProduct(
                product
            )

            is MarkingCheckProductScreenData.MarkingCheckProduct.Marking -> onInitMarkingProduct(
                product
            )

            is MarkingCheckProductScreenData.MarkingCheckProduct.Simple -> onInitSimpleProduct(
                product
            )
        }
    }

    /**
     * Builds the domain alcohol product from screen data. Enum fields are parsed with valueOf,
     * which throws IllegalArgumentException for a string that is not an exact constant name. The
     * nullable status code and accounting type stay null when they are absent.
     */
    private fun onInitAlcoholProduct(product: MarkingCheckProductScreenData.MarkingCheckProduct.Alcohol) {
        val alcoholProduct = Product.Alcohol(
            plu = product.plu,
            name = product.name,
            status = Product.Alcohol.Status(
                code = product.amcStatusCode?.let(Product.Alcohol.Status.AmcCode::valueOf),
                message = product.message,
            ),
            supplier = product.supplier,
            supplierNumber = product.supplierNumber,
            orderNumber = product.orderNumber,
            ttnNumber = product.ttnNumber,
            ttnDate = product.ttnDate,
            accountingType = product.accountingType?.let(Product.Alcohol.AccountingType::valueOf),
            checkingState = Product.Alcohol.CheckingState.valueOf(product.checkingState),
            marks = product.marks.map { mark ->
                Product.Alcohol.Mark(
                    series = mark.series,
                    number = mark.number,
                )
            }
        )
        // Only NEED_TO_SCAN_AM changes the next scan to an alcohol stamp. Any other checking state
        // leaves nextScanUseCase at whatever it already was.
        if (alcoholProduct.checkingState == Product.Alcohol.CheckingState.NEED_TO_SCAN_AM) {
            nextScanUseCase = MarkingCheckScanUseCase.ALCOHOL_STAMP
        }
        this.product = alcoholProduct
        // The stamp from the screen data is passed along with the product, so the state manager
        // can show which stamp was checked.
        postUiState(stateManager.update(alcoholProduct, product.stamp))
    }

    /**
     * Builds the domain marking product. Its status goes through valueOf, so an unknown name
     * throws. This path never changes nextScanUseCase.
     */
    private fun onInitMarkingProduct(product: MarkingCheckProductScreenData.MarkingCheckProduct.Marking) {
        val markingProduct = Product.Marking(
            plu = product.plu,
            name = product.name,
            message = product.message,
            status = Product.Marking.MarkStatus.valueOf(product.status),
            infoList = product.infoList.map { info ->
                Product.Marking.Info(
                    name = info.name,
                    value = info.value,
                )
            }
        )
        this.product = markingProduct
        postUiState(stateManager.update(markingProduct))
    }

    /**
     * A simple product is copied field by field, including its hasAlcoholStamp and hasCis flags.
     */
    private fun onInitSimpleProduct(product: MarkingCheckProductScreenData.MarkingCheckProduct.Simple) {
        val simpleProduct = Product.Simple(
            plu = product.plu,
            name = product.name,
            hasAlcoholStamp = product.hasAlcoholStamp,
            hasCis = product.hasCis,
        )
        // A product that carries a CIS makes the next scan expect a product mark. Without one,
        // nextScanUseCase is left unchanged.
        if (simpleProduct.hasCis) {
            nextScanUseCase = MarkingCheckScanUseCase.PRODUCT_CIS
        }
        this.product = simpleProduct
        postUiState(stateManager.update(simpleProduct))
    }

    /**
     * Looks up a product by the raw barcode value. A null result passes the value on to type
     * detection. A found product is then routed by its flags, with hasAlcoholStamp checked before
     * hasCis. A product with both flags therefore goes to the alcohol stamp check, using the
     * scanned value as the stamp.
     */
    private suspend fun processBarcode(barcode: UiBarcode) {
        // Runs inside the caller's coroutine, so its failures reach the caller's error handlers.
        val scannedProduct = fetchProductUseCase(barcode.value)
        when {
            // No product matched, so the barcode's type is detected separately.
            scannedProduct == null -> {
                processUnknownBarcode(barcode.value)
            }

            else -> {
                // Logged once for every barcode that resolves to a product, before the branch
                // below decides what happens next.
                postAnalyticsEvent(AnalyticsEvent(MarkingCheckAnalyticEvent.PRODUCT_SCAN.eventName))
                when {
                    // The plu of the product just found is passed, so the checked stamp must
                    // belong to that same product.
                    scannedProduct.hasAlcoholStamp -> checkAlcoholStamp(
                        stamp = barcode.value,
                        plu = scannedProduct.plu,
                    )

                    // For a CIS product, the scanned code itself can be the mark only when it came
                    // in as a DataMatrix.
                    scannedProduct.hasCis -> {
                        // False for a barcode that is not a UiDetectedBarcode, as well as for any
                        // format other than DATA_MATRIX.
                        val isDataMatrix =
                            (barcode as? UiDetectedBarcode)?.format == UiBarcodeFormat.DATA_MATRIX
                        if (isDataMatrix) {
                            // The mark analytics event is sent only on this direct DataMatrix
                            // path.
                            postAnalyticsEvent(AnalyticsEvent(MarkingCheckAnalyticEvent.MARK_DATAMATRIX_SCAN.eventName))
                            // The CIS check does not change product by itself. Product is replaced
                            // only if the check's result passes the name and plu tests.
                            checkProductCis(
                                cis = barcode.value,
                                plu = scannedProduct.plu,
                            )
                        } else {
                            // The product was found by an ordinary barcode, so the product is
                            // shown and the next scan must be its CIS.
                            nextScanUseCase = MarkingCheckScanUseCase.PRODUCT_CIS
                            product = scannedProduct
                            postUiState(stateManager.update(scannedProduct))
                        }
                    }

                    else -> {
                        // A product with neither flag is shown as is, and nextScanUseCase is not
                        // touched.
                        product = scannedProduct
                        postUiState(stateManager.update(scannedProduct))
                    }
                }
            }
        }
    }

    /**
     * Asks for the barcode's type and acts on it. An ALCOHOL_STAMP needs a current product plu,
     * and without one it shows a "scan the product barcode" dialog. An ALCOHOL_BOX is checked even
     * with no plu. A CIS is checked with no plu at all, so no mismatch test applies. Any other
     * type shows a "not found, contact the administrator" dialog.
     */
    private fun processUnknownBarcode(barcode: String) {
        launchWithGKError(
            block = {
                val type = try {
                    postLoadingState(true)
                    getBarcodeTypeUseCase(barcode = barcode)
                } finally {
                    postLoadingState(false)
                }
                when (type) {
                    BarcodeType.ALCOHOL_STAMP -> {
                        // Logged as an alcohol stamp scan before it is known whether a product is
                        // present to check it against.
                        userActionsLogger.send(
                            UserActionEvent(
                                level = UserActionEventLevel.INFO,
                                action = UserAction.SCANNER_BUTTON,
                                event = UserActionEventType.SCANNER_SCANNED_ALCOHOL_STAMP,
                            )
                        )
                        postAnalyticsEvent(AnalyticsEvent(MarkingCheckAnalyticEvent.ALCOHOL_MARK_SCAN.eventName))
                        // Read when the type is known, not when the scan arrived.
                        val plu = product?.plu
                        if (plu == null) {
                            // The title says the product was not found and the message asks for
                            // the product barcode first.
                            showErrorMessage(
                                stateManager.getProductNotFound(),
                                stateManager.getScanProductBarcode()
                            )
                        } else {
                            // The stamp must belong to the current product, or the mismatch dialog
                            // is shown.
                            checkAlcoholStamp(
                                stamp = barcode,
                                plu = plu,
                            )
                        }
                    }

                    // A box code goes to the same stamp check, and a null plu skips the mismatch
                    // test there.
                    BarcodeType.ALCOHOL_BOX -> {
                        userActionsLogger.send(
                            UserActionEvent(
                                level = UserActionEventLevel.INFO,
                                action = UserAction.SCANNER_BUTTON,
                                event = UserActionEventType.SCANNER_SCANNED_ALCOHOL_BOX,
                            )
                        )
                        // With a null plu, any alcohol product returned replaces the current
                        // product.
                        checkAlcoholStamp(
                            stamp = barcode,
                            plu = product?.plu,
                        )
                    }

                    // This branch sends the DataMatrix analytics event in addition to the
                    // user-action log.
                    BarcodeType.CIS -> {
                        userActionsLogger.send(
                            UserActionEvent(
                                level = UserActionEventLevel.INFO,
                                action = UserAction.SCANNER_BUTTON,
                                event = UserActionEventType.SCANNER_SCANNED_PRODUCT_CIS
                            )
                        )
                        postAnalyticsEvent(AnalyticsEvent(MarkingCheckAnalyticEvent.MARK_DATAMATRIX_SCAN.eventName))
                        // A null plu makes isDifferentProduct false in checkProductCis, so a named
                        // product from this CIS is accepted even when another product is current.
                        checkProductCis(
                            cis = barcode,
                            plu = null,
                        )
                    }

                    else -> showErrorMessage(
                        stateManager.getProductNotFound(),
                        stateManager.getAppealToAdmin()
                    )
                }
            },
            onError = { exception ->
                throw exception.addAction {
                    // The retry repeats type detection for the same raw value.
                    processUnknownBarcode(barcode)
                }
            },
            onGKAuthError = {
                postRouteEvent(MarkingCheckProductRouteEvent.GkAuth)
                onGkAuthSuccess = { processUnknownBarcode(barcode) }
            },
        )
    }

    /**
     * Checks an alcohol stamp, optionally against an expected plu. GK HTTP errors with codes 404
     * to 422 inclusive are logged and shown as a dialog, and the block then stops. Every other
     * failure is rethrown to onError. For example, a 404 gives a dialog, while a 500 is logged and
     * rethrown with a retry action.
     */
    private fun checkAlcoholStamp(stamp: String, plu: String?) {
        launchWithGKError(
            block = {
                val alcoholProduct = try {
                    // The finally block clears this flag on success, on the early return and on a
                    // rethrow alike.
                    postLoadingState(true)
                    // Because onFailure is inline, the return inside it leaves the launched block
                    // and the throw reaches onError. As a result, getOrNull only ever returns a
                    // successful result.
                    runCatching { checkAlcoholUseCase(barcode = stamp, plu = plu) }
                        .onFailure { throwable ->
                            when (throwable) {
                                is GkHttpException -> {
                                    // GK responses 404..422 are shown in a dialog, other errors go to onError
                                    when (throwable.responseCode) {
                                        in 404..422 -> {
                                            // The user-action type is the constant whose name
                                            // equals the formatted GK message, and
                                            // SCANNER_UNKNOWN_ERROR is used when none matches.
                                            userActionsLogger.send(
                                                UserActionEvent(
                                                    level = UserActionEventLevel.ERROR,
                                                    action = UserAction.SCANNER_BUTTON,
                                                    event = UserActionEventType.values().firstOrNull { type ->
                                                        type.name == throwable.errorMessage.orEmpty().formatGkMessage()
                                                    } ?: UserActionEventType.SCANNER_UNKNOWN_ERROR,
                                                )
                                            )
                                            // The title comes from the state manager's GK system
                                            // text and the body is the formatted GK message.
                                            showErrorMessage(
                                                stateManager.getGkSystem(),
                                                throwable.errorMessage.orEmpty().formatGkMessage()
                                            )
                                            // Ends the block here, so no product update happens,
                                            // while the finally block still turns loading off.
                                            return@launchWithGKError
                                        }
                                    }
                                }
                            }
                            // Failures that are not GK errors, or GK errors outside 404 to 422,
                            // propagate to onError.
                            throw throwable
                        }
                        .getOrNull()
                } finally {
                    postLoadingState(false)
                }

                if (alcoholProduct != null) {
                    // Logged once a result exists, before the plu test, so a mismatched stamp is
                    // logged as a scan too.
                    userActionsLogger.send(
                        UserActionEvent(
                            level = UserActionEventLevel.INFO,
                            action = UserAction.SCANNER_BUTTON,
                            event = UserActionEventType.SCANNER_SCANNED_ALCOHOL_STAMP,
                        )
                    )
                    // For example, with an expected plu of "100" and a returned plu of "200", the
                    // mismatch dialog is shown and the current product is kept. A null plu never
                    // counts as a mismatch.
                    val isDifferentProduct = plu != null && alcoholProduct.plu != plu
                    when {
                        isDifferentProduct -> showErrorMessage(
                            null,
                            stateManager.getNotCorrespondingCis()
                        )

                        else -> {
                            if (
                                alcoholProduct.checkingState ==
                                Product.Alcohol.CheckingState.NEED_TO_SCAN_AM
                            ) {
                                // As in onInitAlcoholProduct, only NEED_TO_SCAN_AM redirects the
                                // next scan, and other states keep the previous use case.
                                nextScanUseCase = MarkingCheckScanUseCase.ALCOHOL_STAMP
                            }
                            // The checked stamp is kept with the state, so the screen can show it
                            // next to the product.
                            product = alcoholProduct
                            postUiState(stateManager.update(alcoholProduct, stamp))
                        }
                    }
                }
            },
            onError = {
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.ERROR,
                        action = UserAction.SCANNER_BUTTON,
                        event = UserActionEventType.values().firstOrNull { type -> type.name == it.message.orEmpty() }
                            ?: UserActionEventType.SCANNER_UNKNOWN_ERROR
                    )
                )
                throw it.addAction {
                    // Before rethrowing, onError logs an ERROR action typed by matching the
                    // exception message to a constant name. The attached action reruns the check
                    // with the same stamp and plu.
                    checkAlcoholStamp(stamp, plu)
                }
            },
            onGKAuthError = {
                postRouteEvent(MarkingCheckProductRouteEvent.GkAuth)
                onGkAuthSuccess = { checkAlcoholStamp(stamp, plu) }
            },
        )
    }

    /**
     * Checks a CIS code. Only the code is sent to the use case, and the plu is used afterwards to
     * compare against the result. GK errors follow the same 404 to 422 dialog rule as the stamp
     * check.
     */
    private fun checkProductCis(cis: String, plu: String?) {
        launchWithGKError(
            block = {
                val markingProduct = try {
                    // Paired with the finally block below, so loading is cleared on every exit.
                    postLoadingState(true)
                    // The same inline onFailure pattern applies: the GK 404 to 422 codes return
                    // early and everything else throws.
                    runCatching { checkDataMatrixUseCase(dataMatrix = cis) }
                        .onFailure { throwable ->
                            when (throwable) {
                                is GkHttpException -> {
                                    // GK responses 404..422 are shown in a dialog, other errors go to onError
                                    when (throwable.responseCode) {
                                        in 404..422 -> {
                                            // The event is chosen by exact name match against the
                                            // formatted GK message, with SCANNER_UNKNOWN_ERROR as
                                            // the default.
                                            userActionsLogger.send(
                                                UserActionEvent(
                                                    level = UserActionEventLevel.ERROR,
                                                    action = UserAction.SCANNER_BUTTON,
                                                    event = UserActionEventType.values().firstOrNull { type ->
                                                        type.name == throwable.errorMessage.orEmpty().formatGkMessage()
                                                    } ?: UserActionEventType.SCANNER_UNKNOWN_ERROR,
                                                )
                                            )
                                            // The dialog uses the GK system title and the
                                            // formatted server message.
                                            showErrorMessage(
                                                stateManager.getGkSystem(),
                                                throwable.errorMessage.orEmpty().formatGkMessage()
                                            )
                                            // Leaves the block without touching product, after the
                                            // dialog has been posted.
                                            return@launchWithGKError
                                        }
                                    }
                                }
                            }
                            // Sends every other failure to onError.
                            throw throwable
                        }
                        .getOrNull()
                } finally {
                    postLoadingState(false)
                }

                if (markingProduct != null) {
                    // A result with no name counts as an unknown product. This test comes before
                    // the plu test, so an unnamed result never shows the mismatch dialog.
                    val isAbsentProduct = markingProduct.name == null
                    // A null plu, as when the type was detected as CIS, disables the comparison.
                    val isDifferentProduct = plu != null && markingProduct.plu != plu
                    // Logged for every result, including ones rejected below.
                    userActionsLogger.send(
                        UserActionEvent(
                            level = UserActionEventLevel.INFO,
                            action = UserAction.SCANNER_BUTTON,
                            event = UserActionEventType.SCANNER_SCANNED_PRODUCT_CIS,
                        )
                    )
                    // Results are tested in order: an unnamed product first, then a plu mismatch,
                    // then acceptance.
                    when {
                        // The server's message on the result becomes the dialog body.
                        isAbsentProduct -> showErrorMessage(
                            stateManager.getProductNotFound(),
                            markingProduct.message
                        )

                        // The current product stays shown and the dialog has no title.
                        isDifferentProduct -> showErrorMessage(
                            null,
                            stateManager.getNotCorrespondingCis(),
                        )

                        else -> {
                            // Accepting a CIS result replaces the product but does not change
                            // nextScanUseCase.
                            product = markingProduct
                            postUiState(stateManager.update(markingProduct))
                        }
                    }
                }
            },
            onError = {
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.ERROR,
                        action = UserAction.SCANNER_BUTTON,
                        event = UserActionEventType.values().firstOrNull { type -> type.name == it.message.toString() }
                            ?: UserActionEventType.SCANNER_UNKNOWN_ERROR
                    )
                )
                throw it.addAction {
                    // The retry repeats the check with the same code and plu. The log before it
                    // matches the exception message's text against constant names.
                    checkProductCis(cis, plu)
                }
            },
            onGKAuthError = {
                postRouteEvent(MarkingCheckProductRouteEvent.GkAuth)
                onGkAuthSuccess = { checkProductCis(cis, plu) }
            },
        )
    }

    /**
     * Shows a simple dialog. A null message becomes an empty string. When the screen came from a
     * smart scan, dismissing the dialog closes the screen, so an error on that path returns the
     * user to where they came from.
     */
    private fun showErrorMessage(title: String?, message: String?) {
        postUiMessage(
            UiMessage.SimpleDialog(
                title = title,
                message = message.orEmpty(),
                dismissListener = {
                    if (isLaunchedFromSmartScan) {
                        postRouteEvent(MarkingCheckProductRouteEvent.Back)
                    }
                },
            )
        )
    }

    /**
     * Runs the smart-scan lookup through launchWithError, which takes no GK-auth handler here, so
     * no onGkAuthSuccess retry is stored for the lookup itself. Failures are rethrown with an
     * action that reruns the whole load.
     */
    private fun loadProductData(value: String) {
        launchWithError(
            block = {
                try {
                    postLoadingState(true)
                    // Wrapping the value as a detected DataMatrix lets processBarcode check a
                    // found CIS product straight away instead of waiting for another scan.
                    val barcode = UiDetectedBarcode(value, UiBarcodeFormat.DATA_MATRIX)
                    processBarcode(barcode)
                } finally {
                    postLoadingState(false)
                }
            },
            onError = { exception ->
                throw exception.addAction {
                    // The retry reuses the same raw value and rebuilds the barcode.
                    loadProductData(value)
                }
            },
        )
    }
}
