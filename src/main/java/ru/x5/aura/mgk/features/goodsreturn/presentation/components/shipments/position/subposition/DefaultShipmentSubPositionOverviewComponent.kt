/*
 * Drives a screen listing the positions of one shipment that share a single PLU, loading them from
 * a use case and hosting at most one bottom sheet at a time. Intents from the view go through
 * handleIntent either to a parent route or to the slot navigation, which builds a sort, count or
 * blocked-counting child from a private config type. The base component's state value holds the
 * shipment, PLU, sort settings, positions and loading flag. Positions load on every lifecycle
 * start, on Refresh and after a count is applied, and each child reports back through a route
 * callback that dismisses the sheet.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.subposition

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnStart

import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.common.presentation.sort.DefaultMgkSortComponent
import ru.x5.aura.mgk.common.presentation.sort.MgkSortComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.GetShipmentPositionsUseCase
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.ShipmentPositionSortField
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.counting.DefaultShipmentPositionCountComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.counting.ShipmentPositionCountComponent

class DefaultShipmentSubPositionOverviewComponent(
    componentContext: ComponentContext,
    shipment: Shipment,
    plu: String,
    positionName: String?,
    sortField: ShipmentPositionSortField,
    orderType: OrderType,
    onRoute: (ShipmentSubPositionOverviewComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<
        ShipmentSubPositionOverviewComponent.Intent,
        ShipmentSubPositionOverviewComponent.State,
        ShipmentSubPositionOverviewComponent.Effect,
        ShipmentSubPositionOverviewComponent.Route,
        >(
    componentContext = componentContext,
    initialState = ShipmentSubPositionOverviewComponent.State(
        shipment = shipment,
        plu = plu,
        positionName = positionName,
        sortField = sortField,
        orderType = orderType,
    ),
    onRoute = onRoute,
), ShipmentSubPositionOverviewComponent {

    private companion object {
        /**
         * Identifies the bottom-sheet slot within this component context, so it must differ from
         * the key of any other child navigation registered here.
         */
        const val BOTTOM_SHEET_SLOT_KEY = "shipmentSubPositionOverviewBottomSheetSlot"
    }

    /**
     * Resolved lazily from the component's DI scope on first use, which is the first load after
     * start.
     */
    private val getShipmentPositionsUseCase: GetShipmentPositionsUseCase by scope.inject()

    private val bottomSheetNavigation =
        SlotNavigation<BottomSheetConfig>()

    /**
     * With a null serializer, the active sheet's configuration is not saved in the saved state.
     * With handleBackButton set, a back press closes an open sheet before it can reach BackClick.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, ShipmentSubPositionOverviewComponent.BottomSheetChild>> =
        childSlot(
            source = bottomSheetNavigation,
            serializer = null,
            key = BOTTOM_SHEET_SLOT_KEY,
            handleBackButton = true,
        ) { config, childContext ->
            when (config) {
                is BottomSheetConfig.Sort -> {
                    ShipmentSubPositionOverviewComponent.BottomSheetChild.Sort(
                        createSortComponent(childContext, config)
                    )
                }
                is BottomSheetConfig.Count -> {
                    ShipmentSubPositionOverviewComponent.BottomSheetChild.Count(
                        createCountComponent(childContext, config)
                    )
                }
                is BottomSheetConfig.BlockedCounting -> {
                    // Blocked counting gets no child component and only carries the position for
                    // the view to render.
                    ShipmentSubPositionOverviewComponent.BottomSheetChild.BlockedCounting(
                        config.position
                    )
                }
            }
        }

    init {
        // doOnStart fires on each transition to started, not only the first, so coming back to the
        // screen reloads the list.
        lifecycle.doOnStart {
            launch { loadPositions() }
        }
    }

    override fun handleIntent(intent: ShipmentSubPositionOverviewComponent.Intent) {
        when (intent) {
            is ShipmentSubPositionOverviewComponent.Intent.BackClick ->
                route(ShipmentSubPositionOverviewComponent.Route.Back)

            is ShipmentSubPositionOverviewComponent.Intent.Refresh ->
                launch { loadPositions() }

            is ShipmentSubPositionOverviewComponent.Intent.SortClick ->
                handleSortClick()

            is ShipmentSubPositionOverviewComponent.Intent.PositionClick ->
                handlePositionClick(intent.position)

            is ShipmentSubPositionOverviewComponent.Intent.EditDatesClick ->
                handleEditDatesClick(intent.position)

            is ShipmentSubPositionOverviewComponent.Intent.DismissPositionDialog ->
                bottomSheetNavigation.dismiss()
        }
    }

    private fun handleSortClick() {
        // The current sort settings are copied into the config, so the sort sheet opens with what
        // the screen shows.
        bottomSheetNavigation.activate(
            BottomSheetConfig.Sort(
                field = state.value.sortField,
                order = state.value.orderType,
            )
        )
    }

    private fun handlePositionClick(position: ShipmentPosition) {
        // On a shipment that cannot be edited, clicks are ignored and no sheet opens.
        if (!state.value.shipment.isShipmentEditable) return
        // For example, a position with canUpdate false opens the blocked sheet instead of the
        // count sheet, even on an editable shipment.
        val config = if (position.canUpdate) {
            BottomSheetConfig.Count(position)
        } else {
            BottomSheetConfig.BlockedCounting(position)
        }
        bottomSheetNavigation.activate(config)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun handleEditDatesClick(position: ShipmentPosition) {
    }

    private suspend fun loadPositions() {
        showLoading()
        // The use case returns every position of the shipment, and only those whose plu equals the
        // screen's PLU are kept. With PLUs A, B and A, the list shows two positions.
        val result: Result<List<ShipmentPosition>> = try {
            Result.success(
                getShipmentPositionsUseCase(state.value.shipment.id)
                    .filter { position -> position.plu == state.value.plu }
            )
        } catch (e: Throwable) {
            Logger.e("", e)
            // Rethrows only when the calling coroutine itself has been cancelled
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            // Any other failure, including a cancellation exception that did not come from this
            // coroutine's own cancellation, becomes a failed result rather than being thrown.
            Result.failure(e)
        }
        result.onSuccess { positions ->
            updateState { it.copy(positions = positions) }
        }
        // Only Exception subtypes are passed to onException. An Error is logged above but not
        // shown to the base component.
        result.exceptionOrNull()?.let { error ->
            (error as? Exception)?.let { exception -> onException(exception) }
        }
        // Reached after both success and a handled failure. On failure the positions already in
        // state are kept.
        hideLoading()
    }

    private fun createSortComponent(
        childContext: ComponentContext,
        config: BottomSheetConfig.Sort,
    ): MgkSortComponent = DefaultMgkSortComponent(
        componentContext = childContext,
        initialSortType = config.field,
        initialOrderType = config.order,
        isArchive = state.value.isArchive,
    ) { route ->
        when (route) {
            // Dismissing without a result leaves the sort settings as they were.
            MgkSortComponent.Route.Back -> bottomSheetNavigation.dismiss()
            is MgkSortComponent.Route.BackWithResult -> {
                (route.sortType as? ShipmentPositionSortField)?.let { field ->
                    updateState {
                        it.copy(
                            sortField = field,
                            orderType = route.orderType,
                        )
                    }
                }
                bottomSheetNavigation.dismiss()
            }
        }
    }

    private fun createCountComponent(
        childContext: ComponentContext,
        config: BottomSheetConfig.Count,
    ): ShipmentPositionCountComponent = DefaultShipmentPositionCountComponent(
        componentContext = childContext,
        shipment = state.value.shipment,
        position = config.position,
        barcodeQuantity = null,
    ) { route ->
        when (route) {
            ShipmentPositionCountComponent.Route.Back -> bottomSheetNavigation.dismiss()
            ShipmentPositionCountComponent.Route.Applied -> {
                // The sheet is closed first, and then positions are fetched again so the list
                // reflects the applied count.
                bottomSheetNavigation.dismiss()
                launch { loadPositions() }
            }
        }
    }

    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    /**
     * Config data classes compare by their fields, so two configs for the same position and sort
     * values are equal.
     */
    private sealed interface BottomSheetConfig {
        data class Sort(
            val field: ShipmentPositionSortField,
            val order: OrderType,
        ) : BottomSheetConfig

        data class Count(
            val position: ShipmentPosition,
        ) : BottomSheetConfig

        data class BlockedCounting(
            val position: ShipmentPosition,
        ) : BottomSheetConfig
    }
}
