/*
 * Runs the reclamations home screen. It keeps a filter, a sort choice and the loaded reclamations
 * in state, loads the list through the use case, splits it into active and archived groups and
 * pushes each group into one of two child list pages. Intents, child list routes, bottom-sheet
 * routes and hardware scan events all end in the handlers below. Most of them launch a coroutine
 * that sets the loading flag, catches failures and passes them to onException, then clears the
 * flag. The filter is read before a load and checked again afterwards so stale results are
 * dropped, and pendingReclamation carries a failed apply over to onGkException for a forced retry.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_apply_confirmation_dialog_message
import brilerel.features.incomings.presentation.generated.resources.reclamation_create_confirmation_dialog_message
import brilerel.features.incomings.presentation.generated.resources.reclamation_delete_confirmation_dialog_message
import brilerel.features.incomings.presentation.generated.resources.reclamation_find_docs_on_other_tab
import brilerel.features.incomings.presentation.generated.resources.reclamation_finish_confirmation_dialog_message
import brilerel.features.incomings.presentation.generated.resources.reclamation_scan_nothing_found
import brilerel.features.incomings.presentation.generated.resources.reclamation_show_incoming_confirmation_dialog
import brilerel.features.incomings.presentation.generated.resources.txt_attention
import brilerel.features.incomings.presentation.generated.resources.txt_cancel
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.pages.ChildPages
import com.arkivanov.decompose.router.pages.Pages
import com.arkivanov.decompose.router.pages.PagesNavigation
import com.arkivanov.decompose.router.pages.childPages
import com.arkivanov.decompose.router.pages.select
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.domain.barcode.BarcodeType
import ru.x5.aura.mgk.common.domain.barcode.usecase.ResolveBarcodeUseCase
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.ClaimableFilter
import ru.x5.aura.mgk.features.incomings.domain.model.exception.ReceiptPalletNotFound
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationFilter
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationStatus
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetClaimableReceiptListUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetReceiptUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.FinishReclamationUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetIncomingsPalletsForAdditionInReclamationUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetReclamationListUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetReclamationPalletsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.PatchReclamationUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationsHomeAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home.bottomsheet.DefaultReclamationsHomeBSHostComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home.bottomsheet.ReclamationsHomeBSHostComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.list.DefaultReclamationListComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.list.ReclamationListComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.list.ReclamationSortType
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.list.ReclamationSorter
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

/**
 * The initial filter depends on receiptId: a non-null id such as 42 gives
 * ReclamationFilter.byIncomingId(42), and null gives ReclamationFilter.DEFAULT.
 */
internal class DefaultReclamationsHomeComponent(
    componentContext: ComponentContext,
    receiptId: Long?,
    onRoute: (ReclamationsHomeComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<
    ReclamationsHomeComponent.Intent,
    ReclamationsHomeComponent.State,
    ReclamationsHomeComponent.Effect,
    ReclamationsHomeComponent.Route
    >(
    componentContext = componentContext,
    initialState = ReclamationsHomeComponent.State(filter = receiptId
        ?.let(ReclamationFilter::byIncomingId)
        ?: ReclamationFilter.DEFAULT),
    onRoute = onRoute,
), ReclamationsHomeComponent {
    // Use cases come through property delegation on scope.inject, not through the constructor.
    private val getReclamationListUseCase by scope.inject<GetReclamationListUseCase>()
    private val getReclamationPalletsUseCase by scope.inject<GetReclamationPalletsUseCase>()
    private val getClaimableReceiptListUseCase by scope.inject<GetClaimableReceiptListUseCase>()
    private val getIncomingsPalletsForAdditionInReclamationUseCase by scope.inject<GetIncomingsPalletsForAdditionInReclamationUseCase>()
    private val getReceiptUseCase by scope.inject<GetReceiptUseCase>()
    private val resolveBarcodeUseCase by scope.inject<ResolveBarcodeUseCase>()
    private val patchReclamationUseCase by scope.inject<PatchReclamationUseCase>()
    private val finishReclamationUseCase by scope.inject<FinishReclamationUseCase>()

    // Receives the screen lifecycle events in init and the scan, sort and create events from the
    // handlers below.
    private val analytics: ReclamationsHomeAnalytics by scope.inject()

    // The tag is the runtime simple class name, and toString turns a missing name into the text
    // "null".
    private val logger = Logger.withTag(this::class.simpleName.toString())

    // Switches the selected page in handleSelectPage; the set of pages itself stays fixed.
    private val pageNavigation = PagesNavigation<Config>()

    // The page order is fixed: ActiveConfig is at index ACTIVE_PAGE (0) and ArchiveConfig at
    // ARCHIVE_PAGE (1), and ACTIVE_PAGE starts selected. The serializer lets the page configs be
    // saved with the component. Each child gets an isArchive flag, and the list handlers below use
    // it to decide which group a page receives.
    override val pages: Value<ChildPages<*, ReclamationListComponent>> = childPages(
        source = pageNavigation,
        serializer = Config.serializer(),
        initialPages = { Pages(listOf(Config.ActiveConfig, Config.ArchiveConfig), ACTIVE_PAGE) },
        childFactory = { config, childComponentContext ->
            when (config) {
                is Config.ActiveConfig -> createReclamationListComponent(childComponentContext, false)
                is Config.ArchiveConfig -> createReclamationListComponent(childComponentContext, true)
            }
        }

    )
    // Child routes are forwarded to handleChildRoute, and a child's refresh posts GetList, so a
    // refresh on either page reloads both pages from here.
    private fun createReclamationListComponent(componentContext: ComponentContext,
                                               isArchive: Boolean,

    ): ReclamationListComponent {
        return DefaultReclamationListComponent(
            componentContext = componentContext,
            onRoute = { route -> handleChildRoute(route) },
            isArchive = isArchive,
            onRefresh = { postIntent(ReclamationsHomeComponent.Intent.GetList) }
        )
    }

    // Built on this component's own context rather than a keyed child context; its routes are
    // handled in bottomSheetRoute.
    override val bottomSheetHost: ReclamationsHomeBSHostComponent =
        DefaultReclamationsHomeBSHostComponent(
            componentContext = componentContext,
            onRoute = this::bottomSheetRoute,
        )

    // Lives in a child context under KEY_SCAN_HARDWARE, and that key must not clash with another
    // child context of this component.
    internal val scanHardwareComponent =
        DefaultScanHardwareComponent(childContext(KEY_SCAN_HARDWARE))

    // GetList is posted on every start, so the list is reloaded each time the screen starts again.
    // Scan events are collected only while the lifecycle is RESUMED.
    init {
        setupLifecycleAnalyticEvents(analytics)
        doOnStart {
            postIntent(ReclamationsHomeComponent.Intent.GetList)
        }
        launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) { // "jobs" here are automatically canceled on onPause and restarted on onResume
                scanHardwareComponent
                    .outcomingEvents
                    .onEach { outcomingEvent -> handleScanHardwareComponentOutcomingEvent(outcomingEvent) }
                    .launchIn(this)
            }
        }

    }

    // Page configurations are serializable data objects, and the two pages differ only by type.
    @Serializable
    private sealed interface Config {

        @Serializable
        data object ActiveConfig : Config

        @Serializable
        data object ArchiveConfig : Config

    }

    // GetList, BarcodeScanned and CreateByScannedPallet call suspend handlers, so they are wrapped
    // in launch and may run alongside other work. The other handlers either return at once or
    // launch their own coroutine.
    override fun handleIntent(intent: ReclamationsHomeComponent.Intent) {
        when (intent) {

            is ReclamationsHomeComponent.Intent.BackClick -> handleBackClick()
            is ReclamationsHomeComponent.Intent.GetList -> launch { handleGetList() }
            is ReclamationsHomeComponent.Intent.SelectPage -> handleSelectPage(intent.index)
            is ReclamationsHomeComponent.Intent.UpdateReclamationsData -> handleUpdateIncomingsData()
            is ReclamationsHomeComponent.Intent.OnSortClicked -> handleOpenSort()
            is ReclamationsHomeComponent.Intent.ClearFilterField -> handleClearFilterField()
            is ReclamationsHomeComponent.Intent.ShowScanner -> handleShowScanner()
            is ReclamationsHomeComponent.Intent.BarcodeScanned -> launch { handleBarcodeScanned(intent.barcode) }
            is ReclamationsHomeComponent.Intent.SetSortResult -> handleSetSortResult(intent.sortType)

            is ReclamationsHomeComponent.Intent.CreateClick -> handleCreateClick()
            is ReclamationsHomeComponent.Intent.CreateByScannedPallet -> launch { handleCreateByScannedPallet(intent.palletNumber) }
        }
    }

    private fun handleBackClick() {
        route(ReclamationsHomeComponent.Route.Back)
    }

    // There is no try here because getReclamationListInternal catches and reports use-case
    // failures itself.
    private fun handleUpdateIncomingsData() {
        launch {
            showLoading()
            getReclamationListInternal()
            hideLoading()
        }
    }

    // OpenTtn is launched because its handler suspends on getString.
    private fun handleChildRoute(route: ReclamationListComponent.Route) {
        when (route) {
            is ReclamationListComponent.Route.OpenDocument -> handleOpenDocument(route.reclamation)
            is ReclamationListComponent.Route.OpenAdditionalMenu -> handleOpenAdditionalMenu(route.reclamation)
            is ReclamationListComponent.Route.OpenReclamationInfo -> handleOpenReclamationInfo(route.reclamation)
            is ReclamationListComponent.Route.OpenTtn -> launch { handleOpenTtn(route.reclamation) }
        }
    }

    // The ttnNumber is formatted into the confirmation text, and the receipt is loaded only after
    // the user confirms.
    private suspend fun handleOpenTtn(reclamation: Reclamation) {
        val message = getString(
            Res.string.reclamation_show_incoming_confirmation_dialog,
            reclamation.ttnNumber,
        )
        showConfirmationDialog(
            message = message,
            onConfirm = { launch { handleOpenTtnConfirmed(reclamation) } },
        )
    }

    // Loads the receipt for the reclamation's incomingId and opens it as an acceptance document.
    // The try/catch pattern here recurs in every loader below: any Throwable is logged and wrapped
    // in a Result, and then only Exception subtypes reach onException.
    private suspend fun handleOpenTtnConfirmed(reclamation: Reclamation) {
        showLoading()
        try {
            val receipt = getReceiptUseCase(reclamation.incomingId)

            route(ReclamationsHomeComponent.Route.AcceptanceDocument(receipt))

            Result.success(Unit)
        } catch (error: Throwable) {
            // Logs through the untagged Logger, not the logger field.
            Logger.e("", error)
            // ensureActive throws only if this coroutine itself is cancelled, so real cancellation
            // propagates. A CancellationException raised while the coroutine is still active is
            // treated as an ordinary failure.
            if (error is CancellationException) currentCoroutineContext().ensureActive()
            Result.failure(error)
        }.onFailure { error ->
            (error as? Exception)?.let { onException(it) }
        }
        hideLoading()
    }

    private fun handleOpenDocument(reclamation: Reclamation) {
        route(ReclamationsHomeComponent.Route.OpenDocument(reclamation))
    }

    private fun handleOpenAdditionalMenu(reclamation: Reclamation) {
        bottomSheetHost.show(ReclamationsHomeBSHostComponent.SheetConfig.AdditionalMenu(reclamation))
    }

    // The index maps to the state type: 0 gives ACTIVE and 1 gives ARCHIVE. Any other index falls
    // back to ACTIVE in state.
    private fun handleSelectPage(index: Int) {
        pageNavigation.select(index)
        updateState {
            it.copy(selectedType = when (index) {
                ACTIVE_PAGE -> ReclamationsHomeComponent.ReclamationType.ACTIVE
                ARCHIVE_PAGE -> ReclamationsHomeComponent.ReclamationType.ARCHIVE
                else -> ReclamationsHomeComponent.ReclamationType.ACTIVE
            }, )
        }
    }

    //region *************** GetList ***************************
    private suspend fun handleGetList() {
        // The loading flag wraps the shared loader. Failures from the use case are reported inside
        // getReclamationListInternal, so this catch only sees what is thrown outside that call.
        try {
            showLoading()
            getReclamationListInternal()
            Result.success(Unit)
        } catch (error: Throwable) {
            Logger.e("", error)
            if (error is CancellationException) currentCoroutineContext().ensureActive()
            Result.failure(error)
        }.onFailure { error ->
            (error as? Exception)?.let { onException(it) }
        }
        hideLoading()
    }

    // The filter is captured before the request so the result can be matched against the state
    // afterwards. A failed request is reported through onException and the function then returns
    // normally, so callers carry on to their hideLoading.
    private suspend fun getReclamationListInternal() {
        val filter = state.value.filter
        val result = try {
            Result.success(getReclamationListUseCase(filter))
        } catch (error: Throwable) {
            Logger.e("", error)
            if (error is CancellationException) currentCoroutineContext().ensureActive()
            Result.failure(error)
        }
        result.onFailure { error ->
            (error as? Exception)?.let { onException(it) }
        }
        result.onSuccess { reclamationList ->
            // the filter was changed while the list was loading
            if (filter != state.value.filter) {
                // This is a non-local return out of getReclamationListInternal: lists loaded for
                // an outdated filter are not written to state or to the pages.
                return
            }
            // Sorts by the stored pair, whose first element is the field and second the order, and
            // then groups by isArchive. For example, three results with one archived give
            // activeList two items and archiveList one. If a group is empty its key is missing, so
            // that list becomes null.
            val sortReclamationList = ReclamationSorter.sortReclamationData(
                reclamationList,
                state.value.sortType.first,
                state.value.sortType.second
            ).groupBy { it.isArchive }
            updateStateBy { current ->
                current.copy(
                    activeList = sortReclamationList[false],
                    archiveList = sortReclamationList[true],
                )
            }


            // Pages whose instance has not been created yet are skipped. Each created page
            // receives the group that matches its own isArchive flag.
            pages.value.items.forEach {
                it.instance?.postIntent(
                    ReclamationListComponent.Intent.SetData(sortReclamationList[it.instance?.isArchive]))
            }
        }
    }
//endregion *************** GetList ***************************
    private fun handleClearFilterField() {
        // Clearing the pallet number keeps the other filter fields and reloads only if the filter
        // actually changes.
        handleSetFilter(
            state.value.filter.copy(
                palletNumber = null
            )
        )
    }

    // handleSetFilterAndGetListInternal does not suspend; its reload runs in a separate coroutine
    // with its own loading toggles, so this try only covers the state update.
    private fun handleSetFilter(filter: ReclamationFilter) {
        launch {
            try {
                showLoading()
                handleSetFilterAndGetListInternal(filter)
                Result.success(Unit)
            } catch (error: Throwable) {
                Logger.e("", error)
                if (error is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(error)
            }.onFailure { error ->
                (error as? Exception)?.let { onException(it) }
            }
            hideLoading()
        }
    }

    // Analytics is recorded before the route to the scanner screen.
    private fun handleShowScanner() {
        analytics.scan()
        route(ReclamationsHomeComponent.Route.ShowScanner)
    }

    // The barcode's type is resolved first, and anything other than a pallet shows a "nothing
    // found" error. For a pallet, the list is queried with the current filter plus that pallet
    // number. No result offers to create a reclamation. One result opens that reclamation at the
    // matching pallet. Several results either switch to the tab that holds them all or, when both
    // tabs have items, show a snackbar.
    private suspend fun handleBarcodeScanned(barcode: String) {
        try {
            showLoading()
            val typedBarcode = resolveBarcodeUseCase(barcode)
            if (typedBarcode.type != BarcodeType.PALLET) {
                // The loading flag is cleared before the dialog is shown; hideLoading also runs
                // again at the end.
                hideLoading()
                showErrorDialog(
                    message = getString(Res.string.reclamation_scan_nothing_found),
                )
            } else {
                // This filter is written to state only when the query returns something, so an
                // empty result leaves the stored filter unchanged.
                val filter = state.value.filter.copy(palletNumber = barcode)
                val reclamationList = getReclamationListUseCase(filter)
                if (reclamationList.isEmpty()) {
                    hideLoading()
                    showConfirmationCreateDialog(barcode)
                } else {
                    val activeList = ReclamationSorter.sortReclamationData(
                        reclamationList.filter { !it.isArchive },
                        state.value.sortType.first,
                        state.value.sortType.second
                    )
                    val archiveList = ReclamationSorter.sortReclamationData(
                        reclamationList.filter { it.isArchive },
                        state.value.sortType.first,
                        state.value.sortType.second
                    )

                    // The scan path writes the filter and both lists in a single update.
                    updateState {
                        it.copy(
                            filter = filter,
                            activeList = activeList,
                            archiveList = archiveList
                        )
                    }
                    pages.value.items.forEach { page ->
                        page.instance?.postIntent(
                            ReclamationListComponent.Intent.SetData(
                                reclamations = if (page.instance?.isArchive == true) archiveList else activeList))
                    }
                    // With exactly one match, that reclamation's pallets are fetched. The document
                    // opens only if one of them has the scanned number; otherwise nothing is
                    // routed.
                    if (reclamationList.size == 1) {
                        val reclamation = reclamationList.first()
                        val pallets = getReclamationPalletsUseCase(reclamation.id)
                        pallets.find { it.palletNumber == barcode }?.let { palletInfo ->
                            route(ReclamationsHomeComponent.Route.OpenDocument(
                                reclamation = reclamation,
                                pallet = palletInfo,
                            ))
                        }
                    } else {
                        // Example: three matches, all archived, while the active tab is shown,
                        // switches to ARCHIVE_PAGE. If every match is already on the current tab,
                        // the selection does not change.
                        val isCurrentPageArchive = state.value.selectedType.isArchive
                        if (activeList.isEmpty() || archiveList.isEmpty()) {
                            if (!isCurrentPageArchive && archiveList.isNotEmpty()) {
                                handleSelectPage(ARCHIVE_PAGE)
                            } else if (isCurrentPageArchive && activeList.isNotEmpty()) {
                                handleSelectPage(ACTIVE_PAGE)
                            }
                        } else {
                            showInfoSnackbar(getString(Res.string.reclamation_find_docs_on_other_tab))
                        }
                    }
                }

            }
            Result.success(Unit)
        } catch (error: Throwable) {
            Logger.e("", error)
            if (error is CancellationException) currentCoroutineContext().ensureActive()
            Result.failure(error)
        }.onFailure { error ->
            (error as? Exception)?.let { onException(it) }
        }
        hideLoading()
    }

    // Confirming posts an intent rather than calling the handler, so creation goes through
    // handleIntent and its own launch.
    private suspend fun showConfirmationCreateDialog(palletNumber: String) {
        showConfirmationDialog(
            message = getString(Res.string.reclamation_create_confirmation_dialog_message),
            onConfirm = { postIntent(ReclamationsHomeComponent.Intent.CreateByScannedPallet(palletNumber)) },
        )
    }

    // Creation depends on the number of claimable receipts for the pallet. None throws
    // ReceiptPalletNotFound, which is reported through onException. More than one opens an empty
    // create screen. Exactly one loads that receipt's pallets and passes the receipt with the
    // matching pallet, which is null if no pallet number matches.
    private suspend fun handleCreateByScannedPallet(palletNumber: String) {
        showLoading()
        try {
            val receiptList = getClaimableReceiptListUseCase(ClaimableFilter(palletNumber = palletNumber))
            if (receiptList.isEmpty()) {
                throw ReceiptPalletNotFound(palletNumber)
            } else if (receiptList.size != 1) {
                route(ReclamationsHomeComponent.Route.CreateReclamation())
            } else {
                val receiptInfo = receiptList.first()
                val scannedPallet = getIncomingsPalletsForAdditionInReclamationUseCase(receiptInfo.id, palletNumber)
                    .find { it.number == palletNumber }

                route(
                    ReclamationsHomeComponent.Route.CreateReclamation(
                        receipt = receiptInfo,
                        pallet = scannedPallet,
                    )
                )
            }
            Result.success(Unit)
        } catch (error: Throwable) {
            Logger.e("", error)
            if (error is CancellationException) currentCoroutineContext().ensureActive()
            Result.failure(error)
        }.onFailure { error ->
            (error as? Exception)?.let { onException(it) }
        }
        hideLoading()
    }
    // An unchanged filter neither updates state nor reloads. The filter is stored before the
    // reload because getReclamationListInternal reads it from state.
    private fun handleSetFilterAndGetListInternal(filter: ReclamationFilter) {
        if (filter != state.value.filter) {
            updateState { it.copy(filter = filter) }
            handleUpdateIncomingsData()
        }
    }

    // While this flag is set, handleScanHardwareComponentOutcomingEvent drops scan events.
    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState {
            it.copy(isLoading = false)
        }
    }
    // The current sort pair is passed in so the sheet can show the active choice.
    private fun handleOpenSort() {
        analytics.openSort()
        bottomSheetHost.show(
            ReclamationsHomeBSHostComponent.SheetConfig.Sort(
                sortType = state.value.sortType))
    }
    // Re-sorts the lists already in state without a network call and pushes them to the pages;
    // null lists stay null. The method does not suspend, so the loading flag is set and cleared
    // within the same call.
    private fun handleSetSortResult(sortType: Pair<ReclamationSortType, OrderType>) {
        updateState { it.copy(sortType = sortType) }
        showLoading()
        val archiveList: List<Reclamation>? = state.value.archiveList
        val activeList: List<Reclamation>? = state.value.activeList
        val sortedArchiveList = archiveList?.let { ReclamationSorter.sortReclamationData(it, sortType.first, sortType.second) }
        val sortedActiveList = activeList?.let { ReclamationSorter.sortReclamationData(it, sortType.first, sortType.second) }
        updateState { it.copy(activeList = sortedActiveList, archiveList = sortedArchiveList) }
        pages.value.items.forEach {
            it.instance?.postIntent(
                ReclamationListComponent.Intent.SetData(
                    reclamations = if (it.instance?.isArchive == true) sortedArchiveList else sortedActiveList)
            )
        }

        hideLoading()
    }


//region *************** AdditionalMenu Actions ***************************
    private fun handleDeleteReclamation(reclamation: Reclamation) = launch {
        // The confirmation message includes the reclamation number, and an empty string stands in
        // when the number is null. Confirming starts handleDeleteReclamationConfirmed, which
        // launches its own coroutine.
        showConfirmationDialog(
            message = getString(Res.string.reclamation_delete_confirmation_dialog_message, reclamation.reclamationNumber ?: ""),
            title = getString(Res.string.txt_attention),
            cancelText = getString(Res.string.txt_cancel),
            onConfirm = { handleDeleteReclamationConfirmed(reclamation) },
        )
    }

    // Patches the status to DEL, shows any message the server returns and then reloads the list so
    // the deleted item disappears.
    private fun handleDeleteReclamationConfirmed(reclamation: Reclamation) = launch {
        showLoading()
        try {
            with(patchReclamationUseCase(reclamation.id, ReclamationStatus.DEL)) {
                message?.let { showInfoSnackbar(it) }
            }
            getReclamationListInternal()
            Result.success(Unit)
        } catch (error: Throwable) {
            Logger.e("", error)
            if (error is CancellationException) currentCoroutineContext().ensureActive()
            Result.failure(error)
        }.onFailure { error ->
            (error as? Exception)?.let { onException(it) }
        }
        hideLoading()
    }

    // Asks for confirmation first; the finish call happens only in
    // handleFinishReclamationConfirmed.
    private fun handleFinishReclamation(reclamation: Reclamation) {
        launch {
            showConfirmationDialog(
                message = getString(Res.string.reclamation_finish_confirmation_dialog_message),
                title = getString(Res.string.txt_attention),
                cancelText = getString(Res.string.txt_cancel),
                onConfirm = { handleFinishReclamationConfirmed(reclamation) },
            )
        }
    }

    // After the finish call succeeds the list is reloaded; a failure skips the reload and is
    // reported instead.
    private fun handleFinishReclamationConfirmed(reclamation: Reclamation) = launch {
        showLoading()
        try {
            finishReclamationUseCase(reclamation.id)
            getReclamationListInternal()
            Result.success(Unit)
        } catch (error: Throwable) {
            Logger.e("", error)
            if (error is CancellationException) currentCoroutineContext().ensureActive()
            Result.failure(error)
        }.onFailure { error ->
            (error as? Exception)?.let { onException(it) }
        }
        hideLoading()
    }

    // The first attempt is made with forceRemoveRejectedPositions set to false; a forced retry can
    // come only through onGkException.
    private fun handleApplyReclamation(reclamation: Reclamation) = launch {
        showConfirmationDialog(
            message = getString(Res.string.reclamation_apply_confirmation_dialog_message, reclamation.reclamationNumber ?: ""),
            title = getString(Res.string.txt_attention),
            cancelText = getString(Res.string.txt_cancel),
            onConfirm = { handleApplyReclamationConfirmed(reclamation, false) },
        )
    }

    // Patches the status to OPEN with the given force flag, shows any returned message and reloads
    // the list.
    private fun handleApplyReclamationConfirmed(reclamation: Reclamation, forceRemoveRejectedPositions: Boolean) {
        launch {
            showLoading()
            try {
                with(
                    patchReclamationUseCase(
                        reclamationId = reclamation.id,
                        status = ReclamationStatus.OPEN,
                        forceRemoveRejectedPositions = forceRemoveRejectedPositions,
                    )
                ) { message?.let { showInfoSnackbar(it) } }
                getReclamationListInternal()
                Result.success(Unit)
            } catch (error: Throwable) {
                Logger.e("", error)
                if (error is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(error)
            }
                .onFailure { error ->
                    // kept so that onGkException can offer a forced retry
                    updateStateBy { current -> current.copy(pendingReclamation = reclamation) }
                    (error as? Exception)?.let { onException(it) }
                }
            hideLoading()
        }
    }

    // The info dialog shows the server's error message, and its click retries the apply with
    // forceRemoveRejectedPositions set to true.
    private fun showApplyReclamationRejectedPositionsInfo(errorMessage: String, reclamation: Reclamation) {
        launch {
            showInfoDialog(
                message = errorMessage,
                title = getString(Res.string.txt_attention),
                onClick = { handleApplyReclamationConfirmed(reclamation, true) },
            )
        }
    }


    // Opens creation with default route arguments, without a preselected receipt or pallet.
    private fun handleCreateClick() {
        analytics.createReclamation()
        route(ReclamationsHomeComponent.Route.CreateReclamation())
    }


    // Passes isInfoEditable so the info screen knows whether it may edit.
    private fun handleOpenReclamationInfo(reclamation: Reclamation) {
        route(ReclamationsHomeComponent.Route.ReclamationInfo(
            reclamationId = reclamation.id,
            isInfoEditable = reclamation.isInfoEditable)
        )
    }

    private fun handleOpenReclamationAttachments(reclamation: Reclamation) {
        route(ReclamationsHomeComponent.Route.OpenAttachments(reclamation))
    }

//endregion *************** AdditionalMenu Actions ***************************

    private fun bottomSheetRoute(route: ReclamationsHomeBSHostComponent.Route) {
        // ApplySort reuses handleSetSortResult, the same path as the SetSortResult intent. The
        // delete, finish and apply routes each ask for confirmation before acting.
        when (route) {
            is ReclamationsHomeBSHostComponent.Route.DeleteReclamation -> handleDeleteReclamation(route.reclamation)
            is ReclamationsHomeBSHostComponent.Route.FinishReclamation -> handleFinishReclamation(route.reclamation)
            is ReclamationsHomeBSHostComponent.Route.ReclamationAttachments -> handleOpenReclamationAttachments(route.reclamation)
            is ReclamationsHomeBSHostComponent.Route.ReclamationInfo -> handleOpenReclamationInfo(route.reclamation)
            is ReclamationsHomeBSHostComponent.Route.ApplyReclamation -> handleApplyReclamation(route.reclamation)
            is ReclamationsHomeBSHostComponent.Route.ApplySort -> handleSetSortResult(route.sortType)
        }
    }

    // Only status 422 with this error code is handled here. The pending reclamation is read and
    // cleared, so each failure offers one forced retry. When none is pending the method returns
    // without showing anything; all other errors go to the base handler.
    override suspend fun onGkException(errorData: GkErrorData) {
        if (
            errorData.statusCode == 422
            && errorData.errorCode == "EXIST_REJECT_MIN_PERCENT_POSITION"
        ) {
            val pendingReclamation = state.value.pendingReclamation ?: return
            updateStateBy { current -> current.copy(pendingReclamation = null) }
            showApplyReclamationRejectedPositionsInfo(errorData.errorMessage, pendingReclamation)
        } else {
            super.onGkException(errorData)
        }
    }

    // Each event is handled in a new coroutine. Events that arrive while isLoading is true are
    // dropped, not queued. A detected barcode becomes a BarcodeScanned intent with its raw value,
    // reader errors that are Exceptions go to onException, and reader start and stop events are
    // ignored.
    internal fun handleScanHardwareComponentOutcomingEvent(
        outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent,
    ) {
        launch {
            if (state.value.isLoading) {
                return@launch
            }

            logger.d("scanHardwareComponent.outcomingEvent[$outcomingEvent]")

            when (outcomingEvent) {
                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> postIntent(ReclamationsHomeComponent.Intent.BarcodeScanned(outcomingEvent.barcode.value)
                )

                is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                    (outcomingEvent.exception as? Exception)?.let { onException(it) }
                }

                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted -> {
                }

                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> Unit
            }
        }
    }


    // ACTIVE_PAGE and ARCHIVE_PAGE must match the order of the configs in initialPages.
    private companion object {
        const val ACTIVE_PAGE = 0
        const val ARCHIVE_PAGE = 1
        private const val KEY_SCAN_HARDWARE = "scanHardware"
    }
}
