/*
 * Drives a roll cage editing screen: it first asks for a roll cage barcode, loads that cage with
 * its products, and then treats each later scan as a product barcode to add or highlight. The
 * private rollCage field is the only shared state, and whether it is null decides whether the next
 * scan is read as a cage or as a product. Each server call runs inside launchWithError, turns
 * loading on in a try and off in a finally, and then replaces rollCage with an updated copy and
 * posts that copy through the state manager. Each error handler rethrows the failure with a retry
 * action that calls the same method again. Complete sets the field back to null, so the next scan
 * starts a new cage.
 */
package ru.x5.mrm.rollcages.manage.change

import org.koin.core.component.get
import org.koin.core.component.inject
import ru.x5.manageRc.change.ChangeRcAnalyticsEvent
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.mrm.MrmHttpException
import ru.x5.mrm.rollcages.manage.change.model.ChangeRcEvent
import ru.x5.mrm.rollcages.manage.change.model.ChangeRcRouteEvent
import ru.x5.mrm.rollcages.manage.change.model.ChangeRcState
import ru.x5.mrm.rollcages.manage.domain.product.ProductInteractor
import ru.x5.mrm.rollcages.manage.domain.product.model.Product
import ru.x5.mrm.rollcages.manage.domain.rollcage.RollCageInteractor
import ru.x5.mrm.rollcages.manage.domain.rollcage.model.RollCageStatus
import ru.x5.mrm.rollcages.manage.domain.rollcage.model.RollCageWithProducts
import ru.x5.una.features.scan.common.ui.model.UiBarcode

/**
 * The base class gets the "RC_CHANGE" key, and the delegated AnalyticsDelegate, created with the
 * CHANGE_RC category, supplies postAnalyticsEvent for every analytics call here.
 */
internal class ChangeRcViewModel : BaseScreenViewModel<
    ChangeRcEvent,
    ChangeRcState,
    ChangeRcRouteEvent,
    ChangeRcStateManager
    >("RC_CHANGE"),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.CHANGE_RC) {

    // interactor fetches roll cages and changes their status, while productInteractor adds,
    // deletes and updates products and fetches their data.
    private val interactor: RollCageInteractor by inject()
    private val productInteractor: ProductInteractor by inject()

    // Holds the cage being edited. It is null before a cage is scanned and after Complete. Each
    // successful operation replaces it with a copy rather than mutating it.
    private var rollCage: RollCageWithProducts? = null

    // Drives both the Scan route argument and how onScanResult reads a barcode.
    private val needScanRc: Boolean
        get() = rollCage == null

    override fun initStateManager(): ChangeRcStateManager {
        // The state manager is scoped to RC_CHANGE (manageRcModule), so it comes from this view model's scope.
        return scope.get()
    }

    // Init and ScanClick post the same Scan route, but only Init also posts the OpenScreen
    // analytics event.
    override fun handleUIEvent(event: ChangeRcEvent) {
        when (event) {
            ChangeRcEvent.BackClick -> postRouteEvent(ChangeRcRouteEvent.Back)
            ChangeRcEvent.ClearClick -> onClearClick()
            ChangeRcEvent.CompleteClick -> onCompleteClick()
            ChangeRcEvent.Init -> {
                postAnalyticsEvent(AnalyticsEvent.OpenScreen)
                postRouteEvent(ChangeRcRouteEvent.Scan(needScanRc))
            }

            ChangeRcEvent.ScanClick -> postRouteEvent(ChangeRcRouteEvent.Scan(needScanRc))
            is ChangeRcEvent.ScanResult -> onScanResult(event)
            is ChangeRcEvent.ProductDeleteClick -> onProductDeleteClick(event)
            is ChangeRcEvent.ProductAddResult -> onAddProductResult(event)
            is ChangeRcEvent.ProductClick -> onProductClick(event)
            is ChangeRcEvent.ProductChangeResult -> onProductChangeResult(event)
            // Clearing the highlighted PLU ends the highlight set by an add or by scanning a
            // product already on the cage.
            ChangeRcEvent.HighlightEnd -> postUiState(
                stateManager.updateHighlightedProductPlu(plu = null)
            )
        }
    }

    // No server call is made here. Dropping the cage makes needScanRc true, so the next scan is
    // read as a roll cage barcode.
    private fun onCompleteClick() {
        rollCage = null
        postRouteEvent(ChangeRcRouteEvent.Scan(true))
    }

    private fun onAddProductResult(event: ChangeRcEvent.ProductAddResult) {
        // Adding needs the cage number, so the result is ignored when no cage is loaded.
        val rollCageNumber = rollCage?.number ?: return
        launchWithError({ throw it.addAction { onAddProductResult(event) } }) {
            val addedProduct = try {
                postLoadingState(true)
                // The emptiness check reads the current field inside the coroutine. For a cage
                // with no products, its status is moved to ON_STOCK before the first product is
                // added.
                if (rollCage?.products.isNullOrEmpty()) {
                    val newRcStatus =
                        interactor.updateRollCage(rollCageNumber, RollCageStatus.ON_STOCK)
                    postAnalyticsEvent(ChangeRcAnalyticsEvent.RC_FREE_MOVED_TO_ON_STOCK.eventName)
                    rollCage = rollCage?.copy(
                        status = newRcStatus
                    )
                }
                val product =
                    Product(
                        plu = event.result.plu,
                        name = event.result.name,
                        ui2Code = event.result.ui2Code,
                        ui3 = event.result.ui3,
                        unit = event.result.unit,
                        photoThumbnail = null,
                        photoFullSize = null //При добавлении товара нет фото
                    )
                // The value returned by addProduct becomes addedProduct. The finally block turns
                // loading off even when either call throws.
                productInteractor.addProduct(rollCageNumber, product, event.result.quantity)
            } finally {
                postLoadingState(false)
            }
            // The field is read again after the suspending calls. If it became null in the
            // meantime, no state is posted. Otherwise the new product is appended and highlighted
            // by its PLU.
            rollCage?.let {
                val rcWithNewProduct = it.copy(products = it.products + addedProduct)
                rollCage = rcWithNewProduct
                postUiState(stateManager.update(rcWithNewProduct, highlightedProductPlu = addedProduct.plu))
            }
            postAnalyticsEvent(ChangeRcAnalyticsEvent.NEW_PRODUCT_ADDED.eventName)
        }
    }

    private fun onProductChangeResult(event: ChangeRcEvent.ProductChangeResult) {
        // The quantity update is keyed by the cage id rather than its number. Events for a PLU
        // that is not on the local cage are ignored.
        val rcId = rollCage?.id ?: return
        val product = rollCage?.products?.firstOrNull { it.plu == event.plu } ?: return
        launchWithError({ throw it.addAction { onProductChangeResult(event) } }) {
            val changedProduct = try {
                postLoadingState(true)
                productInteractor.updateProductQuantity(rcId, product.plu, event.quantity)
            } finally {
                postLoadingState(false)
            }
            rollCage?.let {
                // Only quantity and postedCount come from the server response, and every other
                // field of the local product is kept. For example, if PLU "A" has quantity 3 and
                // the response says 5, only A's entry changes to 5.
                val rcWithNewProduct = it.copy(products = it.products.map { p ->
                    if (p.plu == product.plu) {
                        p.copy(
                            quantity = changedProduct.quantity,
                            postedCount = changedProduct.postedCount
                        )
                    } else {
                        p
                    }
                })
                rollCage = rcWithNewProduct
                postUiState(stateManager.update(rcWithNewProduct))
            }
            postAnalyticsEvent(ChangeRcAnalyticsEvent.PRODUCT_QUANTITY_CHANGE.eventName)
        }
    }

    private fun onScanResult(event: ChangeRcEvent.ScanResult) {
        // While no cage is loaded, a null barcode routes back. Once a cage is loaded, a null
        // barcode is ignored.
        if (needScanRc) {
            if (event.barcode == null) {
                postRouteEvent(ChangeRcRouteEvent.Back)
            } else {
                processRcBarcode(event.barcode)
            }
        } else {
            event.barcode?.let {
                processProductBarcode(it)
            }
        }
    }

    private fun onProductClick(event: ChangeRcEvent.ProductClick) {
        val product = rollCage?.products?.firstOrNull { it.plu == event.plu } ?: return
        // The bottom sheet gets a copy of the product built from its stored fields. The current
        // quantity is passed separately from the Product.
        postRouteEvent(
            ChangeRcRouteEvent.ChangeProductBottomSheet(
                Product(
                    plu = product.plu,
                    name = product.name,
                    ui2Code = product.ui2Code,
                    ui3 = product.ui3,
                    unit = product.unit,
                    photoThumbnail = product.photoThumbnail, //Используем загруженный уже файл
                    photoFullSize = product.photoFullSize //Используем загруженный уже файл
                ),
                quantity = product.quantity
            )
        )
    }

    private fun showRcErrorDialogByStatus(rollCageStatus: RollCageStatus) {
        // Only NEW and IN_PROGRESS map to a message. Any other status returns before a dialog is
        // posted.
        val errorDialogMessage = when (rollCageStatus) {
            RollCageStatus.NEW -> stateManager.rcNewCannotBeEditedMessage
            RollCageStatus.IN_PROGRESS -> stateManager.rcInProgressCannotBeEditedMessage
            else -> {
                return
            }
        }

        // Confirming the dialog routes to scanning a roll cage again.
        postUiMessage(
            UiMessage.SimpleDialog(
                title = stateManager.cannotBeEdited,
                message = errorDialogMessage,
                action = {
                    postRouteEvent(ChangeRcRouteEvent.Scan(true))
                })
        )
    }

    private fun onClearClick() {
        // The analytics event and the clearing run only from the positive button.
        postUiMessage(
            UiMessage.ConfirmationDialog(
                title = stateManager.allRcProductsWillBeDeleted,
                positiveButtonText = stateManager.confirm,
                positiveButtonCallback = {
                    postAnalyticsEvent(ChangeRcAnalyticsEvent.CLEAR_ACCEPT.eventName)
                    clearRollCage()
                },
                negativeButtonText = stateManager.cancel,
            )
        )
    }

    private fun onProductDeleteClick(event: ChangeRcEvent.ProductDeleteClick) {
        // The deletion runs only after the user confirms, and the PLU is captured from the click
        // event.
        postUiMessage(
            UiMessage.ConfirmationDialog(
                title = stateManager.youSureYouWantToDeleteProductFromRc,
                positiveButtonText = stateManager.confirm,
                positiveButtonCallback = {
                    postAnalyticsEvent(ChangeRcAnalyticsEvent.PRODUCT_DELETION_ACCEPT.eventName)
                    deleteProduct(event.plu)
                },
                negativeButtonText = stateManager.cancel,
            )
        )
    }

    private fun deleteProduct(plu: String) {
        // The cage is taken as a snapshot before launch, and its number is required for a possible
        // status change.
        val rc = rollCage ?: return
        val rollCageNumber = rc.number ?: return
        launchWithError({ throw it.addAction { deleteProduct(plu) } }) {
            val newRc = try {
                postLoadingState(true)
                productInteractor.deleteProducts(rc.id, listOf(plu))
                var rollCageWithoutProduct = rc.copy(
                    products = rc.products.filter { it.plu != plu }
                )
                // When the deleted product was the last one, the cage is set to FREE on the
                // server.
                if (rollCageWithoutProduct.products.isEmpty()) {
                    val newRcStatus =
                        interactor.updateRollCage(rollCageNumber, RollCageStatus.FREE)
                    rollCageWithoutProduct = rollCageWithoutProduct.copy(status = newRcStatus)
                }
                rollCageWithoutProduct
            } finally {
                postLoadingState(false)
            }
            // The filter is applied to the current field rather than to the snapshot. Its status
            // is replaced only when the snapshot became empty. For example, deleting B from [A, B]
            // keeps the status, and then deleting A sets the status returned for FREE.
            rollCage?.let {
                val currentRc = it.copy(
                    products = it.products.filter { p -> p.plu != plu },
                    status = if (newRc.products.isEmpty()) newRc.status else it.status
                )
                rollCage = currentRc
                postUiState(stateManager.update(currentRc))
            }
        }
    }

    private fun clearRollCage() {
        val rollCageId = rollCage?.id ?: return
        val rollCageNumber = rollCage?.number ?: return
        launchWithError({ throw it.addAction { clearRollCage() } }) {
            // The PLU list is read inside the coroutine. If it is empty, nothing is deleted and
            // neither the status nor the UI changes.
            val pluListToBeDeleted = rollCage?.products?.map { p -> p.plu } ?: emptyList()
            if (pluListToBeDeleted.isNotEmpty()) {
                try {
                    postLoadingState(true)
                    productInteractor.deleteProducts(
                        rollCageId = rollCageId,
                        pluList = pluListToBeDeleted
                    )
                    // After every product is deleted, the cage status is set to FREE, and the
                    // products are emptied locally only after both calls succeed.
                    val newRcStatus =
                        interactor.updateRollCage(rollCageNumber, RollCageStatus.FREE)
                    rollCage = rollCage?.copy(
                        status = newRcStatus
                    )
                } finally {
                    postLoadingState(false)
                }
                rollCage?.let {
                    val newRc = it.copy(products = emptyList())
                    rollCage = newRc
                    postUiState(stateManager.update(newRc))
                }
            }
        }
    }

    private fun processRcBarcode(barcode: UiBarcode) {
        // The barcode value is used as the roll cage number.
        launchWithError({ throw it.addAction { processRcBarcode(barcode) } }) {
            // runCatching catches every failure in this block. A 404 from MrmHttpException shows a
            // not-found dialog whose action rescans a cage, and any other exception is rethrown to
            // the launchWithError handler.
            runCatching {
                // This local val shadows the field, which is why the field is written through
                // this.rollCage.
                val rollCage = try {
                    postLoadingState(true)
                    interactor.fetchRollCage(number = barcode.value)
                } finally {
                    postLoadingState(false)
                }
                // Only a cage that may be changed has its products filled with data from
                // fillRollCageProductsWithGkData and becomes the edited cage.
                if (rollCage.mayBeChanged) {
                    val products = try {
                        postLoadingState(true)
                        productInteractor.fillRollCageProductsWithGkData(rollCage.products)
                    } finally {
                        postLoadingState(false)
                    }
                    val rollCageWithProducts =
                        rollCage.copy(products = products)
                    postUiState(stateManager.update(rollCageWithProducts))
                    this.rollCage = rollCageWithProducts
                } else {
                    // Only NEW and IN_PROGRESS post an analytics event and a dialog. In every case
                    // here the field stays null, so the next scan is still read as a cage.
                    when (rollCage.status) {
                        RollCageStatus.NEW -> postAnalyticsEvent(ChangeRcAnalyticsEvent.RC_NEW.eventName)
                        RollCageStatus.IN_PROGRESS -> postAnalyticsEvent(ChangeRcAnalyticsEvent.RC_IN_PROGRESS.eventName)
                        else -> {}
                    }
                    showRcErrorDialogByStatus(rollCage.status)
                }
            }.onFailure { exception ->
                if ((exception as? MrmHttpException)?.responseCode == 404) {
                    postUiMessage(
                        UiMessage.SimpleDialog(
                            message = stateManager.rcNotFound,
                            action = {
                                postRouteEvent(ChangeRcRouteEvent.Scan(true))
                            })
                    )
                } else {
                    throw exception
                }
            }
        }
    }

    private fun processProductBarcode(barcode: UiBarcode) {
        val rc = rollCage ?: return
        launchWithError({ throw it.addAction { processProductBarcode(barcode) } }) {
            // The barcode value is compared with each product's PLU on the snapshot. A match is
            // only highlighted, without a server call.
            val productInRc = rc.products.firstOrNull { it.plu == barcode.value }
            if (productInRc == null) {
                val product = try {
                    postLoadingState(true)
                    productInteractor.fetchProductFromGk(barcode.value)
                } finally {
                    postLoadingState(false)
                }
                // A null fetch result shows the not-found dialog. Otherwise the fetched product
                // opens the add-product bottom sheet.
                if (product == null) {
                    postUiMessage(UiMessage.SimpleDialog(message = stateManager.productNotFoundGk))
                } else {
                    postRouteEvent(ChangeRcRouteEvent.AddProductBottomSheet(product = product))
                }
            } else {
                postUiState(stateManager.updateHighlightedProductPlu(productInRc.plu))
            }
        }
    }
}
