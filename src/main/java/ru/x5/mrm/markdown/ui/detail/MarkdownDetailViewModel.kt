/*
 * Runs the detail screen for marking down one product. It holds the product being edited, checks
 * each scanned or typed code through DetailScanChecker, and validates price, quantity and
 * expiration date before the markdown is created. Every UI event arrives at handleUIEvent and goes
 * to one handler. Handlers that change data mutate currentProduct in place or replace it, then
 * post a state built by stateManager. Work that can fail on the GK side runs through
 * launchWithGKError. A generic failure is rethrown with a retry action attached, and a GK auth
 * failure stores a retry in afterAuthGkSuccess and opens the auth screen. That retry runs when
 * GkAuthSuccess arrives.
 */
package ru.x5.mrm.markdown.ui.detail

import java.time.LocalDate
import kotlin.math.max
import kotlinx.coroutines.launch
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.ktx.getOrEmpty
import ru.x5.mrm.markdown.domain.CisData
import ru.x5.mrm.markdown.domain.FetchCheckMarkingExpirationDateUseCase
import ru.x5.mrm.markdown.domain.MarkdownInGK
import ru.x5.mrm.markdown.domain.MarkdownInteractor
import ru.x5.mrm.markdown.domain.MarkdownProduct
import ru.x5.mrm.markdown.domain.MarkdownProductType
import ru.x5.mrm.markdown.domain.MarkdownProductType.Companion.getProductTypeName
import ru.x5.mrm.markdown.domain.MarkdownRestrictions
import ru.x5.mrm.markdown.domain.MarkdownTypedProduct
import ru.x5.mrm.markdown.domain.MarkedProductWithExpirationDate
import ru.x5.mrm.markdown.ui.DetailScanChecker
import ru.x5.mrm.markdown.ui.DetailScanCheckerResult
import ru.x5.mrm.markdown.ui.MarkdownAnalyticEvents
import ru.x5.mrm.markdown.ui.detail.model.MarkdownDetailRouteEvent
import ru.x5.mrm.markdown.ui.detail.model.MarkdownDetailUIEvent
import ru.x5.mrm.markdown.ui.detail.model.MarkdownDetailUIState
import ru.x5.mrm.markdown.ui.detail.model.MarkdownPriceErrorType
import ru.x5.mrm.markdown.ui.scan.MarkdownDetailScanData
import ru.x5.una.features.scan.common.domain.Barcode
import ru.x5.una.features.scan.common.domain.BarcodeFormat
import ru.x5.una.features.scan.common.domain.DetectedBarcode
import ru.x5.una.features.scan.common.ui.model.mapper.BarcodeMapper
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation
import ru.x5.una.providers.userPermission.provider.UserPermissionProvider
import ru.x5.una.providers.userPermission.types.expirationDates.ExpirationDatesPermissionType

/**
 * Screen view model typed by its UI event, UI state, route event and state manager. Analytics
 * calls such as postAnalyticsEvent are delegated to an AnalyticsDelegateImpl fixed to the MARKDOWN
 * category, so every event posted here falls under that category.
 */
class MarkdownDetailViewModel :
    BaseScreenViewModel<MarkdownDetailUIEvent, MarkdownDetailUIState, MarkdownDetailRouteEvent, MarkdownDetailStateManager>(
        TAG
    ),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.MARKDOWN) {
    companion object {
        /**
         * Passed to the base view model constructor as this screen's tag.
         */
        private const val TAG: String = "DETAIL"
    }

    /**
     * The base class calls this to obtain stateManager from the scope, and every UI state posted
     * in this class is built by that manager.
     */
    override fun initStateManager() = scope.get<MarkdownDetailStateManager>()

    /**
     * Dependencies read with scope.get are resolved when the view model is constructed, while the
     * ones delegated to scope.inject resolve on first access.
     */
    internal val interactor: MarkdownInteractor = scope.get()
    private val detailScanChecker: DetailScanChecker = scope.get()
    internal val userActionsLogger: UserActionsLogger by scope.inject()
    private val userPermissionProvider: UserPermissionProvider by scope.inject()
    private val fetchCheckMarkingExpirationDateUseCase: FetchCheckMarkingExpirationDateUseCase =
        scope.get()
    internal val markdownsCreated: MutableSet<MarkdownInGK> = mutableSetOf()
    internal val currentMarkdownsCreated: MutableSet<MarkdownInGK> = mutableSetOf()
    /**
     * Evaluated once during construction, which forces the lazily injected userPermissionProvider
     * to resolve at that moment. A permission change afterwards is not seen by createMarkdown,
     * check, handleInitFromExpirationDates or handleCisNotScanned, which all read this value.
     */
    internal val isExpirationDatesPermissionGranted =
        userPermissionProvider.isGranted(ExpirationDatesPermissionType.EXPIRATION_DATES_NEW_FIELDS_PD)

    /**
     * Maps each event type to exactly one handler. Handlers that call the interactor or the scan
     * checker start coroutines and return at once. The price and quantity handlers only write into
     * currentProduct and post nothing.
     */
    override fun handleUIEvent(event: MarkdownDetailUIEvent) {
        when (event) {
            is MarkdownDetailUIEvent.Init -> handleInit(event)
            is MarkdownDetailUIEvent.BackClick -> handleBackClick()
            is MarkdownDetailUIEvent.ScanClick -> handleScanClick()
            is MarkdownDetailUIEvent.Create -> handleCreate()
            is MarkdownDetailUIEvent.CisNotScanned -> handleCisNotScanned()
            is MarkdownDetailUIEvent.DeleteCisOrAlcoholStamp -> handleDeleteCisOrAlcoholStamp()
            is MarkdownDetailUIEvent.PriceChange -> handlePriceChange(event)
            is MarkdownDetailUIEvent.QuantityChange -> handleQuantityChange(event)
            is MarkdownDetailUIEvent.RestoreAlcoholStamp -> handleRestoreAlcoholStamp()
            is MarkdownDetailUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
            is MarkdownDetailUIEvent.PriceErrorChange -> handlePriceErrorChange(event)
            is MarkdownDetailUIEvent.QuantityErrorChange -> handleQuantityErrorChange(event)
            is MarkdownDetailUIEvent.ScanResult -> handleScanResult(event)
            is MarkdownDetailUIEvent.DetailScanResult -> handleDetailScanResult(event)
            is MarkdownDetailUIEvent.DetailScanDeleteResult -> handleDetailScanDeleteResult(event)
            is MarkdownDetailUIEvent.GenerateFakeCises -> handleGenerateFakeCises(event)
            is MarkdownDetailUIEvent.InitFromExpirationDates -> handleInitFromExpirationDates(event)
            is MarkdownDetailUIEvent.ExpirationDateChange -> handleExpirationDateChange(event)
            is MarkdownDetailUIEvent.AddExpirationDateToCis -> handleAddExpirationDateToCis(event)
        }
    }

    /**
     * Records a date the user entered for one code, on the product carried by the event. For a
     * piece marked product, the CIS is added to scannedCises only when a date is given, so each
     * CIS added here has a matching date entry and a null date leaves that product unchanged. For
     * a weight marked product, the date is stored even when it is null, which clears an earlier
     * date. Any other product type is left as is.
     */
    private fun handleAddExpirationDateToCis(event: MarkdownDetailUIEvent.AddExpirationDateToCis) {
        val currentProduct = event.typedProduct
        when (currentProduct) {
            is MarkdownTypedProduct.PieceMarkedProduct -> {
                if (event.expirationDate != null) {
                    currentProduct.markedProductWithExpirationDateList.add(
                        MarkedProductWithExpirationDate(
                            plu = currentProduct.product.plu,
                            cis = event.cis,
                            expirationDate = event.expirationDate
                        ))
                    currentProduct.scannedCises.add(CisData(event.cis))
                }
            }

            is MarkdownTypedProduct.WeightMarkedProduct -> {
                currentProduct.expirationDate =  event.expirationDate
            }

            else -> {}
        }
        // The product from the event replaces currentProduct for every type, including the types
        // the when above ignores.
        this.currentProduct = currentProduct
        postUiState(stateManager.updateProduct(currentProduct))

    }

    /**
     * The entered date lives only in UI state. check and getMarkedProductWithExpirationDateList
     * later read it through uiState.value.expirationDate.
     */
    private fun handleExpirationDateChange(event: MarkdownDetailUIEvent.ExpirationDateChange) {
        postUiState(stateManager.expirationDateChange(event.expirationDate))
    }

    /**
     * Both references are set in init. handleBackClick compares them with != to decide whether
     * leaving needs a confirmation. Scan and delete results assign a new value to currentProduct
     * only.
     */
    internal var currentProduct: MarkdownTypedProduct? = null
    internal var originalProduct: MarkdownTypedProduct? = null

    /**
     * True when init received a basket product id, false otherwise.
     */
    internal var isFromBasket: Boolean = false
    /**
     * Set only by handleInitFromExpirationDates and reset by handleInit. check requires an
     * expiration date only while this is true.
     */
    private var isExpirationDateTask = false
    /**
     * Holds the retry for the last operation stopped by a GK auth error, and only the most recent
     * one is kept. handleGkAuthSuccess invokes it without clearing it, so a second auth success
     * repeats the same retry.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    /**
     * Entry point when the screen is opened from the expiration dates flow. The product is looked
     * up by PLU instead of being passed in. Failures anywhere in the lookup are caught here and
     * shown as a plain dialog with the exception message. This path uses plain launch, so a GK
     * auth error during the lookup does not open the auth screen.
     */
    private fun handleInitFromExpirationDates(event: MarkdownDetailUIEvent.InitFromExpirationDates) {
        val kmp: DataFromExpirationDatesKmp = event.dataFromExpirationDatesKmp
        isExpirationDateTask = true
        launch {
            try {
                // init hands its own work to launchWithGKError and manages its own loading flag.
                // This flag therefore covers the product lookup started here.
                postLoadingState(true)
                loadProductByPlu(
                    plu = kmp.plu,
                    markFlag = kmp.markFlag,
                    quantity = kmp.quantity,
                    dataMatrix = kmp.dataMatrix,
                )
                // A date from the expiration dates flow is applied only to an unmarked product and
                // only with the permission. Marked products get their dates from their codes
                // instead.
                if (!kmp.markFlag && isExpirationDatesPermissionGranted) {
                    postUiState(stateManager.expirationDateChange(kmp.expirationDate))
                }
                postLoadingState(false)
            } catch (e: Throwable) {
                postLoadingState(false)
                showErrorMessage(message = e.message.toString())
            }
        }
    }

    /**
     * Fetches the product from GK. A missing product or PLU shows the not found message. Otherwise
     * the restrictions are checked in a fixed order: blocked by the system, then zero price, then
     * no minimum retail price. Only the first one that applies is reported. An allowed product is
     * turned into a typed product and handed to init, together with the quantity and data matrix,
     * so firstCisOrStampValidation can apply them.
     */
    private suspend fun loadProductByPlu(
        plu: String,
        markFlag: Boolean,
        quantity: Float?,
        dataMatrix: String?,
    ) {
        val product = interactor.getProductFromGK(plu)
        val productPlu = product?.plu
        if (product != null && productPlu != null) {
            val productRestrictions = MarkdownRestrictions.defineMarkdownRestrictions(gkProduct = product)

            when {
                productRestrictions.notAllowedBySystem -> {
                    showErrorMessage(
                        title = stateManager.productCanNotBeDiscounted,
                        message = stateManager.getMessageProductNotAllowedForMarkdown(
                            productPlu = productPlu,
                            productName = product.name.getOrDummy()
                        )
                    )
                }

                productRestrictions.notAllowedByZeroPrice -> {
                    showErrorMessage(
                        title = stateManager.productCanNotBeDiscounted,
                        message = stateManager.getMessageProductWithZeroPriceNotAllowedForMarkdown(
                            productPlu = productPlu,
                            productName = product.name.getOrDummy()
                        )
                    )
                }

                productRestrictions.notAllowedByWithoutMinRetailPrice -> {
                    showErrorMessage(
                        title = stateManager.productCanNotBeDiscounted,
                        message = stateManager.getMessageProductWithoutMinRetailPriceNotAllowedForMarkdown(
                            productPlu = productPlu,
                            productName = product.name.getOrDummy()
                        )
                    )
                }

                else -> {
                    // markFlag tells the interactor whether the code from the expiration dates
                    // flow was a CIS or alcohol stamp. A null result ends the load with the not
                    // found message, since showErrorMessage returns Unit.
                    val typedProduct: MarkdownTypedProduct = interactor.addOrUpdateMarkdownProductWithoutQr(
                        gkProduct = product,
                        scannedBarcodeIsCisOrAlcoholStamp = markFlag
                    ) ?: return showErrorMessage(message = stateManager.productNotFoundInGK)

                    init(
                        markdownBasketProductId = null,
                        markdownTypedProduct = typedProduct,
                        quantity = quantity,
                        dataMatrix = dataMatrix,
                    )
                }
            }
        } else {
            showErrorMessage(message = stateManager.productNotFoundInGK)
        }
    }

    /**
     * Normal entry point. Resetting isExpirationDateTask here stops a date requirement from an
     * earlier expiration dates session from carrying over to check.
     */
    private fun handleInit(event: MarkdownDetailUIEvent.Init) {
        isExpirationDateTask = false
        userActionsLogger.setCurrentScreen(UserActionEventLocation.PRODUCT_CARD)
        postAnalyticsEvent(MarkdownAnalyticEvents.DetailScreenEvent.OPEN_SCREEN.eventName)

        init(
            markdownBasketProductId = event.markdownBasketProductId,
            markdownTypedProduct = event.markdownTypedProduct,
        )
    }

    /**
     * Loads the screen for a passed product or a basket product id, then re-checks the product's
     * first code. Both error handlers rebuild the same call with the same four arguments, so a
     * retry starts the load from the beginning.
     */
    private fun init(
        markdownBasketProductId: String?,
        markdownTypedProduct: MarkdownTypedProduct?,
        quantity: Float? = null,
        dataMatrix: String? = null,
    ) {
        // The default for the basket id captures the outer parameter. The call below passes it
        // explicitly anyway.
        fun initBlock(
            currentMarkdownBasketProductId: String? = markdownBasketProductId,
            currentMarkdownTypedProduct: MarkdownTypedProduct?,
        ): suspend () -> Unit = {
            isFromBasket = currentMarkdownBasketProductId != null

            try {
                postLoadingState(true)

                // Showing the passed product first gives the screen content while a basket product
                // may still be loading. Field visibility is decided from this passed product and
                // is not recomputed after a basket reload.
                originalProduct = currentMarkdownTypedProduct
                currentProduct = currentMarkdownTypedProduct
                setInitialExpirationDatesFieldVisibility()

                update()

                // A basket id replaces both references with the stored product, so a product
                // opened from the basket starts out unchanged. If nothing is stored under that id,
                // a Back route is posted, and the validation below still runs in either case.
                if (currentMarkdownBasketProductId != null) {
                    val markdownBasketProduct = interactor.loadMarkdownTypedProduct(
                        productId = currentMarkdownBasketProductId
                    )

                    if (markdownBasketProduct != null) {
                        currentProduct = markdownBasketProduct
                        originalProduct = markdownBasketProduct
                        update()
                    } else {
                        postRouteEvent(event = MarkdownDetailRouteEvent.Back)
                    }
                }

                firstCisOrStampValidation(
                    quantity = quantity,
                    dataMatrix = dataMatrix
                )
            } finally {
                // Runs before any exception reaches onError, so the loading indicator is cleared
                // even when init fails.
                postLoadingState(false)
            }
        }

        launchWithGKError(
            block = initBlock(
                currentMarkdownBasketProductId = markdownBasketProductId,
                currentMarkdownTypedProduct = markdownTypedProduct,
            ),
            onError = { error: Throwable ->
                throw error.addAction {
                    init(
                        markdownBasketProductId = markdownBasketProductId,
                        markdownTypedProduct = markdownTypedProduct,
                        quantity = quantity,
                        dataMatrix = dataMatrix
                    )
                }
            },
            onGKAuthError = {
                afterAuthGkSuccess = {
                    init(
                        markdownBasketProductId = markdownBasketProductId,
                        markdownTypedProduct = markdownTypedProduct,
                        quantity = quantity,
                        dataMatrix = dataMatrix
                    )
                }

                postRouteEvent(event = MarkdownDetailRouteEvent.GkAuthScreen)
            }
        )
    }

    /**
     * Hides the date field for piece marked and weight marked products and shows it for every
     * other type. When currentProduct is null, both negated checks are true and the field is
     * shown.
     */
    internal fun setInitialExpirationDatesFieldVisibility() {
        postUiState(
            stateManager.isExpirationDateVisible(
                isExpirationDateVisible = currentProduct !is MarkdownTypedProduct.PieceMarkedProduct
                        && currentProduct !is MarkdownTypedProduct.WeightMarkedProduct,
            )
        )
    }

    /**
     * Takes the code the product already carries, or dataMatrix when one is given, and empties the
     * product's scanned collection. It posts that empty state, then runs the code through
     * detailScanChecker, so the code returns to the product only if it passes. Only the first code
     * survives. For example, a piece marked product holding CISes A and B with no dataMatrix ends
     * with at most A, and B is dropped. Unmarked piece and weight products only take the given
     * quantity.
     */
    internal suspend fun firstCisOrStampValidation(quantity: Float?, dataMatrix: String? = null) {
        when (val product = currentProduct) {
            is MarkdownTypedProduct.PieceMarkedProduct -> {
                // При сканировании 1+ кода честного знака проверка на код
                // маркировки может выполняться с отображением сообщений об ошибках
                val firstCis: CisData? = product.scannedCises.firstOrNull()
                product.scannedCises = mutableSetOf()

                update()

                // A data matrix from the caller takes precedence over the stored first CIS.
                val processedCis: String? = dataMatrix ?: firstCis?.value

                // With no code to check, the product keeps its now empty CIS set.
                if (processedCis == null) {
                    return
                }

                try {
                    postLoadingState(true)

                    // Success replaces currentProduct with the checker's product. Message is shown
                    // as a dialog, and NoExpirationDate opens the bottom sheet for the CIS and
                    // product the checker returned.
                    when (val result = detailScanChecker.checkCis(cis = processedCis, currentProduct = product)) {
                        is DetailScanCheckerResult.Success -> {
                            currentProduct = result.typedProduct

                            update()
                        }

                        is DetailScanCheckerResult.Message -> {
                            showErrorMessage(
                                title = result.title,
                                message = result.message.getOrEmpty()
                            )
                        }

                        is DetailScanCheckerResult.NoExpirationDate -> {
                            postRouteEvent(
                                event = MarkdownDetailRouteEvent.OpenNoExpirationDateBottomSheet(
                                    cis = result.cis,
                                    typedProduct = result.typedProduct
                                )
                            )
                        }
                    }
                } finally {
                    postLoadingState(false)
                }
            }

            is MarkdownTypedProduct.WeightMarkedProduct -> {
                // The CIS and the quantity are read before the CIS is cleared, because the stored
                // CIS is re-checked below and the quantity is restored after it.
                val firstCis: CisData? = product.scannedCis
                val quantityFromBarcode: Float? = product.quantity
                product.scannedCis = null

                update()

                val cis: String? = dataMatrix ?: firstCis?.value

                if (cis == null) {
                    return
                }

                try {
                    postLoadingState(true)

                    // A caller's data matrix goes through the full check as a freshly detected
                    // DATA_MATRIX barcode. A stored CIS goes only through checkCis.
                    val result = if (dataMatrix != null) {
                        detailScanChecker.check(
                            barcode = DetectedBarcode(
                                value = dataMatrix,
                                format = BarcodeFormat.DATA_MATRIX
                            ),
                            currentProduct = product
                        )
                    } else {
                        detailScanChecker.checkCis(
                            cis = cis,
                            currentProduct = product
                        )
                    }

                    when (result) {
                        is DetailScanCheckerResult.Success -> {
                            currentProduct = result.typedProduct

                            // Only when a stored CIS was re-checked is the quantity saved earlier
                            // written back onto the checked product. For example, a quantity of
                            // 0.75 from the earlier barcode stays 0.75. With a caller's data
                            // matrix, the checker's quantity is kept.
                            if (dataMatrix == null) {
                                (result.typedProduct as? MarkdownTypedProduct.WeightMarkedProduct)?.quantity =
                                    quantityFromBarcode
                            }

                            // Shows the date field for this product only when it needs a date
                            // typed by the user.
                            showExpirationDateFieldIfWeightMarkedProduct(result.typedProduct)

                            update()
                        }

                        is DetailScanCheckerResult.Message -> {
                            showErrorMessage(
                                title = result.title,
                                message = result.message.getOrEmpty()
                            )
                        }

                        is DetailScanCheckerResult.NoExpirationDate -> {
                            postRouteEvent(
                                event = MarkdownDetailRouteEvent.OpenNoExpirationDateBottomSheet(
                                    cis = result.cis,
                                    typedProduct = result.typedProduct
                                )
                            )
                        }
                    }
                } finally {
                    postLoadingState(false)
                }
            }

            is MarkdownTypedProduct.AlcoholProduct -> {
                // При сканировании 1+ кода проверки на код маркировки может выполняться с отображением сообщений об ошибках
                val firstAlcoholStamp = product.scannedStamps.firstOrNull()
                product.scannedStamps = mutableSetOf()

                update()

                if (firstAlcoholStamp == null) {
                    return
                }

                try {
                    postLoadingState(true)

                    // Only the first stamp is checked. A NoExpirationDate result is ignored for
                    // alcohol, so the product simply keeps an empty stamp set.
                    when (val result = detailScanChecker.checkAlcoholStamp(
                        alcoholStamp = firstAlcoholStamp.value,
                        currentProduct = product
                    )) {
                        is DetailScanCheckerResult.Success -> {
                            currentProduct = result.typedProduct

                            update()
                        }

                        is DetailScanCheckerResult.Message -> {
                            showErrorMessage(
                                title = result.title,
                                message = result.message.getOrEmpty()
                            )
                        }

                        is DetailScanCheckerResult.NoExpirationDate -> Unit
                    }
                } finally {
                    postLoadingState(false)
                }
            }

            is MarkdownTypedProduct.AlcoholSetProduct -> {
                // При сканировании 1+ кода проверки на код маркировки может выполняться с отображением сообщений об ошибках
                val firstAlcoholStampSetData = product.scannedStampsInSets.firstOrNull()
                // Only the first stamp of the first set is checked. All other sets are removed by
                // the reset below.
                val firstAlcoholStamp = firstAlcoholStampSetData?.alcoholStamps?.firstOrNull()
                product.scannedStampsInSets = mutableSetOf()

                update()

                if (firstAlcoholStamp == null) {
                    return
                }

                try {
                    postLoadingState(true)

                    when (val result = detailScanChecker.checkAlcoholStamp(
                        alcoholStamp = firstAlcoholStamp.value,
                        currentProduct = product
                    )) {
                        is DetailScanCheckerResult.Success -> {
                            currentProduct = result.typedProduct
                            update()
                        }

                        is DetailScanCheckerResult.Message -> {
                            showErrorMessage(
                                title = result.title,
                                message = result.message.getOrEmpty()
                            )
                        }

                        is DetailScanCheckerResult.NoExpirationDate -> Unit
                    }
                } finally {
                    postLoadingState(false)
                }
            }

            is MarkdownTypedProduct.WeightProduct -> {
                // A null quantity keeps the product's own quantity.
                if (quantity != null) {
                    product.quantity = quantity
                }
                update()
            }

            is MarkdownTypedProduct.PieceProduct -> {
                if (quantity != null) {
                    // The quantity is truncated to a whole number, for example 2.7 becomes 2.
                    product.quantity = quantity.toInt()
                }
                update()
            }

            else -> {
                // The six product types above are all the types (check matches them without an
                // else), so this branch is taken when currentProduct is null, and update then
                // returns at once.
                update()
            }
        }
    }

    /**
     * Rebuilds the whole screen state from the current product and its allowed price range. It
     * does nothing while no product is set. The range requires minMarkdownPrice and sellingPrice
     * to be present, because getMarkdownPriceBounds unwraps them with !!.
     */
    private fun update() {
        val currentTypedProduct: MarkdownTypedProduct = currentProduct ?: return

        val priceBounds = getMarkdownPriceBounds(typedProduct = currentTypedProduct)

        postUiState(
            stateManager.update(
                typedProduct = currentTypedProduct,
                minMarkdownPrice = priceBounds.first,
                maxMarkdownPrice = priceBounds.second
            )
        )
    }

    /**
     * If the product differs from the loaded one, asks before leaving. The quit button logs the
     * exit without saving and routes back, and the cancel button only closes the dialog. With no
     * difference, it routes back directly.
     */
    private fun handleBackClick() {
        if (originalProduct != currentProduct) {
            postUiMessage(
                UiMessage.ActionDialog(
                    title = stateManager.quitWithoutSaveChangesQuestion,
                    message = stateManager.quitFromMarkdownDescription,
                    negativeButtonText = stateManager.cancel,
                    buttonsColor = UiMessage.ButtonsColor.NEGATIVE_SUCCESS_POSITIVE_ERROR,
                    actionButtons = listOf(
                        UiMessage.ActionButton(
                            text = stateManager.quitWithoutSave,
                            callback = {
                                postAnalyticsEvent(MarkdownAnalyticEvents.DetailScreenEvent.EXIT_WITHOUT_SAVING.eventName)
                                postRouteEvent(event = MarkdownDetailRouteEvent.Back)
                            }
                        )
                    )
                )
            )
        } else {
            postRouteEvent(event = MarkdownDetailRouteEvent.Back)
        }
    }

    /**
     * Writes the typed price straight into the product without posting state. check reads it
     * later, and a null price is treated as below the minimum. The local currentProduct shadows
     * the property of the same name.
     */
    private fun handlePriceChange(event: MarkdownDetailUIEvent.PriceChange) {
        val currentTypedProduct: MarkdownTypedProduct = currentProduct ?: return
        val currentProduct: MarkdownProduct = currentTypedProduct.product

        currentProduct.markdownPrice = event.price
    }

    /**
     * Stores a typed quantity for the types where it can be edited. For a piece product, the value
     * is truncated to an Int, and null clears it. Weight and weight marked products keep the
     * Float. Other types ignore the event, and no state is posted.
     */
    private fun handleQuantityChange(event: MarkdownDetailUIEvent.QuantityChange) {
        when (val typedProduct = currentProduct) {
            is MarkdownTypedProduct.PieceProduct -> {
                typedProduct.quantity = event.quantity?.toInt()
            }

            is MarkdownTypedProduct.WeightMarkedProduct -> {
                typedProduct.quantity = event.quantity
            }

            is MarkdownTypedProduct.WeightProduct -> {
                typedProduct.quantity = event.quantity
            }

            else -> {}
        }
    }

    /**
     * Creation starts only after check passes. check posts its own error state when it fails.
     */
    private fun handleCreate() {
        if (check()) {
            createMarkdown()
        }
    }

    /**
     * Builds the expiration date entries sent with the markdown. A piece marked product supplies
     * the list gathered per CIS. A weight marked product gives one entry for its CIS, with the
     * user's date when input is required and the product's own date otherwise. Every other type
     * gives one entry with no CIS and the date from UI state, which may be null.
     */
    private fun getMarkedProductWithExpirationDateList(): List<MarkedProductWithExpirationDate> {
        val currentTypedProduct = currentProduct ?: return emptyList()

        return if (currentTypedProduct is MarkdownTypedProduct.PieceMarkedProduct) {
            currentTypedProduct.markedProductWithExpirationDateList
        } else if (currentTypedProduct is MarkdownTypedProduct.WeightMarkedProduct) {
            val expirationDate = if (currentTypedProduct.expirationDateUserInputRequired) {
                uiState.value.expirationDate // Дата, введенна пользователем
            } else {
                currentTypedProduct.expirationDate
            }
            listOf(
                MarkedProductWithExpirationDate(
                    plu = currentTypedProduct.product.plu,
                    cis = currentTypedProduct.scannedCis?.value,
                    expirationDate = expirationDate,
                )
            )
        } else {
            listOf(
                MarkedProductWithExpirationDate(
                    plu = currentTypedProduct.product.plu,
                    cis = null,
                    expirationDate = uiState.value.expirationDate,
                )
            )
        }
    }

    /**
     * The date entries are collected at call time and only with the permission, so without it an
     * empty list is sent. Both retries call createMarkdown again, which re-reads the current
     * product and dates instead of reusing this list.
     */
    internal fun createMarkdown() {
        val markedProductWithExpirationDateList = if (isExpirationDatesPermissionGranted) {
            getMarkedProductWithExpirationDateList()
        } else {
            emptyList()
        }
        val typedProduct: MarkdownTypedProduct = currentProduct ?: return
        launchWithGKError(
            block = createMarkdownBlock(
                typedProduct = typedProduct,
                markedProductWithExpirationDateList = markedProductWithExpirationDateList
            ),
            onError = { error: Throwable ->
                throw error.addAction {
                    createMarkdown()
                }
            },
            onGKAuthError = {
                afterAuthGkSuccess = {
                    createMarkdown()
                }

                postRouteEvent(event = MarkdownDetailRouteEvent.GkAuthScreen)
            }
        )
    }

    /**
     * Captures the product and list at the time of the call inside the suspend block that
     * launchWithGKError runs.
     */
    private fun createMarkdownBlock(
        typedProduct: MarkdownTypedProduct,
        markedProductWithExpirationDateList: List<MarkedProductWithExpirationDate>,
    ): suspend () -> Unit = {
        runCreateMarkdown(
            currentProduct = typedProduct,
            markedProductWithExpirationDateList = markedProductWithExpirationDateList,
        )
    }

    /**
     * Функция проверки данных
     */
    private fun check(): Boolean {
        // Returns true only when the price, the quantity and, where required, the expiration date
        // are valid. Each failure also posts the matching error state.
        val typedProduct: MarkdownTypedProduct = currentProduct ?: return false
        val product: MarkdownProduct = typedProduct.product

        var priceErrorType: MarkdownPriceErrorType? = null

        val (min, max) = getMarkdownPriceBounds(typedProduct)

        // A price is valid when min <= price < max. For example, with min 50 and max 100, a price
        // of 49.99 gives LESS_MIN_PRICE, 100 gives MORE_MAX_PRICE and 99.99 passes. The lambda
        // ends in an assignment and so returns Unit, which is never null. The run branch therefore
        // runs only when no price was entered.
        product.markdownPrice?.let { markdownPrice ->
            priceErrorType = if (markdownPrice < min) {
                MarkdownPriceErrorType.LESS_MIN_PRICE
            } else if (markdownPrice >= max) {
                MarkdownPriceErrorType.MORE_MAX_PRICE
            } else {
                null
            }
        } ?: run {
            priceErrorType = MarkdownPriceErrorType.LESS_MIN_PRICE
        }

        // Each type has its own quantity rule. Unmarked products need a positive quantity, and
        // piece marked products need at least one CIS. Weight marked products need a positive
        // quantity and a CIS, and alcohol products need at least one stamp or set.
        val isQuantityInvalid = when (typedProduct) {
            is MarkdownTypedProduct.PieceProduct -> {
                typedProduct.quantity == null || typedProduct.quantity!! <= 0
            }

            is MarkdownTypedProduct.WeightProduct -> {
                typedProduct.quantity == null || typedProduct.quantity!! <= 0f
            }

            is MarkdownTypedProduct.PieceMarkedProduct -> {
                typedProduct.scannedCises.isEmpty()
            }

            is MarkdownTypedProduct.WeightMarkedProduct -> {
                typedProduct.quantity == null ||
                        typedProduct.quantity!! <= 0f ||
                        typedProduct.scannedCis == null
            }

            is MarkdownTypedProduct.AlcoholProduct -> {
                typedProduct.scannedStamps.isEmpty()
            }

            is MarkdownTypedProduct.AlcoholSetProduct -> {
                typedProduct.scannedStampsInSets.isEmpty()
            }
        }

        // Both error flags are passed to stateManager, and the quantity result is posted. A valid
        // quantity passes error = false, which clears an earlier quantity error.
        if (priceErrorType != null || isQuantityInvalid) {
            stateManager.priceErrorChange(priceErrorType)
            postUiState(
                stateManager.quantityErrorChange(
                    error = isQuantityInvalid,
                )
            )

            return false
        } else {
            // && binds tighter than ||. So the section counts as present when a weight marked
            // product has a date on the product or in UI state, or a piece marked product has at
            // least one date entry. For every other type, it is missing.
            val isExpirationDateSectionMissing =
                !(typedProduct is MarkdownTypedProduct.WeightMarkedProduct
                        && (typedProduct.expirationDate != null
                        || uiState.value.expirationDate != null)
                        || typedProduct is MarkdownTypedProduct.PieceMarkedProduct
                        && typedProduct.markedProductWithExpirationDateList.isNotEmpty())

            // All four conditions must hold for the date error: no date in UI state, no date
            // section, a session opened from the expiration dates flow, and the permission. For
            // example, a piece product opened through InitFromExpirationDates with no date entered
            // fails here, while the same product opened through Init passes.
            val isExpirationDateMissing = uiState.value.expirationDate == null
            val isExpirationDateInvalid = isExpirationDateSectionMissing && isExpirationDateTask
            val showExpirationDateError =
                isExpirationDateMissing && isExpirationDateInvalid

            if (showExpirationDateError && isExpirationDatesPermissionGranted) {
                postUiState(
                    stateManager.expirationDateErrorChange(
                        error = true
                    )
                )
                return false
            } else {
                return true
            }
        }
    }

    /**
     * Returns the allowed markdown price range as min to max, where max is the selling price. For
     * alcohol, the minimum is the larger of the minimum markdown price and the minimum retail
     * price, for example 80 and 95 give 95. Every price read here must be non-null, because a
     * missing value makes !! throw.
     */
    private fun getMarkdownPriceBounds(typedProduct: MarkdownTypedProduct): Pair<Float, Float> {
        return when (typedProduct) {
            is MarkdownTypedProduct.AlcoholProduct,
            is MarkdownTypedProduct.AlcoholSetProduct -> {
                val minAlcoholPrice = typedProduct.product.minMarkdownPrice!!
                val minRetailPrice = typedProduct.product.minRetailPrice!!
                val min = max(minAlcoholPrice, minRetailPrice)
                val max = typedProduct.product.sellingPrice!!
                min to max
            }

            else -> {
                val min = typedProduct.product.minMarkdownPrice!!
                val max = typedProduct.product.sellingPrice!!
                min to max
            }
        }
    }

    /**
     * Runs the stored retry, or does nothing if no GK auth error has happened yet.
     */
    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }

    /**
     * Opens the scanner for the current product, or does nothing when no product is loaded.
     */
    private fun handleScanClick() {
        val typedProduct: MarkdownTypedProduct = currentProduct ?: return

        val data = MarkdownDetailScanData(
            typedProduct = typedProduct
        )

        postRouteEvent(
            event = MarkdownDetailRouteEvent.OpenDetailScan(
                markdownDetailScanData = data
            )
        )
    }

    /**
     * Checks a barcode returned by the scanner against the current product. typedProduct is a var
     * because the confirmation callback replaces it after the checker's result. Both retries rerun
     * this handler with the same event, reading currentProduct again.
     */
    private fun handleScanResult(event: MarkdownDetailUIEvent.ScanResult) {
        var typedProduct: MarkdownTypedProduct = currentProduct ?: return

        launchWithGKError(
            block = {
                try {
                    postLoadingState(true)

                    val barcode: Barcode = BarcodeMapper(event.barcode)

                    when (val result = detailScanChecker.check(barcode = barcode, currentProduct = typedProduct)) {
                        is DetailScanCheckerResult.Success -> {
                            typedProduct = result.typedProduct
                            currentProduct = typedProduct

                            // The event name is the scan event name followed by the product type
                            // name, so each product type is logged under its own name.
                            postAnalyticsEvent(
                                MarkdownAnalyticEvents.DetailScreenEvent.SCAN.eventName
                                        + MarkdownProductType.defineMarkdownType(typedProduct).getProductTypeName()
                            )

                            showExpirationDateFieldIfWeightMarkedProduct(typedProduct)
                            postUiState(stateManager.updateProduct(typedProduct))
                        }

                        is DetailScanCheckerResult.Message.ConfirmMessage -> {
                            // The positive button applies the action the checker offered. Its
                            // result must be Success, since it is cast to that type before
                            // becoming currentProduct.
                            postUiMessage(
                                message = UiMessage.ConfirmationDialog(
                                    title = result.title,
                                    message = result.message,
                                    positiveButtonText = result.positiveButtonText,
                                    positiveButtonCallback = {
                                        typedProduct =
                                            (result.positiveButtonCallback() as DetailScanCheckerResult.Success).typedProduct

                                        currentProduct = typedProduct

                                        postUiState(stateManager.updateProduct(typedProduct))
                                    },
                                    negativeButtonText = result.negativeButtonText
                                )
                            )
                        }

                        is DetailScanCheckerResult.Message.SimpleMessage -> {
                            postUiMessage(
                                message = UiMessage.SimpleDialog(
                                    title = result.title,
                                    message = result.message.getOrEmpty()
                                )
                            )
                        }

                        is DetailScanCheckerResult.NoExpirationDate -> {
                            postRouteEvent(
                                event = MarkdownDetailRouteEvent.OpenNoExpirationDateBottomSheet(
                                    cis = result.cis,
                                    typedProduct = result.typedProduct
                                )
                            )
                        }
                    }
                } finally {
                    postLoadingState(false)
                }
            },
            onError = {
                throw it.addAction {
                    handleScanResult(event)
                }
            },
            onGKAuthError = {
                afterAuthGkSuccess = {
                    handleScanResult(event)
                }

                postRouteEvent(event = MarkdownDetailRouteEvent.GkAuthScreen)
            }
        )
    }

    /**
     * Only a weight marked product changes the date field, which is shown exactly when it needs a
     * user-entered date. Other types leave the field as it is.
     */
    private fun showExpirationDateFieldIfWeightMarkedProduct(typedProduct: MarkdownTypedProduct) {
        val weightMarkedProduct = typedProduct as? MarkdownTypedProduct.WeightMarkedProduct ?: return

        postUiState(
            stateManager.isExpirationDateVisible(
                isExpirationDateVisible = weightMarkedProduct.expirationDateUserInputRequired
            )
        )
    }

    /**
     * Looks up the expiration date for a data matrix and attaches it to the current product.
     * runCatching absorbs any failure, so a failed lookup, like a null date, leaves the product
     * unchanged. A piece marked product gets a new entry for the code, a weight marked product has
     * its date set, and nothing is posted.
     */
    private suspend fun addExpirationDate(dataMatrix: String?) {
        runCatching {
            val expirationDate = fetchCheckMarkingExpirationDateUseCase(dataMatrix = dataMatrix)
            val currentMarkdownTypedProduct = currentProduct

            if (expirationDate != null && currentMarkdownTypedProduct != null) {
                when (currentMarkdownTypedProduct) {
                    is MarkdownTypedProduct.PieceMarkedProduct -> {
                        currentMarkdownTypedProduct.markedProductWithExpirationDateList.add(
                            MarkedProductWithExpirationDate(
                                plu = currentMarkdownTypedProduct.product.plu,
                                cis = dataMatrix,
                                expirationDate = expirationDate
                            )
                        )
                    }

                    is MarkdownTypedProduct.WeightMarkedProduct -> {
                        currentMarkdownTypedProduct.expirationDate = expirationDate
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Takes the product returned by the scanner screen as current. Its date is handed to
     * stateManager, taken from the product for weight marked items and from UI state for unmarked
     * ones, and null for others. Field visibility and the product state then follow.
     */
    private fun handleDetailScanResult(event: MarkdownDetailUIEvent.DetailScanResult) {
        val typedProduct = event.result.typedProduct

        currentProduct = typedProduct

        val expirationDate = getExpirationDate(typedProduct)

        stateManager.expirationDateChange(expirationDate = expirationDate)
        showExpirationDateFieldIfWeightMarkedProduct(typedProduct)
        postUiState(stateManager.updateProduct(typedProduct = typedProduct))
    }

    /**
     * For a piece marked product coming back from partial deletion, the date entries are pruned to
     * the CISes that remain before the product becomes current.
     */
    private fun handleDetailScanDeleteResult(event: MarkdownDetailUIEvent.DetailScanDeleteResult) {
        val typedProduct = event.result.typedProduct
        if (typedProduct is MarkdownTypedProduct.PieceMarkedProduct) {
            deleteCisesFromMarkedProductWithExpirationDates(
                typedProduct,
            )
        }
        currentProduct = typedProduct

        postUiState(stateManager.updateProduct(typedProduct = typedProduct))
    }

    private fun deleteCisesFromMarkedProductWithExpirationDates(
        typedProduct: MarkdownTypedProduct.PieceMarkedProduct,
    ) {
        // For example, with entries for A, B and C and remaining CISes A and C, the entry for B is
        // removed.
        val scannedCises = typedProduct.scannedCises.map { it.value }
        typedProduct.markedProductWithExpirationDateList.retainAll { data ->
            scannedCises.contains(data.cis)
        }
    }

    /**
     * Chooses which date the scan result hands on. A weight marked product uses its own date, and
     * unmarked products keep the date already entered. Piece marked and alcohol products give
     * null.
     */
    private fun getExpirationDate(product: MarkdownTypedProduct): LocalDate? {
        return when (product) {
            is MarkdownTypedProduct.WeightMarkedProduct -> {
                product.expirationDate
            }

            is MarkdownTypedProduct.PieceProduct,
            is MarkdownTypedProduct.WeightProduct -> {
                uiState.value.expirationDate
            }

            else -> null
        }
    }

    /**
     * Shows a simple dialog. The title is optional, and the message is required.
     */
    internal fun showErrorMessage(title: String? = null, message: String) {
        postUiMessage(
            UiMessage.SimpleDialog(
                title = title,
                message = message
            )
        )
    }

    /**
     * The user reports a code that cannot be scanned. A piece marked product opens the bottom
     * sheet instead of generating codes here. A weight marked product gets one generated CIS at
     * once, and generateFakeCis then marks its date as user input.
     */
    private fun handleCisNotScanned() {
        postAnalyticsEvent(MarkdownAnalyticEvents.DetailScreenEvent.CIS_NOT_SCANNED.eventName)
        if (currentProduct is MarkdownTypedProduct.PieceMarkedProduct) {
            postRouteEvent(MarkdownDetailRouteEvent.OpenNoCisBottomSheet)
        }
        if (currentProduct is MarkdownTypedProduct.WeightMarkedProduct) {
            stateManager.isExpirationDateVisible(isExpirationDatesPermissionGranted)
            generateFakeCis(
                number = 1
            )
        }
    }

    /**
     * Generates the number of codes the user chose, each paired with the chosen date.
     */
    private fun handleGenerateFakeCises(event: MarkdownDetailUIEvent.GenerateFakeCises) {
        stateManager.expirationDateChange(expirationDate = event.expirationDate)
        generateFakeCis(event.value, event.expirationDate)
    }

    /**
     * Asks the interactor for one generated CIS per unit for the product captured at call time. A
     * null or empty answer stops the loop and is kept as the error. Codes already obtained are
     * still added and posted before the error is rethrown. That rethrow makes onError attach a
     * retry for only the codes still missing.
     */
    private fun generateFakeCis(number: Int, expirationDate: LocalDate? = null) {
        val typedProduct = currentProduct ?: return
        var remaining = number

        launchWithGKError(
            block = {
                try {
                    postLoadingState(true)

                    val markedProductWithExpirationDateList: MutableList<MarkedProductWithExpirationDate> =
                        mutableListOf()
                    val cisList = mutableListOf<String>()
                    var previousError: Throwable? = null
                    try {
                        // For example, with number = 5 and an empty answer on the third call, two
                        // codes are kept, remaining becomes 3, and the retry asks for 3.
                        for (i in 0 until number) {
                            val cis = interactor.generateFakeCis(plu = typedProduct.product.plu)
                            if (cis.isNullOrEmpty()) {
                                throw Throwable()
                            }
                            cisList.add(cis)
                            // Date entries are built only when a date was given, so codes
                            // generated without one get no entry.
                            expirationDate?.let {
                                markedProductWithExpirationDateList.add(
                                    MarkedProductWithExpirationDate(
                                        plu = typedProduct.product.plu,
                                        cis = cis,
                                        expirationDate = expirationDate,
                                    )
                                )
                            }
                        }
                    } catch (e: Throwable) {
                        previousError = e
                    }
                    remaining = number - cisList.size

                    when (typedProduct) {
                        is MarkdownTypedProduct.PieceMarkedProduct -> {
                            typedProduct.scannedCises.addAll(cisList.map { CisData(it, isFake = true) })
                            typedProduct.markedProductWithExpirationDateList.addAll(
                                markedProductWithExpirationDateList
                            )
                        }

                        is MarkdownTypedProduct.WeightMarkedProduct -> {
                            // A weight marked product holds a single CIS, so only the first
                            // generated code is used. It always needs a date typed by the user
                            // afterwards.
                            if (cisList.isNotEmpty()) {
                                typedProduct.scannedCis =
                                    CisData(cisList.first(), isFake = true)
                            }
                            typedProduct.expirationDateUserInputRequired = true
                        }

                        else -> Unit
                    }

                    postUiState(stateManager.updateProduct(typedProduct))

                    // Rethrown after the state is posted, so the partial result stays visible
                    // while onError offers the retry.
                    previousError?.let { throw it }
                } finally {
                    postLoadingState(false)
                }
            },
            onError = {
                throw it.addAction {
                    generateFakeCis(
                        number = remaining,
                        expirationDate = expirationDate
                    )
                }
            },
            onGKAuthError = {
                afterAuthGkSuccess = {
                    generateFakeCis(
                        number = remaining,
                        expirationDate = expirationDate
                    )
                }

                postRouteEvent(event = MarkdownDetailRouteEvent.GkAuthScreen)
            }
        )
    }

    /**
     * Opens the stamp restore screen with the product's PLU, thumbnail, name and category, after
     * logging the analytics event. Nothing happens when no product is loaded.
     */
    private fun handleRestoreAlcoholStamp() {
        val typedProduct: MarkdownTypedProduct = currentProduct ?: return

        postAnalyticsEvent(MarkdownAnalyticEvents.DetailScreenEvent.RESTORE_AM.eventName)

        postRouteEvent(
            event = MarkdownDetailRouteEvent.RestoreAlcoholStamp(
                plu = typedProduct.product.plu,
                photoUrl = typedProduct.product.photos.thumbnail,
                name = typedProduct.product.name,
                categoryName = typedProduct.product.categoryName,
            )
        )
    }

    /**
     * Chooses the delete dialog by product type and by how many codes are held. With more than one
     * code, the user can usually delete all or pick some on the delete scanner, whose result
     * returns as DetailScanDeleteResult. One exception is a piece marked product whose CIS is not
     * required and whose CISes are all generated, which only offers delete all. With one code or
     * none, a single delete confirmation is shown.
     */
    private fun handleDeleteCisOrAlcoholStamp() {
        val typedProduct: MarkdownTypedProduct = currentProduct ?: return

        postAnalyticsEvent(MarkdownAnalyticEvents.DetailScreenEvent.DELETE_CIS_OR_AM.eventName)

        when (typedProduct) {
            is MarkdownTypedProduct.PieceMarkedProduct -> {
                if (typedProduct.scannedCises.size > 1) {
                    if (!typedProduct.isCisRequired) {
                        // True when at least one CIS was scanned rather than generated.
                        val hasNotMultiplyScannedCis = typedProduct.scannedCises.any { !it.isFake }
                        if (hasNotMultiplyScannedCis) {
                            postUiMessage(
                                message = UiMessage.ActionDialog(
                                    title = stateManager.howManyCisesWantToDelete,
                                    negativeButtonText = stateManager.cancel,
                                    actionButtons = listOf(
                                        UiMessage.ActionButton(
                                            text = stateManager.deleteAll,
                                            callback = {
                                                typedProduct.scannedCises = mutableSetOf()
                                                clearScannedForPieceMarkedProduct(typedProduct)
                                                postUiState(stateManager.updateProduct(typedProduct))
                                            }
                                        ),
                                        UiMessage.ActionButton(
                                            text = stateManager.deleteSome,
                                            callback = {
                                                postRouteEvent(
                                                    MarkdownDetailRouteEvent.OpenDetailScanDelete(
                                                        markdownDetailScanData = MarkdownDetailScanData(
                                                            typedProduct = typedProduct
                                                        )
                                                    )
                                                )
                                            }
                                        )
                                    )
                                )
                            )
                        } else {
                            postUiMessage(
                                message = UiMessage.ActionDialog(
                                    title = stateManager.deleteAllCises + stateManager.signQuestion,
                                    negativeButtonText = stateManager.cancel,
                                    actionButtons = listOf(
                                        UiMessage.ActionButton(
                                            text = stateManager.deleteAll,
                                            callback = {
                                                typedProduct.scannedCises = mutableSetOf()
                                                clearScannedForPieceMarkedProduct(typedProduct)
                                                postUiState(stateManager.updateProduct(typedProduct))
                                            }
                                        )
                                    )
                                )
                            )
                        }
                    } else {
                        postUiMessage(
                            message = UiMessage.ActionDialog(
                                title = stateManager.howManyCisesWantToDelete,
                                negativeButtonText = stateManager.cancel,
                                actionButtons = listOf(
                                    UiMessage.ActionButton(
                                        text = stateManager.deleteAll,
                                        callback = {
                                            typedProduct.scannedCises = mutableSetOf()
                                            clearScannedForPieceMarkedProduct(typedProduct)
                                            postUiState(stateManager.updateProduct(typedProduct))
                                        }
                                    ),
                                    UiMessage.ActionButton(
                                        text = stateManager.deleteSome,
                                        callback = {
                                            postRouteEvent(
                                                MarkdownDetailRouteEvent.OpenDetailScanDelete(
                                                    markdownDetailScanData = MarkdownDetailScanData(
                                                        typedProduct = typedProduct
                                                    )
                                                )
                                            )
                                        }
                                    )
                                )
                            )
                        )
                    }
                } else {
                    postUiMessage(
                        message = UiMessage.ActionDialog(
                            title = stateManager.deleteCis + stateManager.signQuestion,
                            negativeButtonText = stateManager.cancel,
                            actionButtons = listOf(
                                UiMessage.ActionButton(
                                    text = stateManager.delete,
                                    callback = {
                                        typedProduct.scannedCises = mutableSetOf()
                                        clearScannedForPieceMarkedProduct(typedProduct)
                                        postUiState(stateManager.updateProduct(typedProduct))
                                    }
                                )
                            )
                        )
                    )
                }
            }

            is MarkdownTypedProduct.AlcoholProduct -> {
                // Alcohol stamps and sets follow the same all-or-some choice, but have no date
                // entries to clear.
                if (typedProduct.scannedStamps.size > 1) {
                    postUiMessage(
                        message = UiMessage.ActionDialog(
                            title = stateManager.howManyAlcoholStampsWantToDelete,
                            negativeButtonText = stateManager.cancel,
                            actionButtons = listOf(
                                UiMessage.ActionButton(
                                    text = stateManager.deleteAll,
                                    callback = {
                                        typedProduct.scannedStamps = mutableSetOf()

                                        postUiState(stateManager.updateProduct(typedProduct))
                                    }
                                ),
                                UiMessage.ActionButton(
                                    text = stateManager.deleteSome,
                                    callback = {
                                        postRouteEvent(
                                            MarkdownDetailRouteEvent.OpenDetailScanDelete(
                                                markdownDetailScanData = MarkdownDetailScanData(
                                                    typedProduct = typedProduct
                                                )
                                            )
                                        )
                                    }
                                )
                            )
                        )
                    )
                } else {
                    postUiMessage(
                        message = UiMessage.ActionDialog(
                            title = stateManager.deleteAlcoholStamp + stateManager.signQuestion,
                            negativeButtonText = stateManager.cancel,
                            actionButtons = listOf(
                                UiMessage.ActionButton(
                                    text = stateManager.delete,
                                    callback = {
                                        typedProduct.scannedStamps = mutableSetOf()

                                        postUiState(stateManager.updateProduct(typedProduct))
                                    }
                                )
                            )
                        )
                    )
                }
            }

            is MarkdownTypedProduct.AlcoholSetProduct -> {
                if (typedProduct.scannedStampsInSets.size > 1) {
                    postUiMessage(
                        message = UiMessage.ActionDialog(
                            title = stateManager.howManyAlcoholSetsWantToDelete,
                            negativeButtonText = stateManager.cancel,
                            actionButtons = listOf(
                                UiMessage.ActionButton(
                                    text = stateManager.deleteAll,
                                    callback = {
                                        typedProduct.scannedStampsInSets = mutableSetOf()

                                        postUiState(stateManager.updateProduct(typedProduct))
                                    }
                                ),
                                UiMessage.ActionButton(
                                    text = stateManager.deleteSome,
                                    callback = {
                                        postRouteEvent(
                                            MarkdownDetailRouteEvent.OpenDetailScanDelete(
                                                markdownDetailScanData = MarkdownDetailScanData(
                                                    typedProduct = typedProduct
                                                )
                                            )
                                        )
                                    }
                                )
                            )
                        )
                    )
                } else {
                    postUiMessage(
                        message = UiMessage.ActionDialog(
                            title = stateManager.deleteAlcoholSet + stateManager.signQuestion,
                            negativeButtonText = stateManager.cancel,
                            actionButtons = listOf(
                                UiMessage.ActionButton(
                                    text = stateManager.delete,
                                    callback = {
                                        typedProduct.scannedStampsInSets = mutableSetOf()

                                        postUiState(stateManager.updateProduct(typedProduct))
                                    }
                                )
                            )
                        )
                    )
                }
            }

            else -> Unit
        }
    }

    /**
     * Called together with emptying scannedCises, so no date entry is left for a removed CIS.
     */
    private fun clearScannedForPieceMarkedProduct(product: MarkdownTypedProduct.PieceMarkedProduct) {
        product.markedProductWithExpirationDateList.clear()
    }

    /**
     * Posts the price error chosen by the UI, where null clears it.
     */
    private fun handlePriceErrorChange(event: MarkdownDetailUIEvent.PriceErrorChange) {
        postUiState(stateManager.priceErrorChange(event.error))
    }

    /**
     * The manual quantity entry event is logged on every quantity error change the UI sends,
     * whether the error is set or cleared.
     */
    private fun handleQuantityErrorChange(event: MarkdownDetailUIEvent.QuantityErrorChange) {
        postAnalyticsEvent(MarkdownAnalyticEvents.DetailScreenEvent.ENTER_QUANTITY_MANUAL.eventName)

        postUiState(stateManager.quantityErrorChange(event.error))
    }
}
