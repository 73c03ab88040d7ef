/*
 * Runs a shipment-position overview screen that shows one bottom sheet at a time, for printing,
 * sorting, counting or editing dates, through a single Decompose child slot. The slot factory
 * builds the child that matches each config and wires that child's output routes back into this
 * component. When a count or dates sheet is applied, the shipment and its positions are reloaded.
 * A sort sheet writes the chosen field and order into state. A released shipment is stored first,
 * and any non-blank messages are shown before the print sheet opens.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.common.presentation.sort.DefaultMgkSortComponent
import ru.x5.aura.mgk.common.presentation.sort.MgkSortComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentWithMessages
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.GetShipmentByIdUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.GetShipmentPositionsUseCase
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.counting.DefaultShipmentPositionCountComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.counting.ShipmentPositionCountComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.dates.DefaultShipmentPositionDatesComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.dates.ShipmentPositionDatesComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.print.DefaultShipmentPrintComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.print.ShipmentPrintComponent

class DefaultShipmentPositionOverviewComponent(
    componentContext: ComponentContext,
    private val getShipmentByIdUseCase: GetShipmentByIdUseCase,
    private val getShipmentPositionsUseCase: GetShipmentPositionsUseCase,
    private val initial: ShipmentPositionOverviewComponent.State,
    private val output: (ShipmentPositionOverviewComponent.Route) -> Unit,
) : ShipmentPositionOverviewComponent, MgkDefaultBaseScreenComponent<
    ShipmentPositionOverviewComponent.Intent,
    ShipmentPositionOverviewComponent.State,
    ShipmentPositionOverviewComponent.Effect,
    ShipmentPositionOverviewComponent.Route,
    >(
    componentContext = componentContext,
    initial = initial,
) {

    /**
     * A slot holds at most one child, so activating a new config replaces whatever sheet is open.
     */
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    /**
     * The key must be unique among this component's child slots. The serializer lets the active
     * config be saved and restored. The when covers every subtype of the sealed config, so adding
     * a subtype forces a new branch here.
     */
    override val slot = childSlot(
        source = bottomSheetNavigation,
        key = "ShipmentPositionOverviewComponentSlot",
        serializer = BottomSheetConfig.serializer(),
    ) { config, childContext ->
        when (config) {
            is BottomSheetConfig.Print -> ShipmentPositionOverviewComponent.Slot.Print(
                createPrintComponent(childContext, config.shipment),
            )

            is BottomSheetConfig.Count -> ShipmentPositionOverviewComponent.Slot.Count(
                createCountComponent(childContext, config),
            )

            is BottomSheetConfig.EditDates -> ShipmentPositionOverviewComponent.Slot.EditDates(
                createDatesComponent(childContext, config),
            )

            is BottomSheetConfig.Sort -> ShipmentPositionOverviewComponent.Slot.Sort(
                createSortComponent(childContext, config),
            )
        }
    }

    /**
     * Takes the id from current state and calls both use cases one after the other with that same
     * id. Both results go into a single updateState, so the shipment and its positions change
     * together. An exception from either use case propagates to the coroutine that launched this.
     */
    private suspend fun loadShipmentInternal() {
        val currentState = state.value
        val currentId = currentState.shipment.id
        val shipment = getShipmentByIdUseCase(currentId)
        val positions = getShipmentPositionsUseCase(currentId)
        updateState { it.copy(shipment = shipment, positions = positions) }
    }

    /**
     * Stores only the field and order; no positions are reordered here.
     */
    private fun applySortResult(
        field: ShipmentPositionSortField,
        orderType: OrderType,
    ) {
        updateState {
            it.copy(
                sortField = field,
                orderType = orderType,
            )
        }
    }

    /**
     * The sheet opens with the field and order carried by the config. isFinished is read from
     * isArchive once, when the child is created.
     */
    private fun createSortComponent(
        componentContext: ComponentContext,
        config: BottomSheetConfig.Sort,
    ): MgkSortComponent = DefaultMgkSortComponent(
        componentContext = componentContext,
        initialSortType = config.field,
        initialOrderType = config.order,
        isFinished = state.value.isArchive,
        output = { route ->
            when (route) {
                MgkSortComponent.Route.Back -> bottomSheetNavigation.dismiss()
                is MgkSortComponent.Route.BackWithResult -> {
                    (route.sortType as? ShipmentPositionSortField)?.let {
                        applySortResult(it, route.orderType)
                    }
                    bottomSheetNavigation.dismiss()
                }
            }
        },
    )

    /**
     * The shipment is read from state when the slot builds the child. The position and
     * barcodeQuantity come from the config as they were when it was activated.
     */
    private fun createCountComponent(
        componentContext: ComponentContext,
        config: BottomSheetConfig.Count,
    ): ShipmentPositionCountComponent = DefaultShipmentPositionCountComponent(
        componentContext = componentContext,
        shipment = state.value.shipment,
        position = config.position,
        barcodeQuantity = config.barcodeQuantity,
        output = {
            when (it) {
                ShipmentPositionCountComponent.Route.Back -> bottomSheetNavigation.dismiss()
                // Dismisses first so the sheet closes at once. The reload then runs in a coroutine
                // launched from this component, so fresh data arrives after the sheet is gone.
                ShipmentPositionCountComponent.Route.Applied -> {
                    bottomSheetNavigation.dismiss()
                    launch {
                        loadShipmentInternal()
                    }
                }
            }
        },
    )

    private fun createDatesComponent(
        componentContext: ComponentContext,
        config: BottomSheetConfig.EditDates,
    ): ShipmentPositionDatesComponent = DefaultShipmentPositionDatesComponent(
        componentContext = componentContext,
        shipmentId = state.value.shipment.id,
        position = config.position,
        output = {
            when (it) {
                ShipmentPositionDatesComponent.Route.Back -> bottomSheetNavigation.dismiss()
                // Same order as the count sheet: close the sheet, then reload the shipment and its
                // positions asynchronously.
                ShipmentPositionDatesComponent.Route.Applied -> {
                    bottomSheetNavigation.dismiss()
                    launch {
                        loadShipmentInternal()
                    }
                }
            }
        },
    )

    /**
     * The shipment is stored before either branch runs. Example: messages ["", "Done", " "] reduce
     * to "Done", so a dialog is shown. If every message is blank, the print sheet opens directly.
     */
    private fun handleReleasedShipment(result: ShipmentWithMessages) {
        updateState { it.copy(shipment = result.shipment) }
        val message =
            result.messages.filter { it.isNotBlank() }.joinToString(separator = "\n")
        if (message.isBlank()) {
            openPrint(result.shipment)
        } else {
            launch {
                // In this branch, print opens only from the dialog's callback, after the dialog
                // has been dismissed.
                showInfoDialog(message) {
                    openPrint(result.shipment)
                }
            }
        }
    }

    private fun openPrint(shipment: Shipment) {
        bottomSheetNavigation.activate(BottomSheetConfig.Print(shipment))
    }

    /**
     * Print routes are forwarded with the shipment captured in the config, not the one currently
     * in state.
     */
    private fun createPrintComponent(
        componentContext: ComponentContext,
        shipment: Shipment,
    ): ShipmentPrintComponent = DefaultShipmentPrintComponent(
        componentContext = componentContext,
        shipment = shipment,
        output = {
            onPrintRoute(shipment, it)
        },
    )

    /**
     * Each config carries the data its sheet needs, so a restored slot can rebuild its child from
     * the config plus current state.
     */
    @Serializable
    private sealed interface BottomSheetConfig {

        @Serializable
        data class Print(val shipment: Shipment) : BottomSheetConfig

        @Serializable
        data class Sort(
            val field: ShipmentPositionSortField,
            val order: OrderType,
        ) : BottomSheetConfig

        @Serializable
        data class Count(
            val position: ShipmentPosition,
            val barcodeQuantity: Int?,
        ) : BottomSheetConfig

        @Serializable
        data class EditDates(val position: ShipmentPosition) : BottomSheetConfig
    }
}
