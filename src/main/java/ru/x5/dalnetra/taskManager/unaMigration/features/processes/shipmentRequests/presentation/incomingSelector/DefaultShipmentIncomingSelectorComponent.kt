/*
 * Drives a screen where the user picks an incoming document to link to a shipment request, as an
 * MVI component built on DefaultScreenMviComponent. On first start it turns the screen data into
 * an Init intent, stores the ids and the scanned barcode in mutable fields, and starts loading
 * incomings under a snackbar error handler that offers a retry. Checking an incoming records its
 * id and rebuilds the list state with that item marked. Apply starts the linking step only once
 * both a shipment request id and a selected incoming are known. Helpers for loading flags, list
 * and product-info state, and routing to the position screen (sometimes behind an alert) are
 * internal, so module-level functions handed this component can drive the same state.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector.ShipmentIncomingSelectorComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector.ShipmentIncomingSelectorComponent.Route

import androidx.compose.runtime.toMutableStateList
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.LocalDateTime
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithErrorRoot
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showErrorDialog
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.product.ProductInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.product.ShipmentRequestProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.recipient.Incoming
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.GetIncomingsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.LinkIncomingUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.LoadProductInfoUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.LoadProductPhotosUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.ShipmentRequestItemSearchUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector.model.ShipmentIncomingSelectorScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector.model.UiIncomingListItem
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector.model.UiProductInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.mapper.UiIncomingMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position.model.ShipmentRequestPositionScreenData

@Deprecated("")
internal class DefaultShipmentIncomingSelectorComponent(
    componentContext: ComponentContext,
    onRoute: (ShipmentIncomingSelectorComponent.Route) -> Unit,
    screenData: ShipmentIncomingSelectorScreenData,
) : DefaultScreenMviComponent<
    ShipmentIncomingSelectorComponent.Intent,
    ShipmentIncomingSelectorComponent.State,
    ShipmentIncomingSelectorComponent.Effect,
    ShipmentIncomingSelectorComponent.Route,
    >(
    componentContext = componentContext,
    initialState = ShipmentIncomingSelectorComponent.State(),
    onRoute = onRoute,
), ShipmentIncomingSelectorComponent {

    /**
     * Dependencies are resolved lazily through Koin on first access; the internal ones can be
     * reached by module-level functions that receive this component.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()
    internal val loadProductInfoUseCase: LoadProductInfoUseCase by inject()
    internal val getIncomingsUseCase: GetIncomingsUseCase by inject()
    internal val linkIncomingUseCase: LinkIncomingUseCase by inject()
    internal val shipmentRequestItemSearchUseCase: ShipmentRequestItemSearchUseCase by inject()
    private val loadProductPhotosUseCase: LoadProductPhotosUseCase by inject()
    private val storeInfoStorage: StoreInfoStorage by inject()

    /**
     * Working state for the screen, filled by Init and user actions rather than kept in State;
     * internal so functions outside the class that are passed this component can read and change
     * it.
     */
    internal var shipmentRequestId: Long? = null
    internal var supplierId: String? = null
    internal var productInfo: ProductInfo? = null
    internal var incomings: List<Incoming> = emptyList()
    internal var scannedBarcodeValue: String? = null
    internal var selectedIncomingId: Long? = null
    internal var linkedIncomingId: Long? = null

    init {
        // Lifecycle telemetry is registered before anything else, so the first start is observed
        // too.
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
        // isOneTime = true dispatches Init only on the first start, so returning to this screen
        // does not reset the fields or reload the list.
        doOnStart(isOneTime = true) {
            handleIntent(
                Intent.Init(
                    shipmentRequestId = screenData.shipmentRequestId,
                    supplierId = screenData.supplierId,
                    supplierName = screenData.supplierName,
                    scannedBarcodeValue = screenData.scannedBarcodeValue,
                ),
            )
        }
    }

    /**
     * Every intent is routed here to one private handler; the when covers each Intent case without
     * an else branch.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.Init -> handleInit(intent)
            Intent.Retry -> handleRetry()
            is Intent.IncomingChecked -> handleIncomingChecked(intent)
            is Intent.Apply -> handleApply()
            Intent.BackClick -> handleBackClick()
        }
    }

    private fun handleInit(event: Intent.Init) {
        // The ids and barcode are stored before loading starts, so code that receives this
        // component during the load sees them set.
        shipmentRequestId = event.shipmentRequestId
        supplierId = event.supplierId
        scannedBarcodeValue = event.scannedBarcodeValue
        loadIncomings()
        updateState {
            it.copy(
                supplierName = event.supplierName,
            )
        }
    }

    private fun loadIncomings() {
        // The retry action calls loadIncomings again, which builds a fresh config with the same
        // retry, so the user can retry any number of times.
        val showConfig = ShowErrorConfig.SnackbarRetry { loadIncomings() }
        launchWithErrorRoot(showConfig) {
            // The loading work itself is delegated, passing this component (as receiver and as a
            // separate argument) together with the same retry config.
            loadIncomingsWithErrorRootBlock(this@DefaultShipmentIncomingSelectorComponent, showConfig, this@DefaultShipmentIncomingSelectorComponent)
        }
    }

    private fun handleRetry() {
        loadIncomings()
    }

    private fun handleIncomingChecked(event: Intent.IncomingChecked) {
        // Only one id is kept, so checking another incoming replaces the previous choice; the
        // whole list is then rebuilt from the cached incomings with the new selection.
        selectedIncomingId = event.documentId
        updateIncomings(incomings, selectedIncomingId)
    }

    private fun handleApply() {
        val documentId = shipmentRequestId
        val incomingId = selectedIncomingId
        // If either id is still null, Apply does nothing and shows no message.
        if (documentId != null && incomingId != null) {
            linkIncomingWithShipmentRequestAndCheckScannedValue()
        }
    }

    private fun linkIncomingWithShipmentRequestAndCheckScannedValue() {
        // As with loading, a failure shows a snackbar whose retry repeats the whole link-and-check
        // step.
        val showConfig = ShowErrorConfig.SnackbarRetry { linkIncomingWithShipmentRequestAndCheckScannedValue() }
        launchWithErrorRoot(showConfig) {
            linkIncomingWithShipmentRequestAndCheckScannedValue(this@DefaultShipmentIncomingSelectorComponent, showConfig)
        }
    }

    internal fun continueAfterConfirmation(shipmentRequestProduct: ShipmentRequestProduct) {
        launchWithError(
            showConfig = ShowErrorConfig.SnackbarRetry {
                continueAfterConfirmation(shipmentRequestProduct)
            },
        ) {
            // The finally block clears the loading flag even if loading photos or routing throws,
            // so the spinner never stays on after a failure.
            showLoading()
            try {
                loadPhotoAndRouteToPosition(shipmentRequestProduct)
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * Only the first photo returned is used; with no photos both thumbnail and full-size fields
     * become null.
     */
    internal suspend fun loadPhotoAndRouteToPosition(shipmentRequestProduct: ShipmentRequestProduct) {
        val photos = loadProductPhotosUseCase(shipmentRequestProduct.plu).firstOrNull()

        // Needs shipmentRequestId set by Init; the !! throws if it is still null. totalSum starts
        // at 0 and creationDateTime is the current local time, while shelfLifeNecessity is passed
        // on as its name string.
        val positionScreenData = ShipmentRequestPositionScreenData(
            shipmentRequestId = shipmentRequestId!!,
            plu = shipmentRequestProduct.plu,
            name = shipmentRequestProduct.name,
            photoThumbnail = photos?.thumbnail,
            photoFullSize = photos?.fullSize,
            unit = shipmentRequestProduct.unit,
            quantityInShipmentRequest = shipmentRequestProduct.quantityInShipmentRequest,
            quantity = shipmentRequestProduct.quantity,
            totalSum = 0f,
            stock = shipmentRequestProduct.stock,
            expirationDateTime = shipmentRequestProduct.expirationDateTime,
            creationDateTime = LocalDateTime.now(),
            shelfLifeNecessity = shipmentRequestProduct.shelfLifeNecessity.name,
            defectCanBeChanged = shipmentRequestProduct.defectCanBeChanged,
            expirationDateCanBeEdited = shipmentRequestProduct.expirationDateCanBeEdited,
            expirationTimeCanBeEdited = shipmentRequestProduct.expirationTimeCanBeEdited,
            inputByUom = shipmentRequestProduct.inputByUom,
        )
        // May suspend while dialog texts are looked up before the route or the dialog is issued.
        routeToPosition(positionScreenData)
    }

    private suspend fun routeToPosition(positionScreenData: ShipmentRequestPositionScreenData) {
        // For products entered by unit of measure, the route waits until the user taps the alert
        // button; if the dialog is dismissed another way, no navigation happens.
        if (positionScreenData.inputByUom) {
            showDialog(
                Dialog.Alert(
                    config = DialogConfig.Alert(
                        title = routeToPositionPayAttention(),
                        message = routeToPositionCountingRecyclables(),
                        buttonText = routeToPositionAccept(),
                    ),
                    onButtonClicked = {
                        route(
                            Route.Position(positionScreenData),
                        )
                    },
                ),
            )
        } else {
            // All other products go straight to the position screen with no dialog.
            route(
                Route.Position(positionScreenData),
            )
        }
    }

    private fun handleBackClick() {
        route(Route.Back)
    }

    /**
     * Rebuilds the whole list state from the given incomings, whichever item was selected before.
     * Example: selected id 42 with incomings 41 and 42 gives selected flags false and true; a null
     * id leaves every item unselected. Any incoming whose documentId matches is marked.
     */
    fun updateIncomings(
        incomings: List<Incoming>,
        selectedIncomingDocumentId: Long?,
        isLoadingError: Boolean = false,
    ) {
        updateState { state ->
            state.copy(
                listData =
                    if (isLoadingError) {
                        // On error, the passed incomings and selection are ignored and the list is
                        // replaced by the Error state.
                        ShipmentIncomingSelectorComponent.IncomingSelectorListData.Error
                    } else {
                        // toMutableStateList produces a Compose snapshot list, so the UI can
                        // observe it.
                        ShipmentIncomingSelectorComponent.IncomingSelectorListData.Success(
                            incomings = incomings
                                .map { incoming ->
                                    UiIncomingListItem(
                                        incoming = UiIncomingMapper(incoming),
                                        selected = selectedIncomingDocumentId != null &&
                                            incoming.documentId == selectedIncomingDocumentId,
                                    )
                                }.toMutableStateList(),
                        )
                    },
            )
        }
    }

    /**
     * A null productInfo without an error still gives Success, with null plu and name and unit ST,
     * so the screen shows an empty product block rather than an error.
     */
    fun updateProductInfo(productInfo: ProductInfo?, isLoadingError: Boolean = false) {
        updateState { state ->
            state.copy(
                productInfoData =
                    if (isLoadingError) {
                        ShipmentIncomingSelectorComponent.IncomingSelectorProductInfoData.Error
                    } else {
                        ShipmentIncomingSelectorComponent.IncomingSelectorProductInfoData.Success(
                            productInfo = UiProductInfo(
                                plu = productInfo?.plu,
                                name = productInfo?.name,
                                unit = productInfo?.unit ?: ProductUnit.ST,
                            ),
                        )
                    },
            )
        }
    }

    private suspend fun <T> withLoading(block: suspend () -> T) = try {
        showLoading()
        block()
    } finally {
        hideLoading()
    }

    /**
     * Loading is a single boolean, not a counter, so the first hideLoading after overlapping
     * showLoading calls clears it for all of them.
     */
    internal fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    internal fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    private fun <T> CoroutineScope.launchWithErrorLoading(
        showConfig: ShowErrorConfig,
        onError: (Throwable) -> Unit = {},
        block: suspend CoroutineScope.() -> T,
    ) {
        launchWithError(scope = this, showConfig = showConfig, onError = onError) {
            showLoading()
            try {
                block()
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * Lets non-suspend callers show the suspend error dialog by wrapping it in the platform
     * runBlocking helper; afterCallback runs when the dialog button is clicked.
     */
    internal fun showErrorMessage(message: String, title: String? = null, afterCallback: (() -> Unit)? = null) {
        runBlocking {
            this@DefaultShipmentIncomingSelectorComponent.showErrorDialog(
                message = message,
                title = title,
                onButtonClicked = afterCallback,
            )
        }
    }

    private fun setIsVeterinaryRisk(numberCategory: String?): Boolean {
        val result = numberCategory?.let { it } ?: "0"
        return result != "0"
    }

    // Trims the message and removes a single trailing colon
    fun String.clearGkMessage(): String {
        // Example: " Code 5 : " trims to "Code 5 :", drops the colon to "Code 5 " and trims again
        // to "Code 5". Only one colon is removed, so "a::" becomes "a:".
        var result = this.trim()
        if (result.endsWith(':')) {
            result = result.dropLast(1)
        }
        return result.trim()
    }
}
