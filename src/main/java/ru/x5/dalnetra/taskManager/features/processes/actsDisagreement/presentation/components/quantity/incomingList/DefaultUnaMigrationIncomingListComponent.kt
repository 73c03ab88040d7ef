/*
 * Runs the incoming list screen for quantity disagreement acts. On the first start it sets whether
 * tabs are enabled from config, subscribes to the incoming list flow and starts a load for the
 * statuses of the current tab. handleLoad never writes items itself; the items in state change
 * only when the subscribed flow emits. Creating an act first shows the shipments, which are
 * fetched once and then kept in state. Choosing an invoice creates the act, reloads the list and
 * opens the act's details. A failed operation shows a retry snackbar that reruns the same handler.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithErrorRoot
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.updateState
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementStatus
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementType
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementTypeStatus
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.provider.UnaMigrationActsDisagreementConfig
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.UnaMigrationCreateActUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.UnaMigrationGetShipmentListUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.incomingList.UnaMigrationLoadIncomingListUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.incomingList.UnaMigrationSubscribeOnIncomingListUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList.UnaMigrationIncomingListComponent.Effect
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList.UnaMigrationIncomingListComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList.UnaMigrationIncomingListComponent.Route
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList.UnaMigrationIncomingListComponent.State
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.mapper.IncomingListDomainToUiMapper

class DefaultUnaMigrationIncomingListComponent(
    componentContext: ComponentContext,
    onRoute: (Route) -> Unit,
) : UnaMigrationIncomingListComponent,
    DefaultScreenMviComponent<Intent, State, Effect, Route>(
        componentContext,
        State(),
        onRoute,
    ) {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    // Shows the loading state while the block runs
    private inline fun <R> withLoading(block: () -> R): R {
        // The finally block clears isLoading even when the block throws, so an error shown through
        // the snackbar does not leave the loading indicator on.
        return try {
            updateState { it.copy(isLoading = true) }
            block()
        } finally {
            updateState { it.copy(isLoading = false) }
        }
    }

    val logger: Logger = Logger.withTag("UnaMigrationIncomingListComponent")

    private val config: UnaMigrationActsDisagreementConfig by scope.inject()
    internal val loadIncomingListUseCase: UnaMigrationLoadIncomingListUseCase by scope.inject()
    private val subscribeOnIncomingListUseCase: UnaMigrationSubscribeOnIncomingListUseCase by scope.inject()
    internal val createActUseCase: UnaMigrationCreateActUseCase by scope.inject()
    internal val getShipmentListUseCase: UnaMigrationGetShipmentListUseCase by scope.inject()

    private var afterAuthGkSuccess: (() -> Unit)? = null

    init {
        // Links the injected telemetry recorder to this component's lifecycle, with the concrete
        // class as the screen identity.
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
        // With isOneTime set, Init is sent only on the first start and not on later restarts of
        // the lifecycle. This keeps the component from opening a second flow subscription.
        lifecycle.doOnStart(isOneTime = true) {
            handleIntent(Intent.Init)
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.Init -> handleInit()
            Intent.BackClick -> route(Route.Back)
            Intent.GkAuthSuccess -> handleGkAuthSuccess()
            Intent.CreateActClick -> handleCreateAct()

            is Intent.ActClick -> route(Route.OpenDetails(intent.actId, intent.shipmentId))
            is Intent.ChoiceInvoice -> handleChoiceInvoice(intent.invoiceId)
            is Intent.TabSelect -> handleTabSelect(intent.tab)
        }
    }

    private fun handleInit() {
        // isTabsEnabled is stored before the load starts, because getStatusesForTab reads it from
        // state to pick the statuses.
        updateState {
            it.copy(
                isTabsEnabled = config.isVisibleQuantityClosedActs,
            )
        }
        subscribeOnIncomingList()
        handleLoad()
    }

    private fun handleGkAuthSuccess() {
        // Runs the stored callback if there is one; while afterAuthGkSuccess is null, the intent
        // does nothing.
        afterAuthGkSuccess?.invoke()
    }

    private fun handleTabSelect(tab: UnaMigrationIncomingListTab) {
        // A selection is ignored when tabs are disabled or the tab is already selected, so tapping
        // the current tab again does not start another load.
        if (state.value.isTabsEnabled && state.value.selectedTab != tab) {
            updateState { it.copy(selectedTab = tab) }
            handleLoad()
        }
    }

    fun handleLoad() {
        // The retry calls handleLoad again, which recomputes the statuses from whichever tab is
        // selected when the retry happens.
        val error = ShowErrorConfig.SnackbarRetry { handleLoad() }
        launchWithErrorRoot(error) {
            withLoading { loadIncomingListUseCase(getStatusesForTab()) }
        }
    }

    fun getStatusesForTab(): Array<String> {
        // When tabs are disabled, OPENED statuses are used whatever selectedTab holds. For
        // example, with tabs enabled and CLOSED selected, the result is the names of every status
        // getListByType returns for CLOSED.
        val type = if (state.value.isTabsEnabled) {
            when (state.value.selectedTab) {
                UnaMigrationIncomingListTab.OPENED -> UnaMigrationActDisagreementTypeStatus.OPENED
                UnaMigrationIncomingListTab.CLOSED -> UnaMigrationActDisagreementTypeStatus.CLOSED
            }
        } else {
            UnaMigrationActDisagreementTypeStatus.OPENED
        }
        return UnaMigrationActDisagreementStatus.getListByType(type).map { it.name }.toTypedArray()
    }

    private fun subscribeOnIncomingList() {
        launch {
            logger.d("Starting Flow subscription")
            subscribeOnIncomingListUseCase()
                .collect { incomings ->
                    // newest first
                    val items = IncomingListDomainToUiMapper.toPresentationModel(incomings)
                    // Each emission replaces the whole list in state, after mapping it and sorting
                    // it with CreationDateDescendingComparator.
                    updateState { it.copy(items = items.sortedWith(CreationDateDescendingComparator())) }
                }
            // collect returns only if the flow completes, so reaching this line means the
            // subscription has ended and the list will no longer update.
            logger.w("Flow collection completed (this should NOT happen!)")
        }
    }

    private fun handleCreateAct() {
        val error = ShowErrorConfig.SnackbarRetry { handleCreateAct() }
        launchWithErrorRoot(error) {
            // the shipments are loaded once and kept for the next choice
            val shipments = state.value.shipment
                ?: withLoading { getShipmentListUseCase() }.also { shipments -> updateState { it.copy(shipment = shipments) } }
            postEffect(Effect.ShowQuantity(shipments))
        }
    }

    private fun handleChoiceInvoice(invoiceId: Long) {
        val error = ShowErrorConfig.SnackbarRetry { handleChoiceInvoice(invoiceId) }
        launchWithErrorRoot(error) {
            val actId = withLoading {
                // The act is created as a QUANTITY disagreement with no position type, and the use
                // case returns the id of the new act.
                createActUseCase.apply(invoiceId = invoiceId, type = UnaMigrationActDisagreementType.QUANTITY, positionType = null)
            }
            // handleLoad starts its own coroutine, so the route below does not wait for the reload
            // to finish.
            handleLoad()
            // invoiceId goes in the same argument position that ActClick uses for shipmentId.
            route(Route.OpenDetails(actId, invoiceId))
        }
    }
}
