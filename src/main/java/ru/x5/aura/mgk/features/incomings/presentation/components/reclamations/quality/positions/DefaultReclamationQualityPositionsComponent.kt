/*
 * Drives the screen that lists the quality-reclamation positions of one pallet. It loads them
 * through a use case, sorts them by the current sort settings and keeps each row's check mark
 * across reloads and re-sorts. Every user action arrives as an Intent and goes through
 * handleIntent; suspending work is launched in the component's scope and is wrapped in showLoading
 * and hideLoading. A bottom-sheet host for sorting and for creating positions reports back through
 * routes that become intents again. Hardware scans are collected only while the screen is resumed
 * and become HandleBarcode intents, which either open an existing position or offer to create one.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_delete_position_confirmation
import brilerel.features.incomings.presentation.generated.resources.reclamation_delete_positions
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_position_not_found
import brilerel.features.incomings.presentation.generated.resources.reclamation_show_incoming_confirmation_dialog

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnCreate

import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getPluralString
import org.jetbrains.compose.resources.getString

import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goods.domain.model.exception.GoodsNotFound
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationGoodsItem
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetReceiptUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.DeleteReclamationPositionsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetReclamationPalletPositionsUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.SearchReclamationGoodsItemUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationQualityPositionsAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions.ReclamationQualityPositionsComponent.CheckablePosition
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions.ReclamationQualityPositionsComponent.Effect
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions.ReclamationQualityPositionsComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions.ReclamationQualityPositionsComponent.Route
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions.ReclamationQualityPositionsComponent.State
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions.bottomsheet.DefaultReclamationQualityPositionsBSHostComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions.bottomsheet.ReclamationQualityPositionsBSHostComponent
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents.OutcomingEvent

/**
 * The initial state holds only the reclamation and the pallet; positions arrive on the first
 * GetPositions. A non-null initialMessage is shown once as an error dialog when the component is
 * created.
 */
class DefaultReclamationQualityPositionsComponent(
    componentContext: ComponentContext,
    onRoute: (Route) -> Unit,
    initialReclamation: Reclamation,
    initialPallet: ReclamationPallet,
    initialMessage: String? = null,
) : MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(
        reclamation = initialReclamation,
        pallet = initialPallet
    ),
    onRoute = onRoute
), ReclamationQualityPositionsComponent {

    /**
     * The use cases and analytics are resolved from the component's scope through property
     * delegation rather than passed in by the constructor.
     */
    private val getReclamationPalletPositionsUseCase: GetReclamationPalletPositionsUseCase by scope.inject()

    private val deleteReclamationPositionsUseCase: DeleteReclamationPositionsUseCase by scope.inject()

    private val searchReclamationGoodsItemUseCase: SearchReclamationGoodsItemUseCase by scope.inject()

    private val getReceiptUseCase: GetReceiptUseCase by scope.inject()

    private val analytics: ReclamationQualityPositionsAnalytics by scope.inject()

    /**
     * The sheet host lives in its own child context under CHILDREN_HOST_KEY. A created position
     * reloads the whole list from the server, while a sort result only re-sorts the list already
     * in state.
     */
    override val bottomSheetHost: ReclamationQualityPositionsBSHostComponent = DefaultReclamationQualityPositionsBSHostComponent(
        componentContext = childContext(CHILDREN_HOST_KEY),
        onRoute = {
            when (it) {
                is ReclamationQualityPositionsBSHostComponent.Route.PositionCreated -> {
                    postIntent(Intent.GetPositions)
                }

                is ReclamationQualityPositionsBSHostComponent.Route.SortResult -> {
                    postIntent(Intent.UpdateSortSettings(it.sortType, it.orderType))
                }
            }
        },
    )

    /**
     * The tag is the runtime class's simple name, so a subclass would log under its own name.
     */
    private val logger = Logger.withTag(this::class.simpleName.toString())

    /**
     * Built in a separate child context so that its lifecycle follows this component; its events
     * are read in init only while resumed.
     */
    internal val scanHardwareComponent = DefaultScanHardwareComponent(
        childContext(KEY_SCAN_HARDWARE)
    )

    init {
        // Registers the analytics events tied to the lifecycle before the create callback below is
        // attached.
        setupLifecycleAnalyticEvents(analytics)
        // A component is created once, so the first load and the initial message are not repeated.
        lifecycle.doOnCreate {
            postIntent(Intent.GetPositions)
            initialMessage?.let { message ->
                launch { showErrorDialog(message) }
            }
        }
        launch {
            // The collection is cancelled whenever the lifecycle drops below RESUMED and starts
            // again on resume, so scans made while the screen is paused or stopped are never
            // handled.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                scanHardwareComponent.outcomingEvents.collect { handleScanHardwareComponentOutcomingEvent(it) }
            }
        }
    }

    /**
     * Suspending handlers are launched as separate coroutines, so two quick intents can run at
     * once; the others change state or route at once on the caller's thread.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.BackClick -> handleBackClick()
            Intent.GetPositions -> launch { handleGetPositions() }

            // Selection
            is Intent.SelectionStateUpdated -> handleSelectionStateUpdated(intent.isSelectionState)
            is Intent.DeletePositions -> handleDeletePositions(intent.positions)
            is Intent.DeleteOnePosition -> handleDeleteOnePosition(intent.position)

            // Sorting
            Intent.SortClick -> handleSortClick()
            is Intent.UpdateSortSettings -> handleUpdateSortSettings(intent.sortType, intent.orderType)

            Intent.Scan -> handleScan()

            // Positions
            is Intent.PositionClick -> handlePositionClick(intent.position)
            is Intent.PositionCheckToggled -> handlePositionCheckToggled(intent.position)
            Intent.SelectAll -> handleSelectAll()
            Intent.DeselectAll -> handleDeselectAll()
            is Intent.PositionOptionsClick -> handlePositionOptionsClick(intent.position)
            Intent.DismissPositionOptions -> handleDismissPositionOptions()

            // Scan
            is Intent.HandleBarcode -> launch { handleBarcode(intent.barcode) }
            is Intent.ShowIncomingInfo -> launch { handleShowIncomingInfo(intent.incomingId) }
        }
    }

    private fun handleBackClick() {
        route(Route.Back)
    }

    /**
     * Only asks for confirmation, with the reclamation's TTN number in the text; the receipt is
     * loaded after the user confirms.
     */
    private suspend fun handleShowIncomingInfo(incomingId: Long) {
        val stringRes = Res.string.reclamation_show_incoming_confirmation_dialog
        val message = getString(
            stringRes,
            state.value.reclamation.ttnNumber,
        )
        showConfirmationDialog(
            message = message,
            onConfirm = {
                launch { handleShowIncomingInfoConfirmed(incomingId) }
            }
        )
    }

    /**
     * The receipt is loaded and the route to the acceptance document is issued inside the try, so
     * a load failure never navigates. On a CancellationException, ensureActive throws only if this
     * coroutine itself is cancelled, which skips reporting and hideLoading; if the job is still
     * active, the exception is reported as an ordinary failure. Only Exception subtypes reach
     * onException; other Throwables are only logged.
     */
    internal suspend fun handleShowIncomingInfoConfirmed(incomingId: Long) {
        showLoading()
        val result = try {
            val incoming = getReceiptUseCase(incomingId)
            route(Route.AcceptanceDocument(incoming))
            Result.success(Unit)
        } catch (throwable: Throwable) {
            // Log the failure; a cancelled job is rethrown instead of being reported
            Logger.e("", throwable)
            if (throwable is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            Result.failure(throwable)
        }
        result.onFailure {
            (it as? Exception)?.let { exception -> onException(exception) }
        }
        hideLoading()
    }

    /**
     * The sort sheet opens with the current sort type and order already chosen; its answer comes
     * back through the host's SortResult route.
     */
    private fun handleSortClick() {
        analytics.openSort()
        val currentState = state.value
        bottomSheetHost.show(
            ReclamationQualityPositionsBSHostComponent.SheetConfig.Sort(
                sortType = currentState.sortType,
                orderType = currentState.orderType
            )
        )
    }

    /**
     * Re-sorts the positions already in state without a network call, and toCheckable carries each
     * row's check mark over by position id.
     */
    private fun handleUpdateSortSettings(
        sortType: ReclamationQualitySortType,
        orderType: OrderType
    ) {
        updateState { state ->
            state.copy(
                sortType = sortType,
                orderType = orderType,
                list = toCheckable(
                    dataList = ReclamationQualitySorter.sortPositionsData(
                        positions = state.list.map { it.position },
                        sortType = sortType,
                        orderType = orderType
                    ),
                    state.list
                )
            )
        }
    }

    /**
     * The scanner opens only outside selection mode and only if the reclamation allows search and
     * add; otherwise the tap is recorded in analytics and nothing else happens.
     */
    private fun handleScan() {
        analytics.scan()
        val currentState = state.value
        if (!currentState.isSelectionState && currentState.reclamation.canSearchAndAdd) {
            route(Route.ShowScanner)
        }
    }

    /**
     * The gate reads state when the launched coroutine runs, not when the event arrived. For
     * example, a barcode scanned while a load is running (isLoading true) is dropped and not
     * queued. Scanner errors go to onException if they are Exceptions; any other event type is
     * ignored.
     */
    internal fun handleScanHardwareComponentOutcomingEvent(outcomingEvent: OutcomingEvent) {
        launch {
            val isEmptyState = state.value.isLoading || state.value.isSelectionState || !state.value.reclamation.canSearchAndAdd
            if (isEmptyState) {
                return@launch
            }
            when (outcomingEvent) {
                is OutcomingEvent.DetectedBarcode -> {
                    val barcode = outcomingEvent.barcode.value
                    postIntent(Intent.HandleBarcode(barcode))
                }

                is OutcomingEvent.Error -> (outcomingEvent.exception as? Exception)?.let { onException(it) }
                else -> Unit
            }
        }
    }

    /**
     * Searches this reclamation and pallet for the single barcode and asks for at most one match.
     * An empty result is turned into GoodsNotFound, which onGkException below shows as a dedicated
     * not-found dialog. The failure is logged twice, once untagged and once with this component's
     * tag.
     */
    private suspend fun handleBarcode(barcode: String) {
        showLoading()
        val result = try {
            val currentState = state.value
            val goodsItems = searchReclamationGoodsItemUseCase(
                reclamationId = currentState.reclamation.id,
                palletId = currentState.pallet.id,
                itemIds = listOf(barcode),
                limit = 1,
            )
            val goodsItem = goodsItems.firstOrNull() ?: throw GoodsNotFound()
            handleSearchGoodsItem(goodsItem)
            Result.success(Unit)
        } catch (throwable: Throwable) {
            // Log the failure; a cancelled job is rethrown instead of being reported
            Logger.e("", throwable)
            if (throwable is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            Result.failure(throwable)
        }
        result.onFailure {
            logger.e(it) { "handleBarcode error" }
            (it as? Exception)?.let { exception -> onException(exception) }
        }
        hideLoading()
    }

    /**
     * Matches by article against the positions already loaded. A match opens that position's info.
     * Without a match, the create sheet is shown only when the item cannot be added with zero
     * quantity, the reclamation is editable and manual counting is allowed; in every other case
     * the scan ends silently after loading.
     */
    private fun handleSearchGoodsItem(
        goodsItem: ReclamationGoodsItem,
    ) {
        val currentState = state.value
        currentState.list
            .map { it.position }
            .firstOrNull { it.article == goodsItem.article }
            ?.let {
                route(Route.OpenPositionInfo(currentState.reclamation, currentState.pallet, it))
            }
            ?: run {
                if (!goodsItem.canAddWithZeroQuantity) {
                    val isValid = currentState.reclamation.isEditable && goodsItem.manualCountAllowed
                    if (isValid) {
                        bottomSheetHost.show(
                            ReclamationQualityPositionsBSHostComponent.SheetConfig.CreatePosition(
                                reclamationId = currentState.reclamation.id,
                                palletId = currentState.pallet.id,
                                goodsItem = goodsItem
                            )
                        )
                    }
                }
            }
    }

    /**
     * Opens the position's info even while in selection mode; this handler does not look at
     * isSelectionState.
     */
    private fun handlePositionClick(position: CheckablePosition) {
        analytics.openPosition()
        val currentState = state.value
        route(Route.OpenPositionInfo(currentState.reclamation, currentState.pallet, position.position))
    }

    /**
     * Selection mode is derived from the checks. For example, unchecking the last checked row
     * leaves none checked, so isSelectionState becomes false and the screen leaves selection mode.
     */
    private fun handlePositionCheckToggled(position: CheckablePosition) {
        updateState { state ->
            val updatedList = state.list.map { item ->
                if (item.id == position.id) {
                    item.copy(isChecked = !item.isChecked)
                } else {
                    item
                }
            }
            state.copy(
                list = updatedList,
                isSelectionState = updatedList.any { it.isChecked }
            )
        }
    }

    /**
     * Only sets the check marks; isSelectionState is left as it is, so this is expected to be used
     * while already in selection mode.
     */
    private fun handleSelectAll() {
        analytics.selectAll()
        setAllChecked(true)
    }

    /**
     * Clears every check and also leaves selection mode, unlike select-all.
     */
    private fun handleDeselectAll() {
        analytics.deselectAll()
        setAllChecked(false)
        updateState { it.copy(isSelectionState = false) }
    }

    private fun setAllChecked(checked: Boolean) {
        updateState { state ->
            state.copy(list = state.list.map { it.copy(isChecked = checked) })
        }
    }

    /**
     * The position is stored as pendingPosition so that the options UI can read it; dismissing
     * sets it back to null.
     */
    private fun handlePositionOptionsClick(position: CheckablePosition) {
        analytics.openPositionOptions()
        updateState { it.copy(pendingPosition = position) }
    }

    private fun handleDismissPositionOptions() {
        updateState { it.copy(pendingPosition = null) }
    }

    /**
     * Same failure handling as the receipt load: a cancelled coroutine rethrows, other Exceptions
     * go to onException, and the loading flag is cleared in both remaining cases.
     */
    private suspend fun handleGetPositions() {
        showLoading()
        val result = try {
            handleGetPositionsInternal()
            Result.success(Unit)
        } catch (throwable: Throwable) {
            // Log the failure; a cancelled job is rethrown instead of being reported
            Logger.e("", throwable)
            if (throwable is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            Result.failure(throwable)
        }
        result.onFailure {
            (it as? Exception)?.let { exception -> onException(exception) }
        }
        hideLoading()
    }

    /**
     * Entering or leaving selection mode always clears every check, so the mode never starts with
     * rows already checked. Analytics record only the entering.
     */
    private fun handleSelectionStateUpdated(isSelectionState: Boolean) {
        if (isSelectionState) analytics.toggleSelectionState()
        setAllChecked(false)
        updateState { it.copy(isSelectionState = isSelectionState) }
    }

    /**
     * The count is passed twice: once to pick the plural form and once as the format argument. For
     * three positions, the form for three is chosen and filled with 3.
     */
    private fun handleDeletePositions(positions: List<ReclamationPalletPosition>) {
        analytics.deletePositions()
        launch {
            val message = getPluralString(
                Res.plurals.reclamation_delete_positions,
                positions.size,
                positions.size
            )
            showConfirmationDialog(
                message = message,
                onConfirm = { handleDeletePositionsConfirmation(positions) }
            )
        }
    }

    private fun handleDeleteOnePosition(position: ReclamationPalletPosition) {
        analytics.deleteOnePosition()
        launch {
            val message = getString(Res.string.reclamation_delete_position_confirmation, position.article)
            showConfirmationDialog(
                message = message,
                onConfirm = { handleDeletePositionsConfirmation(listOf(position)) }
            )
        }
    }

    /**
     * Selection mode is left and the checks are cleared before the request is sent. Delete and
     * reload share one try block, so a failed delete skips the reload and the list keeps its old
     * rows.
     */
    private fun handleDeletePositionsConfirmation(positions: List<ReclamationPalletPosition>) {
        launch {
            showLoading()
            handleSelectionStateUpdated(false)
            val result = try {
                val currentState = state.value
                deleteReclamationPositionsUseCase(
                    currentState.reclamation.id,
                    currentState.pallet.id,
                    positions
                )
                handleGetPositionsInternal()
                Result.success(Unit)
            } catch (throwable: Throwable) {
                // Log the failure; a cancelled job is rethrown instead of being reported
                Logger.e("", throwable)
                if (throwable is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(throwable)
            }
            result.onFailure {
                (it as? Exception)?.let { exception -> onException(exception) }
            }
            hideLoading()
        }
    }

    /**
     * State is read once before the fetch, so the sort settings and old checks used here are those
     * in force when the request started. Only the list is replaced when the result arrives; other
     * fields keep their current values.
     */
    private suspend fun handleGetPositionsInternal() {
        val currentState = state.value
        val oldPositions = currentState.list
        val positions = getReclamationPalletPositionsUseCase(
            currentState.reclamation.id,
            currentState.pallet.id
        )
        val sortedPositions = ReclamationQualitySorter.sortPositionsData(positions, currentState.sortType, currentState.orderType)
        val checkablePositions = toCheckable(
            dataList = sortedPositions,
            oldPositions = oldPositions
        )
        updateStateBy { current ->
            current.copy(list = checkablePositions)
        }
    }

    private fun hideLoading() {
        updateState { state ->
            state.copy(isLoading = false)
        }
    }

    private fun showLoading() {
        updateState { state ->
            state.copy(isLoading = true)
        }
    }

    /**
     * Check marks follow position ids. For example, old rows {1 checked, 2 unchecked} and new data
     * [2, 3] give [2 unchecked, 3 unchecked], so a mark on a row that has disappeared is lost. If
     * old rows repeat an id, associateBy keeps the last of them.
     */
    private fun toCheckable(
        dataList: List<ReclamationPalletPosition>,
        oldPositions: List<CheckablePosition>
    ): List<CheckablePosition> = oldPositions.associateBy { it.position.id }.let { map ->
        dataList.map { position -> CheckablePosition(position, map[position.id]?.isChecked ?: false) }
    }

    /**
     * GoodsNotFound gets a localized not-found error dialog; every other error falls back to the
     * base component's handling.
     */
    override suspend fun onGkException(errorData: GkErrorData) {
        when (errorData.exception) {
            is GoodsNotFound -> {
                val message = getString(Res.string.reclamation_pallet_position_not_found)
                showErrorDialog(message)
            }
            else -> {
                super.onGkException(errorData)
            }
        }
    }

    /**
     * The two child contexts need distinct keys within this component's context.
     */
    companion object {
        private const val CHILDREN_HOST_KEY = "quality_positions_bs_host"
        private const val KEY_SCAN_HARDWARE = "scanHardware"
    }
}
