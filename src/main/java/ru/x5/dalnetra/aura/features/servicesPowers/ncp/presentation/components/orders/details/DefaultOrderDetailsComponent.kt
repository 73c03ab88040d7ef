/*
 * Loads one order's details when the screen first starts and turns them into screen state, which
 * moves from Loading to either Data or Error. The permission and store lookups made before the
 * fetch decide whether repeating is offered and whether the network reject banner shows. Back,
 * retry and repeat-order intents arrive through handleIntent. Repeating an order only toggles the
 * loading flag inside an existing Data state, and on success it routes to the cart for the order's
 * budget. Property initializers and init blocks run in declaration order, so the scope connection
 * happens before the scoped delegates are created.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.details

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.details.OrderDetailsComponent.Route
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.details.OrderDetailsComponent.State
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.details.OrderDetailsComponent.Intent
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.features.servicePowers.ncp.common.connectConsumablesScope
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.CommercialNetwork
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.ConsumablesPermission
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.hasPermission
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.useCase.FetchOrderDetailsUseCase
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.useCase.RepeatOrderUseCase
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.details.model.mapper.UiOrderDetailsMapper
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

/**
 * sapId may be null and is passed unchanged to the fetch use case; the screen always starts in
 * Loading.
 */
internal class DefaultOrderDetailsComponent(
    componentContext: ComponentContext,
    private val sapId: String?,
    private val orderId: String,
    override val orderNumber: String,
    onRoute: (OrderDetailsComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<OrderDetailsComponent.Intent, OrderDetailsComponent.State, NoEffect, OrderDetailsComponent.Route>(
    componentContext = componentContext,
    initialState = OrderDetailsComponent.State.Loading,
    onRoute = onRoute
),  OrderDetailsComponent {

    init {
        // This runs before the two scope.inject delegates below are created, because it comes
        // first in declaration order.
        connectConsumablesScope()
    }

    private val fetchOrderDetailsUseCase: FetchOrderDetailsUseCase by scope.inject()
    private val repeatOrdersUseCase: RepeatOrderUseCase by scope.inject()
    private val userInfoStorage: UserInfoStorage by inject()
    private val storeInfoStorage: StoreInfoStorage by inject()

    init {
        // With isOneTime set, the fetch runs on the first start only; later fetches come only from
        // RetryClick.
        lifecycle.doOnStart(isOneTime = true) {
            fetchOrderDetails()
        }
    }
    private fun fetchOrderDetails() {
        launch {
            // The permissions and store info are read before the fetch starts, so a failed fetch
            // still reads them.
            val isTm = userInfoStorage.get().hasPermission(ConsumablesPermission.AURA_CONSUMABLES_ORDERS_CAN_WORK_AS_TM)
            val storeInfo = storeInfoStorage.get()
            // This is null when there is no store info or no network code, and then the banner
            // stays hidden.
            val commercialNetwork = storeInfo?.commercialNetwork?.let { CommercialNetwork.fromCode(it) }
            val isRepeatAvailable = userInfoStorage.get().hasPermission(ConsumablesPermission.AURA_CONSUMABLES_REPEAT_ORDER)

            val result = try {
                // Each attempt, retries included, first replaces the current state, even Error or
                // Data, with Loading.
                updateState { State.Loading }
                Result.success(fetchOrderDetailsUseCase(sapId, orderId))
            } catch (throwable: Throwable) {
                Logger.e("", throwable)
                // A cancelled coroutine must stop here instead of reporting the failure
                if (throwable is CancellationException) {
                    // ensureActive throws only if this coroutine is itself cancelled; a
                    // CancellationException raised while the job is still active becomes an
                    // ordinary failure.
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(throwable)
            }

           result
               .onFailure { throwable ->
                updateState { State.Error }
                (throwable as? Exception)?.let { errorHandler(it) }
               }.onSuccess { order ->
                   updateState {
                       State.Data(
                           UiOrderDetailsMapper(order, isRepeatAvailable),
                           isTmRejectBannerVisible = (commercialNetwork == CommercialNetwork.TSHD && !isTm)
                       )
                   }
               }
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.BackClick -> {
                route(Route.Back)
            }
            is Intent.RetryClick -> {
                fetchOrderDetails()
            }
            is Intent.RepeatOrderClick -> {
                repeatOrder(intent.orderId, intent.budgetId)
            }
        }
    }

    private fun repeatOrder(orderId: String?, budgetId: String?) {
        // If either id is null the click does nothing, with no state change or message.
        if (orderId != null && budgetId != null) {
            launch {
                val result = try {
                    // This has effect only while the state is Data; in Loading or Error it is left
                    // as it is.
                    updateDataStateFallback { copy(isLoading = true) }
                    repeatOrdersUseCase(orderId)
                    Result.success(Unit)
                } catch (throwable: Throwable) {
                    Logger.e("", throwable)
                    // A cancelled coroutine must stop here instead of reporting the failure
                    if (throwable is CancellationException) {
                        currentCoroutineContext().ensureActive()
                    }
                    Result.failure(throwable)
                }

                result
                    .onFailure { throwable ->
                        updateDataStateFallback { copy(isLoading = false) }
                        (throwable as? Exception)?.let { errorHandler(it).showErrorSnackbar(onDismiss = ::hideSnackbar) }
                    }.onSuccess {
                        updateDataStateFallback { copy(isLoading = false) }
                        // Navigation happens only after the flag is cleared, so returning to this
                        // screen does not show it loading.
                        route(Route.Cart(budgetId = budgetId))
                    }
            }
        }
    }

    /**
     * This applies modifier to Data and returns any other state unchanged, so repeat progress
     * never replaces Loading or Error.
     */
    private fun updateDataStateFallback(modifier: State.Data.() -> State.Data) {
        updateState { prevState ->
            (prevState as? State.Data)?.modifier() ?: prevState
        }
    }

    override fun onException(exception: Exception) {
        launch {
            // Exceptions passed here are shown as a snackbar that is hidden when dismissed, and
            // the screen state is not changed.
            errorHandler(exception).showErrorSnackbar(onDismiss = ::hideSnackbar)
        }
    }

}
