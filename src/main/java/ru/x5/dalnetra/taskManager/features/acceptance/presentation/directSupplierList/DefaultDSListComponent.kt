/*
 * Runs the direct-supplier arrivals list screen. It keeps the latest arrivals from a subscription,
 * together with the search text, filter and sort type held in private fields, and rebuilds the
 * items and filter chips in state whenever any of them changes. Scans from the hardware child
 * component are posted back as intents, so they take the same path as camera and manual scans.
 * That path resolves the barcode type, then either opens the order, narrows the list with a
 * barcode filter or opens acceptance for the scanned position. The subscription and first load
 * start once, on the first lifecycle start. afterAuthGkSuccess holds the last started retriable
 * action so it can be replayed after a GK auth success.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__barcode
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__documents_sent_for_printing_to
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__egais_is_missing_enter_ttn
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__enter_barcode_manually
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__supplier_from_a
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__date_new_first
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__from
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__date_old_first
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__invalid_barcode
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__ok
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__order_not_found
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__scan_product_or_order
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__supplier_to_a
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__unknown_barcode_type
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__to

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate

import org.jetbrains.compose.resources.getString
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.arrivalList.ArrivalsTypeCode
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.features.products.domain.model.GKBarcodeType
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList.DSListComponent.Effect
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList.DSListComponent.Intent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList.DSListComponent.Route
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList.DSListComponent.State
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList.mapper.DSArrivalWithConditionsMapper
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList.model.FilterChip
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList.model.SortType
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.filter.DSFilterScreenData
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.directSupplierList.DSArrival
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.filter.DSFilter
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.filter.Supplier
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList.GetArrivalListBarcodeTypeUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList.GetArrivalUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList.GetScannedDSArrivalUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList.LoadArrivalsUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList.LoadPositionsAndGetItemUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList.SubscribeOnDSArrivalsListUseCase

/**
 * Screen component that takes intents and emits state and routes through
 * DefaultScreenMviComponent, starting from a default State; navigation is handed to the onRoute
 * callback.
 */
class DefaultDSListComponent(
    componentContext: ComponentContext,
    onRoute: (Route) -> Unit,
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(),
    onRoute = onRoute
), DSListComponent, KoinComponent {

    /**
     * Child component with its own child context named "scanHardware"; its outcoming events are
     * collected in init and turned into ScanResult intents.
     */
    private val scanHardwareComponent = DefaultScanHardwareComponent(childContext("scanHardware"))

    /**
     * Delegated properties, so each dependency is resolved through scope on first use rather than
     * at construction.
     */
    private val subscribeOnDSArrivalsListUseCase by scope.inject<SubscribeOnDSArrivalsListUseCase>()
    private val getArrivalListBarcodeTypeUseCase by scope.inject<GetArrivalListBarcodeTypeUseCase>()
    private val getScannedDSArrivalUseCase by scope.inject<GetScannedDSArrivalUseCase>()
    private val loadPositionsAndGetItemUseCase by scope.inject<LoadPositionsAndGetItemUseCase>()
    private val loadArrivalsUseCase by scope.inject<LoadArrivalsUseCase>()
    private val getArrivalUseCase by scope.inject<GetArrivalUseCase>()
    private val auraDevice by scope.inject<AuraDevice>()

    /**
     * Tags log lines with the runtime class name; an empty tag is used when simpleName is null.
     */
    private val logger = Logger.withTag(this::class.simpleName.orEmpty())

    /**
     * Resolved through the plain KoinComponent inject, not through scope like the other
     * dependencies.
     */
    private val screenTelemetry by inject<ScreenLifecycleTelemetryTraceRecorder>()

    /**
     * Retry action replayed by handleGkAuthSuccess. getBarcodeTypeAndProceedJob, openOrder and
     * loadArrivals each overwrite it as soon as their block starts, so the most recently started
     * of them wins. It is never cleared after running.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    /**
     * Assigned by the subscription in handleInit; empty until its first emission, so an intent
     * that comes earlier works on an empty list.
     */
    private var arrivals: List<DSArrival> = emptyList()

    /**
     * Current search text used by updateList; it mirrors the searchQuery shown in state.
     */
    private var search = ""
    /**
     * Current filter. It is replaced as a whole by handleFilterApplied but mutated in place by
     * loadScannedArrival and handleDeleteFilterChipEvent.
     */
    private var filter = DSFilter()
    private var sortType = SortType.FROM_NEW
    /**
     * Tracked camera or manual scan; null when none is running.
     */
    private var scanJob: Job? = null

    init {
        // Records screen lifecycle telemetry for this component class.
        observeScreenLifecycle(
            recorder = screenTelemetry,
            componentContext = componentContext,
            screenClass = this::class,
        )
        // repeatOnLifecycle restarts the collection each time the lifecycle becomes active again,
        // so hardware scans are only handled while the screen is active.
        launch {
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect { handleScanHardwareComponentOutcomingEvent(it) }
            }
        }
        // isOneTime keeps a later restart from subscribing a second time and loading again.
        lifecycle.doOnStart(isOneTime = true) {
            handleInit()
        }
    }

    /**
     * Maps each intent to its handler. Intents that need a suspend getString are wrapped in
     * launch, because handleIntent itself is not suspending.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.BackClick -> route(Route.Back)
            is Intent.Sorted -> handleSortedEvent(intent)
            is Intent.ScanResult -> {
                handleScanResult(intent)
            }

            is Intent.OpenScan -> launch {
                // All three scanner texts are resolved before routing, so the scan screen receives
                // ready strings.
                route(
                    Route.OpenScan(
                        title = getString(Res.string.features_acceptance__scan_product_or_order),
                        manualEnterTitle = getString(Res.string.features_acceptance__enter_barcode_manually),
                        wrongBarcodeFormatMessage = getString(Res.string.features_acceptance__invalid_barcode),
                    )
                )
            }

            is Intent.SortDismiss -> handleSortDismiss()
            is Intent.SortClick -> handleSortClick()
            is Intent.SearchQueryChange -> handleSearchQueryChange(intent)
            is Intent.SearchActiveChange -> handleSearchActiveChange(intent)
            is Intent.OpenOrder -> handleOpenOrderEvent(intent)
            is Intent.GkAuthSuccess -> handleGkAuthSuccess()
            is Intent.FilterApplied -> handleFilterApplied(intent)
            is Intent.DeleteFilterChip -> handleDeleteFilterChipEvent(intent)
            is Intent.FilterClick -> handleFilterClickEvent()
            is Intent.SendPrinting -> {
                // Shows a confirmation alert that includes the printer name carried by the intent;
                // no other state changes.
                launch {
                    showDialog(
                        Dialog.Alert(
                            DialogConfig.Alert(
                                message = getString(
                                    Res.string.features_acceptance__documents_sent_for_printing_to,
                                    intent.printerName,
                                ),
                                buttonText = getString(Res.string.features_acceptance__ok),
                            ),
                        ),
                    )
                }
            }
        }
    }

    /**
     * Each emission replaces the cached arrivals and rebuilds the items with the current sort,
     * filter and search. loadArrivals runs alongside the subscription; the list itself changes
     * only when the subscription emits.
     */
    private fun handleInit() {
        launch {
            subscribeOnDSArrivalsListUseCase().collect { list ->
                arrivals = list
                updateList(list, sortType, filter, search)
            }
        }
        loadArrivals()
    }

    /**
     * Hardware scans each run on their own and are not tracked. A camera or manual scan cancels
     * the previous one it started and becomes the new scanJob, which loadArrivals checks until it
     * completes.
     */
    private fun handleScanResult(event: Intent.ScanResult) {
        if (event.isHardware) {
            // Fire-and-forget: the returned Job is dropped, so a hardware scan never cancels or
            // blocks anything.
            getBarcodeTypeAndProceedJob(event.barcode.value)
        } else {
            scanJob?.cancel()
            scanJob = getBarcodeTypeAndProceedJob(event.barcode.value).apply {
                // Clears the field when the job finishes, whether it completes, fails or is
                // cancelled.
                invokeOnCompletion { scanJob = null }
            }
        }
    }

    /**
     * Wraps a detected hardware barcode as a ScanResult intent with isHardware set and
     * isManuallyEntered false, then posts it. Other event kinds are ignored.
     */
    private fun handleScanHardwareComponentOutcomingEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        when (event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                postIntent(
                    Intent.ScanResult(
                        isHardware = true,
                        barcode = UiBarcode(
                            value = event.barcode.value,
                            format = event.barcode.format.mapUiBarcodeFormat(),
                            isManuallyEntered = false,
                        )
                    )
                )
            }

            else -> {}
        }
    }

    /**
     * Returns the launched Job so handleScanResult and loadArrivals can track it. The snackbar
     * retry re-runs the whole lookup for the same barcode.
     */
    private fun getBarcodeTypeAndProceedJob(barcode: String): Job = launchWithErrorLoading(
        showConfig = ShowErrorConfig.SnackbarRetry { getBarcodeTypeAndProceedJob(barcode) },
    ) {
        afterAuthGkSuccess = { getBarcodeTypeAndProceedJob(barcode) }
        // A null barcode type is treated as LABEL. For example, an unrecognised "123" becomes
        // loadScannedArrival(LABEL, orderNumber = null, itemId = "123"). Types other than ORDER
        // and LABEL get the order-not-found alert.
        when (val barcodeType = getArrivalListBarcodeTypeUseCase(barcode) ?: GKBarcodeType.LABEL) {
            GKBarcodeType.ORDER -> loadScannedArrival(barcodeType = barcodeType, orderNumber = barcode, itemId = null)
            GKBarcodeType.LABEL -> loadScannedArrival(barcodeType = barcodeType, orderNumber = null, itemId = barcode)
            else -> {
                showDialog(
                    Dialog.Alert(
                        DialogConfig.Alert(
                            message = getString(Res.string.features_acceptance__order_not_found),
                            buttonText = getString(Res.string.features_acceptance__ok),
                        )
                    )
                )
            }
        }
    }

    /**
     * Exactly one of orderNumber and itemId is non-null, matching barcodeType; itemId is sent as a
     * one-element itemIds list.
     */
    private suspend fun loadScannedArrival(
        barcodeType: GKBarcodeType, orderNumber: String?, itemId: String?
    ) {
        val arrivalData = getScannedDSArrivalUseCase(
            orderNumber = orderNumber,
            itemIds = itemId?.let { listOf(it) },
        )
        // No matching arrival: shows the unknown-barcode alert and stops.
        if (arrivalData.isEmpty()) {
            showDialog(
                Dialog.Alert(
                    DialogConfig.Alert(
                        message = getString(Res.string.features_acceptance__unknown_barcode_type),
                        buttonText = getString(Res.string.features_acceptance__ok),
                    )
                )
            )
            return
        }
        // Several matches narrow the list by the scanned code instead of opening anything. Only
        // the chips are refreshed here; the items are not rebuilt in this branch.
        if (arrivalData.size > 1) {
            filter.barcode = orderNumber ?: itemId
            updateChips(filter)
        } else {
            // The list has exactly one element at this point, so firstOrNull returns it.
            val data = arrivalData.firstOrNull()
            val arrivalId = data?.id
            val status = data?.status
            // A missing status, or missing data, gives order-not-found. This check also lets the
            // later branches use data as non-null.
            if (data?.status == null) {
                showDialog(
                    Dialog.Alert(
                        DialogConfig.Alert(
                            message = getString(Res.string.features_acceptance__order_not_found),
                            buttonText = getString(Res.string.features_acceptance__ok),
                        )
                    )
                )
            } else if (data.isBlocked) {
                // A blocked arrival shows the EGAIS alert and opens nothing.
                showDialog(
                    Dialog.Alert(
                        DialogConfig.Alert(
                            message = getString(Res.string.features_acceptance__egais_is_missing_enter_ttn),
                            buttonText = getString(Res.string.features_acceptance__ok),
                        )
                    )
                )
            } else if (status == "OPENED" || status == "PROGRESS") {
                if (arrivalId != null) {
                    when (barcodeType) {
                        GKBarcodeType.ORDER -> {
                            route(Route.OpenOrder(arrivalId))
                        }

                        GKBarcodeType.LABEL -> {
                            // LABEL always arrives here with a non-null itemId, because
                            // getBarcodeTypeAndProceedJob passes the barcode as itemId for LABEL.
                            loadPositionsAndOpenAcceptance(itemId!!, arrivalId)
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Looks the id up only in the cached arrivals. An id that is not in the list takes the same
     * EGAIS alert path as a blocked arrival.
     */
    private fun handleOpenOrderEvent(event: Intent.OpenOrder) {
        val arrival = arrivals.find { it.id == event.id }
        if (arrival != null && !arrival.isBlocked) {
            openOrder(arrival.id)
        } else {
            launch {
                showDialog(
                    Dialog.Alert(
                        DialogConfig.Alert(
                            message = getString(Res.string.features_acceptance__egais_is_missing_enter_ttn),
                            buttonText = getString(Res.string.features_acceptance__ok),
                        )
                    )
                )
            }
        }
    }

    /**
     * Routes only after getArrivalUseCase returns without throwing; its result is not used here.
     * On failure, the snackbar retry and the stored auth action both repeat the whole call.
     */
    private fun openOrder(arrivalId: Long) {
        launchWithErrorLoading(
            showConfig = ShowErrorConfig.SnackbarRetry { openOrder(arrivalId) },
        ) {
            afterAuthGkSuccess = { openOrder(arrivalId) }
            getArrivalUseCase(arrivalId)
            route(Route.OpenOrder(arrivalId))
        }
    }

    /**
     * Does nothing when no action has been stored yet.
     */
    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }

    private fun handleSortClick() {
        // Opens the sort dialog with the current sort type pre-checked.
        showSortedDialog(sortType)
    }

    private fun handleSortDismiss() {
        hideSortedDialog()
    }

    /**
     * The list is rebuilt only when the chosen sort differs from the current one, but the dialog
     * is hidden in both cases.
     */
    private fun handleSortedEvent(event: Intent.Sorted) {
        val newSortType = SortType.of(event.sortId)
        if (sortType != newSortType) {
            sortType = newSortType
            updateList(arrivals, sortType, filter, search)
        }
        hideSortedDialog()
    }

    /**
     * Updates both the private field and the state, then rebuilds the list on every query change.
     */
    private fun handleSearchQueryChange(intent: Intent.SearchQueryChange) {
        search = intent.query
        updateState {
            it.copy(
                searchQuery = intent.query,
            )
        }
        updateList(arrivals, sortType, filter, search)
    }

    /**
     * Deactivating search clears the query in state and in the field and rebuilds the list.
     * Activating keeps the existing query and does not rebuild.
     */
    private fun handleSearchActiveChange(intent: Intent.SearchActiveChange) {
        updateState {
            it.copy(
                isSearchActive = intent.isActive,
                searchQuery = if (intent.isActive) it.searchQuery else "",
            )
        }
        if (!intent.isActive) {
            search = ""
            updateList(arrivals, sortType, filter, search)
        }
    }

    /**
     * The filter is replaced as a whole and the list rebuilt; a product name filter also reloads
     * the arrivals from the source.
     */
    private fun handleFilterApplied(event: Intent.FilterApplied) {
        // updateList below uses the currently cached arrivals and does not wait for the reload to
        // finish.
        filter = event.filter
        if (filter.productName != null) {
            loadArrivals()
        }
        updateList(arrivals, sortType, filter, search)
    }

    // Chip ids: 0 supplier, 1 product name, 2 dates, 3 barcode
    private fun handleDeleteFilterChipEvent(event: Intent.DeleteFilterChip) {
        // Supplier and date chips only rebuild the list. The product name and barcode chips also
        // reload, because those two values shape the load itself. An unknown id changes nothing
        // but still rebuilds the list.
        when (event.id) {
            0 -> {
                filter.supplier = null
            }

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
        updateList(arrivals, sortType, filter, search)
    }

    /**
     * Builds the supplier choices from the cached arrivals: it skips null names and removes
     * duplicates by Supplier equality. For example, names A, null, A, B give [A, B]. The current
     * filter is passed along so the filter screen opens with it.
     */
    private fun handleFilterClickEvent() {
        val suppliers = arrivals
            .filter { it.supplierName != null }
            .map { Supplier(name = it.supplierName!!) }
            .distinct()
        val filterScreenData = DSFilterScreenData(suppliers, filter)
        route(Route.OpenFilter(filterScreenData))
    }

    /**
     * A null item from the use case opens nothing.
     */
    private suspend fun loadPositionsAndOpenAcceptance(positionId: String, arrivalId: Long) {
        // The type match ignores case, so "alcohol" also routes to alcohol acceptance. That route
        // needs both ids; other types pass only the item id.
        loadPositionsAndGetItemUseCase(arrivalId, positionId)?.let { item ->
            when (item.type.uppercase()) {
                "ALCOHOL" -> {
                    route(Route.OpenAlcoholAcceptance(arrivalId, item.id))
                }

                else -> {
                    route(Route.OpenAcceptance(item.id))
                }
            }
        }
    }

    /**
     * isSorted is true for any sort except FROM_NEW: FROM_A gives true, and FROM_NEW or
     * null give false.
     */
    private fun updateList(
        list: List<DSArrival>, sortType: SortType?, filter: DSFilter, search: String
    ) {
        // Rebuilds items, chips, isSorted and filter together in one state update, so they stay
        // consistent.
        updateState {
            it.copy(
                isSorted = (sortType != null && sortType != SortType.FROM_NEW),
                filter = filter,
                chips = createChips(filter),
                items = DSArrivalWithConditionsMapper(list, sortType, filter, search),
            )
        }
    }

    /**
     * Refreshes only the chips; items and the filter stored in state keep their previous values.
     */
    private fun updateChips(filter: DSFilter) {
        updateState {
            it.copy(
                chips = createChips(filter),
            )
        }
    }

    /**
     * Puts the sort options into dialogData. hideSortedDialog sets it back to null.
     */
    fun showSortedDialog(sortType: SortType) {
        updateState {
            it.copy(
                dialogData = createDialogData(sortType),
            )
        }
    }

    fun hideSortedDialog() {
        updateState {
            it.copy(
                dialogData = null,
            )
        }
    }

    /**
     * Four options in fixed order: newest date, oldest date, supplier from A, supplier to A. The
     * one equal to sortType is checked. runBlocking is used because getString suspends and this
     * function does not, so each name blocks the calling thread until it resolves.
     */
    private fun createDialogData(sortType: SortType) = mutableStateListOf(
        SortingDialogItem(
            id = SortType.FROM_NEW.id,
            name = runBlocking {
                getString(
                    Res.string.features_acceptance__date_new_first,
                )
            },
            isChecked = SortType.FROM_NEW == sortType,
        ),
        SortingDialogItem(
            id = SortType.FROM_OLD.id,
            name = runBlocking {
                getString(
                    Res.string.features_acceptance__date_old_first,
                )
            },
            isChecked = SortType.FROM_OLD == sortType,
        ),
        SortingDialogItem(
            id = SortType.FROM_A.id,
            name = runBlocking {
                getString(
                    Res.string.features_acceptance__supplier_from_a,
                )
            },
            isChecked = SortType.FROM_A == sortType,
        ),
        SortingDialogItem(
            id = SortType.TO_A.id,
            name = runBlocking {
                getString(
                    Res.string.features_acceptance__supplier_to_a,
                )
            },
            isChecked = SortType.TO_A == sortType,
        ),
    )

    /**
     * Returns an empty list when the filter counts no filters and has no barcode; the barcode is
     * checked separately from filtersCount. Chips are added in the order barcode, supplier,
     * product, dates, which differs from their ids. For example, supplier "X" plus only a start
     * date gives [id 0 "X", id 2 "from" text].
     */
    private fun createChips(filter: DSFilter): SnapshotStateList<FilterChip> {
        if (filter.filtersCount == 0 && filter.barcode == null) {
            return mutableStateListOf()
        }

        val calendarDatesFrom = filter.dateFrom
        val calendarDatesTo = filter.dateTo
        val supplierName = filter.supplier
        val productName = filter.productName
        val barcode = filter.barcode

        val list = mutableStateListOf<FilterChip>()
        if (barcode != null) {
            list.add(
                FilterChip(
                    id = 3,
                    title = runBlocking {
                        // The barcode chip title is a formatted string resource with the code
                        // inserted.
                        getString(
                            Res.string.features_acceptance__barcode,
                            barcode
                        )
                    }
                )
            )
        }
        if (supplierName != null) {
            list.add(
                FilterChip(
                    id = 0,
                    title = supplierName
                )
            )
        }
        if (productName != null) {
            list.add(
                FilterChip(
                    id = 1,
                    title = productName
                )
            )
        }
        // Either date alone is enough for the single dates chip.
        if (calendarDatesFrom != null || calendarDatesTo != null) {
            list.add(
                FilterChip(
                    id = 2,
                    title = createDatesPair(calendarDatesFrom, calendarDatesTo)
                )
            )
        }
        return list
    }

    /**
     * Both dates are formatted as dd.MM.yyyy and joined as "from - to". Only a start date uses the
     * "from" string, and only an end date uses the "to" string. Neither date
     * gives an empty string, though createChips never calls this in that case.
     */
    private fun createDatesPair(dateFrom: LocalDate?, dateTo: LocalDate?): String {
        // Formats only the dates that are present; a missing date stays null in the pair.
        val datePair: Pair<String?, String?> = Pair(
            dateFrom?.let { LocalDateTimeFormat.dd_MM_yyyy.format(dateFrom) },
            dateTo?.let { LocalDateTimeFormat.dd_MM_yyyy.format(dateTo) }
        )
        return when {
            // The nested let yields a Pair only when both strings are present, so this branch is
            // taken only when both dates are set.
            datePair.first?.let { from -> datePair.second?.let { to -> Pair(from, to) } } != null -> {
                "${datePair.first} - ${datePair.second}"
            }

            // The start date alone is shown through the "from" string resource.
            datePair.first != null -> {
                runBlocking {
                    getString(
                        Res.string.features_acceptance__from,
                        datePair.first!!,
                    )
                }
            }

            // The end date alone is shown through the "to" string resource.
            datePair.second != null -> {
                runBlocking {
                    getString(
                        Res.string.features_acceptance__to,
                        datePair.second!!,
                    )
                }
            }

            else -> ""
        }
    }

    /**
     * Job.start only acts on a job created lazily and not yet started; on a running or finished
     * job it returns false and does nothing. Either way, while a camera or manual scan is still
     * running this returns without loading, so that scan takes the place of a reload.
     */
    private fun loadArrivals() {
        // A tracked scan is still running, so no separate load is launched.
        scanJob?.let {
            it.start()
            return
        }
        // getBarcodeTypeAndProceedJob returns a non-null Job. Whenever a barcode filter is set,
        // this re-runs that scan and returns without the plain load.
        if (filter.barcode != null && getBarcodeTypeAndProceedJob(filter.barcode!!) != null) {
            return
        }
        launchWithErrorLoading(
            showConfig = ShowErrorConfig.SnackbarRetry {
                loadArrivals()
            },
        ) {
            // Stored first, so after a GK auth success the plain load is repeated, including the
            // scan and barcode checks above.
            afterAuthGkSuccess = { loadArrivals() }
            // Loads with OR_CODE and the product name filter, which is null when no product filter
            // is set.
            loadArrivalsUseCase(ArrivalsTypeCode.OR_CODE, filter.productName)
        }
    }

    /**
     * Lets the base class handle the exception first, then logs it at debug level.
     */
    override fun onCoroutineException(throwable: Throwable) {
        super.onCoroutineException(throwable)
        logger.d(throwable = throwable) { "Coroutine exception" }
    }

    // Launches the block with error handling and shows the loading state while it runs
    internal inline fun <T> CoroutineScope.launchWithErrorLoading(
        showConfig: ShowErrorConfig,
        noinline onError: (Throwable) -> Unit = {},
        crossinline block: suspend CoroutineScope.() -> T,
    ): Job = launchWithError(showConfig = showConfig, onError = onError) {
        // The loading flag is raised inside the launched coroutine, so it is shown only while the
        // block itself runs.
        withLoading { block() }
    }

    /**
     * Inline, so a suspending block can be called inside it from the coroutine. finally hides
     * loading even when the block throws or is cancelled.
     */
    internal inline fun withLoading(block: () -> Unit) {
        try {
            showLoading()
            block()
        } finally {
            hideLoading()
        }
    }

    /**
     * Sets isLoading in state; hideLoading clears it. Neither keeps a count, so each call simply
     * overwrites the flag.
     */
    internal fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    internal fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

}
