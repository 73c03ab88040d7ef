/*
 * Drives the single-product scan screen. Each UI event enters handleUIEvent and goes to a handler,
 * which reads or changes the state kept in the fields and may call the interactor or the print use
 * case in a coroutine. The handler answers through postUiState, postUiMessage or postRouteEvent.
 * loadProduct fills productData and barcode and copies the stacks into originalStacks. The stack
 * handlers then edit productData, and onBackClick compares it with that copy before leaving.
 * Printing reads layout and mobilePrinter, which are set by layout selection and by the
 * print-settings subscription.
 */
package ru.x5.mrm.commonScanner.single.ui

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.UUID
import kotlinx.coroutines.launch
import org.koin.core.component.get
import org.koin.core.component.inject
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.commonScanner.single.domain.SingleScanInteractor
import ru.x5.mrm.commonScanner.single.domain.model.Product
import ru.x5.mrm.commonScanner.single.domain.model.ProductStack
import ru.x5.mrm.commonScanner.single.domain.model.ProductWithStacks
import ru.x5.mrm.commonScanner.single.ui.model.ProductStackErrors
import ru.x5.mrm.commonScanner.single.ui.model.SingleScanRouteEvent
import ru.x5.mrm.commonScanner.single.ui.model.SingleScanUIEvent
import ru.x5.mrm.commonScanner.single.ui.model.SingleScanUIState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.core.model.MarkdownIndigoApplicationCreationParameters
import ru.x5.mrm.core.model.ProductItemStackState
import ru.x5.mrm.core.model.ShelfLife
import ru.x5.mrm.core.provider.expirationDate.ExpirationDateProvider
import ru.x5.mrm.domain.basket.BasketType
import ru.x5.mrm.gk.helper.ProductVerificationStatus
import ru.x5.mrm.gk.helper.PromotionType
import ru.x5.mrm.gk.model.layout.LayoutType
import ru.x5.mrm.markdown.domain.MarkdownRestrictions
import ru.x5.mrm.print.pricetag.domain.SinglePrintPriceTagUseCase
import ru.x5.mrm.printPriceTag.domain.model.PrinterSettings
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.una.errors.types.BackendException
import ru.x5.una.errors.types.GkException
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.mapper.BarcodeMapper
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

private const val PRICE_IS_NULL_CODE = "PRICE_IS_NULL"

private const val PRICE_TAG_NOT_FOUND_CODE = "PRICE_TAG_NOT_FOUND"

private const val SINGLE_PRINTING_UNAVAILABLE_CODE = "SINGLE_PRINTING_UNAVAILABLE"

private const val UNPRINTABLE_ITEM_CODE = "UNPRINTABLE_ITEM"

/**
 * The screen key passed to the base class is "SINGLE_SCAN". The state manager comes from
 * initStateManager, and the handlers reach it through stateManager.
 */
class SingleScanViewModel :
    BaseScreenViewModel<SingleScanUIEvent, SingleScanUIState, SingleScanRouteEvent, SingleScanStateManager>(
        "SINGLE_SCAN"
    ) {

    /**
     * Lazily resolved from the inherited Koin scope, not the global one, so it is created on first
     * use.
     */
    private val interactor: SingleScanInteractor by scope.inject()

    /**
     * Resolved eagerly while the view model is being constructed, unlike the lazy injections
     * around it.
     */
    private val singlePrintPriceTagUseCase: SinglePrintPriceTagUseCase = get()

    private val expirationDateProvider: ExpirationDateProvider by inject()

    private val userActionsLogger: UserActionsLogger by inject()

    /**
     * Null until a SelectedLayout event arrives. Print-air then falls back to a temporary SMALL
     * layout, and the print queue receives a null type.
     */
    private var layout: Layout? = null

    /**
     * Internal so that MobilePrinterCollector can assign it. subscribeOnPrintSettings also writes
     * it.
     */
    internal var mobilePrinter: PrinterSettings? = null

    /**
     * Assigned only after loadProduct gets past the product checks. RetryLoadClick and the
     * markdown flow read it, and do nothing without it.
     */
    private var barcode: UiBarcode? = null

    /**
     * The product shown and its stacks. Delete and add replace it with a copy that holds a new
     * list, while state, quantity and date edits change stack objects inside it in place.
     */
    private var productData: ProductWithStacks? = null

    /**
     * Snapshot of the loaded stacks. Each stack is copied so that in-place edits made through
     * productData do not also change this list, which lets isStacksChanged see them.
     */
    private var originalStacks = emptyList<ProductStack>()

    /**
     * Starts at 100. It is replaced only when the interactor returns a non-null deviation.
     */
    private var localInventoryPercentDeviation = 100f

    /**
     * On success it posts loading true, then loading false, then the movements. On failure the
     * loading-false step is skipped, and the movements error state is posted instead before the
     * error is handed back to launchWithError.
     */
    private fun fetchMovements(plu: String) {
        launchWithError(
            onError = {
                postUiState(stateManager.updateMovementsError())
                it
            },
        ) {
            postUiState(stateManager.updateMovementsLoading(true))
            val movements = interactor.fetchMovements(plu)
            postUiState(stateManager.updateMovementsLoading(false))
            postUiState(stateManager.updateMovements(movements))
        }
    }

    /**
     * A null position, or a null deviation inside it, leaves the current value in place. At first
     * that value is the default 100.
     */
    private fun loadLocalInventoryParams() {
        launch {
            val position = interactor.getLocalInventoryParams()
            val notNull = position?.localInventoryPercentDeviation
            if (notNull != null) {
                localInventoryPercentDeviation = notNull
            }
        }
    }

    /**
     * Does nothing when no product is loaded or the product has no plu.
     */
    private fun onProductPlacementClick() {
        val we = productData?.product ?: return
        val plu = we.plu ?: return

        postRouteEvent(
            SingleScanRouteEvent.PlanogramPlacement(
                itemId = we.id,
                plu = plu,
            )
        )
    }

    /**
     * The checks run in order: price, then layout type, then the network call. A null selling
     * price counts as 0 and shows the same zero-price dialog.
     */
    private fun onPrintAirClick() {
        if ((productData?.product?.sellingPrice ?: 0f) == 0f) {
            postUiMessage(
                UiMessage.SimpleDialog(
                    title = stateManager.productHasZeroPrice,
                    message = stateManager.cannotPrintPriceTag
                )
            )
            return
        }
        val product = productData?.product ?: return
        // The fallback layout gets a fresh random id on every click and is not stored in the
        // layout field.
        val layout = layout ?: Layout(
            id = UUID.randomUUID().toString(),
            name = stateManager.smallLayout,
            type = LayoutType.SMALL
        )
        // Any other layout type asks the user to confirm, and on yes adds the product to the print
        // queue instead of printing at once.
        if (layout.type !in listOf(LayoutType.SMALL, LayoutType.SMALL_MINI)) {
            postUiMessage(
                UiMessage.ConfirmationDialog(
                    title = stateManager.warning,
                    message = stateManager.getPrintAirInvalidMessage(layout.name),
                    positiveButtonText = stateManager.yes,
                    positiveButtonCallback = {
                        handleAddPrintQueue()
                    },
                    negativeButtonText = stateManager.no,
                )
            )
            return
        }
        // The failure is rethrown with a retry action that repeats the whole click handler, checks
        // included.
        launchWithError(onError = { error ->
            throw error.addAction {
                onPrintAirClick()
            }
        }) {
            // With a 422 response, these error codes show the server's message in a dialog instead
            // of failing.
            val unprintableErrors = listOf(
                "PRICE_TAG_NOT_FOUND",
                "PRICE_IS_NULL",
                "UNPRINTABLE_ITEM",
            )

            postLoadingState(true)
            // The inner try turns only GkHttpException into a value. Any other throwable,
            // including the one !! raises when plu is null, reaches the outer catch, which clears
            // loading and rethrows.
            try {
                val requestError = try {
                    singlePrintPriceTagUseCase(
                        product.plu!!,
                        mobilePrinter?.name,
                        mobilePrinter?.type?.name,
                        mobilePrinter?.isDefaultPrinter ?: false,
                        layout.name,
                        layout.type.value
                    )
                    // Logged only after the use case returns without throwing.
                    userActionsLogger.send(
                        UserActionEvent(
                            level = UserActionEventLevel.INFO,
                            action = UserAction.SCANNER_BUTTON,
                            event = UserActionEventType.SCANNER_SCANNED_PRICE_TAG,
                        )
                    )
                    null
                } catch (error: GkHttpException) {
                    error
                }
                // The snack bar names the mobile printer, or shows "-" when none is set.
                if (requestError == null) {
                    postLoadingState(false)
                    postUiMessage(
                        UiMessage
                            .SnackBar(message = stateManager.getQuickPrintMessage(mobilePrinter?.name ?: "-"))
                    )
                } else {
                    // Example: a 422 with SINGLE_PRINTING_UNAVAILABLE queues the tag with the
                    // promo message. That queue call starts its own coroutine, so loading is
                    // cleared here before it finishes.
                    if (requestError.responseCode == 422 && requestError.errorCode == "SINGLE_PRINTING_UNAVAILABLE") {
                        handleAddPrintQueue(
                            stateManager.addedToPrintQueueAsPromoMessage
                        )
                    } else if (requestError.responseCode == 422 && requestError.errorCode in unprintableErrors) {
                        postUiMessage(
                            UiMessage.SimpleDialog(
                                message = requestError.errorMessage ?: "-"
                            )
                        )
                    } else {
                        // Other responses, and 422s with other codes, go to the outer catch, which
                        // clears loading before rethrowing.
                        throw requestError
                    }
                    postLoadingState(false)
                }
            } catch (error: Throwable) {
                postLoadingState(false)
                throw error
            }
        }
    }

    /**
     * Repeats the zero-price guard because this method is also reached from AddPrintQueueClick and
     * from the print-air confirmation dialog, not only after onPrintAirClick's own check.
     */
    private fun handleAddPrintQueue(message: String? = null) {
        if ((productData?.product?.sellingPrice ?: 0f) == 0f) {
            postUiMessage(
                UiMessage.SimpleDialog(
                    title = stateManager.productHasZeroPrice,
                    message = stateManager.cannotPrintPriceTag
                )
            )
            return
        }
        productData?.product?.also { product ->
            launch {
                // layout?.type is null when no layout has been selected.
                interactor.addToPrintQueue(product, layout?.type)
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.INFO,
                        action = UserAction.PRICE_TAG_PRINT_CLICK,
                        event = UserActionEventType.SUCCESS
                    )
                )
                // Uses the caller's message when given, for example the promo text from print-air,
                // and otherwise the default queue message.
                postUiMessage(
                    UiMessage.SnackBar(
                        message = message ?: stateManager.addedToPrintQueueMessage
                    )
                )
            }
        }
    }

    private fun handleLayoutListSettingsClick() {
        // Passes the current layout, which may be null, so the list can mark the selection.
        postRouteEvent(
            SingleScanRouteEvent.OpenLayoutList(selectedLayout = layout)
        )
    }

    private fun onBackClick() {
        // The exit confirmation appears only when a product is loaded and its stacks differ from
        // the snapshot taken at load. Otherwise the screen closes at once.
        if (productData != null && isStacksChanged()) {
            postUiMessage(
                UiMessage.ConfirmationDialog(
                    title = stateManager.quitWithoutSaveTitle,
                    message = stateManager.quitWithoutSaveMessage,
                    positiveButtonText = stateManager.confirmQuit,
                    positiveButtonCallback = {
                        postRouteEvent(SingleScanRouteEvent.Back)
                    },
                    negativeButtonText = stateManager.no,
                    negativeButtonCallback = {
                        postUiMessage(null)
                    },
                    buttonsColor = UiMessage.ButtonsColor.NEGATIVE_SUCCESS_POSITIVE_ERROR
                )
            )
        } else {
            postRouteEvent(SingleScanRouteEvent.Back)
        }
    }

    private fun onSaveClick() {
        // Routes back to scanning.
        postRouteEvent(SingleScanRouteEvent.Scan)
    }

    /**
     * Compares the lists by size, order and element equality. Example: after deleting a stack and
     * adding one with the same date, the lists still differ because the new stack has a new UUID.
     * Changing a state and then setting it back makes them equal again.
     */
    private fun isStacksChanged() = productData?.stacks != originalStacks

    private fun onStackAddClick() {
        // A null stackId and a null date mark the selector request as a new stack. The period and
        // the shelf life come from the product.
        productData?.product?.also {
            postRouteEvent(
                SingleScanRouteEvent.ExpirationDateSelector(
                    stackId = null,
                    expirationDate = null,
                    shelfLifePeriod = it.shelfLife?.value,
                    shelfLife = it.shelfLife
                )
            )
        }
    }

    private fun onStackExpirationDateClick(event: SingleScanUIEvent.StackExpirationDateClick) {
        // Returns silently for an id that is not in the current stacks.
        val stack = productData?.stacks?.find { stack -> stack.id == event.stackId } ?: return
        // For an existing stack, the date and shelf life come from the stack, while the period
        // still comes from the product.
        postRouteEvent(
            SingleScanRouteEvent.ExpirationDateSelector(
                stackId = stack.id,
                expirationDate = stack.expirationDate,
                shelfLifePeriod = productData?.product?.shelfLife?.value,
                shelfLife = stack.shelfLife
            )
        )
    }

    private fun onStackExpirationDateChange(event: SingleScanUIEvent.StackExpirationDateChange) {
        // Unknown stack ids are ignored.
        val stack = productData?.stacks?.find { stack -> stack.id == event.stackId } ?: return
        updateStackExpirationDate(stack, event.expirationDate, event.shelfLife)
    }

    private fun onStackAdd(event: SingleScanUIEvent.StackAdd) {
        val productData = productData ?: return
        // New stacks get a random UUID. Every other optional field starts as null until
        // updateStackExpirationDate fills the date, shelf life, day count and state.
        val stack = ProductStack(
            UUID.randomUUID().toString(),
            true,
            productData.product.id,
            null,
            null,
            null,
            null,
            null,
            false
        )
        // Must run before updateStackExpirationDate, because that method reads the productData
        // field and posts it. The stack object it edits is the one just added to the list.
        this.productData = productData.copy(stacks = productData.stacks + stack)
        updateStackExpirationDate(stack, event.expirationDate, event.shelfLife)
    }

    private fun onStackDeleteClick(event: SingleScanUIEvent.StackDeleteClick) {
        val stack = productData?.stacks?.find { stack -> stack.id == event.stackId } ?: return
        // Minus removes the first element equal to stack and builds a new list, so the snapshot in
        // originalStacks is left unchanged.
        val productData = productData?.let { it.copy(stacks = it.stacks - stack) } ?: return

        this.productData = productData

        postUiState(stateManager.updateStacks(productData))
    }

    private fun onStackStateChange(event: SingleScanUIEvent.StackStateChange) {
        val stack = productData?.stacks?.find { stack -> stack.id == event.stackId } ?: return
        val productData = productData ?: return

        // Changes the stack in place. productData keeps the same reference, and the edit shows up
        // through updateStacks and isStacksChanged.
        stack.state = event.stackState
        postUiState(stateManager.updateStacks(productData))
    }

    private fun onStackQuantityChange(event: SingleScanUIEvent.StackQuantityChange) {
        val stack = productData?.stacks?.find { stack -> stack.id == event.stackId } ?: return
        val productData = productData ?: return

        // An in-place edit, like the state change above.
        stack.quantity = event.quantity
        postUiState(stateManager.updateStacks(productData))
    }

    private fun onMarkdownApplicationClick() {
        // Builds the application parameters for the one loaded product. Its promotion is converted
        // by getPromotion, and the shelf life and unit are passed as plain values.
        productData?.product?.let {
            postRouteEvent(
                SingleScanRouteEvent.MarkdownApplication(
                    MarkdownIndigoApplicationCreationParameters(
                        arrayListOf(
                            MarkdownIndigoApplicationCreationParameters.Product(
                                name = it.name,
                                plu = it.plu,
                                categoryName = it.categoryName,
                                shelfLifeValue = it.shelfLife?.value,
                                unit = it.unit.code,
                                stock = it.stock,
                                currentPrice = it.sellingPrice,
                                promo = getPromotion(it.promotion),
                            )
                        ),
                    )
                )
            )
        }
    }

    private fun addItemToBasket(basketType: BasketType) {
        val product = productData?.product ?: return
        val plu = product.plu ?: return
        // Failures are rethrown with a retry action that repeats the same basket type. The catch
        // clears loading before rethrowing, so loading is reset on both paths.
        launchWithError(onError = { error ->
            throw error.addAction { addItemToBasket(basketType) }
        }) {
            postLoadingState(true)
            try {
                interactor.addItemToBasket(product.id, plu, basketType)
            } catch (error: Throwable) {
                postLoadingState(false)
                throw error
            }
            postLoadingState(false)

            // Only WRITE_OFF is logged and routed to WriteOff. Every other basket type routes to
            // Markdown with the plu.
            if (basketType == BasketType.WRITE_OFF) {
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.INFO,
                        action = UserAction.WRITE_OFF_CLICK,
                        event = UserActionEventType.SUCCESS,
                    )
                )
                postRouteEvent(SingleScanRouteEvent.WriteOff(plu))
            } else {
                postRouteEvent(SingleScanRouteEvent.Markdown(plu))
            }
        }
    }

    private fun handleMarkdownClick() {
        val product = productData?.product ?: return

        // A null plu counts as not found in GK, and a null isCreateMarkdownAllowed counts as not
        // allowed.
        val markdownRestrictions = MarkdownRestrictions.defineMarkdownRestrictions(
            notFoundInGk = product.plu == null,
            markdownProductType = product.markdownProductType,
            createMarkdownAllowed = product.isCreateMarkdownAllowed ?: false,
            sellingPrice = product.sellingPrice,
            minRetailPrice = product.minRetailPrice,
        )

        // Even when markdown is allowed, a product loaded without a stored barcode ends up in the
        // dialog branch.
        if (markdownRestrictions.markdownAllowed() && barcode != null) {
            saveToMarkdownBasketAndRedirect(product, barcode!!)
        } else {
            val title = stateManager.productCanNotBeDiscounted
            val text = if (product.plu == null) {
                stateManager.productNotFoundGk
            } else {
                // The first matching restriction picks the text. Example: a product blocked both
                // by the system and by a zero price shows the system message.
                when {
                    markdownRestrictions.notAllowedBySystem -> {
                        stateManager.getMessageProductNotAllowedForMarkdown(product.plu, product.name ?: "-")
                    }

                    markdownRestrictions.notAllowedByZeroPrice -> {
                        stateManager.getMessageProductWithZeroPriceNotAllowedForMarkdown(
                            product.plu,
                            product.name ?: "-"
                        )
                    }

                    markdownRestrictions.notAllowedByWithoutMinRetailPrice -> {
                        stateManager.getMessageProductWithoutMinRetailPriceNotAllowedForMarkdown(
                            product.plu,
                            product.name ?: "-"
                        )
                    }

                    else -> {
                        stateManager.productNotFoundGk
                    }
                }
            }

            postUiMessage(UiMessage.SimpleDialog(title = title, message = text))
        }
    }

    private fun saveToMarkdownBasketAndRedirect(product: Product, barcode: UiBarcode) {
        // Failures are rethrown with a retry action for the same product and barcode.
        launchWithError(onError = { error ->
            throw error.addAction { saveToMarkdownBasketAndRedirect(product, barcode) }
        }) {
            postLoadingState(true)
            try {
                val markdownBasketProductId =
                    interactor.saveToMarkdown(product = product, barcode = BarcodeMapper.invoke(barcode))
                // The route event is posted before loading is cleared. On failure the catch clears
                // loading and rethrows, so no route is sent.
                postRouteEvent(SingleScanRouteEvent.Markdown(markdownBasketProductId))
            } catch (error: Throwable) {
                postLoadingState(false)
                throw error
            }
            postLoadingState(false)
        }
    }

    private fun onPhotoClick() {
        // Opens the gallery only when a full-size photo URL exists.
        productData?.product?.photos?.fullSize?.let { url ->
            postRouteEvent(SingleScanRouteEvent.Gallery(photo = url))
        }
    }

    private fun subscribeOnPrintSettings() {
        // Each emitted list replaces mobilePrinter with its first entry as it stands, with no
        // filter on type or active flag. An empty list sets it to null.
        launch {
            interactor.subscribePrintSettings()
                .collect { settings ->
                    mobilePrinter = settings.firstOrNull()
                }
        }
    }

    private fun handleSelectedLayout(layout: Layout?) {
        // A null layout is stored as is, and the snack bar is built from a null name.
        this.layout = layout

        postUiMessage(
            UiMessage.SnackBar(
                message = stateManager.getSelectedLayoutMessage(layout?.name)
            )
        )
    }

    private fun getPromotion(promotionType: PromotionType?): MarkdownIndigoApplicationCreationParameters.Product.Promotion? {
        // Converts each PromotionType subtype into the matching promotion of the application
        // parameters, field by field. A null type gives a null promotion.
        return when (promotionType) {
            null -> null
            is PromotionType.PROMO -> {
                MarkdownIndigoApplicationCreationParameters.Product.Promotion.PROMO(
                    verificationPrice = promotionType.verificationPrice
                )
            }

            is PromotionType.CARD -> {
                MarkdownIndigoApplicationCreationParameters.Product.Promotion.CARD(
                    verificationPrice = promotionType.verificationPrice
                )
            }

            is PromotionType.BfPs -> {
                MarkdownIndigoApplicationCreationParameters.Product.Promotion.BfPs(
                    verificationPrice = promotionType.verificationPrice
                )
            }

            is PromotionType.MplusN -> {
                MarkdownIndigoApplicationCreationParameters.Product.Promotion.MplusN(
                    m = promotionType.m,
                    n = promotionType.n,
                    expirationDate = promotionType.expirationDate,
                    price = promotionType.price,
                    cardPrice = promotionType.cardPrice
                )
            }

            is PromotionType.IR -> {
                MarkdownIndigoApplicationCreationParameters.Product.Promotion.IR(
                    n = promotionType.n,
                    discountPercent = promotionType.discountPercent,
                    expirationDate = promotionType.expirationDate,
                    price = promotionType.price,
                    cardPrice = promotionType.cardPrice
                )
            }
        }
    }

    /**
     * Dispatches each UI event to its handler. Cases that only post one route or state update are
     * handled inline.
     */
    override fun handleUIEvent(event: SingleScanUIEvent) {
        when (event) {
            is SingleScanUIEvent.AddPrintQueueClick -> handleAddPrintQueue()
            is SingleScanUIEvent.BackClick -> onBackClick()
            is SingleScanUIEvent.Init -> {
                // The current screen is set before loading, so that the log events from the load
                // are attributed to the scanner.
                userActionsLogger.setCurrentScreen(
                    newScreen = UserActionEventLocation.SCANNER
                )

                // The ?: branch runs only when the barcode is null, because also returns its
                // non-null receiver.
                event.barcode?.also(::loadProduct)
                    ?: postRouteEvent(SingleScanRouteEvent.Scan)

                // Both calls run on every Init, whether or not a barcode was present.
                loadLocalInventoryParams()
                subscribeOnPrintSettings()
            }

            is SingleScanUIEvent.LayoutListSettingsClick -> handleLayoutListSettingsClick()
            is SingleScanUIEvent.StackAdd -> onStackAdd(event)
            is SingleScanUIEvent.StackAddClick -> onStackAddClick()
            is SingleScanUIEvent.StackDeleteClick -> onStackDeleteClick(event)
            is SingleScanUIEvent.StackExpirationDateChange -> onStackExpirationDateChange(event)
            is SingleScanUIEvent.StackExpirationDateClick -> onStackExpirationDateClick(event)
            is SingleScanUIEvent.StackQuantityChange -> onStackQuantityChange(event)
            is SingleScanUIEvent.StackStateChange -> onStackStateChange(event)

            is SingleScanUIEvent.MarkdownApplicationClick -> onMarkdownApplicationClick()
            is SingleScanUIEvent.MarkdownClick -> handleMarkdownClick()
            is SingleScanUIEvent.PhotoClick -> onPhotoClick()
            is SingleScanUIEvent.PrintAirClick -> onPrintAirClick()
            is SingleScanUIEvent.PrinterSettingsClick ->
                postRouteEvent(SingleScanRouteEvent.OpenPrintPriceTagSettings)

            is SingleScanUIEvent.RetryLoadClick -> barcode?.also(::loadProduct)
            is SingleScanUIEvent.ScanResult -> {
                // Clears any dialog still open from the previous scan before loading the new
                // barcode.
                postUiMessage(null)
                loadProduct(event.barcode)
            }
            is SingleScanUIEvent.SelectedLayout -> handleSelectedLayout(event.layout)
            is SingleScanUIEvent.WriteOffClick -> addItemToBasket(BasketType.WRITE_OFF)
            is SingleScanUIEvent.SaveClick -> onSaveClick()
            is SingleScanUIEvent.MarkdownCreated -> handleMarkdownCreated()
            is SingleScanUIEvent.HighlightEnd -> postUiState(
                stateManager.updateStackHighlight(highlightStackId = null)
            )

            is SingleScanUIEvent.ProductPlacementClick -> onProductPlacementClick()
            is SingleScanUIEvent.RetryLoadMovementsClick -> productData?.product
                ?.plu
                ?.also(::fetchMovements)
        }
    }

    private fun handleMarkdownCreated() {
        postUiMessage(UiMessage.SnackBar(message = stateManager.markdownCreated))
    }

    private fun loadProduct(barcode: UiBarcode) {
        // Failures are logged, then rethrown with a retry action for the same barcode.
        launchWithError(onError = { error ->
            logError(error)
            throw error.addAction { loadProduct(barcode) }
        }) {
            postLoadingState(true)
            try {
                // For a 422 from GK, handleUnprocessableEntityOrThrow shows the dialog, and the
                // launch then ends. Any other error it rethrows escapes to the outer catch, which
                // clears loading.
                val product = runCatching { interactor.getProduct(barcode.value) }.getOrElse { error ->
                    handleUnprocessableEntityOrThrow(error)
                    postLoadingState(false)
                    return@launchWithError
                }

                // && binds tighter than ||. Example: a NOT_FOUND product that still has a plu
                // passes and is shown.
                if (
                    product == null ||
                    product.verificationStatus == ProductVerificationStatus.NOT_FOUND && product.plu == null
                ) {
                    handleEmptyGKProductError()
                    postLoadingState(false)
                    return@launchWithError
                }

                // If loading stacks fails, the product is still shown with no stacks and the
                // stacks tab's error. The one exception is BackendHttpLockedException,
                // which is rethrown to the outer catch.
                productData = runCatching { interactor.fetchProductWithStacks(product).processProductData() }
                    .onFailure { error ->
                        logError(error)
                        if (error is BackendException.BackendHttpException.BackendHttpLockedException) {
                            throw error
                        }
                    }.getOrNull()
                    ?: ProductWithStacks(product, emptyList(), isStacksError = true)
            } catch (error: Throwable) {
                postLoadingState(false)
                throw error
            }

            postLoadingState(false)
            // Taken after productData is set, so the snapshot matches exactly what was loaded,
            // including the empty list when stacks failed.
            originalStacks = productData?.stacks?.map { stack -> stack.copy() }.orEmpty()
            this.barcode = barcode

            // A product whose status is not NOT_FOUND but whose plu is null passes the earlier
            // check and still ends in the not-found dialog here. productData and barcode have
            // already been assigned by this point.
            productData?.product?.plu?.also { plu ->
                productData?.also { productWithStacks ->
                    logSuccess(productWithStacks)
                    postUiState(stateManager.update(productWithStacks.product))
                    // Starts its own coroutine, so a movements failure only affects the movements
                    // section.
                    fetchMovements(plu)
                }
            } ?: handleEmptyGKProductError()
        }
    }

    /**
     * Если пришла ошибка 422 от ГК, то показываем её сообщение и возвращаем true,
     * иначе пробрасываем ошибку дальше
     * @return true, если ошибка 422
     */
    private fun handleUnprocessableEntityOrThrow(error: Throwable): Boolean {
        // Either returns true or throws. When the 422 error has no message, no dialog is shown but
        // the method still returns true.
        if (error is GkException.GkHttpException.GkHttpUnprocessableEntityException) {
            error.message?.also { message ->
                postUiMessage(
                    UiMessage.SimpleDialog(
                        message = message,
                        action = { postRouteEvent(SingleScanRouteEvent.Scan) }
                    )
                )
            }
            return true
        }

        throw error
    }

    /**
     * Both the dialog action and its dismissal send the user back to scanning.
     */
    private fun handleEmptyGKProductError() {
        userActionsLogger.send(
            UserActionEvent(
                level = UserActionEventLevel.ERROR,
                action = UserAction.SCANNER_BUTTON,
                event = UserActionEventType.SCANNER_PRODUCT_NOT_FOUND_IN_GK,
            )
        )

        postUiMessage(
            UiMessage.SimpleDialog(
                message = stateManager.productNotFoundGk,
                action = { postRouteEvent(SingleScanRouteEvent.Scan) },
                dismissListener = { postRouteEvent(SingleScanRouteEvent.Scan) }
            )
        )
    }

    private fun logSuccess(it: ProductWithStacks) {
        // A product with an oldPrice is logged as a scanned price tag. Without one, it is logged
        // as a scanned barcode or label.
        val userActionEventType = when (it.product.oldPrice) {
            null -> UserActionEventType.SCANNER_SCANNED_BARCODE_OR_LABEL
            else -> UserActionEventType.SCANNER_SCANNED_PRICE_TAG
        }

        userActionsLogger.send(
            UserActionEvent(
                level = UserActionEventLevel.INFO,
                action = UserAction.SCANNER_BUTTON,
                event = userActionEventType,
            )
        )
    }

    /**
     * Only sends a log event. It never rethrows or shows anything, so callers keep their own error
     * flow.
     */
    private fun logError(it: Throwable) {
        // The cause's message is used as a UserActionEventType name. When the message is not a
        // constant name, or there is no cause or no message, SCANNER_UNKNOWN_ERROR is logged.
        userActionsLogger.send(
            UserActionEvent(
                level = UserActionEventLevel.ERROR,
                action = UserAction.SCANNER_BUTTON,
                event = UserActionEventType.values().firstOrNull { type ->
                    type.name == it
                        .cause
                        ?.message
                } ?: UserActionEventType.SCANNER_UNKNOWN_ERROR
            )
        )
    }

    private fun updateStackExpirationDate(stack: ProductStack, expirationDate: LocalDateTime, shelfLife: ShelfLife?) {
        val productData = productData ?: return

        stack.expirationDate = expirationDate
        stack.shelfLife = shelfLife
        // Partial days are truncated toward zero. Example: an expiration two days ahead at 10:00
        // gives 2, and one that fell an hour before today's midnight gives 0.
        stack.daysNumberBeforeExpire = ChronoUnit.DAYS.between(LocalDate.now().atStartOfDay(), expirationDate).toInt()

        // The state depends on the day count and on the product's markdownDays.
        val state = expirationDateProvider.getState(stack.daysNumberBeforeExpire, productData.product.markdownDays)
        val isMarkdownAllowed = productData.product.isCreateMarkdownAllowed
        // Only an explicit false turns MARKDOWN into NORMAL. A null isCreateMarkdownAllowed keeps
        // MARKDOWN.
        stack.state =
            if (isMarkdownAllowed == false && state == ProductItemStackState.MARKDOWN) ProductItemStackState.NORMAL else state

        // Highlights the stack that was edited. A later HighlightEnd event clears the highlight.
        postUiState(stateManager.updateStacks(productData, highlightedStackId = stack.id))
    }

    /**
     * Records a single space as the error for each missing date or quantity. Only stacks with at
     * least one error are kept, so stacks without errors give an empty list.
     */
    private fun validate(productStacks: List<ProductStack>): List<ProductStackErrors> {
        return productStacks.mapNotNull { stack ->
            ProductStackErrors(stackId = stack.id).apply {
                if (stack.expirationDate == null) {
                    expirationDate = " "
                }
                if (stack.quantity == null) {
                    quantity = " "
                }
            }.takeIf { it.isExistsAnyError() }
        }
    }

    /**
     * Fills the state only for stacks that have none, and keeps any state the server sent. The
     * stacks are then sorted by expiration date, with null dates first.
     */
    private fun ProductWithStacks.processProductData(): ProductWithStacks {
        stacks.forEach { stack ->
            if (stack.state == null) {
                stack.state = expirationDateProvider.getState(
                    daysNumberBeforeExpire = stack.daysNumberBeforeExpire,
                    markdownDays = product.markdownDays
                )
            }
        }
        return copy(stacks = stacks.sortedBy { stack -> stack.expirationDate })
    }

    /**
     * Taken from the view model's Koin scope rather than constructed here.
     */
    override fun initStateManager() = scope.get<SingleScanStateManager>()
}
