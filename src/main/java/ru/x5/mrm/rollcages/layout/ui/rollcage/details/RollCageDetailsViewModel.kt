/*
 * Runs the roll-cage details screen: it turns screen events into navigation, dialogs, snackbars
 * and calls to the roll-cage, product and print layers, and pushes state built by the state
 * manager. onInit must come first, because it stores the roll cage id, starts collecting the
 * details flow (which fills rollCageWithProducts) and the printer settings flow (which fills
 * mobilePrinter), then fetches the roll cage by number. Most handlers read the cached
 * rollCageWithProducts and return early while it is still null. Each network step runs in
 * launchWithError, wrapped in a loading state, and its error carries a retry action that repeats
 * the same call.
 */
package ru.x5.mrm.rollcages.layout.ui.rollcage.details

import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.core.model.ProductPriceTag
import ru.x5.mrm.gk.model.layout.LayoutType
import ru.x5.mrm.gk.model.printer.PrinterType
import ru.x5.mrm.print.pricetag.domain.SinglePrintPriceTagUseCase
import ru.x5.mrm.printPriceTag.domain.model.PrinterSettings
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.mrm.rollcages.layout.domain.print.PrintSettingsInteractor
import ru.x5.mrm.rollcages.layout.domain.product.ProductInteractor
import ru.x5.mrm.rollcages.layout.domain.product.model.Product
import ru.x5.mrm.rollcages.layout.domain.product.model.ProductLayoutStatus
import ru.x5.mrm.rollcages.layout.domain.product.model.RollCageProduct
import ru.x5.mrm.rollcages.layout.domain.rollcage.RollCageInteractor
import ru.x5.mrm.rollcages.layout.domain.rollcage.model.RollCageStatus
import ru.x5.mrm.rollcages.layout.domain.rollcage.model.RollCageWithProducts
import ru.x5.mrm.rollcages.layout.ui.LayoutRcAnalyticsEvent
import ru.x5.mrm.rollcages.layout.ui.rollcage.details.model.RollCageDetailsRouteEvent
import ru.x5.mrm.rollcages.layout.ui.rollcage.details.model.RollCageDetailsUIEvent
import ru.x5.mrm.rollcages.layout.ui.rollcage.details.model.RollCageDetailsUIState
import ru.x5.una.features.scan.common.ui.model.UiBarcode

/**
 * Also posts analytics under the LAYOUT_RC category through the delegated AnalyticsDelegateImpl.
 */
internal class RollCageDetailsViewModel :
    BaseScreenViewModel<RollCageDetailsUIEvent, RollCageDetailsUIState,
        RollCageDetailsRouteEvent, RollCageDetailsStateManager>("ROLL_CAGE_DETAILS"),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.LAYOUT_RC) {

    private val interactor: RollCageInteractor by scope.inject()
    private val productInteractor: ProductInteractor by scope.inject()
    private val printSettingsInteractor: PrintSettingsInteractor by scope.inject()
    private val singlePrintPriceTagUseCase: SinglePrintPriceTagUseCase by scope.inject()

    /**
     * Latest snapshot from the details flow; null until the first emission arrives.
     */
    private var rollCageWithProducts: RollCageWithProducts? = null
    /**
     * Products that could not be printed at once. As a set, a product already in it is not added
     * twice, by the product's equals.
     */
    private val productsInPrintQueue = mutableSetOf<RollCageProduct>()

    /**
     * Set by onInit and used as the key for product status updates; roll cage status updates use
     * the number instead.
     */
    private var rollCageId: String = ""
    /**
     * Kept so a repeated Init can stop the earlier collector, and so completing the roll cage can
     * stop it before deleting the record.
     */
    private var rollCageSubscription: Job? = null
    private var mobilePrinter: PrinterSettings? = null
    /**
     * Makes the quick-print snackbar appear only after the first successful mobile print in the
     * life of this ViewModel.
     */
    private var shouldShowMobilePrinterMessage = true

    /**
     * False while no details are loaded, because null is not NEW; in that case scans are treated
     * as product scans.
     */
    private val needToScanRc: Boolean
        get() = rollCageWithProducts?.rollCage?.status == RollCageStatus.NEW

    private val isMobilePrinterAvailable: Boolean
        get() = mobilePrinter?.isActive ?: false

    override fun initStateManager(): RollCageDetailsStateManager = scope.get()

    /**
     * Dispatches every screen event; simple ones go straight to a route event or a state update,
     * and the rest go to the handlers below.
     */
    override fun handleUIEvent(event: RollCageDetailsUIEvent) {
        when (event) {
            is RollCageDetailsUIEvent.BackClick -> postRouteEvent(RollCageDetailsRouteEvent.Back)
            is RollCageDetailsUIEvent.Init -> onInit(event)
            is RollCageDetailsUIEvent.PrintSettingsClick -> postRouteEvent(RollCageDetailsRouteEvent.PrintSettings)
            is RollCageDetailsUIEvent.ScanClick -> postRouteEvent(RollCageDetailsRouteEvent.Scan(event.needToScanRc))
            is RollCageDetailsUIEvent.ScanResult -> onScanResult(event)
            is RollCageDetailsUIEvent.ProductAddResult -> onProductAddResult(event)
            is RollCageDetailsUIEvent.ProductDeleteClick -> onProductDeleteClick(event)
            is RollCageDetailsUIEvent.CompleteClick -> onCompleteClick()
            is RollCageDetailsUIEvent.ProductPrintClick -> onProductPrintClick(event)
            is RollCageDetailsUIEvent.ProductStatusChange -> onProductStatusChange(event)
            is RollCageDetailsUIEvent.HighlightEnd -> postUiState(stateManager.updateProductHighlight(null))
            is RollCageDetailsUIEvent.ProductLeftOnRcResult -> onProductLeftOnRcResult(event)
            is RollCageDetailsUIEvent.PrintQueueClick -> onPrintQueueClick()
            is RollCageDetailsUIEvent.ProductPhotoClick -> onProductPhotoClick(event)
        }
    }

    /**
     * Opens the gallery over every product photo that has a full-size URL. Nothing happens if the
     * tapped product has none.
     */
    private fun onProductPhotoClick(event: RollCageDetailsUIEvent.ProductPhotoClick) {
        val rollCage = rollCageWithProducts ?: return
        val galleryItems = rollCage.products.mapNotNull { it.photoFullSize }
        val selectedMatItem = rollCage.products.find { it.plu == event.plu }?.photoFullSize
        if (selectedMatItem != null) {
            // indexOf returns the first equal URL, so if the second and fifth products share one
            // URL, tapping the fifth opens at index 1.
            postRouteEvent(
                RollCageDetailsRouteEvent.Gallery(
                    galleryItems,
                    galleryItems.indexOf(selectedMatItem)
                )
            )
        }
    }

    private fun onInit(event: RollCageDetailsUIEvent.Init) {
        rollCageId = event.rollCageId
        // Without this, a second Init would leave two collectors writing rollCageWithProducts and
        // the UI state.
        rollCageSubscription?.cancel()
        rollCageSubscription = launch {
            interactor.getDetailsFlow(event.rollCageId)
                .collect { details ->
                    rollCageWithProducts = details
                    // needToScanRc is read after the cache is set, so it reflects the status in
                    // this very emission.
                    postUiState(stateManager.update(details, needToScanRc))
                }
        }
        launch {
            printSettingsInteractor.getPrintSettingsFlow().collect { printSettings ->
                // Null when there is no mobile printer; if several match, the first one wins.
                mobilePrinter = printSettings.firstOrNull { it.type == PrinterType.MOBILE }
                postUiState(stateManager.updateMobilePrinterIsAvailable(isMobilePrinterAvailable))
            }
        }
        // The fetch result is not read here; the screen only changes through the details flow
        // collected above.
        fetchRollCage(event.rollCageNumber)
        postAnalyticsEvent(AnalyticsEvent.OpenScreen)
    }

    /**
     * Builds price tags from the queued products, with "-" when a product has no name.
     */
    private fun onPrintQueueClick() {
        val priceTags = productsInPrintQueue.map { product ->
            ProductPriceTag(
                plu = product.plu,
                name = product.name ?: "-",
                photoUrl = product.photoThumbnail
            )
        }
        postRouteEvent(RollCageDetailsRouteEvent.PrintQueue(priceTags))
    }

    /**
     * A null quantity means the sheet was closed without a value. The posted amount is the
     * laid-out quantity minus what is left on the roll cage.
     */
    private fun onProductLeftOnRcResult(event: RollCageDetailsUIEvent.ProductLeftOnRcResult) {
        val quantity = event.quantity ?: return

        val products = rollCageWithProducts?.products ?: return
        // first throws if no product has this PLU, so the PLU must belong to the loaded roll cage.
        val product = products.first { it.plu == event.plu }
        val layoutQuantity = product.quantity ?: return
        val postedQuantity = layoutQuantity - quantity
        // For a laid-out quantity of 10: left 10 gives posted 0 and NOT_POSTED, left 3 gives
        // posted 7 and PARTLY_POSTED, and left 0 gives posted 10 and POSTED.
        val status = when {
            postedQuantity == 0f -> ProductLayoutStatus.NOT_POSTED
            postedQuantity >= layoutQuantity -> {
                postAnalyticsEvent(LayoutRcAnalyticsEvent.POSTED.eventName)
                ProductLayoutStatus.POSTED
            }
            else -> {
                postAnalyticsEvent(LayoutRcAnalyticsEvent.POSTED_PARTLY.eventName)
                ProductLayoutStatus.PARTLY_POSTED
            }
        }
        updateProductStatus(event.plu, status, postedQuantity)
    }

    /**
     * Selecting the status the product already has does nothing.
     */
    private fun onProductStatusChange(event: RollCageDetailsUIEvent.ProductStatusChange) {
        val products = rollCageWithProducts?.products ?: return
        val product = products.first { it.plu == event.plu }
        if (product.layoutStatus == event.status) return

        // A partly posted product needs an amount, so the user is first asked how much is left.
        // The status is then set by onProductLeftOnRcResult.
        if (event.status == ProductLayoutStatus.PARTLY_POSTED)
            postRouteEvent(
                RollCageDetailsRouteEvent.LeftProductBottomSheet(
                    product.plu,
                    product.unit
                )
            )
        else {
            // POSTED records the full laid-out quantity, or 0 if it is unknown. Every other status
            // records 0.
            val quantity = when (event.status) {
                ProductLayoutStatus.POSTED -> {
                    postAnalyticsEvent(LayoutRcAnalyticsEvent.POSTED.eventName)
                    rollCageWithProducts?.products?.first { it.plu == event.plu }?.quantity ?: 0f
                }
                else -> 0f
            }
            updateProductStatus(product.plu, event.status, quantity)
        }
    }

    private fun onCompleteClick() {
        val rollCageWithProducts = this.rollCageWithProducts ?: return
        val productsOnRc = rollCageWithProducts.products
        // Worked out when the dialog is built and captured by both callbacks, so later changes are
        // not checked again when a button is pressed.
        val hasNotPostedProducts = productsOnRc.any { it.layoutStatus in listOf(ProductLayoutStatus.NOT_POSTED, ProductLayoutStatus.PARTLY_POSTED) }
        // Without a number the dialog is not shown, because the status update is keyed by number.
        val rcNumber = rollCageWithProducts.rollCage.number ?: return

        // The two answers are checked against the product statuses. "Empty" is accepted only when
        // nothing is left unposted, and "products are present" only when something is. A mismatch
        // shows the same snackbar asking for exact quantities.
        postUiMessage(
            UiMessage.ConfirmationDialog(
                title = stateManager.isRcHasProducts,
                message = stateManager.checkProductsQuantityOnRc,
                positiveButtonText = stateManager.rcIsEmpty,
                positiveButtonCallback = {
                    if (hasNotPostedProducts) postUiMessage(
                        UiMessage.SnackBar(
                            stateManager.preciseProductQuantityOnRc
                        )
                    )
                    else {
                        postAnalyticsEvent(LayoutRcAnalyticsEvent.RC_MOVED_TO_FREE_STATUS.eventName)
                        updateRollCageStatus(rcNumber, RollCageStatus.FREE) {
                            // A free roll cage is no longer laid out: it leaves the stored list.
                            rollCageSubscription?.cancel()
                            interactor.deleteRollCage(rollCageWithProducts.rollCage.id)
                            postRouteEvent(RollCageDetailsRouteEvent.Back)
                        }
                    }
                },
                negativeButtonText = stateManager.productsArePresent,
                negativeButtonCallback = {
                    if (hasNotPostedProducts) {
                        postAnalyticsEvent(LayoutRcAnalyticsEvent.RC_MOVED_TO_ON_STOCK_STATUS.eventName)
                        updateRollCageStatus(rcNumber, RollCageStatus.ON_STOCK) {
                            // The list screen reads the roll cages from the database, so it shows the
                            // new status on return.
                            postRouteEvent(RollCageDetailsRouteEvent.Back)
                        }
                    } else postUiMessage(UiMessage.SnackBar(stateManager.preciseProductQuantityOnRc))
                }
            )
        )
    }

    /**
     * The retry action repeats this whole handler, so the analytics event is posted again on each
     * retry.
     */
    private fun onProductPrintClick(event: RollCageDetailsUIEvent.ProductPrintClick) {
        val rollCage = rollCageWithProducts ?: return
        postAnalyticsEvent(LayoutRcAnalyticsEvent.PRICE_TAG_PRINT.eventName)
        val product = rollCage.products.first { it.plu == event.plu }

        // Only a price of exactly zero blocks printing; the dialog says a price tag cannot be
        // printed.
        if (product.sellingPrice == 0f) {
            postUiMessage(
                UiMessage.SimpleDialog(
                    title = stateManager.productHasZeroPrice,
                    message = stateManager.cannotPrintPriceTag
                )
            )
        } else {
            // Without an active mobile printer the product goes straight to the print queue with
            // the default snackbar.
            if (isMobilePrinterAvailable) {
                // Each print builds a new small layout with a random id; only its name and type
                // are sent.
                val layout = Layout(UUID.randomUUID().toString(), stateManager.smallLayout, LayoutType.SMALL)
                launchWithError({ throw it.addAction { onProductPrintClick(event) } }) {
                    val unprintableErrorCodes = listOf("PRICE_TAG_NOT_FOUND", "PRICE_IS_NULL", "UNPRINTABLE_ITEM")
                    try {
                        postLoadingState(true)
                        try {
                            singlePrintPriceTagUseCase.invoke(
                                plu = product.plu,
                                printerName = mobilePrinter?.name,
                                printerType = mobilePrinter?.type?.name,
                                isDefaultPrinter = mobilePrinter?.isDefaultPrinter ?: false,
                                layoutName = layout.name,
                                layoutType = layout.type.value
                            )
                        } catch (error: GkHttpException) {
                            // Known 422 errors are shown to the user, everything else goes to the error handler
                            when {
                                // Single printing being unavailable does not fail the action. The
                                // product is queued, and the snackbar uses the promo text.
                                error.responseCode == 422 && error.errorCode == "SINGLE_PRINTING_UNAVAILABLE" ->
                                    addToPrintQueue(
                                        product = product,
                                        message = stateManager.addedToPrintQueueAsPromoMessage
                                    )
                                // These codes mean the item cannot be printed, so the server's
                                // message is shown, or "-" if it has none.
                                error.responseCode == 422 && error.errorCode in unprintableErrorCodes ->
                                    postUiMessage(
                                        UiMessage.SimpleDialog(
                                            message = error.errorMessage ?: "-",
                                        )
                                    )
                                else -> throw error
                            }
                            // Handled errors skip the quick-print snackbar; the finally block
                            // still clears the loading state.
                            return@launchWithError
                        }
                    } finally {
                        postLoadingState(false)
                    }
                    // Reached only when the print call returned normally.
                    if (shouldShowMobilePrinterMessage) {
                        shouldShowMobilePrinterMessage = false
                        postUiMessage(
                            message = UiMessage.SnackBar(
                                message = stateManager.getQuickPrintMessage(mobilePrinter?.name ?: "-"),
                            )
                        )
                    }
                }
            } else {
                addToPrintQueue(product)
            }
        }
    }

    /**
     * Every caller reaches this after the product has passed the zero-price check.
     */
    private fun addToPrintQueue(
        product: RollCageProduct,
        message: String? = null
    ) {
        productsInPrintQueue.add(product)
        // The flag is always true here, since a product was just added.
        postUiState(stateManager.updatePrintQueue(productsInPrintQueue.isNotEmpty()))
        postUiMessage(message = UiMessage.SnackBar(message = message ?: stateManager.addedToPrintQueueMessage))
    }

    /**
     * Needs a loaded roll cage with a number, because the product is added by that number.
     */
    private fun onProductAddResult(event: RollCageDetailsUIEvent.ProductAddResult) {
        val rollCage = rollCageWithProducts?.rollCage ?: return
        val rollCageNumber = rollCage.number ?: return

        launchWithError({ throw it.addAction { onProductAddResult(event) } }) {
            try {
                postLoadingState(true)
                // Maps the add result onto a domain Product; the thumbnail is always left null.
                val product = Product(
                    plu = event.result.plu,
                    name = event.result.name,
                    unit = event.result.unit,
                    categoryCode = event.result.categoryCode,
                    ui3Code = event.result.ui3Code,
                    ui3 = event.result.ui3,
                    price = event.result.price,
                    oldPrice = event.result.oldPrice,
                    photoThumbnail = null
                )
                productInteractor.addProduct(
                    rollCageNumber = rollCageNumber,
                    product = product,
                    quantity = event.result.quantity
                )
            } finally {
                postLoadingState(false)
            }
        }
    }

    /**
     * A NEW roll cage must first be confirmed by scanning its own barcode; after that, scans look
     * up products.
     */
    private fun onScanResult(event: RollCageDetailsUIEvent.ScanResult) {
        if (needToScanRc) {
            postAnalyticsEvent(LayoutRcAnalyticsEvent.RC_SCAN.eventName)
            processRcScan(event.barcode)
        } else processProductScan(event.barcode)
    }

    /**
     * The posted quantity is read when the user confirms, not when the dialog opens, and is 0 if
     * it is missing.
     */
    private fun onProductDeleteClick(event: RollCageDetailsUIEvent.ProductDeleteClick) {
        val dialogMessage = UiMessage.ConfirmationDialog(
            message = stateManager.youSureProductIsNotOnRc,
            positiveButtonText = stateManager.confirm,
            negativeButtonText = stateManager.cancel,
            positiveButtonCallback = {
                val postedQuantity = rollCageWithProducts?.products?.first { it.plu == event.plu }
                    ?.postedQuantity ?: 0f
                updateProductStatus(event.plu, ProductLayoutStatus.DELETED, postedQuantity)
            }
        )
        postUiMessage(dialogMessage)
    }

    private fun fetchRollCage(rollCageNumber: String) {
        launchWithError({ throw it.addAction { fetchRollCage(rollCageNumber) } }) {
            try {
                postLoadingState(true)
                interactor.fetchRollCageDetails(rollCageNumber)
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun processRcScan(barcode: UiBarcode) {
        val rcNumber = rollCageWithProducts?.rollCage?.number ?: return
        // Letter case is ignored. A match moves the roll cage to IN_PROGRESS, so later scans
        // become product scans.
        if (barcode.value.equals(rcNumber, ignoreCase = true)) {
            updateRollCageStatus(rcNumber, RollCageStatus.IN_PROGRESS)
        } else {
            // After a wrong barcode, closing the dialog reopens the scanner in roll-cage mode.
            postUiMessage(
                UiMessage.SimpleDialog(
                    message = stateManager.invalidRcWasScanned,
                    dismissListener = { postRouteEvent(RollCageDetailsRouteEvent.Scan(true)) }
                )
            )
        }
    }

    /**
     * Returns at once if no details are loaded.
     */
    private fun processProductScan(barcode: UiBarcode) {
        val rollCage = rollCageWithProducts ?: return
        launchWithError({ throw it.addAction { processProductScan(barcode) } }) {
            try {
                postLoadingState(true)
                // The scanned value is read as the PLU: a product already on the rack is highlighted
                // without a lookup. HighlightEnd clears it.
                if (rollCage.products.any { it.plu == barcode.value }) {
                    // The early return skips the lookup, and the finally block still clears the
                    // loading state.
                    postUiState(stateManager.updateProductHighlight(barcode.value))
                    return@launchWithError
                }
                val scannedProduct = productInteractor.fetchProduct(barcode.value)
                when {
                    // Null means the product lookup found nothing for this barcode.
                    scannedProduct == null -> postUiMessage(
                        UiMessage.SimpleDialog(message = stateManager.productNotFoundGk)
                    )
                    // The fetched PLU may differ from the scanned value, so the rack is checked
                    // again with it.
                    rollCage.products.any { it.plu == scannedProduct.plu } ->
                        postUiState(stateManager.updateProductHighlight(scannedProduct.plu))
                    // Found but not on this rack: offer to add it.
                    else -> postUiMessage(
                        UiMessage.ConfirmationDialog(
                            title = stateManager.productNotFoundOnRc,
                            positiveButtonText = stateManager.add,
                            positiveButtonCallback = {
                                postRouteEvent(RollCageDetailsRouteEvent.AddProductBottomSheet(scannedProduct))
                            },
                            negativeButtonText = stateManager.cancel,
                        )
                    )
                }
            } finally {
                postLoadingState(false)
            }
        }
    }

    /**
     * onComplete runs only after updateStatus returns without throwing, and runs inside the
     * loading state.
     */
    private fun updateRollCageStatus(
        number: String,
        status: RollCageStatus,
        onComplete: (suspend () -> Unit)? = null
    ) {
        // A retry passes the same onComplete, so the follow-up step runs once the retried update
        // succeeds.
        launchWithError({ throw it.addAction { updateRollCageStatus(number, status, onComplete) } }) {
            try {
                postLoadingState(true)
                interactor.updateStatus(number, status)
                onComplete?.invoke()
            } finally {
                postLoadingState(false)
            }
        }
    }

    /**
     * Uses the id stored by onInit, so it depends on Init having run first.
     */
    private fun updateProductStatus(plu: String, status: ProductLayoutStatus, quantity: Float) {
        launchWithError({ throw it.addAction { updateProductStatus(plu, status, quantity) } }) {
            try {
                postLoadingState(true)
                productInteractor.updateStatus(rollCageId, plu, status, quantity)
            } finally {
                postLoadingState(false)
            }
        }
    }
}
