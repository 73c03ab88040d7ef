/*
 * Drives the goods-return shipment list screen. It loads active or archived shipments, chosen by
 * the constructor flag, each time the component starts and on every update intent, and publishes
 * them through state. UI intents are mapped to analytics calls and to routes passed to the onRoute
 * callback. A sort dialog lives in a child slot: opening it seeds the dialog with the sort and
 * order kept in state, and its result writes them back to state before the dialog is dismissed.
 * Loads never overlap, because each reload cancels the previous job before launching a new one.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_changes_title
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_print_success
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.domain.model.Affordances
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.common.presentation.sort.DefaultMgkSortComponent
import ru.x5.aura.mgk.common.presentation.sort.MgkSortComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentList
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.GetShipmentsUseCase
import ru.x5.aura.mgk.features.goodsreturn.presentation.analytics.ShipmentListAnalytics
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.ShipmentListComponent.Effect
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.ShipmentListComponent.Intent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.ShipmentListComponent.Route
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.ShipmentListComponent.State
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents

class DefaultShipmentListComponent(
    componentContext: ComponentContext,
    isArchive: Boolean,
    onRoute: (ShipmentListComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(
        isArchive = isArchive
    ),
    onRoute = onRoute,
), ShipmentListComponent {

    /**
     * Holds the most recent load so that reloadShipments can cancel it and only the latest request
     * keeps running.
     */
    private var loadJob: Job? = null

    private val getShipmentsUseCase: GetShipmentsUseCase by scope.inject()
    private val analytics: ShipmentListAnalytics by scope.inject()

    private val sortNavigation = SlotNavigation<SortConfig>()

    /**
     * With a null serializer the open sort dialog is not saved with the component's state, and
     * handleBackButton lets the system back action dismiss it.
     */
    override val sortSlot: Value<ChildSlot<*, MgkSortComponent>> = childSlot(
        source = sortNavigation,
        serializer = null,
        key = SORT_SLOT_KEY,
        handleBackButton = true,
    ) { config, context ->
        DefaultMgkSortComponent(
            componentContext = context,
            initialSortType = config.sortType,
            initialOrderType = config.orderType,
            onRoute = { route ->
                when (route) {
                    MgkSortComponent.Route.Back -> {
                        sortNavigation.dismiss()
                    }

                    is MgkSortComponent.Route.BackWithResult -> {
                        (route.sortType as? SortType)?.let { sortType ->
                            updateState {
                                it.copy(
                                    sortType = sortType,
                                    orderType = route.orderType
                                )
                            }
                        }
                        sortNavigation.dismiss()
                    }
                }
            }
        )
    }


    init {
        setupLifecycleAnalyticEvents(analytics)
        // doOnStart fires on every start of the lifecycle, not only the first, so coming back to
        // this screen reloads the list.
        doOnStart {
            reloadShipments()
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.Update -> {
                handleUpdate()
            }

            Intent.BackClick -> {
                handleBackClick()
            }

            Intent.OpenArchive -> {
                analytics.onArchiveClicked()
                handleOpenArchive()
            }

            Intent.CreateShipment -> {
                analytics.onCreateClicked()
                handleCreateShipment()
            }

            Intent.OpenSortDialog -> {
                analytics.onSortClicked()
                handleOpenSortDialog()
            }

            is Intent.OpenShipmentPositionOverview -> {
                handleOpenShipmentPositionOverview(intent.shipment)
            }

            Intent.ShowPrintSuccessMessage -> {
                // getString is a suspend call, so the snackbar text is resolved inside a
                // coroutine.
                launch {
                    showInfoSnackbar(
                        message = getString(Res.string.shipment_print_success)
                    )
                }
            }
        }
    }

    private fun handleUpdate() {
        reloadShipments()
    }

    private fun handleBackClick() {
        route(Route.Back)
    }

    private fun handleOpenArchive() {
        route(Route.Archive)
    }

    private fun handleCreateShipment() {
        route(Route.CreateShipment)
    }

    private fun handleOpenShipmentPositionOverview(shipment: Shipment) {
        route(Route.ShipmentPositionOverview(shipment))
    }

    private fun handleOpenSortDialog() {
        // The dialog opens with the current state values, so it shows the sort and order the user
        // last applied.
        sortNavigation.activate(
            configuration = SortConfig(
                sortType = state.value.sortType,
                orderType = state.value.orderType
            )
        )
    }

    fun reloadShipments() {
        loadJob?.cancel()
        loadJob = launch {
            handleLoadShipments()
        }
    }

    private suspend fun handleLoadShipments() {
        // isLoading is raised inside the try, so a failure from updateState also goes through the
        // same failure path.
        val result = try {
            updateState { it.copy(isLoading = true) }
            Result.success(getShipmentsUseCase(state.value.isArchive))
        } catch (e: Throwable) {
            Logger.e("", e)
            // Rethrow only when the coroutine itself has been cancelled
            if (e is CancellationException) {
                // If this coroutine was cancelled, for example by a newer reload, ensureActive
                // rethrows and the load ends without failure handling or resetting isLoading. A
                // CancellationException coming from the use case while the coroutine is still
                // active is treated as an ordinary failure.
                currentCoroutineContext().ensureActive()
            }
            Result.failure(e)
        }
        // isCreateEnabled follows the CREATE affordance in the response. The server message opens
        // a dialog only when it is non-blank, so a null or whitespace-only message shows nothing.
        result.onSuccess { list ->
            updateState {
                it.copy(
                    shipments = list.shipments,
                    isCreateEnabled = with(Affordances) {
                        list.affordances.has(ShipmentList.ShipmentListAffordances.CREATE)
                    },
                )
            }
            list.message?.takeIf { it.isNotBlank() }?.let { message ->
                showInfoDialog(
                    message = message,
                    title = getString(Res.string.shipment_list_changes_title),
                )
            }
        }.onFailure { error ->
            if (error is Exception) {
                onException(error)
            }
        }
        // Runs after both success and failure, so the loading indicator is cleared in either case
        // unless the coroutine was cancelled.
        updateState { it.copy(isLoading = false) }
    }

    /**
     * A data class, so two configurations with the same sort and order are equal.
     */
    private data class SortConfig(
        val sortType: SortType,
        val orderType: OrderType,
    )

    private companion object {
        /**
         * Identifies the sort slot among the children of this component context.
         */
        const val SORT_SLOT_KEY = "ShipmentListSortSlot"
    }
}
