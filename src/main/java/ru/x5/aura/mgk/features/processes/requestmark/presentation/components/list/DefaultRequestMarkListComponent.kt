/*
 * Runs the request-mark list screen. It loads filter info and the list, sorts the list in memory,
 * sends marks to a printer, posts problem stamps for write-off, turns scanned barcodes into a
 * creation route, and routes to other screens. Intents arrive through handleIntent and go to
 * handlers; suspend handlers are launched as coroutines that set isLoading and pass failures to
 * onException or error dialogs. A sort sheet lives in a child slot, and its result re-sorts the
 * current items without a reload. A scan-hardware child has its own lifecycle registry driven by
 * this component, and its events are collected only on terminal devices.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list

import brilerel.features.processes.requestmark.presentation.generated.resources.Res
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_creation_success
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_error_goods_not_found
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_error_not_excisable_goods
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_ok
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_print_sent
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.create
import com.arkivanov.essenty.lifecycle.doOnCreate
import com.arkivanov.essenty.lifecycle.doOnPause
import com.arkivanov.essenty.lifecycle.doOnResume
import com.arkivanov.essenty.lifecycle.doOnStart
import com.arkivanov.essenty.lifecycle.pause
import com.arkivanov.essenty.lifecycle.resume
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.common.presentation.sort.DefaultMgkSortComponent
import ru.x5.aura.mgk.common.presentation.sort.MgkSortComponent
import ru.x5.aura.mgk.features.goods.domain.model.exception.GoodsNotFound
import ru.x5.aura.mgk.features.goods.domain.usecase.GetGoodsUseCase
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.NotExcisableGoodsException
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMark
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMarkCreator
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMarkFilter
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMarkFilterInfo
import ru.x5.aura.mgk.features.processes.requestmark.domain.usecase.GetRequestMarkFilterInfoUseCase
import ru.x5.aura.mgk.features.processes.requestmark.domain.usecase.GetRequestMarkListUseCase
import ru.x5.aura.mgk.features.processes.requestmark.domain.usecase.PostMarkPrintUseCase
import ru.x5.aura.mgk.features.processes.requestmark.domain.usecase.PostProblemStampsToWriteOffUseCase
import ru.x5.aura.mgk.features.processes.requestmark.presentation.analytics.RequestMarkListAnalytics
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintSettingsUseCase
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

/**
 * The filter, sortField and orderType held in State are the inputs that every reload reads, so
 * state must be updated before a reload is launched.
 */
class DefaultRequestMarkListComponent(
    componentContext: ComponentContext,
    onRoute: (RequestMarkListComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<RequestMarkListComponent.Intent, RequestMarkListComponent.State, RequestMarkListComponent.Effect, RequestMarkListComponent.Route>(
    componentContext,
    initialState = RequestMarkListComponent.State(),
    onRoute,
),
    RequestMarkListComponent {

    /**
     * Decompose requires child keys to be unique within one component context, so these two keys
     * must not collide with other children of this component.
     */
    private companion object {
        const val SORT_SLOT_KEY = "sortSlot"
        const val KEY_SCAN_HARDWARE = "scanHardware"
    }

    /**
     * The tag is the runtime class's simple name, turned into a String, so a null name becomes the
     * literal "null".
     */
    private val logger = Logger.withTag(this::class.simpleName.toString())

    /**
     * Use cases and analytics are injected lazily from the component's scope; auraDevice below is
     * resolved through the global inject instead.
     */
    private val analytics: RequestMarkListAnalytics by scope.inject()
    private val getRequestMarkFilterInfoUseCase: GetRequestMarkFilterInfoUseCase by scope.inject()
    private val getRequestMarkListUseCase: GetRequestMarkListUseCase by scope.inject()
    private val postProblemStampsToWriteOffUseCase: PostProblemStampsToWriteOffUseCase by scope.inject()
    private val postMarkPrintUseCase: PostMarkPrintUseCase by scope.inject()
    private val getGoodsUseCase: GetGoodsUseCase by scope.inject()
    private val subscribeOnPrintSettingsUseCase: SubscribeOnPrintSettingsUseCase by scope.inject()
    private val fetchPrintersUseCase: FetchPrintersUseCase by scope.inject()
    private val auraDevice: AuraDevice by inject()

    /**
     * The scanner child has its own registry so it can be resumed and paused only on terminal
     * devices; on other devices it is only ever created.
     */
    internal val scanHardwareLifecycle = LifecycleRegistry()
    internal val scanHardwareComponent = DefaultScanHardwareComponent(
        childContext(KEY_SCAN_HARDWARE, scanHardwareLifecycle),
    )

    /**
     * Activating a SortConfig shows the sort sheet, and dismiss removes it.
     */
    private val sortNavigation = SlotNavigation<SortConfig>()

    /**
     * With a null serializer the slot configuration is not saved, so an open sort sheet is not
     * restored after state restoration; back presses dismiss it.
     */
    override val sortSlot: Value<ChildSlot<*, MgkSortComponent>> =
        childSlot(
            source = sortNavigation,
            key = SORT_SLOT_KEY,
            serializer = null,
            handleBackButton = true,
            childFactory = { config, childCtx ->
                DefaultMgkSortComponent(
                    componentContext = childCtx,
                    initialSortType = config.field,
                    initialOrderType = config.order,
                    onRoute = { childRoute ->
                        when (childRoute) {
                            // Plain back closes the sheet and leaves the sort unchanged.
                            MgkSortComponent.Route.Back -> sortNavigation.dismiss()
                            is MgkSortComponent.Route.BackWithResult -> {
                                // The child reports a general sort type; anything that is not a
                                // RequestMarkSortField is ignored, but the sheet still closes.
                                val field = childRoute.sortType as? RequestMarkSortField
                                if (field != null) {
                                    // The result is applied before dismiss, so items are already
                                    // re-sorted when the sheet goes away.
                                    applySortResult(field, childRoute.orderType)
                                }
                                sortNavigation.dismiss()
                            }
                        }
                    },
                )
            },
        )

    /**
     * Carries the current field and order so the sheet opens with them preselected.
     */
    private data class SortConfig(
        val field: RequestMarkSortField,
        val order: OrderType,
    )

    init {
        // Registers lifecycle-based analytics events before the other lifecycle callbacks are
        // added.
        setupLifecycleAnalyticEvents(analytics)
        // Runs on every start, not just the first, so the printer list is refreshed each time the
        // screen comes back.
        doOnStart {
            launch { handleFetchPrinters() }
        }
        launch {
            // collectLatest cancels a still-running applyPrintSettings or printer fetch when new
            // settings arrive, so only the newest settings finish processing.
            subscribeOnPrintSettingsUseCase().collectLatest {
                applyPrintSettings(it)
                handleFetchPrinters()
            }
        }
        // The scanner is wired up only on terminal devices; elsewhere, barcodes come only through
        // the camera scanner route.
        if (auraDevice.isTerminalDevice()) {
            launch {
                // Collection is restarted each time the lifecycle becomes active again and is
                // cancelled when it leaves that state, so no scans are handled in the background.
                repeatOnLifecycle {
                    collectScanHardwareEvents()
                }
            }
            // The scanner child follows the parent's resume and pause, so hardware scanning is
            // live only while the screen is resumed.
            doOnResume {
                scanHardwareLifecycle.resume()
            }
            doOnPause {
                scanHardwareLifecycle.pause()
            }
        }
        // The child is created when the parent is created, so it exists before the first resume
        // moves it forward.
        lifecycle.doOnCreate {
            scanHardwareLifecycle.create()
        }
        // The list loads at the first start; the filter and a created request reload it themselves.
        lifecycle.doOnStart(isOneTime = true) { postIntent(RequestMarkListComponent.Intent.GetList) }
    }

    /**
     * Maps two domain failures to dialogs and passes every other failure to the base handler. For
     * example, a NotExcisableGoodsException for article "123" shows the not-excisable message with
     * "123" filled in.
     */
    override suspend fun onGkException(errorData: GkErrorData) {
        val exception = errorData.exception
        when (exception) {
            is GoodsNotFound -> showErrorDialog(getString(Res.string.rm_error_goods_not_found))
            is NotExcisableGoodsException -> {
                showErrorDialog(getString(Res.string.rm_error_not_excisable_goods, exception.article))
            }
            else -> super.onGkException(errorData)
        }
    }

    /**
     * If the coroutine itself was cancelled, ensureActive rethrows, so cancellation is not
     * swallowed; a CancellationException raised while the coroutine is still active is only
     * logged. Throwables that are not Exceptions are never surfaced.
     */
    private suspend fun handleFetchPrinters() {
        try {
            fetchPrintersUseCase()
        } catch (e: Throwable) {
            Logger.e("", e)
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            // Errors are only surfaced when there is no printer to fall back on
            if (state.value.printers.isEmpty() && e is Exception) onException(e)
        }
    }

    private fun handleBackClick() {
        route(RequestMarkListComponent.Route.Back)
    }

    private fun handleFilterClick() {
        analytics.filterClicked()
        // Passes the current filter so the filter screen opens with it.
        route(RequestMarkListComponent.Route.OpenFilter(state.value.filter))
    }

    /**
     * The state is updated first because handleGetListInternal reads the filter from state; this
     * reload skips the filter-info check and does not set isLoading.
     */
    private fun handleApplyFilter(filter: RequestMarkFilter) {
        updateState { it.copy(filter = filter) }
        launch { handleGetListInternal() }
    }

    /**
     * The reload and the snackbar run as separate coroutines, so the success message does not wait
     * for the list to load.
     */
    private fun handleRequestCreated() {
        launch { handleGetList() }
        launch {
            val message = getString(Res.string.rm_creation_success)
            val okButtonText = getString(Res.string.rm_ok)
            showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.SUCCESS,
                    description = message,
                    buttons = listOf(
                        SnackbarProperties.Button(okButtonText) { hideSnackbar() },
                    ),
                ),
            )
        }
    }

    private fun handleScanClick() {
        analytics.scanClicked()
        route(RequestMarkListComponent.Route.OpenScanner)
    }

    private fun handleOpenSort() {
        analytics.sortClicked()
        // Opens the sheet with the current sort preselected.
        sortNavigation.activate(SortConfig(state.value.sortField, state.value.orderType))
    }

    private fun handleOpenGoodsInfo(plu: String) {
        route(RequestMarkListComponent.Route.OpenGoodsInfo(plu))
    }

    /**
     * With no printers known, the user is sent to print settings; otherwise the mark is kept as
     * pendingPrintMark until a printer is picked from the sheet.
     */
    private fun handlePrintMark(mark: RequestMark) {
        analytics.printClicked()
        val currentState = state.value
        when {
            currentState.printers.isEmpty() -> {
                route(RequestMarkListComponent.Route.OpenPrintSettings)
            }
            else -> {
                updateState {
                    it.copy(
                        isPrinterSheetVisible = true,
                        pendingPrintMark = mark,
                    )
                }
            }
        }
    }

    /**
     * The pending mark is read before state is cleared. If it is already null, for example after a
     * dismiss, nothing is printed.
     */
    private fun handlePrinterSelected(printerName: String) {
        val markToPrint = state.value.pendingPrintMark
        updateState {
            it.copy(
                isPrinterSheetVisible = false,
                pendingPrintMark = null,
            )
        }
        markToPrint?.let { mark ->
            launch {
                try {
                    updateState { it.copy(isLoading = true) }
                    // Only the mark's dataMatrix and the chosen printer name are sent.
                    postMarkPrintUseCase(mark.dataMatrix, printerName)
                    showSnackbar(
                        SnackbarProperties(
                            type = SnackbarProperties.Type.SUCCESS,
                            description = getString(Res.string.rm_print_sent),
                        ),
                        SnackbarDuration.Short,
                    )
                    // Reloads after a successful print so the list shows the new state of the
                    // mark.
                    handleGetListInternal()
                } catch (e: Throwable) {
                    Logger.e("", e)
                    if (e is CancellationException) currentCoroutineContext().ensureActive()
                    if (e is Exception) onException(e)
                }
                // Resets loading after both success and failure, but not on cancellation, because
                // ensureActive throws past this line.
                updateState { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Clears the pending mark so a later printer selection cannot print a stale mark.
     */
    private fun handleDismissPrinterSheet() {
        updateState {
            it.copy(
                isPrinterSheetVisible = false,
                pendingPrintMark = null,
            )
        }
    }

    /**
     * Closes the sheet and clears the pending mark before leaving for settings.
     */
    private fun handleOpenPrintSettings() {
        updateState {
            it.copy(
                isPrinterSheetVisible = false,
                pendingPrintMark = null,
            )
        }
        route(RequestMarkListComponent.Route.OpenPrintSettings)
    }

    /**
     * A snackbar is shown only when the use case returns a message; a null message still reloads
     * the list. isLoading is reset after the try, except when the coroutine is cancelled.
     */
    private suspend fun handlePostProblemStampsToWriteOff() {
        analytics.writeOffClicked()
        try {
            updateState { it.copy(isLoading = true) }
            val message = postProblemStampsToWriteOffUseCase()
            if (message != null) {
                showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.SUCCESS,
                        description = message,
                    ),
                    SnackbarDuration.Short,
                )
            }
            handleGetListInternal()
        } catch (e: Throwable) {
            Logger.e("", e)
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            if (e is Exception) onException(e)
        }
        updateState { it.copy(isLoading = false) }
    }

    /**
     * Filter info is fetched only while the filter still holds RequestMarkFilterInfo.default,
     * which is normally just the first load. The returned status groups then become the selected
     * statusGroups, and later refreshes reuse the stored info.
     */
    private suspend fun handleGetList() {
        try {
            updateState { it.copy(isLoading = true) }
            if (state.value.filter.filterInfo == RequestMarkFilterInfo.default) {
                val filterInfo = getRequestMarkFilterInfoUseCase()
                updateState {
                    it.copy(
                        filter = it.filter.copy(
                            statusGroups = filterInfo.statusGroups,
                            filterInfo = filterInfo,
                        )
                    )
                }
            }
            handleGetListInternal()
        } catch (e: Throwable) {
            Logger.e("", e)
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            if (e is Exception) onException(e)
        }
        updateState { it.copy(isLoading = false) }
    }

    /**
     * Has no error handling or loading flag of its own; callers wrap it. The fetched items are
     * always re-sorted locally by the stored field and order, so the server order is not kept.
     */
    private suspend fun handleGetListInternal() {
        val requestMarkList = getRequestMarkListUseCase(state.value.filter)
        val sortedList = sortRequestMarkList(
            items = requestMarkList.items,
            field = state.value.sortField,
            order = state.value.orderType,
        )
        updateState {
            it.copy(
                items = sortedList,
                isWriteOffEnabled = requestMarkList.isWriteOffEnabled,
            )
        }
    }

    /**
     * Re-sorts the items already in state, with no network call, and stores the new field and
     * order so the next reload sorts the same way.
     */
    private fun applySortResult(field: RequestMarkSortField, order: OrderType) {
        updateState {
            it.copy(
                items = sortRequestMarkList(it.items, field, order),
                sortField = field,
                orderType = order,
            )
        }
    }

    internal fun handleScanHardwareEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        // Checked first, so a scan that arrives while scanning is disabled is dropped, not queued.
        if (!state.value.isScanEnabled) return
        // Barcodes are posted as intents so they follow the same path as camera scans. Error
        // events are surfaced only when their exception is an Exception, and reader start and stop
        // are ignored.
        when (event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode ->
                postIntent(RequestMarkListComponent.Intent.BarcodeScanned(event.barcode.value))

            is ScanHardwareComponentEvents.OutcomingEvent.Error ->
                (event.exception as? Exception)?.let(::onException)

            is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted,
            is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> Unit
        }
    }

    /**
     * getGoodsUseCase gives a nullable Result. Null shows the not-found dialog, and a failed
     * Result throws in getOrThrow and lands in the catch.
     */
    private suspend fun handleBarcodeScanned(barcode: String) {
        try {
            updateState { it.copy(isLoading = true) }
            val goods = getGoodsUseCase(barcode)?.getOrThrow()
            if (goods != null) {
                if (!goods.excisable) {
                    // Thrown on purpose so the catch passes it to onException, which leads to the
                    // not-excisable dialog in onGkException.
                    throw NotExcisableGoodsException(goods.article)
                }
                val requestMarkCreator = RequestMarkCreator(
                    plu = goods.article,
                    itemName = goods.name,
                    stock = goods.stock,
                    uomCode = goods.uomCode,
                    groupId = goods.merchandiseGroupId,
                    groupName = goods.merchandiseGroupName,
                )
                // Creation gets a snapshot of the goods fields; the list is reloaded later through
                // RequestCreated.
                route(RequestMarkListComponent.Route.OpenCreation(requestMarkCreator))
            } else {
                showErrorDialog(getString(Res.string.rm_error_goods_not_found))
            }
        } catch (exception: Throwable) {
            Logger.e("", exception)
            if (exception is CancellationException) currentCoroutineContext().ensureActive()
            logger.e("search scanned goods failed", exception)
            if (exception is Exception) onException(exception)
        }
        // Clears loading after routing or an error, but not on cancellation.
        updateState { it.copy(isLoading = false) }
    }

    /**
     * Suspend handlers are launched as new coroutines, while simple handlers run right away on the
     * calling thread. GetList and Refresh share the same load path.
     */
    override fun handleIntent(intent: RequestMarkListComponent.Intent) {
        when (intent) {
            is RequestMarkListComponent.Intent.BackClick -> handleBackClick()
            is RequestMarkListComponent.Intent.GetList -> launch { handleGetList() }
            is RequestMarkListComponent.Intent.Refresh -> launch { handleGetList() }
            is RequestMarkListComponent.Intent.RequestCreated -> handleRequestCreated()
            is RequestMarkListComponent.Intent.FilterClick -> handleFilterClick()
            is RequestMarkListComponent.Intent.ApplyFilter -> handleApplyFilter(intent.filter)
            is RequestMarkListComponent.Intent.ScanClick -> handleScanClick()
            is RequestMarkListComponent.Intent.BarcodeScanned -> launch { handleBarcodeScanned(intent.barcode) }
            is RequestMarkListComponent.Intent.OpenSort -> handleOpenSort()
            is RequestMarkListComponent.Intent.OpenGoodsInfo -> handleOpenGoodsInfo(intent.article)
            is RequestMarkListComponent.Intent.PrintMark -> handlePrintMark(intent.mark)
            is RequestMarkListComponent.Intent.PrinterSelected -> handlePrinterSelected(intent.printerName)
            is RequestMarkListComponent.Intent.DismissPrinterSheet -> handleDismissPrinterSheet()
            is RequestMarkListComponent.Intent.OpenPrintSettings -> handleOpenPrintSettings()
            is RequestMarkListComponent.Intent.PostProblemStampsToWriteOff -> launch { handlePostProblemStampsToWriteOff() }
            is RequestMarkListComponent.Intent.FetchPrinters -> launch { handleFetchPrinters() }
        }
    }
}
