/*
 * Drives the direct-supplier arrivals list screen: handleUIEvent sends each UI event to a handler
 * that changes the list state (arrivals, search, filter, sortType) and posts a new UI state that
 * the state manager builds from all four. Init must come first, because it starts collecting the
 * interactor's arrivals stream that fills arrivals, and then it starts a load. Scans, order
 * opening and loads run through launchWithGKError, whose second handler stores the interrupted
 * call in afterAuthGkSuccess and routes to login, so GkAuthSuccess can repeat it. A scan that
 * matches several arrivals becomes a barcode filter chip instead of opening anything.
 */
package ru.x5.mrm.acceptance.ui.directSupplierList

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.mrm.acceptance.domain.arrivalList.ArrivalListInteractor
import ru.x5.mrm.acceptance.domain.arrivalList.ArrivalsTypeCode
import ru.x5.mrm.acceptance.domain.directSupplierList.DSArrival
import ru.x5.mrm.acceptance.domain.filter.DSFilter
import ru.x5.mrm.acceptance.domain.filter.Supplier
import ru.x5.mrm.acceptance.ui.directSupplierList.model.DSListRouteEvent
import ru.x5.mrm.acceptance.ui.directSupplierList.model.DSListUIEvent
import ru.x5.mrm.acceptance.ui.directSupplierList.model.DSListUIState
import ru.x5.mrm.acceptance.ui.filter.DSFilterScreenData
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.AcceptanceConfig
import ru.x5.mrm.gk.auth.domain.GKBarcodeType

class DSListViewModel : BaseScreenViewModel<DSListUIEvent, DSListUIState, DSListRouteEvent, DSListStateManager>("DS_LIST") {

    /**
     * Resolved on first use from the view model's scope, the same place initStateManager gets the
     * state manager from.
     */
    private val interactor: ArrivalListInteractor by lazy { scope.get() }
    private val retailConfigProvider: RetailConfigProvider by inject()
    /**
     * Tracks only camera scans, so a new camera scan can cancel the one still running; hardware
     * scans are never stored here.
     */
    private var scanJob: Job? = null
    /**
     * Set by each call that routes to login, and invoked by handleGkAuthSuccess to repeat that
     * call.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    //Список отображаемых данных
    lateinit var arrivals: List<DSArrival>
    //Поисковой запрос
    var search: String = ""
    //Фильтры
    var filter: DSFilter = DSFilter()
    //Тип сортировки
    var sortType: SortType = SortType.FROM_NEW

    override fun initStateManager(): DSListStateManager = scope.get()

    override fun handleUIEvent(event: DSListUIEvent) {
        when (event) {
            is DSListUIEvent.Back -> postRouteEvent(DSListRouteEvent.Back)
            is DSListUIEvent.Init -> handleInitEvent()
            is DSListUIEvent.ScanResult -> handleScanResult(event)
            is DSListUIEvent.OpenScan -> postRouteEvent(DSListRouteEvent.OpenScan)
            is DSListUIEvent.OpenOrder -> handleOpenOrderEvent(event)
            is DSListUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
            is DSListUIEvent.SortClick -> handleSortClick()
            is DSListUIEvent.SortDismiss -> handleSortDismiss()
            is DSListUIEvent.Sorted -> handleSortedEvent(event)
            is DSListUIEvent.Search -> handleSearchEvent(event)
            is DSListUIEvent.FilterApplied -> handleFilterApplied(event)
            is DSListUIEvent.DeleteFilterChip -> handleDeleteFilterChipEvent(event)
            is DSListUIEvent.FilterClick -> handleFilterClickEvent()
            is DSListUIEvent.SendPrinting -> postUiMessage(
                UiMessage.SnackBar(
                    stateManager.getAboutPrintedMessage(event.printerName),
                    actionLabel = stateManager.ok
                )
            )
        }
    }

    private fun handleFilterClickEvent() {
        // Null supplier names are dropped and duplicates removed, e.g. names A, null, A, B give
        // suppliers A and B, which are passed to the filter screen together with the current
        // filter.
        val suppliers: List<Supplier> = arrivals
            .filter { it.supplierName != null }
            .map { Supplier(it.supplierName!!) }
            .distinct()
        val data = DSFilterScreenData(suppliers, filter)
        postRouteEvent(DSListRouteEvent.OpenFilter(data))
    }

    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }

    private fun handleDeleteFilterChipEvent(event: DSListUIEvent.DeleteFilterChip) =
        with(event) {
            // Chip ids: 0 supplier, 1 product name, 2 date range, 3 barcode; only product name and
            // barcode trigger a server reload, and any other id just reposts the list.
            when (id) {
                0 -> filter.supplier = null
                1 -> {
                    filter.productName = null
                    loadArrivals()
                }

                2 -> {
                    filter.dateFrom = null
                    filter.dateTo = null
                }

                3 -> {
                    filter.barcode = null
                    loadArrivals()
                }
            }
            // Posted at once with the current arrivals; a reload started above delivers its data
            // later through the Init collector.
            postUiState(stateManager.updateList(arrivals, sortType, filter, search))
        }

    private fun handleFilterApplied(event: DSListUIEvent.FilterApplied) = with(event) {
        // Qualified because inside with(event) the bare name filter refers to the event's
        // property.
        this@DSListViewModel.filter = filter
        // A product name filter also reloads the arrivals from the server.
        if (filter.productName != null) {
            loadArrivals()
        }
        postUiState(stateManager.updateList(arrivals, sortType, filter, search))
    }

    private fun handleSearchEvent(event: DSListUIEvent.Search) = with(event) {
        this@DSListViewModel.search = searchQuery
        postUiState(stateManager.updateList(arrivals, sortType, filter, search))
    }

    private fun handleSortDismiss() {
        postUiState(stateManager.hideSortedDialog())
    }

    private fun handleSortClick() {
        postUiState(stateManager.showSortedDialog(sortType))
    }

    private fun handleSortedEvent(event: DSListUIEvent.Sorted) = with(event) {
        val newSortType = SortType.of(sortId)
        // The list is rebuilt only when the sort really changes, but the dialog is hidden in both
        // cases.
        if (this@DSListViewModel.sortType != newSortType) {
            this@DSListViewModel.sortType = newSortType
            postUiState(stateManager.updateList(arrivals, sortType, filter, search))
        }
        postUiState(stateManager.hideSortedDialog())
    }

    private fun handleOpenOrderEvent(event: DSListUIEvent.OpenOrder) {
        val arrival = arrivals.firstOrNull { it.id == event.id }
        // An id that is not in the current list shows the same blocked dialog as a blocked
        // arrival.
        if (arrival != null && !arrival.isBlocked) {
            openOrder(arrival.id)
        } else {
            postUiMessage(UiMessage.SimpleDialog(message = stateManager.arrivalIsBlocked))
        }
    }

    private fun openOrder(arrivalId: Long) {
        val requiresOrderPreparation =
            retailConfigProvider.getConfig(AcceptanceConfig::class).requiresOrderPreparation
        // With order preparation required, the arrival is fetched first, so navigation happens
        // only if getArrival returns without throwing; otherwise the screen opens at once.
        if (requiresOrderPreparation) {
            // Errors are rethrown with an action that repeats openOrder for the same id.
            launchWithGKError({ throw it.addAction { openOrder(arrivalId) } }, {
                afterAuthGkSuccess = { openOrder(arrivalId) }
                postRouteEvent(DSListRouteEvent.Login)
            }) {
                try {
                    postLoadingState(true)
                    interactor.getArrival(arrivalId)
                    postRouteEvent(DSListRouteEvent.OpenOrder(arrivalId))
                } finally {
                    postLoadingState(false)
                }
            }
        } else {
            postRouteEvent(DSListRouteEvent.OpenOrder(arrivalId))
        }
    }

    private fun handleInitEvent() {
        // Launched before loadArrivals so loaded data reaches arrivals and the UI state through
        // this stream, not through a return value.
        launch {
            interactor.subscribeOnDSArrivalsList().collect {
                arrivals = it
                postUiState(stateManager.updateList(it, sortType, filter, search))
            }
        }
        loadArrivals()
    }

    private fun handleScanResult(event: DSListUIEvent.ScanResult) {
        // Hardware scans run untracked, so several can overlap; camera scans replace any one still
        // running.
        if (event.isHardware) getBarcodeTypeAndProceedJob(event.barcode.value)
        else {
            scanJob?.cancel()
            scanJob = getBarcodeTypeAndProceedJob(event.barcode.value).apply {
                // Drops the reference once the job ends or is cancelled, so loadArrivals sees only
                // an unfinished camera scan.
                invokeOnCompletion {
                    scanJob = null
                }
            }
        }
    }

    private fun getBarcodeTypeAndProceedJob(barcode: String): Job =
        launchWithGKError({ it.addAction { getBarcodeTypeAndProceedJob(barcode) } }, {
            afterAuthGkSuccess = { getBarcodeTypeAndProceedJob(barcode) }
            postRouteEvent(DSListRouteEvent.Login)
        }) {
            try {
                postLoadingState(true)
                // A barcode the interactor cannot classify counts as a label; types other than
                // ORDER and LABEL show the order-not-found dialog.
                val barcodeType = interactor.getBarcodeType(barcode) ?: GKBarcodeType.LABEL
                when (barcodeType) {
                    GKBarcodeType.ORDER -> loadScannedArrival(barcodeType, orderNumber = barcode)
                    GKBarcodeType.LABEL -> loadScannedArrival(barcodeType, itemId = barcode)
                    else -> postUiMessage(UiMessage.SimpleDialog(message = stateManager.orderNotFound))
                }
            } finally {
                postLoadingState(false)
            }
        }

    /**
     * Callers pass exactly one of orderNumber and itemId; a label id is wrapped in a one-item list
     * for the lookup.
     */
    private suspend fun loadScannedArrival(
        barcodeType: GKBarcodeType,
        orderNumber: String? = null,
        itemId: String? = null
    ) {
        val arrivalData = try {
            // This inner finally turns loading off as soon as the lookup ends, before the outer
            // job's own finally runs.
            postLoadingState(true)
            interactor.getScannedDSArrival(orderNumber = orderNumber, itemIds = itemId?.let(::listOf))
        } finally {
            postLoadingState(false)
        }
        // No match at all shows the unknown-barcode dialog.
        if (arrivalData.isEmpty()) {
            postUiMessage(UiMessage.SimpleDialog(message = stateManager.unknownBarcodeType))
            return
        }
        // One match: a null status shows order not found, a blocked arrival shows the blocked
        // dialog, and only OPENED or PROGRESS arrivals open; any other status does nothing. For
        // LABEL, itemId is set because that branch was called with itemId.
        if (arrivalData.size <= 1) {
            val arrivalData = arrivalData.firstOrNull()
            val arrivalId = arrivalData?.id
            when {
                arrivalData == null || arrivalData.status == null -> {
                    postUiMessage(UiMessage.SimpleDialog(message = stateManager.orderNotFound))
                }

                arrivalData.isBlocked -> {
                    postUiMessage(UiMessage.SimpleDialog(message = stateManager.arrivalIsBlocked))
                }

                (arrivalData.status == "OPENED" || arrivalData.status == "PROGRESS") && arrivalId != null -> {
                    when (barcodeType) {
                        GKBarcodeType.ORDER -> postRouteEvent(DSListRouteEvent.OpenOrder(arrivalId))
                        GKBarcodeType.LABEL -> loadPositionsAndOpenAcceptance(itemId!!, arrivalId)
                        else -> Unit
                    }
                }

                else -> Unit
            }
        } else {
            // Several matches: the scanned value becomes a barcode filter, e.g. order number 123
            // matching two arrivals sets filter.barcode to 123, and only the chips are reposted.
            filter.barcode = orderNumber ?: itemId
            postUiState(stateManager.updateChips(filter))
        }
    }

    private suspend fun loadPositionsAndOpenAcceptance(positionId: String, arrivalId: Long) {
        // A null result does nothing; the type check ignores case, so "alcohol" also opens alcohol
        // acceptance with the arrival id.
        interactor.loadPositions(arrivalId, positionId)?.let { item ->
            when (item.type.uppercase()) {
                "ALCOHOL" -> {
                    postRouteEvent(DSListRouteEvent.OpenAlcoholAcceptance(arrivalId, item.id))
                }
                else -> {
                    postRouteEvent(DSListRouteEvent.OpenAcceptance(item.id))
                }
            }
        }
    }

    private fun loadArrivals() {
        // A pending scan is resumed instead of reloading; a barcode filter re-runs the scan
        scanJob?.let {
            it.start()
            return
        }
        filter.barcode?.let { barcode ->
            if (getBarcodeTypeAndProceedJob(barcode) != null) return
        }
        // Loads OR_CODE arrivals, narrowed by product name when one is set; the result arrives
        // through the Init collector.
        launchWithGKError({ throw it.addAction { loadArrivals() } }, {
            // After login the whole load repeats with the filter as it is at that moment.
            afterAuthGkSuccess = ::loadArrivals
            postRouteEvent(DSListRouteEvent.Login)
        }) {
            try {
                postLoadingState(true)
                interactor.loadArrivals(
                    typeCode = ArrivalsTypeCode.OR_CODE,
                    productName = filter.productName
                )
            } finally {
                postLoadingState(false)
            }
        }
    }
}
