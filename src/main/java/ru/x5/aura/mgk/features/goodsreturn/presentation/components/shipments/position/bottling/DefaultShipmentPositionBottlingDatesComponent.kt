/*
 * Screen component that loads one shipment position and its bottling dates, lets the user pick
 * removable dates and delete them together, and opens a bottom-sheet form to add or edit a date.
 * handleIntent turns each intent into a state update, a route, or a coroutine that calls the
 * injected use cases. loadData and deleteSelected both show the loading flag while they work, log
 * any failure and pass it to onException. The form lives in a single child slot, and when it
 * reports Applied the sheet is dismissed and the data is loaded again.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.bottling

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
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.PositionBottlingDate
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.DeleteShipmentPositionBottlingDatesUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.GetShipmentPositionBottlingDatesUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.GetShipmentPositionByIdUseCase
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.bottling.ShipmentPositionBottlingDatesComponent.BottomSheetChild
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.bottling.ShipmentPositionBottlingDatesComponent.Effect
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.bottling.ShipmentPositionBottlingDatesComponent.Intent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.bottling.ShipmentPositionBottlingDatesComponent.Route
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.bottling.ShipmentPositionBottlingDatesComponent.State
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.bottling.form.DefaultShipmentPositionBottlingDateFormComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.bottling.form.ShipmentPositionBottlingDateFormComponent

class DefaultShipmentPositionBottlingDatesComponent(
    componentContext: ComponentContext,
    shipmentId: Long,
    positionId: Long,
    onRoute: (Route) -> Unit,
    ) : MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext,
    initialState = State(
        shipmentId = shipmentId,
        positionId = positionId,
        isLoading = true,
    ),
    onRoute = onRoute,
), ShipmentPositionBottlingDatesComponent {

    private val getShipmentPositionByIdUseCase: GetShipmentPositionByIdUseCase by scope.inject()
    private val getShipmentPositionBottlingDatesUseCase: GetShipmentPositionBottlingDatesUseCase by scope.inject()
    private val deleteShipmentPositionBottlingDatesUseCase: DeleteShipmentPositionBottlingDatesUseCase by scope.inject()

    /**
     * A slot holds at most one active config, so activate replaces any form that is already open.
     */
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    /**
     * With serializer set to null the open sheet is not saved and restored with the saved state.
     * handleBackButton lets a back press close the sheet before the screen gets BackClick.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, BottomSheetChild>> =
        childSlot(
            source = bottomSheetNavigation,
            serializer = null,
            handleBackButton = true,
            key = BOTTOM_SHEET_SLOT_KEY,
            childFactory = { config, childContext ->
                when (config) {
                    is BottomSheetConfig.Form -> BottomSheetChild.Form(
                        component = createFormComponent(
                            childContext = childContext,
                            bottlingDate = config.bottlingDate,
                            position = config.position,
                        ),
                    )
                }
            },
        )

    init {
        // doOnStart runs on every start of the lifecycle, not just the first, so the data is
        // reloaded each time the screen is started again.
        doOnStart {
            launch { loadData() }
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.BackClick -> route(Route.Back)
            Intent.Refresh -> launch { loadData() }
            Intent.AddClick -> openForm(bottlingDate = null)
            is Intent.ItemClick -> handleItemClick(intent.bottlingDate)
            is Intent.ItemLongClick -> handleItemLongClick(intent.bottlingDate)
            Intent.ToggleSelectionMode -> handleToggleSelectionMode()
            is Intent.ToggleSelected -> handleToggleSelected(intent.id)
            Intent.SelectAllClick -> updateState { it.copy(selectedIds = it.selectableIds) }
            // Deselecting also leaves selection mode. ToggleSelectionMode, by contrast, flips the
            // mode.
            Intent.DeselectAllClick -> updateState { it.copy(isSelectionMode = false, selectedIds = emptySet()) }
            Intent.DeleteSelectedClick -> launch { deleteSelected() }
        }
    }

    /**
     * In selection mode a click only toggles removable items and never opens the form. Outside
     * selection mode, items that are not editable ignore the click.
     */
    private fun handleItemClick(bottlingDate: PositionBottlingDate) {
        if (state.value.isSelectionMode) {
            if (bottlingDate.isRemovable) {
                handleToggleSelected(bottlingDate.id)
            }
            return
        }

        if (!bottlingDate.isEditable) {
            return
        }

        openForm(bottlingDate)
    }

    /**
     * Does nothing until the position has loaded, so AddClick before the first load finishes opens
     * no sheet. A null bottlingDate makes the form add a new date.
     */
    private fun openForm(bottlingDate: PositionBottlingDate?) {
        val position = state.value.position ?: return
        bottomSheetNavigation.activate(BottomSheetConfig.Form(bottlingDate, position))
    }

    /**
     * A long click starts selection mode with only this item selected. It is ignored when
     * selection mode is already on or the item cannot be removed.
     */
    private fun handleItemLongClick(bottlingDate: PositionBottlingDate) {
        if (state.value.isSelectionMode || !bottlingDate.isRemovable) {
            return
        }

        updateState {
            it.copy(
                isSelectionMode = true,
                selectedIds = setOf(bottlingDate.id),
            )
        }
    }

    /**
     * The selection is cleared both when entering and when leaving the mode.
     */
    private fun handleToggleSelectionMode() {
        updateState {
            it.copy(
                isSelectionMode = !it.isSelectionMode,
                selectedIds = emptySet(),
            )
        }
    }

    private fun handleToggleSelected(id: Long) {
        updateState {
            // Selection mode follows whether the set is empty. With {3} selected, toggling 3 gives
            // {} and ends the mode. From {}, toggling 5 gives {5} and turns the mode on.
            val selectedIds = if (id in it.selectedIds) it.selectedIds - id else it.selectedIds + id
            it.copy(
                isSelectionMode = selectedIds.isNotEmpty(),
                selectedIds = selectedIds,
            )
        }
    }

    private suspend fun deleteSelected() {
        // The ids are copied before any suspension, so later selection changes do not alter this
        // request.
        val ids = state.value.selectedIds.toList()
        if (ids.isEmpty()) return

        showLoading()
        val result = try {
            deleteShipmentPositionBottlingDatesUseCase(
                shipmentId = state.value.shipmentId,
                positionId = state.value.positionId,
                bottlingDateIds = ids,
            )
            // If the delete call throws, the selection is kept. If the reload throws instead, the
            // selection has already been cleared.
            updateState { it.copy(isSelectionMode = false, selectedIds = emptySet()) }
            loadDataInternal()
            Result.success(Unit)
        } catch (t: Throwable) {
            Logger.e("", t)
            // Cancellation propagates only when the calling coroutine itself is cancelled
            if (t is CancellationException) currentCoroutineContext().ensureActive()
            // Only failures that are an Exception reach onException. Any other Throwable is logged
            // and then dropped.
            Result.failure(t)
        }
        (result.exceptionOrNull() as? Exception)?.let(::onException)

        // When ensureActive throws for a cancelled coroutine, this line is not reached and
        // isLoading stays true.
        hideLoading()
    }

    /**
     * Used on start, on Refresh and after the form reports Applied.
     */
    private suspend fun loadData() {
        showLoading()
        val result = try {
            loadDataInternal()
            Result.success(Unit)
        } catch (t: Throwable) {
            Logger.e("", t)
            // Cancellation propagates only when the calling coroutine itself is cancelled
            if (t is CancellationException) currentCoroutineContext().ensureActive()
            Result.failure(t)
        }
        (result.exceptionOrNull() as? Exception)?.let(::onException)

        hideLoading()
    }

    /**
     * The position and the dates are fetched one after the other and written in a single update,
     * so the UI never pairs a new position with old dates. If either call throws, the state is
     * left unchanged.
     */
    private suspend fun loadDataInternal() {
        val shipmentId = state.value.shipmentId
        val positionId = state.value.positionId
        val position = getShipmentPositionByIdUseCase(shipmentId, positionId)
        val bottlingDates = getShipmentPositionBottlingDatesUseCase(shipmentId, positionId)
        updateState {
            it.copy(
                position = position,
                bottlingDates = bottlingDates,
            )
        }
    }

    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    /**
     * The ids come from the current state, while the position comes from the slot config that was
     * captured when the sheet opened.
     */
    private fun createFormComponent(
        childContext: ComponentContext,
        bottlingDate: PositionBottlingDate?,
        position: ShipmentPosition,
    ): ShipmentPositionBottlingDateFormComponent =
        DefaultShipmentPositionBottlingDateFormComponent(
            componentContext = childContext,
            shipmentId = state.value.shipmentId,
            positionId = state.value.positionId,
            position = position,
            bottlingDate = bottlingDate,
            onRoute = { route ->
                when (route) {
                    // Back only closes the sheet and does not reload.
                    ShipmentPositionBottlingDateFormComponent.Route.Back -> bottomSheetNavigation.dismiss()
                    ShipmentPositionBottlingDateFormComponent.Route.Applied -> {
                        // The sheet is dismissed first, and then a reload brings the new or edited
                        // date into the list.
                        bottomSheetNavigation.dismiss()
                        launch { loadData() }
                    }
                }
            },
        )

    /**
     * The config carries the position so the child factory can build the form without reading the
     * screen state. A null bottlingDate means the form adds a new date.
     */
    private sealed interface BottomSheetConfig {
        data class Form(
            val bottlingDate: PositionBottlingDate?,
            val position: ShipmentPosition,
        ) : BottomSheetConfig
    }

    private companion object {
        /**
         * This key tells the slot apart from any other child of this component.
         */
        const val BOTTOM_SHEET_SLOT_KEY = "shipmentPositionBottlingDatesBottomSheetSlot"
    }
}
