package ru.x5.aura.mgk.features.markdown.presentation.components.list

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnCreate
import com.arkivanov.essenty.lifecycle.doOnPause
import com.arkivanov.essenty.lifecycle.doOnResume
import com.arkivanov.essenty.lifecycle.doOnStart
import com.arkivanov.essenty.lifecycle.pause
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.x5.aura.mgk.common.domain.barcode.usecase.ResolveBarcodeUseCase
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.common.presentation.sort.DefaultMgkSortComponent
import ru.x5.aura.mgk.common.presentation.sort.MgkSortComponent
import ru.x5.aura.mgk.features.goods.domain.usecase.GetGoodsUseCase
import ru.x5.aura.mgk.features.markdown.domain.usecase.ActivateMarkdownsUseCase
import ru.x5.aura.mgk.features.markdown.domain.usecase.CancelMarkdownsUseCase
import ru.x5.aura.mgk.features.markdown.domain.usecase.ChangeMarkdownPriceUseCase
import ru.x5.aura.mgk.features.markdown.domain.usecase.DeleteMarkdownCisUseCase
import ru.x5.aura.mgk.features.markdown.domain.usecase.DeleteMarkdownsUseCase
import ru.x5.aura.mgk.features.markdown.domain.usecase.GetMarkdownListUseCase
import ru.x5.aura.mgk.features.markdown.presentation.analytics.MarkdownListAnalytics
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintSettingsUseCase
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import brilerel.features.markdown.presentation.generated.resources.Res
import brilerel.features.markdown.presentation.generated.resources.md_markable_incorrect_dm
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.features.markdown.domain.model.IncorrectCisException
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownFilter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.mgk.common.presentation.component.MgkScreenComponentDependencies
import ru.x5.aura.mgk.features.markdown.domain.model.Markdown
import brilerel.features.markdown.presentation.generated.resources.md_markable_delete_not_in_list
import brilerel.features.markdown.presentation.generated.resources.md_scan_goods_not_found
import kotlin.coroutines.coroutineContext
import ru.x5.aura.mgk.common.domain.barcode.BarcodeType
import ru.x5.aura.mgk.features.goods.domain.model.GoodsFullness
import brilerel.features.markdown.presentation.generated.resources.md_activate_confirm
import brilerel.features.markdown.presentation.generated.resources.md_activate_dialog_message
import brilerel.features.markdown.presentation.generated.resources.md_activate_dialog_title
import brilerel.features.markdown.presentation.generated.resources.md_activate_partial
import brilerel.features.markdown.presentation.generated.resources.md_activate_success
import brilerel.features.markdown.presentation.generated.resources.md_cancel_dialog_button
import brilerel.features.markdown.presentation.generated.resources.md_cancel_dialog_message
import brilerel.features.markdown.presentation.generated.resources.md_cancel_dialog_title
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownStatus
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import com.arkivanov.decompose.router.slot.activate
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.features.markdown.presentation.components.list.MarkdownListComponent.Effect
import ru.x5.aura.mgk.features.markdown.presentation.components.list.MarkdownListComponent.Intent
import ru.x5.aura.mgk.features.markdown.presentation.components.list.MarkdownListComponent.Route
import ru.x5.aura.mgk.features.markdown.presentation.components.list.MarkdownListComponent.State
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import brilerel.features.markdown.presentation.generated.resources.md_scan_goods_not_allowed
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.goods.domain.model.Goods
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownCreator

/**
 * Screen component for the markdown list. It hosts a sort slot and a scan-hardware child, and it
 * wires printers and scanning only on terminal devices.
 */
class DefaultMarkdownListComponent(
    componentContext: ComponentContext,
    onRoute: (MarkdownListComponent.Route) -> Unit
) : MgkDefaultBaseScreenComponent<MarkdownListComponent.Intent, MarkdownListComponent.State, MarkdownListComponent.Effect, MarkdownListComponent.Route>(
    componentContext,
    MarkdownListComponent.State(),
    onRoute
), MarkdownListComponent {

    private val logger = Logger.withTag(this::class.simpleName.toString())

    private val getMarkdownListUseCase: GetMarkdownListUseCase by inject()

    private val getGoodsUseCase: GetGoodsUseCase by inject()

    private val deleteMarkdownsUseCase: DeleteMarkdownsUseCase by inject()

    private val cancelMarkdownsUseCase: CancelMarkdownsUseCase by inject()

    private val activateMarkdownsUseCase: ActivateMarkdownsUseCase by inject()

    private val changeMarkdownPriceUseCase: ChangeMarkdownPriceUseCase by inject()

    private val deleteMarkdownCisUseCase: DeleteMarkdownCisUseCase by inject()

    private val resolveBarcodeUseCase: ResolveBarcodeUseCase by inject()

    private val fetchPrintersUseCase: FetchPrintersUseCase by inject()

    private val subscribeOnPrintSettingsUseCase: SubscribeOnPrintSettingsUseCase by inject()

    private val analytics: MarkdownListAnalytics by inject()

    // Resolved from the global Koin context rather than the component scope
    private val auraDevice: AuraDevice by (this as KoinComponent).inject()

    /**
     * This lifecycle is separate from the component's own, so the scan-hardware child runs only
     * while this component is resumed on a terminal. On other devices it is never advanced.
     */
    internal val scanHardwareLifecycle = LifecycleRegistry()

    internal val scanHardwareComponent = DefaultScanHardwareComponent(
        childContext(KEY_SCAN_HARDWARE, scanHardwareLifecycle)
    )

    private val sortNavigation = SlotNavigation<SortConfig>()

    /**
     * With a null serializer the open sort sheet is not saved, so it is not restored after state
     * restoration.
     */
    override val sortSlot: Value<ChildSlot<*, MgkSortComponent>> = childSlot(
        source = sortNavigation,
        serializer = null,
        key = SORT_SLOT_KEY,
        handleBackButton = true,
    ) { config, childContext ->
        DefaultMgkSortComponent(childContext, config.field, config.order) { route ->
            when (route) {
                MgkSortComponent.Route.Back -> sortNavigation.dismiss()

                is MgkSortComponent.Route.BackWithResult -> {
                    (route.sortType as? MarkdownSortField)?.let { applySortResult(it, route.orderType) }
                    sortNavigation.dismiss()
                }
            }
        }
    }

    init {
        setupLifecycleAnalyticEvents(analytics)
        doOnStart {
            logger.d { "onStart" }
        }
        launch {
            // collectLatest drops an unfinished update when newer print settings arrive, so state
            // ends up with the latest settings.
            subscribeOnPrintSettingsUseCase().collectLatest { printSettings ->
                updateState { tryUsePrinter(printSettings) }
            }
        }
        // Printer fetching and hardware scanning are only set up on terminal devices.
        if (auraDevice.isTerminalDevice()) {
            launch {
                // The fetch restarts each time the lifecycle becomes active again and is cancelled
                // when it drops below that state.
                repeatOnLifecycle {
                    fetchPrintersUseCase().configurePrinters(state = state)
                }
            }
            doOnResume { scanHardwareLifecycle.resume() }
            doOnPause { scanHardwareLifecycle.pause() }
        }
        // The list and printers load once per creation, not on every start or resume.
        doOnCreate {
            loadList()
            loadPrinters()
        }
    }

    private companion object {
        const val DEFAULT_COPIES = 1
        /**
         * These keys must stay unique among this component's child contexts, because Decompose
         * rejects duplicate keys.
         */
        const val KEY_SCAN_HARDWARE = "scanHardware"
        const val SORT_SLOT_KEY = "sortSlot"
    }

    /**
     * This only stores the filter in state. Nothing is reloaded here.
     */
    private fun handleApplyFilter(filter: MarkdownFilter) {
        updateState {
            it.copy(filter = filter)
        }
    }

    override fun handleIntent(intent: MarkdownListComponent.Intent) {
        when (intent) {
            MarkdownListComponent.Intent.BackClick -> handleBackClick()
            // GetMarkdownList and Refresh share the same suspend load, each in its own coroutine.
            MarkdownListComponent.Intent.GetMarkdownList -> launch {
                handleLoadMarkdownList()
            }

            MarkdownListComponent.Intent.Refresh -> launch {
                handleLoadMarkdownList()
            }

            MarkdownListComponent.Intent.FilterClick -> handleFilterClick()
            is MarkdownListComponent.Intent.ApplyFilter -> handleApplyFilter(filter = intent.filter)
            MarkdownListComponent.Intent.ScanClick -> handleScanClick()
            is MarkdownListComponent.Intent.BarcodeScanned -> launch {
                handleBarcodeScanned(intent.barcode)
            }

            MarkdownListComponent.Intent.ToggleSelectionMode -> handleToggleSelectionMode()
            MarkdownListComponent.Intent.ToggleSelectAll -> handleToggleSelectAll()
            is MarkdownListComponent.Intent.ToggleItemSelection -> handleToggleItemSelection(
                markdownId = intent.markdownId
            )

            MarkdownListComponent.Intent.DeleteClick -> handleDeleteClick()
            MarkdownListComponent.Intent.CancelClick -> handleCancelClick()
            MarkdownListComponent.Intent.ActivateClick -> handleActivateClick()
            // The "all" actions take a snapshot of the items in state when the intent arrives.
            // Delete is given the whole items, while cancel and activate get only their ids. An
            // empty list is passed on as is.
            MarkdownListComponent.Intent.DeleteAllClick -> {
                analytics.deleteAllClicked()
                confirmDelete(targets = state.value.items)
            }

            MarkdownListComponent.Intent.CancelAllClick -> {
                analytics.cancelAllClicked()
                confirmCancel(ids = state.value.items.map { it.markdownId })
            }

            MarkdownListComponent.Intent.ActivateAllClick -> {
                analytics.activateAllClicked()
                confirmActivate(ids = state.value.items.map { it.markdownId })
            }

            is MarkdownListComponent.Intent.FilterByStatus -> handleFilterByStatus(status = intent.status)
            MarkdownListComponent.Intent.OpenSort -> handleOpenSort()
            is MarkdownListComponent.Intent.ItemClick -> handleItemClick(markdownId = intent.markdownId)
            is MarkdownListComponent.Intent.ItemLongClick -> handleItemLongClick(markdownId = intent.markdownId)
            is MarkdownListComponent.Intent.OpenGoodsInfo -> handleOpenGoodsInfo(plu = intent.plu)
            is MarkdownListComponent.Intent.PriceClick -> handlePriceClick(markdownId = intent.markdownId)
            is MarkdownListComponent.Intent.ChangeMarkdownPrice -> launch {
                handleChangeMarkdownPrice(price = intent.price)
            }

            MarkdownListComponent.Intent.DismissPriceDialog -> handleDismissPriceDialog()
            is MarkdownListComponent.Intent.DismissMarkableDelete -> launch {
                handleDismissMarkableDelete()
            }


            is MarkdownListComponent.Intent.PrinterSelected -> handlePrinterSelected(printerName = intent.printerName)
            MarkdownListComponent.Intent.DismissPrinterSheet -> handleDismissPrinterSheet()
            MarkdownListComponent.Intent.OpenPrintSettings -> handleOpenPrintSettings()
            MarkdownListComponent.Intent.FetchPrinters -> launch {
                handleFetchPrinters()
            }

            is MarkdownListComponent.Intent.ShowInfoMessage -> showAutoHideInfo(
                infoMessage = intent.message
            )
        }
    }

    /**
     * Only IncorrectCisException gets the specific localized dialog. Every other error goes to the
     * base handling.
     */
    override suspend fun onGkException(errorData: GkErrorData) {
        when (errorData.exception) {
            is IncorrectCisException -> {
                // getString is a suspend call, which is why this override is suspend.
                val message = getString(Res.string.md_markable_incorrect_dm)
                showErrorDialog(message)
            }

            else -> super.onGkException(errorData)
        }
    }

    private fun handlePriceClick(markdownId: Long) {
        // Price taps are ignored in selection mode so that a tap there cannot open the price
        // dialog.
        if (state.value.isSelectionMode) return
        // An id no longer in the current list, for example after a refresh, is dropped without any
        // message.
        val item = state.value.items.find { it.markdownId == markdownId } ?: return

        // Диалог цены открываем только для позиций, у которых цену можно менять.
        if (!item.isPriceEditable) return

        // Analytics is recorded only once every check has passed, so it counts opened dialogs
        // rather than raw taps.
        analytics.changePriceClicked()
        updateState {
            it.copy(
                priceDialogItem = item
            )
        }
    }

    private suspend fun handleChangeMarkdownPrice(price: Double) {
        val target = state.value.selectedMarkdown ?: return
        val result = try {
            // Clearing the selection before the request makes a repeated call while this one is
            // still running return at the null check instead of submitting again.
            updateState { it.copy(isLoading = true, selectedMarkdown = null) }
            changeMarkdownPriceUseCase(target.markdownId, price)
            handleLoadMarkdownList()
            Result.success(Unit)
        } catch (throwable: Throwable) {
            Logger.e("", throwable)
            // A cancelled coroutine must not swallow its own cancellation
            if (throwable is CancellationException) {
                // This rethrows only when this coroutine itself is cancelled; a
                // CancellationException raised while the job is still active is treated as an
                // ordinary failure.
                currentCoroutineContext().ensureActive()
            }
            Result.failure(throwable)
        }
        // Only Exceptions reach onException; other Throwables are just logged.
        result.onFailure { throwable ->
            (throwable as? Exception)?.let { onException(it) }
        }
        // This runs after success or failure, but not when cancellation is rethrown above.
        updateState { it.copy(isLoading = false) }
    }

    private fun handleItemClick(markdownId: Long) {
        if (state.value.isSelectionMode) {
            handleToggleItemSelection(markdownId)
        }
    }

    private fun handleItemLongClick(markdownId: Long) {
        // A long click only starts selection mode, with just this item, and does nothing once it
        // is active.
        if (!state.value.isSelectionAvailable || state.value.isSelectionMode) return
        updateState { it.copy(isSelectionMode = true, selectedIds = setOf(markdownId)) }
    }

    private fun handleOpenGoodsInfo(plu: String) {
        analytics.goodsInfoClicked()
    }

    private fun handleToggleSelectionMode() {
        analytics.toggleSelectionClicked()
        updateState {
            it.copy(isSelectionMode = !it.isSelectionMode, selectedIds = emptySet())
        }
    }

    private fun handleToggleSelectAll() {
        updateState {
            val newSelected = if (it.allSelected) {
                emptySet()
            } else {
                it.items.map { item -> item.markdownId }.toSet()
            }
            // With no items, select-all gives an empty set and so leaves selection mode.
            it.copy(isSelectionMode = newSelected.isNotEmpty(), selectedIds = newSelected)
        }
    }

    private fun handleToggleItemSelection(markdownId: Long) {
        updateState {
            val newSelected = if (markdownId in it.selectedIds) {
                it.selectedIds - markdownId
            } else {
                it.selectedIds + markdownId
            }
            // Deselecting the last item ends selection mode.
            it.copy(isSelectionMode = newSelected.isNotEmpty(), selectedIds = newSelected)
        }
    }

    private fun handleDeleteClick() {
        analytics.deleteClicked()
        // Selected ids with no matching item are dropped, and the result keeps the order of items.
        val targets = state.value.items.filter { it.markdownId in state.value.selectedIds }
        confirmDelete(targets)
    }

    private fun confirmDelete(targets: List<Markdown>) {
        // An empty selection shows no confirmation.
        if (targets.isEmpty()) return
        launch {
            val confirmed = confirmDeleteAction(targets, this@DefaultMarkdownListComponent)
            if (confirmed) {
                handlePerformDelete(targets)
            }
        }
    }

    internal fun handlePerformDelete(targets: List<Markdown>) {
        launch {
            updateState { it.copy(isLoading = true) }
            // Items needing CIS are never sent to the delete call; they are put into state after
            // the reload for a separate flow.
            val (cisRequired, normal) = targets.partition { it.isDeletableByCisRequireCis }
            val result = try {
                if (normal.isNotEmpty()) {
                    deleteMarkdownsUseCase(normal.map { it.markdownId })
                }
                // If the delete call throws, this is skipped and the selection is kept.
                updateState {
                    it.copy(isSelectionMode = false, selectedIds = emptySet())
                }
                handleLoadMarkdownList()
                if (cisRequired.isNotEmpty()) {
                    updateState { it.copy(cisRequiredMarkdowns = cisRequired) }
                }
                Result.success(Unit)
            } catch (throwable: Throwable) {
                Logger.e("", throwable)
                // A cancelled coroutine must not swallow its own cancellation
                if (throwable is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(throwable)
            }
            result.onFailure { throwable ->
                (throwable as? Exception)?.let { onException(it) }
            }
            updateState { it.copy(isLoading = false) }
        }
    }

    private suspend fun handleDismissMarkableDelete() {
        updateState { it.copy(cisRequiredMarkdowns = emptyList()) }
        handleLoadMarkdownList()
    }

    // Removes the scanned tobacco CIS from its markdown and drops that markdown from the pending delete targets;
    // reloads the list once no targets are left.
    private suspend fun handleMarkableDeleteScan(barcode: String) {
        try {
            run {
                updateState { it.copy(isLoading = true) }
                val typedBarcode = resolveBarcodeUseCase(barcode)
                if (typedBarcode.type != BarcodeType.TOBACCO_CIS) throw IncorrectCisException()
                // A null result shows the not-found dialog, while a failed Result throws into the
                // catch below.
                val goods = getGoodsUseCase(barcode, GoodsFullness.MARKDOWN)?.getOrThrow()
                if (goods == null) {
                    showErrorDialog(getString(Res.string.md_scan_goods_not_found))
                    return@run
                }
                val target = state.value.markableDeleteTargets.find { it.plu == goods.article }
                if (target == null) {
                    showErrorDialog(getString(Res.string.md_markable_delete_not_in_list))
                    return@run
                }
                deleteMarkdownCisUseCase(target.markdownId, target.plu, barcode)
                deleteMarkdownsUseCase(listOf(target.markdownId))
                // Filters by markdownId, so every target sharing the deleted markdown is dropped.
                val remaining = state.value.markableDeleteTargets.filterNot { it.markdownId == target.markdownId }
                updateState { it.copy(markableDeleteTargets = remaining) }
                if (remaining.isEmpty()) {
                    handleLoadMarkdownList()
                }
            }
        } catch (t: Throwable) {
            Logger.e("", t)
            // Rethrows only when this coroutine itself is cancelled; any other cancellation
            // exception is logged and swallowed here.
            if (t is CancellationException) coroutineContext.ensureActive()
            // Throwables that are not Exceptions are only logged.
            if (t is Exception) onException(t)
        }
        // Runs after the early return@run exits and after caught failures, so loading is always
        // cleared unless cancellation was rethrown.
        updateState { it.copy(isLoading = false) }
    }

    private fun handleCancelClick() {
        analytics.cancelClicked()
        // Copies the selected set into a list, so later selection changes don't alter what the
        // confirm callback cancels.
        confirmCancel(state.value.selectedIds.toList())
    }

    private fun confirmCancel(ids: List<Long>) {
        // With nothing selected, no dialog is shown.
        if (ids.isEmpty()) return

        launch {
            showConfirm(
                dialog = baseDialog(
                    title = Res.string.md_cancel_dialog_title.stringDesc(),
                    message = Res.string.md_cancel_dialog_message.stringDesc(),
                    confirmButtonText = Res.string.md_cancel_dialog_button.stringDesc(),
                ),
                onConfirmed = { handlePerformCancel(ids) },
            )
        }
    }

    @Suppress("TooGenericExceptionCaught")
    internal fun handlePerformCancel(ids: List<Long>) {
        launch {
            runCatching {
                updateState { with(it) { copy(isLoading = true) } }
                cancelMarkdownsUseCase.invoke(ids)
                // Selection is cleared only after the cancel call returns, so a failed cancel
                // keeps the user's selection.
                updateState { with(it) { copy(isSelectionMode = false, selectedIds = emptySet()) } }
                handleLoadMarkdownList()
            }.onFailure {
                Logger.e("", it)
                // runCatching also catches cancellation; ensureActive rethrows it when this
                // coroutine was cancelled, so cancellation propagates instead of reaching
                // onException or the loading reset below.
                if (it is CancellationException) {
                    coroutineContext.ensureActive()
                }
                (it as? Exception)?.let { e -> onException(e) }
            }
            // Runs after both success and handled failure, so the loading flag never stays set
            // after an error.
            updateState { with(it) { copy(isLoading = false) } }
        }
    }

    private fun handleActivateClick() {
        analytics.activateClicked()
        val ids = state.value.selectedIds.toList()
        confirmActivate(ids)
    }

    private fun confirmActivate(ids: List<Long>) {
        if (ids.isEmpty()) return
        launch {
            showConfirm(
                dialog = baseDialog(
                    title = getString(Res.string.md_activate_dialog_title, ids.size.toString()).stringDesc(),
                    message = Res.string.md_activate_dialog_message.stringDesc(),
                    confirmButtonText = Res.string.md_activate_confirm.stringDesc(),
                ),
                onConfirmed = { updateState { with(it) { copy(isPrinterDialogVisible = true, pendingActivateIds = ids) } } },
            )
        }
    }

    private fun handlePrinterSelected(printerName: String) {
        // Read the pending ids before the next update clears them.
        val ids = state.value.pendingActivateIds
        // Clearing pending ids first means a repeated selection finds the list empty and does
        // nothing.
        updateState { with(it) { copy(isPrinterDialogVisible = false, pendingActivateIds = emptyList()) } }
        if (ids.isNotEmpty()) {
            handlePerformActivate(ids, printerName)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun handlePerformActivate(ids: List<Long>, printerName: String) {
        launch {
            runCatching {
                updateState { with(it) { copy(isLoading = true) } }
                val result = activateMarkdownsUseCase.invoke(ids, printerName, activationStatusId = 1)
                updateState { with(it) { copy(isSelectionMode = false, selectedIds = emptySet()) } }
                handleLoadMarkdownList()
                // Reported after the list reload, so the snackbar appears over refreshed data.
                notifyActivationResult(requested = ids.size, result = result)
            }.onFailure {
                Logger.e("", it)
                if (it is CancellationException) {
                    coroutineContext.ensureActive()
                }
                (it as? Exception)?.let { e -> onException(e) }
            }
            updateState { with(it) { copy(isLoading = false) } }
        }
    }

    // Reports a partial activation when fewer markdowns became active than were requested.
    private suspend fun notifyActivationResult(requested: Int, result: List<Markdown>) {
        // Any status other than NOT_ACTIVE counts as activated. For example, 5 requested and 3
        // returned active gives a "3 of 5" error snackbar. A result with as many or more active
        // items than requested shows success.
        val activated = result.count { it.status != MarkdownStatus.NOT_ACTIVE }
        if (activated < requested) {
            showAutoHideInfo(
                text = getString(Res.string.md_activate_partial, activated, requested),
                type = SnackbarProperties.Type.ERROR,
            )
        } else {
            showAutoHideInfo(text = getString(Res.string.md_activate_success))
        }
    }

    private fun showAutoHideInfo(text: String, type: SnackbarProperties.Type = SnackbarProperties.Type.SUCCESS) {
        showSnackbar(
            snackbarProperties = SnackbarProperties(type = type, title = text),
            snackbarDuration = SnackbarDuration.Short,
        )
    }

    private fun handleFilterClick() {
        analytics.filterClicked()
        route(MarkdownListComponent.Route.OpenFilter(state.value.filter))
    }

    private fun handleBackClick() {
        route(MarkdownListComponent.Route.Back)
    }

    private fun handleScanClick() {
        route(MarkdownListComponent.Route.OpenScanner)
    }

    private fun handleOpenSort() {
        analytics.sortClicked()
        // The dialog starts from the current sort field and order.
        sortNavigation.activate(SortConfig(state.value.sortField, state.value.orderType))
    }

    private fun handleDismissPriceDialog() {
        updateState { it.copy(priceRequirements = null) }
    }

    private fun handleDismissPrinterSheet() {
        // The printer list is dropped so the next open does not show stale printers.
        updateState { it.copy(isPrinterSheetVisible = false, printers = emptyList()) }
    }

    private fun handleOpenPrintSettings() {
        updateState { it.copy(isPrinterSheetVisible = false) }
        route(Route.OpenPrintSettings)
    }

    private suspend fun handleFetchPrinters() {
        runCatching {
            fetchPrintersUseCase()
        }.onFailure { t ->
            Logger.e("", t)
            // runCatching also catches cancellation. ensureActive rethrows it when this coroutine
            // was cancelled, so cancellation is not swallowed as an ordinary failure.
            if (t is CancellationException) currentCoroutineContext().ensureActive()
        }
    }

    private suspend fun handleLoadMarkdownList() {
        runCatching {
            updateState { it.copy(isLoading = true) }
            // The filter is read when the load runs, so callers must update it in state before
            // launching.
            val markdownList = getMarkdownListUseCase(state.value.filter)
            val sortedMarkdownList =
                sortMarkdownList(markdownList, state.value.sortField, state.value.orderType)
            updateState {
                it.copy(
                    items = sortedMarkdownList,
                )
            }
        }.onFailure { t ->
            Logger.e("", t)
            // Rethrows if this coroutine was cancelled, so a cancelled load never reaches
            // onException.
            if (t is CancellationException) currentCoroutineContext().ensureActive()
            // Only Exception subclasses go to onException; other Throwables are just logged.
            if (t is Exception) onException(t)
        }
        // This sits outside runCatching, so the loader is cleared after both success and failure.
        updateState { it.copy(isLoading = false) }
    }

    private fun handleFilterByStatus(status: MarkdownStatus) {
        // The list is reloaded for the new status, so the selection from the old items is cleared.
        updateState {
            it.copy(
                filter =
                    it.filter.copy(
                        status = status,
                    ),
                isAllSelected = false,
                selectedIds = emptySet(),
            )
        }
        // The state update above runs first, so the load sees the new status.
        launch {
            handleLoadMarkdownList()
        }
    }

    /**
     * События сканера обрабатываются, только если сканирование включено
     * и сортировка не открыта.
     */
    fun handleScanHardwareEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        launch {
            // Checked when the coroutine runs, not when the event arrives. A non-null child means
            // the sort dialog is open.
            if (!state.value.isScanEnabled || sortSlot.value.child != null) return@launch

            when (event) {
                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                    postIntent(Intent.BarcodeScanned(event.barcode.value))
                }

                is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                    val exception = event.exception
                    // Non-Exception throwables from the scanner are dropped.
                    if (exception is Exception) onException(exception)
                }

                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted -> Unit

                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> Unit
            }
        }
    }

    private fun applySortResult(
        field: MarkdownSortField,
        order: OrderType,
    ) {
        // Sorting inside updateState works on the current items, so a list loaded in the meantime
        // is sorted too.
        updateState { state ->
            val sorted = sortMarkdownList(state.items, field, order)
            state.copy(
                items = sorted,
                sortField = field,
                orderType = order,
            )
        }
    }

    private suspend fun handleBarcodeScanned(barcode: String) {
        // While delete targets are pending, every scan goes to the delete flow and no goods lookup
        // runs.
        if (state.value.markableDeleteTargets.isNotEmpty()) {
            handleMarkableDeleteScan(barcode)
            return
        }
        val result = try {
            updateState { it.copy(isLoading = true) }
            val goods = getGoodsUseCase(
                barcode = barcode,
                fullness = GoodsFullness.MARKDOWN,
            ).getOrThrow()

            if (goods == null) {
                showErrorDialog(getString(Res.string.md_scan_goods_not_found))
            } else {
                // Только для табачного barcode передаём `cis` в MarkdownCreator.
                val resolved = resolveBarcodeUseCase(barcode)
                val initialCis = barcode.takeIf { resolved.type == BarcodeType.TOBACCO_CIS }
                val creator = goods.toMarkdownCreatorOrNull(initialCis = initialCis)
                if (creator != null) {
                    route(MarkdownListComponent.Route.OpenCreation(creator))
                } else {
                    showErrorDialog(getString(Res.string.md_scan_goods_not_allowed))
                }
            }
            // Not-found and not-allowed goods still count as success, because their dialog has
            // already been shown.
            Result.success(Unit)
        } catch (t: Throwable) {
            Logger.e(throwable = t) { "" }
            // Rethrow only if the coroutine itself was cancelled
            if (t is CancellationException) {
                // ensureActive throws only when this coroutine's own job is cancelled. A
                // CancellationException raised inside a call while the job is still active becomes
                // a failure result instead.
                coroutineContext.ensureActive()
            }
            Result.failure(t)
        }
        result.onFailure { error ->
            logger.e(throwable = error) { "resolve scanned goods failed" }
            (error as? Exception)?.let { onException(it) }
        }
        // This runs after both success and handled failure, so loading is cleared either way.
        updateState { it.copy(isLoading = false) }
    }

    // Null when prices are missing, the item can't be marked down, or min price equals regular price.
    private fun Goods.toMarkdownCreatorOrNull(initialCis: String): MarkdownCreator? {
        val reg = regularPrice ?: return null
        val min = minMarkdownPrice ?: return null
        if (!itemAllowedForSale || !createMarkdownAllowed || min == reg) return null

        // Kilogram goods take their weight from the scanned barcode, or 0.0 when the barcode
        // carries none; other goods weigh 1.0, or 0.0 when checked by CIS.
        val weight = if (uomCode == UomCode.KG) {
            infoFromBarcode?.normalizedNetWeight ?: .0
        } else {
            if (isCheckableByCIS) .0 else 1.0
        }
        // Missing selling and max markdown prices fall back to the regular price, minimumNewPrice
        // starts at the minimum markdown price, and initialCis is dropped for goods not checked by
        // CIS.
        return MarkdownCreator(
            article = article,
            name = name,
            uomCode = uomCode,
            stock = stock,
            merchandiseGroupId = merchandiseGroupId,
            merchandiseGroupName = merchandiseGroupName,
            regularPrice = reg,
            sellingPrice = sellingPrice?.toDouble() ?: reg,
            minMarkdownPrice = min,
            minimumNewPrice = min,
            maxMarkdownPrice = maxMarkdownPrice?.toDouble() ?: reg,
            weight = weight,
            isCheckableByCIS = isCheckableByCIS,
            canCreateMarkableMarkdownWithoutDatamatrix = canCreateMarkableMarkdownWithoutDatamatrix,
            initialCis = if (isCheckableByCIS) initialCis else null
        )
    }

    private data class SortConfig(
        val field: MarkdownSortField,
        val order: OrderType
    )
}
