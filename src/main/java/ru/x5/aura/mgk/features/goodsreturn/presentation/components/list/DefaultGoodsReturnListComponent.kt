/*
 * Drives a goods-return claim list screen. It loads claims for either active or archive mode using
 * the current filter, and keeps the sort, filter and selected tab in state. User intents become
 * state changes, navigation routes or confirmed apply and delete calls. Loading starts on each
 * lifecycle start, on refresh and on filter changes through reloadList, which cancels the previous
 * load job before starting a new one. Apply and delete first ask for confirmation, then call their
 * use case and reload the list in the same coroutine. Failures are logged and passed to
 * onException, but a cancelled coroutine is rethrown.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.list

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_apply_confirmation_message
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_delete_confirmation_message
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_found_other_tabs

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.common.presentation.sort.DefaultMgkSortComponent
import ru.x5.aura.mgk.common.presentation.sort.MgkSortComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaimException
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnFilter
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.ApplyGoodsReturnClaimUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.DeleteGoodsReturnClaimUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.GetGoodsReturnListUseCase

/**
 * isArchive sets both the initial state and the default sort field, which comes from
 * GoodsReturnSortField.getDefault for that mode.
 */
class DefaultGoodsReturnListComponent(
    componentContext: ComponentContext,
    onRoute: (GoodsReturnListComponent.Route) -> Unit,
    isArchive: Boolean = false,
) : MgkDefaultBaseScreenComponent<GoodsReturnListComponent.Intent, GoodsReturnListComponent.State,
    GoodsReturnListComponent.Effect, GoodsReturnListComponent.Route>(
    componentContext = componentContext,
    initialState = GoodsReturnListComponent.State(
        isArchive = isArchive,
        sortField = GoodsReturnSortField.getDefault(isArchive),
    ),
    onRoute = onRoute,
), GoodsReturnListComponent {

    /**
     * Holds only the coroutine started by reloadList and is null until the first start. The loads
     * run inside applyClaim and deleteClaim are not stored here, so a later reload does not cancel
     * them.
     */
    private var loadJob: Job? = null
    private val goodsReturnListUseCase: GetGoodsReturnListUseCase by inject()
    private val deleteGoodsReturnClaimUseCase: DeleteGoodsReturnClaimUseCase by inject()
    private val applyGoodsReturnClaimUseCase: ApplyGoodsReturnClaimUseCase by inject()
    /**
     * Activating this navigation with a SortConfig creates the sort child in sortSlot, and
     * dismissing it destroys the child.
     */
    private val sortNavigation = SlotNavigation<SortConfig>()

    /**
     * With a null serializer the slot configuration is not saved for state restoration, so an open
     * sort screen is not restored. handleBackButton lets a back press dismiss the slot.
     */
    override val sortSlot: Value<ChildSlot<*, MgkSortComponent>> = childSlot(
        source = sortNavigation,
        serializer = null,
        key = SORT_SLOT_KEY,
        handleBackButton = true,
    ) { config, childComponentContext ->
        DefaultMgkSortComponent(
            componentContext = childComponentContext,
            initialSortType = config.field,
            initialOrderType = config.order,
            isArchive = state.value.isArchive,
            onRoute = { route ->
                when (route) {
                    // Plain Back closes the sort screen and leaves the current sort unchanged.
                    MgkSortComponent.Route.Back -> sortNavigation.dismiss()

                    is MgkSortComponent.Route.BackWithResult -> {
                        (route.sortType as? GoodsReturnSortField)?.let { applySortResult(it, route.orderType) }
                        // The result is applied only when sortType is a GoodsReturnSortField; any
                        // other type is ignored, and the slot is still dismissed.
                        sortNavigation.dismiss()
                    }
                }
            }
        )
    }

    init {
        // doOnStart fires every time the lifecycle enters the started state, so returning to this
        // screen reloads the list.
        doOnStart { reloadList() }
    }

    private fun reloadList() {
        // Cancelling the running load first keeps an older response from finishing after a newer
        // request and overwriting its claims.
        loadJob?.cancel()
        loadJob = launch { loadList() }
    }

    override fun handleIntent(intent: GoodsReturnListComponent.Intent) {
        when (intent) {
            is GoodsReturnListComponent.Intent.BackClick -> handleBackClick()
            is GoodsReturnListComponent.Intent.Refresh -> handleRefresh()
            is GoodsReturnListComponent.Intent.SelectTab -> handleSelectTab(intent.tab)
            is GoodsReturnListComponent.Intent.SortClick -> handleSortClick()
            is GoodsReturnListComponent.Intent.FilterClick -> handleFilterClick()
            is GoodsReturnListComponent.Intent.SetFilter -> handleSetFilter(intent.filter)
            is GoodsReturnListComponent.Intent.ClearFilterField -> handleClearFilterField(intent.fieldName)
            is GoodsReturnListComponent.Intent.ArchiveClick -> route(GoodsReturnListComponent.Route.Archive)
            is GoodsReturnListComponent.Intent.CreateClick -> route(GoodsReturnListComponent.Route.Create)
            is GoodsReturnListComponent.Intent.ApplyClick -> handleApplyClick(intent.documentId)
            is GoodsReturnListComponent.Intent.DeleteClick -> handleDeleteClick(intent.documentId)
            is GoodsReturnListComponent.Intent.ItemClick -> handleItemClick(intent.documentId)
        }
    }

    private fun handleBackClick() {
        route(GoodsReturnListComponent.Route.Back)
    }

    private fun handleSelectTab(tab: GoodsReturnListComponent.GoodsReturnListTab) {
        // Reselecting the current tab does nothing. A tab change only updates state and does not
        // refetch, because per-tab claims come from claimsForTab on the loaded state.
        if (tab == state.value.selectedTab) return
        updateState { it.copy(selectedTab = tab) }
    }

    private fun handleItemClick(documentId: Long) {
        // The archive flag travels with the route so the opened document knows which mode it came
        // from.
        route(GoodsReturnListComponent.Route.OpenDocument(documentId, state.value.isArchive))
    }

    private fun handleSortClick() {
        // The sort screen opens preselected with the current field and order.
        sortNavigation.activate(
            SortConfig(
                field = state.value.sortField,
                order = state.value.orderType,
            )
        )
    }

    private fun applySortResult(sortField: GoodsReturnSortField, orderType: OrderType) {
        // Only state changes here; this method does not start a reload.
        updateState { it.copy(sortField = sortField, orderType = orderType) }
    }

    private fun handleFilterClick() {
        // The route carries the current filter so the filter screen starts from it.
        route(GoodsReturnListComponent.Route.Filter(filter = state.value.filter))
    }

    private fun handleSetFilter(filter: GoodsReturnFilter) {
        // A filter equal to the current one, compared with ==, causes neither a state update nor a
        // reload.
        if (filter == state.value.filter) return
        updateState { it.copy(filter = filter) }
        reloadList()
    }

    private fun handleClearFilterField(fieldName: GoodsReturnListComponent.FilterFieldName) {
        // Each field name clears the filter fields that belong to it. Date ranges lose both
        // bounds, and GROUP clears ids and names together so they stay consistent.
        val updatedFilter = when (fieldName) {
            GoodsReturnListComponent.FilterFieldName.CREATION_DATE -> {
                state.value.filter.copy(creationDateFrom = null, creationDateTo = null)
            }

            GoodsReturnListComponent.FilterFieldName.DUE_DATE -> {
                state.value.filter.copy(dueDateFrom = null, dueDateTo = null)
            }

            GoodsReturnListComponent.FilterFieldName.RECIPIENT -> {
                state.value.filter.copy(recipient = null)
            }

            GoodsReturnListComponent.FilterFieldName.KIND -> {
                state.value.filter.copy(kindOfShipment = null)
            }

            GoodsReturnListComponent.FilterFieldName.PLU -> {
                state.value.filter.copy(plu = null)
            }

            GoodsReturnListComponent.FilterFieldName.GOODS_NAME -> {
                state.value.filter.copy(goodsName = null)
            }

            GoodsReturnListComponent.FilterFieldName.GROUP -> {
                state.value.filter.copy(
                    merchandiseGroupIds = null,
                    merchandiseGroupNames = null,
                )
            }

            GoodsReturnListComponent.FilterFieldName.DOCUMENT_NUMBER -> {
                state.value.filter.copy(documentNumber = null)
            }
        }
        // Going through handleSetFilter reuses its equality check. Clearing a field that is
        // already null yields an equal filter and therefore triggers no reload.
        handleSetFilter(updatedFilter)
    }

    private fun handleApplyClick(documentId: Long) {
        // A coroutine is launched because getString is a suspend call.
        launch {
            val message = getString(Res.string.goods_return_list_apply_confirmation_message)
            // The claim is applied only if the user confirms.
            showConfirmationDialog(message, onYes = {
                applyClaim(documentId)
            })
        }
    }

    private fun applyClaim(documentId: Long) {
        // The loading flag is set before launch so the indicator appears at once.
        showLoading()
        launch {
            runCatching {
                val appliedClaim = applyGoodsReturnClaimUseCase(claimId = documentId)
                // The Print route is issued before the reload, and loadList still runs afterwards.
                if (appliedClaim.canBePrinted) {
                    route(GoodsReturnListComponent.Route.Print(documentId = documentId))
                }
                // loadList catches its own non-cancellation failures. The onFailure below
                // therefore sees only errors from the apply call itself, plus cancellations.
                loadList()
            }.onFailure { exception ->
                Logger.e("", exception)
                // A cancelled coroutine is rethrown instead of being treated as an error
                if (exception is CancellationException) currentCoroutineContext().ensureActive()
                (exception as? Exception)?.let { onException(it) }
            }
            // Runs after success or after a handled failure. When ensureActive throws for a
            // cancelled coroutine, this line is skipped.
            hideLoading()
        }
    }

    /**
     * A split-document error is shown as an info dialog with its server message; every other error
     * uses the base handling.
     */
    override suspend fun onGkException(errorData: GkErrorData) {
        when (errorData.exception) {
            is GoodsReturnClaimException.DocumentWasSplit -> showInfoDialog(errorData.errorMessage)
            else -> super.onGkException(errorData)
        }
    }

    private fun handleDeleteClick(documentId: Long) {
        launch {
            val message = getString(Res.string.goods_return_list_delete_confirmation_message)
            showConfirmationDialog(message, onYes = {
                deleteClaim(documentId)
            })
        }
    }

    private fun deleteClaim(documentId: Long) {
        // The loading flag is set synchronously, before the coroutine starts.
        showLoading()
        launch {
            runCatching {
                deleteGoodsReturnClaimUseCase(claimId = documentId)
                // Reloads after a successful delete. If the delete throws, the reload is skipped.
                loadList()
            }.onFailure { exception ->
                Logger.e("", exception)
                // A cancelled coroutine is rethrown instead of being treated as an error
                if (exception is CancellationException) currentCoroutineContext().ensureActive()
                (exception as? Exception)?.let { onException(it) }
            }
            hideLoading()
        }
    }

    private fun handleRefresh() {
        // Refresh behaves the same as a filter change: any running load is cancelled and a new one
        // starts.
        reloadList()
    }

    /**
     * isArchive and filter are read when the call happens, so a reload always uses the latest
     * state.
     */
    private suspend fun loadList() {
        runCatching {
            showLoading()
            val claims = goodsReturnListUseCase(
                isArchive = state.value.isArchive,
                filter = state.value.filter
            )
            // Claims and isLoading=false are written in one update, so the UI never shows new
            // claims with a spinner still on.
            updateState {
                it.copy(isLoading = false, claims = claims)
            }
            // Runs after the update so the check sees the freshly loaded claims.
            notifyIfRequestsOnOtherTabs()
        }.onFailure { exception ->
            Logger.e("", exception)
            // A cancelled coroutine is rethrown instead of being treated as an error
            if (exception is CancellationException) currentCoroutineContext().ensureActive()
            (exception as? Exception)?.let { onException(it) }
        }
        // Also runs after a handled failure, so the spinner is cleared when loading fails.
        hideLoading()
    }

    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    private fun notifyIfRequestsOnOtherTabs() {
        // For example, if the selected tab has 0 claims and another tab has 3, the snackbar is
        // shown. If every tab is empty, or the selected tab has any claims, nothing is shown.
        val currentTabEmpty = state.value.claimsForTab(state.value.selectedTab).isEmpty()
        val otherTabsHaveRequests = GoodsReturnListComponent.GoodsReturnListTab.entries.any { tab ->
            tab != state.value.selectedTab && !state.value.claimsForTab(tab).isEmpty()
        }
        if (currentTabEmpty && otherTabsHaveRequests) {
            // Launched separately because getString suspends, so the snackbar appears
            // asynchronously after the list update.
            launch {
                val message = getString(Res.string.goods_return_list_found_other_tabs)
                showInfoSnackbar(message)
            }
        }
    }

    /**
     * Carries the sort field and order passed to the sort child when the slot is activated.
     */
    private data class SortConfig(
        val field: GoodsReturnSortField,
        val order: OrderType,
    )

    private companion object {
        /**
         * Identifies this slot among the component's children and must not clash with other child
         * keys.
         */
        const val SORT_SLOT_KEY = "goodsReturnSortSlot"
    }
}
