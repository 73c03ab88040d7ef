/*
 * Drives the incomings home screen: on each start it loads feature flags, builds one list page per
 * enabled incoming type, fetches receipts for the current filter and pushes grouped results into
 * every page child. UI intents, routes from the page children and barcodes from the hardware
 * scanner all pass through handleIntent, which either acts at once or launches a coroutine. State
 * holds the filter, cached receipts, sort settings, flags and the loading flag, and
 * getReceiptListInternal is the only place that calls the receipts use case. A scan turns the
 * barcode into a new filter, reloads, selects the page for the top-priority type found and, for a
 * single match, opens that document directly.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.home

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_home_blocked_by_egais_error
import brilerel.features.incomings.presentation.generated.resources.incomings_home_receipt_filter_found_tab
import brilerel.features.incomings.presentation.generated.resources.incomings_home_receipt_filter_nothing_found
import brilerel.features.incomings.presentation.generated.resources.incomings_home_receipt_internal_document_pallets_unacceptable
import brilerel.features.incomings.presentation.generated.resources.incomings_home_receipt_scan_found
import brilerel.features.incomings.presentation.generated.resources.incomings_home_receipt_scan_nothing_found
import brilerel.features.incomings.presentation.generated.resources.txt_error
import brilerel.features.incomings.presentation.generated.resources.txt_ok

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.pages.Pages
import com.arkivanov.decompose.router.pages.PagesNavigation
import com.arkivanov.decompose.router.pages.ChildPages
import com.arkivanov.decompose.router.pages.childPages
import com.arkivanov.decompose.router.pages.navigate
import com.arkivanov.decompose.router.pages.select
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnStart
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle

import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus
import kotlinx.serialization.Serializable

import org.jetbrains.compose.resources.getString

import ru.x5.aura.mgk.common.domain.barcode.BarcodeType
import ru.x5.aura.mgk.common.domain.exception.UnknownBarcodeType
import ru.x5.aura.mgk.common.domain.barcode.usecase.ResolveBarcodeUseCase
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultScreenMviComponent
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsFilter
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetIncomingsFeatureFlagsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetInternalIncomingsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetPalletsUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.IncomingsHomeAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.DocumentSortType
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.IncomingsListComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.IncomingsListIntent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.IncomingsListRoute
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external.DefaultExternalIncomingsListComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.internal.DefaultInternalIncomingsListComponent
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageVisualsActions
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

/**
 * Screen component for the incomings home. isArchive is fixed at construction and is passed both
 * into the initial state and into every page child it creates.
 */
class DefaultIncomingsHomeComponent(
    componentContext: ComponentContext,
    onRoute: (IncomingsHomeComponent.Route) -> Unit,
    isArchive: Boolean = false,

    ) : MgkDefaultScreenMviComponent<IncomingsHomeComponent.Intent, IncomingsHomeComponent.State, IncomingsHomeComponent.Effect, IncomingsHomeComponent.Route>(
    componentContext = componentContext,
    initialState = IncomingsHomeComponent.State(isArchive = isArchive),
    onRoute = onRoute
), IncomingsHomeComponent {

    companion object {
        private const val KEY_SCAN_HARDWARE = "scanHardware"

        /**
         * Logical page ids, not tab positions. The tabs shown depend on the feature flags, so
         * resolveActualIndex turns these ids into positions in the list of available pages.
         */
        const val EXTERNAL_INCOMINGS = 0
        const val INTERNAL_INCOMINGS_DC = 1

        /**
         * Scan results for any type other than DC fall back to this id in handleTypeFoundByScan.
         */
        const val DEFAULT_SELECTED_INDEX_PAGE = EXTERNAL_INCOMINGS
    }

    private val getInternalIncomingsUseCase: GetInternalIncomingsUseCase by scope.inject()
    private val resolveBarcodeUseCase: ResolveBarcodeUseCase by scope.inject()
    private val getPalletsUseCase: GetPalletsUseCase by scope.inject()
    private val analytics: IncomingsHomeAnalytics by scope.inject()
    private val getIncomingsFeatureFlagsUseCase: GetIncomingsFeatureFlagsUseCase by scope.inject()

    private val logger = Logger.withTag(this::class.simpleName.toString())

    /**
     * Child component that reports hardware scanner events. Its child context is keyed, and the
     * key must stay unique among this component's children.
     */
    internal val scanHardwareComponent =
        DefaultScanHardwareComponent(childContext(key = KEY_SCAN_HARDWARE))

    private val pageNavigation: PagesNavigation<Config> = PagesNavigation<Config>()
    /**
     * Starts with no pages. handleLoadFeatureFlags fills it once the flags are known. Each child
     * gets an onRefresh that posts GetList to this parent, so a refresh in any tab reloads data
     * through the shared filter and updates all tabs.
     */
    override val pages: Value<ChildPages<*, IncomingsListComponent<*, *>>> = childPages<
            ComponentContext,
            Config,
            IncomingsListComponent<*, *>>(
                source = pageNavigation,
                serializer = Config.serializer(),
                initialPages = { Pages() },
                childFactory = { config, c ->
                    when (config) {
                        is Config.ExternalConfig -> DefaultExternalIncomingsListComponent(
                            componentContext = c,
                            onRoute = { route -> handleChildRoute(route) },
                            isArchive = isArchive,
                            onRefresh = { postIntent(IncomingsHomeComponent.Intent.GetList) }
                        )

                        is Config.InternalDcConfig -> DefaultInternalIncomingsListComponent(
                            componentContext = c,
                            onRoute = { route -> handleChildRoute(route) },
                            isArchive = isArchive,
                            onRefresh = { postIntent(IncomingsHomeComponent.Intent.GetList) }
                        )
                    }
                }
            )


    /**
     * Setup order matters little here. Analytics and the back handler are registered once, while
     * the flag load runs again on every start.
     */
    init {
        setupLifecycleAnalyticEvents(events = analytics)

        registerBackHandler { handleBackClick() }

        // doOnStart fires on every transition to started, so the flags and then the page list are
        // reloaded each time the screen returns to the foreground.
        lifecycle.doOnStart {
            postIntent(IncomingsHomeComponent.Intent.LoadFeatureFlags)
        }

        launch {
            // Collection runs only while the lifecycle is active. It is cancelled when the
            // lifecycle leaves that state and restarted when it returns, so scans are ignored
            // while the screen is in the background.
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect { onScanHardwareEvent(it) }
            }
        }
    }

    /**
     * Dispatches each intent. Intents that call suspend functions are wrapped in launch. Filter
     * and sort changes run synchronously and launch their own coroutines where they need one.
     */
    override fun handleIntent(intent: IncomingsHomeComponent.Intent) {
        when (intent) {
            is IncomingsHomeComponent.Intent.LoadFeatureFlags -> launch { handleLoadFeatureFlags() }
            is IncomingsHomeComponent.Intent.GetList -> launch { handleGetList() }
            is IncomingsHomeComponent.Intent.SelectPage -> handleSelectPage(intent.index)
            is IncomingsHomeComponent.Intent.UpdateIncomingsData -> handleUpdateIncomingsData()
            is IncomingsHomeComponent.Intent.BackClick -> handleBackClick()
            is IncomingsHomeComponent.Intent.OnArchiveClicked -> {
                analytics.onArchiveClicked()
                handleOnArchiveClicked()
            }

            is IncomingsHomeComponent.Intent.OnFilterClicked -> {
                analytics.onFilterClicked()
                handleOpenFilter()
            }

            is IncomingsHomeComponent.Intent.OnSortClicked -> {
                analytics.onSortClicked()
                handleOpenSort()
            }

            is IncomingsHomeComponent.Intent.ClearFilterField -> handleClearFilterField(intent.fieldName)
            is IncomingsHomeComponent.Intent.SetFilter -> handleSetFilter(intent.filter)
            is IncomingsHomeComponent.Intent.ShowScanner -> handleShowScanner()
            is IncomingsHomeComponent.Intent.ScanAndGetList -> launch {
                handleScanAndGetList(intent)
            }

            is IncomingsHomeComponent.Intent.TypeFoundByScan -> handleTypeFoundByScan(intent.typeCode)

            is IncomingsHomeComponent.Intent.FilteringCompleted -> launch { handleFilteringCompleted(intent.filteredTypes) }

            is IncomingsHomeComponent.Intent.TypeFoundByScanAndShowResultMessage -> launch {
                handleTypeFoundByScanAndShowResultMessage(intent.typeCode, intent.barcode)
            }

            is IncomingsHomeComponent.Intent.SetSortResult -> handleSetSortResult(
                sortType = intent.sortType,
                isNeedGrouping = intent.isNeedGrouping
            )
        }
    }

    /**
     * Shows a snackbar when the loaded types do not match the selected tab. For example, on the
     * external tab with types {DC}, the OR check fails and the found-on-another-tab message is
     * shown. On the internal DC tab with types {OR}, no DC is present, so the else branch shows
     * the same message. An empty set always gives nothing-found.
     */
    private suspend fun handleFilteringCompleted(filteredTypes: Set<Receipt.Codes>) {
        val isExternal = state.value.selectedTypeIncomings == IncomingsHomeComponent.IncomingType.EXTERNAL_INCOMINGS
        val isInternalDc = state.value.selectedTypeIncomings == IncomingsHomeComponent.IncomingType.INTERNAL_INCOMINGS_DC

        when {
            filteredTypes.isEmpty() -> {
                getString(Res.string.incomings_home_receipt_filter_nothing_found)
            }

            isExternal && Receipt.Codes.OR !in filteredTypes -> {
                getString(Res.string.incomings_home_receipt_filter_found_tab)
            }

            // Any remaining case on a tab other than internal DC shows nothing. This covers the
            // external tab when OR is present, and the SH type.
            !isInternalDc -> null
            filteredTypes.any { it == Receipt.Codes.DC } -> null
            else -> getString(Res.string.incomings_home_receipt_filter_found_tab)
        }?.let { message ->
            val actions = AuraMessageVisualsActions(
                listOf(getString(Res.string.txt_ok) to { })
            )

            postMessage(SnackbarMessage(message, actions = actions))
        }
    }

    /**
     * Back goes straight to the parent route. It is reached from the registered back handler and
     * from the BackClick intent.
     */
    internal fun handleBackClick() {
        route(IncomingsHomeComponent.Route.Back)
    }

    internal fun onScanHardwareEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        // Only detected barcodes matter; all other scanner events are dropped.
        if (event !is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode) return

        postIntent(IncomingsHomeComponent.Intent.ScanAndGetList(event.barcode.value))
    }

    /**
     * Reloads with the current filter and refreshes the tabs. Unlike GetList, it posts no
     * FilteringCompleted, so no type-mismatch snackbar appears. Load errors are handled inside
     * getReceiptListInternal.
     */
    private fun handleUpdateIncomingsData() {
        launch {
            showLoading()
            getReceiptListInternal()
            hideLoading()
        }
    }

    /**
     * Handles routes raised by page children. Document, reclamation and info routes are turned
     * into parent routes or snackbars here. The tab-specific routes are ignored.
     */
    private fun handleChildRoute(route: IncomingsListRoute) {
        when (route) {
            is IncomingsListRoute.OpenDocument -> handleOpenDocument(
                receipt = route.receipt,
                incomingType = route.receipt.type.code
            )

            is IncomingsListRoute.OpenLinkedReclamations -> handleOpenLinkedReclamations(receipt = route.receipt)
            is IncomingsListRoute.ContactlessAcceptanceInfo -> handleContactlessAcceptanceInfo(
                route.contactlessAcceptanceShort
            )

            is IncomingsListRoute.TransportViolationInfo -> handleTransportViolationInfo(
                route.transportViolation
            )

            is IncomingsListRoute.ExternalIncomingsSpecificsRoute,
            is IncomingsListRoute.InternalIncomingsSpecificsRoute -> Unit

            is IncomingsListRoute.ShowMessage -> launch {
                postMessage(
                    SnackbarMessage(
                        message = route.message,
                        actions = AuraMessageVisualsActions(
                            listOf(getString(Res.string.txt_ok) to { })
                        )
                    )
                )
            }
        }
    }

    /**
     * Opens a document by its type code. pallet is only set when a scan matched a pallet in an
     * archived receipt. A receipt with isBlockedByEgais set never opens and shows an error
     * snackbar instead.
     */
    private fun handleOpenDocument(
        receipt: Receipt,
        incomingType: Receipt.Codes,
        pallet: ReceiptPosition? = null,
        filteredPalletNumber: String? = null
    ) {
        if (receipt.isBlockedByEgais) {
            showBlockedDocument()
        } else {
            val isArchive = state.value.isArchive

            when (incomingType) {
                Receipt.Codes.SH -> {}
                Receipt.Codes.DC -> {
                    // A DC receipt with no pallets cannot be opened. A dialog naming the receipt
                    // id is shown instead of routing.
                    if (receipt.palletsCount == 0) {
                        launch {
                            showPalletsUnacceptable(receipt.id)
                        }
                    } else {
                        route(
                            IncomingsHomeComponent.Route.OpenPallets(
                                receipt = receipt,
                                isArchive = isArchive,
                                pallet = pallet,
                                filteredPalletNumber = filteredPalletNumber
                            )
                        )
                        // In the archive, a scanned pallet opens its positions on top of the
                        // pallet list. The parent therefore gets both routes, pallets first.
                        if (pallet != null && isArchive) {
                            route(IncomingsHomeComponent.Route.OpenInternalPalletPositions(receipt = receipt, pallet = pallet))
                        }
                    }
                }

                Receipt.Codes.OR -> route(
                    IncomingsHomeComponent.Route.OpenExternalPositions(
                        receipt = receipt,
                        isArchive = state.value.isArchive,
                    )
                )
            }
        }
    }

    private fun handleOpenLinkedReclamations(receipt: Receipt) {
        route(
            IncomingsHomeComponent.Route.OpenLinkedReclamations(
                receiptId = receipt.id
            )
        )
    }

    /**
     * Shows the contactless acceptance details as a snackbar, with its name as the title and a
     * single OK action that only dismisses it.
     */
    private fun handleContactlessAcceptanceInfo(contactlessAcceptanceShort: Receipt.ContactlessAcceptanceShort) {
        launch {
            return@launch postMessage(
                SnackbarMessage(
                    message = contactlessAcceptanceShort.info,
                    title = contactlessAcceptanceShort.name,
                    actions = AuraMessageVisualsActions(
                        listOf(getString(Res.string.txt_ok) to { })
                    )
                )
            )
        }
    }

    /**
     * Same pattern as the contactless info: a snackbar with the violation's name as the title and
     * its information as the text.
     */
    private fun handleTransportViolationInfo(transportViolation: Receipt.TransportViolation) {
        launch {
            postMessage(
                SnackbarMessage(
                    message = transportViolation.information,
                    title = transportViolation.name,
                    actions = AuraMessageVisualsActions(
                        listOf(getString(Res.string.txt_ok) to { })
                    )
                )
            )
        }
    }

    private fun showBlockedDocument() {
        launch {
            postMessage(
                SnackbarMessage(
                    message = getString(Res.string.incomings_home_blocked_by_egais_error),
                    title = getString(Res.string.txt_error),
                    type = AuraMessageType.Error,
                    actions = AuraMessageVisualsActions(listOf(getString(Res.string.txt_ok) to { }))
                )
            )
        }
    }

    /**
     * Updates the tab selection and records which type is selected. The type is found by comparing
     * positions. For example, with only internal pages enabled, external resolves to -1 and DC to
     * 0, so index 0 maps to INTERNAL_INCOMINGS_DC. An index matching neither position maps to
     * INTERNAL_INCOMINGS_SH.
     */
    private fun handleSelectPage(index: Int) {
        pageNavigation.select(index)
        updateState {
            it.copy(selectedTypeIncomings = when (index) {
                resolveActualIndex(EXTERNAL_INCOMINGS) -> IncomingsHomeComponent.IncomingType.EXTERNAL_INCOMINGS
                resolveActualIndex(INTERNAL_INCOMINGS_DC) -> IncomingsHomeComponent.IncomingType.INTERNAL_INCOMINGS_DC
                else -> IncomingsHomeComponent.IncomingType.INTERNAL_INCOMINGS_SH
            })
        }
    }

    /**
     * Full reload followed by the type-mismatch check. It does nothing while no page type is
     * enabled, which is why handleLoadFeatureFlags posts GetList again after the pages are built.
     */
    private suspend fun handleGetList() {
        if (getAvailablePages().isEmpty()) return
        runCatching {
            showLoading()

            val result = getReceiptListInternal()

            val filteredTypes: Set<Receipt.Codes> = getDistinctTypes(result).toSet()

            postIntent(IncomingsHomeComponent.Intent.FilteringCompleted(filteredTypes = filteredTypes))
        }.onFailure { e ->
            Logger.e("", e)
            // ensureActive rethrows only if this coroutine itself was cancelled, so real
            // cancellation still propagates. A CancellationException from elsewhere reaches
            // onException as an ordinary Exception.
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            if (e is Exception) onException(e)
        }

        // Runs on both success and failure, because runCatching does not rethrow here.
        hideLoading()
    }

    /**
     * Fetches receipts for the current filter, caches them in state and pushes mapped data to
     * every existing tab. It returns the raw list, or an empty list when the load fails or the
     * filter changed during the load.
     */
    private suspend fun getReceiptListInternal(): List<Receipt> {
        val prevFilter = state.value.filter

        val result = runCatching {
            getInternalIncomingsUseCase(prevFilter)
        }.getOrElse { e ->
            Logger.e("", e)
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            if (e is Exception) onException(e)
            // Returns from getReceiptListInternal itself, not from the lambda. A failed load
            // therefore neither caches data nor updates the tabs, and callers see an empty list.
            return emptyList()
        }

        // The filter changed while loading, so this result is stale
        if (prevFilter != state.value.filter) return emptyList()

        // The raw list is cached so that sort changes and repeated identical filters can reuse it
        // without fetching again.
        updateStateBy { current -> current.copy(receipts = result) }

        val preparedForUI = mapForUI(
            items = result,
            isNeedGroup = state.value.isNeedGrouping,
            filter = state.value.filter
        )

        // Both child types receive identical data. Each tab is expected to show its own share of
        // it, since the full mapped list goes to every page.
        pages.value.items.forEach { child ->
            when (val instance = child.instance) {
                is DefaultExternalIncomingsListComponent -> {
                    instance.postIntent(IncomingsListIntent.SetData(
                        receipts = preparedForUI,
                        sortType = state.value.sortType,
                        isNeedGrouping = state.value.isNeedGrouping
                    ))
                }
                is DefaultInternalIncomingsListComponent -> {
                    instance.postIntent(IncomingsListIntent.SetData(
                        receipts = preparedForUI,
                        sortType = state.value.sortType,
                        isNeedGrouping = state.value.isNeedGrouping
                    ))
                }
            }
        }

        return result
    }

    /**
     * Builds the models the tabs show. Without grouping, it returns a single model dated today
     * that holds every item. With grouping, items are grouped by delivery date. Either way an
     * empty input gives an empty list.
     */
    private fun mapForUI(
        items: List<Receipt>,
        isNeedGroup: Boolean,
        filter: IncomingsFilter
    ): List<ReceiptModel> {
        if (items.isEmpty()) return emptyList()

        val barcodeToIgnoreDateFilter: String? = filter.getBarcodeToIgnoreDateFilter()

        return buildList {
            // A pallet or order number clears both supply dates. The grouped output then covers
            // only the delivery dates actually present, instead of a fixed range.
            val filterDateFrom = if (barcodeToIgnoreDateFilter != null) null else filter.supplyDateFrom
            val filterDateTo = if (barcodeToIgnoreDateFilter != null) null else filter.supplyDateTo

            if (isNeedGroup) {

                val grouped = items.groupBy { it.deliveryDate }

                // With a date open on either side, it emits one model per delivery date, in the
                // order each date first appears in items.
                if (filterDateFrom == null || filterDateTo == null) {
                    grouped.keys.forEach { key ->
                        this += ReceiptModel(
                            date = key,
                            data = grouped.getOrElse(key) { emptyList() }
                        )
                    }
                } else {
                    // With both dates set, it emits one model per calendar day from the start to
                    // the end, inclusive, and empty days get an empty list. For example, a range
                    // from the 1st to the 3rd with receipts only on the 2nd gives three models,
                    // two of them empty. Receipts dated outside the range are left out, and a
                    // start after the end gives no models.
                    var currentDate: LocalDate = filterDateFrom
                    while (currentDate <= filterDateTo) {
                        val currentDateCopy: LocalDate = currentDate
                        this += ReceiptModel(
                            date = currentDateCopy,
                            data = grouped.getOrElse(currentDateCopy) { emptyList() }
                        )
                        currentDate = currentDate.plus(DatePeriod(days = 1))
                    }
                }
            } else {
                this += ReceiptModel(
                    date = LocalDate.now(),
                    data = items
                )
            }
        }
    }

    // A pallet or order number in the filter overrides the supply date range
    private fun IncomingsFilter.getBarcodeToIgnoreDateFilter(): String? = palletNumber ?: orderNumber

    /**
     * Opens the filter screen with the current filter. The chosen filter is expected to return as
     * a SetFilter intent.
     */
    private fun handleOpenFilter() {
        route(
            IncomingsHomeComponent.Route.Filter(
                filter = state.value.filter
            )
        )
    }

    /**
     * Clears a single field and keeps the rest of the filter. The reload goes through
     * handleSetFilter, so clearing a field that is already null triggers no fetch.
     */
    private fun handleClearFilterField(fieldName: IncomingsHomeComponent.FilterFieldName) {
        val prevFilter = state.value.filter

        handleSetFilter(
            filter = when (fieldName) {
                IncomingsHomeComponent.FilterFieldName.ORDER_NUMBER -> prevFilter.copy(orderNumber = null)
                IncomingsHomeComponent.FilterFieldName.TTN_NUMBER -> prevFilter.copy(ttnNumber = null)
                IncomingsHomeComponent.FilterFieldName.TTN_DATE_PERIOD -> prevFilter.copy(ttnDatePeriod = null)
                IncomingsHomeComponent.FilterFieldName.RELEASE_DATE_FROM -> prevFilter.copy(releaseDateFrom = null)
                IncomingsHomeComponent.FilterFieldName.RELEASE_DATE_TO -> prevFilter.copy(releaseDateTo = null)
                IncomingsHomeComponent.FilterFieldName.SUPPLIER -> prevFilter.copy(supplier = null)
                IncomingsHomeComponent.FilterFieldName.SUPPLY_DATE_FROM -> prevFilter.copy(supplyDateFrom = null)
                IncomingsHomeComponent.FilterFieldName.SUPPLY_DATE_TO -> prevFilter.copy(supplyDateTo = null)
                IncomingsHomeComponent.FilterFieldName.PALLET_NUMBER -> prevFilter.copy(palletNumber = null)
                IncomingsHomeComponent.FilterFieldName.TN_NUMBER -> prevFilter.copy(tnNumber = null)
                IncomingsHomeComponent.FilterFieldName.PLU -> prevFilter.copy(plu = null)
                IncomingsHomeComponent.FilterFieldName.GOODS_NAME -> prevFilter.copy(goodsName = null)
            }
        )
    }

    /**
     * Loading is shown for the whole filter change. When the new filter equals the current one,
     * the cached receipts are reused and nothing is fetched.
     */
    private fun handleSetFilter(filter: IncomingsFilter) {
        launch {
            runCatching {
                showLoading()
                handleSetFilterAndGetListInternal(filter)
            }.onFailure { e ->
                Logger.e("", e)
                if (e is CancellationException) currentCoroutineContext().ensureActive()
                if (e is Exception) onException(e)
            }

            hideLoading()
        }
    }

    private fun handleShowScanner() {
        route(IncomingsHomeComponent.Route.ShowScanner)
    }

    /**
     * Turns a scanned barcode into a filter, reloads and reacts to the result. An unknown or
     * unresolvable barcode throws UnknownBarcodeType, which reaches onException through the
     * failure branch.
     */
    private suspend fun handleScanAndGetList(event: IncomingsHomeComponent.Intent.ScanAndGetList) {
        runCatching {
            logger.d("Scan: ${event.barcode}")
            showLoading()

            val barcode = event.barcode
            val prevFilter = state.value.filter

            val filter = createFilter(
                barcode = barcode,
                prevFilter = prevFilter
            )

            val result = handleSetFilterAndGetListInternal(filter)

            handleScanResultInternal(result, event.barcode)
        }.onFailure { e ->
            Logger.e("", e)
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            if (e is Exception) onException(e)
        }

        hideLoading()
    }

    /**
     * Builds a scan filter by barcode type. Pallet and order scans start a fresh filter that keeps
     * only isArchive and the number. Label and price-tag scans also keep the supply date range and
     * put the barcode into plu. Every other field of the previous filter is dropped.
     */
    private suspend fun createFilter(barcode: String, prevFilter: IncomingsFilter): IncomingsFilter {
        val typedBarcode = runCatching {
            resolveBarcodeUseCase(barcode)
        }.getOrElse {
            // Any failure while resolving, including cancellation, becomes UnknownBarcodeType.
            throw UnknownBarcodeType()
        }

        return when (typedBarcode.type) {
            BarcodeType.PALLET -> IncomingsFilter(
                isArchive = prevFilter.isArchive,
                palletNumber = barcode
            )

            BarcodeType.ORDER -> IncomingsFilter(
                isArchive = prevFilter.isArchive,
                orderNumber = barcode,
            )

            BarcodeType.LABEL, BarcodeType.PRICE_TAG -> IncomingsFilter(
                isArchive = prevFilter.isArchive,
                supplyDateFrom = prevFilter.supplyDateFrom,
                supplyDateTo = prevFilter.supplyDateTo,
                plu = barcode
            )

            else -> throw UnknownBarcodeType()
        }
    }

    /**
     * Fetches only when the filter actually changes. Scanning the same pallet twice returns the
     * cached receipts the second time without pushing new data to the tabs.
     */
    private suspend fun handleSetFilterAndGetListInternal(filter: IncomingsFilter): List<Receipt> {
        return if (filter != state.value.filter) {
            updateState { it.copy(filter = filter) }

            getReceiptListInternal()
        } else state.value.receipts ?: emptyList()
    }

    /**
     * Distinct type codes in the order they first appear. The sequence is lazy, so callers convert
     * it with toSet.
     */
    private fun getDistinctTypes(list: List<Receipt>) = list.asSequence()
        .distinctBy { it.type.code }
        .map { it.type.code }

    /**
     * Picks the type used to choose a tab after a scan. OR wins over DC, and DC over SH, so a mix
     * of DC and OR selects the external page. An empty list gives null.
     */
    private fun getPriorityReceiptType(result: List<Receipt>): Receipt.Codes? {
        val types = getDistinctTypes(result).toSet()

        return when {
            Receipt.Codes.OR in types -> Receipt.Codes.OR
            Receipt.Codes.DC in types -> Receipt.Codes.DC
            Receipt.Codes.SH in types -> Receipt.Codes.SH
            else -> null
        }
    }

    /**
     * One match selects its tab and opens the document. No match shows an alert. Several matches
     * select the tab of the top-priority type and show a found snackbar naming the barcode.
     */
    private suspend fun handleScanResultInternal(result: List<Receipt>, barcode: String) {
        val resultType = getPriorityReceiptType(result)

        if (result.size == 1) {

            val document = result.first()

            postIntent(IncomingsHomeComponent.Intent.TypeFoundByScan(typeCode = resultType))

            getReceiptPalletAndGoDeep(document, barcode)
        } else if (result.isEmpty()) {
            showNothingFound()
        } else {
            postIntent(
                IncomingsHomeComponent.Intent.TypeFoundByScanAndShowResultMessage(
                    typeCode = resultType,
                    barcode = barcode
                )
            )
        }
    }

    /**
     * Fetches pallets only in the archive and picks the one whose number equals the scanned
     * barcode. Elsewhere pallet stays null, so a DC document opens at its pallet list.
     */
    private suspend fun getReceiptPalletAndGoDeep(receipt: Receipt, barcode: String) {
        runCatching {
            showLoading()
            val pallet = if (state.value.isArchive)
                getPalletsUseCase(receipt.id, null).find { it.number == barcode }
            else
                null

            // The loading flag is a boolean, not a counter, so this also clears the loading shown
            // by handleScanAndGetList before the document opens.
            hideLoading()

            handleOpenDocument(
                receipt = receipt,
                incomingType = receipt.type.code,
                pallet = pallet
            )
        }.onFailure { e ->
            hideLoading()
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            if (e is Exception) onException(e)
        }
    }

    private suspend fun showNothingFound() {
        showDialog(
            Dialog.Alert(
                config = DialogConfig.Alert(
                    title = getString(Res.string.txt_error),
                    message = getString(Res.string.incomings_home_receipt_scan_nothing_found),
                    buttonText = getString(Res.string.txt_ok)
                )
            )
        )
    }

    /**
     * Runs the tab selection first and then posts the snackbar, so the message appears over the
     * tab that was switched to.
     */
    private suspend fun handleTypeFoundByScanAndShowResultMessage(
        typeCode: Receipt.Codes?,
        barcode: String
    ) {
        handleTypeFoundByScan(typeCode)

        postMessage(
            SnackbarMessage(
                message = getString(Res.string.incomings_home_receipt_scan_found, barcode),
                actions = AuraMessageVisualsActions(
                    listOf(getString(Res.string.txt_ok) to { })
                )
            )
        )
    }

    /**
     * DC selects the internal DC page, any other type the external page. If that page is not
     * shown, position 0 is selected, and handleSelectPage maps it to whichever type is listed first.
     */
    private fun handleTypeFoundByScan(typeCode: Receipt.Codes?) {
        val pageId = if (typeCode == Receipt.Codes.DC) INTERNAL_INCOMINGS_DC else DEFAULT_SELECTED_INDEX_PAGE
        val indexPageForFoundType = resolveActualIndex(pageId).coerceAtLeast(0)
        handleSelectPage(indexPageForFoundType)
    }

    private suspend fun showPalletsUnacceptable(incomingId: Long) {
        showDialog(
            Dialog.Alert(
                config = DialogConfig.Alert(
                    title = getString(Res.string.txt_error),
                    message = getString(
                        Res.string.incomings_home_receipt_internal_document_pallets_unacceptable,
                        incomingId
                    ),
                    buttonText = getString(Res.string.txt_ok)
                )
            )
        )
    }

    /**
     * Every loader sets and clears this same flag. Overlapping loads therefore clear it as soon as
     * any one of them finishes.
     */
    private fun showLoading() = updateState { it.copy(isLoading = true) }

    private fun hideLoading() = updateState { it.copy(isLoading = false) }

    private fun handleOnArchiveClicked() {
        route(IncomingsHomeComponent.Route.GoToArchive)
    }

    private fun handleOpenSort() {
        route(
            IncomingsHomeComponent.Route.Sort(
                sortType = state.value.sortType,
                isNeedGrouping = state.value.isNeedGrouping,
            )
        )
    }

    /**
     * Applies a new sort and grouping without fetching. The cached receipts are re-mapped and sent
     * to every tab. If nothing has loaded yet, the tabs receive null receipts together with the
     * new sort settings.
     */
    private fun handleSetSortResult(
        sortType: Pair<DocumentSortType, OrderType>,
        isNeedGrouping: Boolean
    ) {
        updateState { it.copy(sortType = sortType, isNeedGrouping = isNeedGrouping) }

        val preparedForUI = state.value.receipts?.let {
            mapForUI(
                items = it,
                isNeedGroup = isNeedGrouping,
                filter = state.value.filter
            )
        }

        // instance can be null for a page child that has not been created yet. Such pages get no
        // data now.
        pages.value.items.forEach { child ->
            val instance = child.instance

            instance?.postIntent(
                IncomingsListIntent.SetData(
                    receipts = preparedForUI,
                    sortType = state.value.sortType,
                    isNeedGrouping = state.value.isNeedGrouping
                )
            )
        }
    }

    /**
     * Saved page configurations. Only two kinds exist, so every type other than external is built
     * with InternalDcConfig.
     */
    @Serializable
    private sealed interface Config {
        @Serializable
        data object ExternalConfig : Config

        @Serializable
        data object InternalDcConfig : Config
    }

    /**
     * Positions in this list are the tab positions. External always comes first, so with both
     * flags on the list is [EXTERNAL, DC], and with only the internal flag on it is [DC], with DC
     * at 0.
     */
    private fun getAvailablePages(): List<IncomingsHomeComponent.IncomingType> = with(state.value) {
        buildList {
            if (externalIncomingsEnabled) add(IncomingsHomeComponent.IncomingType.EXTERNAL_INCOMINGS)
            if (internalIncomingsEnabled) add(IncomingsHomeComponent.IncomingType.INTERNAL_INCOMINGS_DC)
        }
    }

    /**
     * Maps a logical page id to its tab position, or -1 when that page is not enabled. Ids other
     * than the two constants resolve to INTERNAL_INCOMINGS_SH, which is never in the available
     * list, so they always give -1.
     */
    private fun resolveActualIndex(index: Int): Int {
        val targetType = when (index) {
            EXTERNAL_INCOMINGS -> IncomingsHomeComponent.IncomingType.EXTERNAL_INCOMINGS
            INTERNAL_INCOMINGS_DC -> IncomingsHomeComponent.IncomingType.INTERNAL_INCOMINGS_DC
            else -> IncomingsHomeComponent.IncomingType.INTERNAL_INCOMINGS_SH
        }
        return getAvailablePages().indexOf(targetType)
    }

    /**
     * Loads the flags, then builds the pages and starts the first list load. The pages must exist
     * before GetList, because getReceiptListInternal only pushes data to existing children.
     */
    private suspend fun handleLoadFeatureFlags() {
        showLoading()
        runCatching {

            val flags = getIncomingsFeatureFlagsUseCase()
            updateState {
                it.copy(
                    externalIncomingsEnabled = flags.externalEnabled,
                    internalIncomingsEnabled = flags.internalEnabled,
                )
            }
        }.onFailure { e ->
            Logger.e("", e)
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            hideLoading()
            // On an ordinary failure, loading is cleared and the error is reported. The method
            // then returns without building pages or posting GetList.
            if (e is Exception) {
                onException(e)
                return
            }
        }

        hideLoading()

        val availablePages = getAvailablePages()
        // With no enabled page type the pages keep their current content. GetList is still posted,
        // but it returns at once.
        if (availablePages.isNotEmpty()) {
            pageNavigation.navigate { pages ->
                val index = resolveActualIndex(EXTERNAL_INCOMINGS)
                val newPages = availablePages.map {
                    when (it) {
                        IncomingsHomeComponent.IncomingType.EXTERNAL_INCOMINGS -> Config.ExternalConfig
                        else -> Config.InternalDcConfig
                    }
                }
                // External is either first or absent, so index is 0 or -1, and the selected tab
                // always resolves to 0, the first available page.
                Pages(items = newPages, selectedIndex = if (index > 0) index else 0)
            }
        }

        // Posted rather than called directly, so the list load goes through handleIntent like any
        // other GetList, including the type-mismatch check that follows it.
        postIntent(IncomingsHomeComponent.Intent.GetList)
    }
}
