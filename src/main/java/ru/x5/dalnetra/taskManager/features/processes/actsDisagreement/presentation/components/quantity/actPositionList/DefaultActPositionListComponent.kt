/*
 * Drives a screen that lists an act's positions. On first start it posts an Init intent, which
 * subscribes to a stream of the act with its positions and also runs a load for the same id. Each
 * emitted act is stored, sorted by the current sort type and pushed into state. A later sort
 * choice re-sorts the stored act once one has arrived. Loads show a spinner, and a failed load
 * shows a snackbar whose retry repeats the load.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.actPositionList

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithErrorRoot
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.actPositionList.ActWithPositionList
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.actPositionList.LoadActPositionListUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.actPositionList.SubscribeOnActPositionListUseCase

internal class DefaultActPositionListComponent(
    componentContext: ComponentContext,
    private val incomingId: Long,
    onRoute: (ActPositionListComponent.Route) -> Unit,
) :
    DefaultScreenMviComponent<ActPositionListComponent.Intent, ActPositionListComponent.State, ActPositionListComponent.Effect, ActPositionListComponent.Route>(
        componentContext = componentContext,
        initialState = ActPositionListComponent.State(),
        onRoute = onRoute,
    ), ActPositionListComponent {

    /**
     * Assigned only by the subscription, and sorting reads it, so it must be checked with
     * isInitialized before the first emission.
     */
    private lateinit var actWithPositionList: ActWithPositionList

    /**
     * Run at most once per GkAuthSuccess intent, then cleared so a repeated success does not run
     * it again.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    private val loadUseCase: LoadActPositionListUseCase by scope.inject()
    private val subscribeUseCase: SubscribeOnActPositionListUseCase by scope.inject()

    /**
     * Kept outside state so each new emission is sorted by the user's last choice.
     */
    private var sortType: ActPositionListComponent.SortType = ActPositionListComponent.SortType.DISCREPANCY

    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)

        // isOneTime stops Init from being posted again on a restart, which would start a second
        // subscription.
        lifecycle.doOnStart(isOneTime = true) {
            postIntent(ActPositionListComponent.Intent.Init(incomingId))
        }
    }

    override fun handleIntent(intent: ActPositionListComponent.Intent) = when (intent) {
        ActPositionListComponent.Intent.BackClick -> route(ActPositionListComponent.Route.Back)
        is ActPositionListComponent.Intent.Init -> handleInit(intent.incomingId)
        is ActPositionListComponent.Intent.SortSettingsResult -> handleSortSettingsResult(intent.type)
        ActPositionListComponent.Intent.GkAuthSuccess -> handleGkAuthSuccess()
    }

    private fun handleInit(incomingId: Long) {
        // The load's result is not used here; the list reaches the screen only through this
        // subscription.
        subscribeOnIncomingWithPositions(incomingId)
        handleLoad(incomingId)
    }

    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
        afterAuthGkSuccess = null
    }

    private fun handleLoad(incomingId: Long) {
        // On failure, the snackbar's retry calls handleLoad again with the same id.
        launchWithErrorRoot(
            ShowErrorConfig.SnackbarRetry { handleLoad(incomingId) }
        ) {
            withLoading {
                loadUseCase(incomingId)
            }
        }
    }

    private fun handleSortSettingsResult(type: ActPositionListComponent.SortType) {
        sortType = type
        // A sort chosen before the first emission is only remembered and is applied when data
        // arrives.
        if (::actWithPositionList.isInitialized) {
            sorting(sortType)
        }
    }

    private fun subscribeOnIncomingWithPositions(incomingId: Long) {
        launch {
            subscribeUseCase(incomingId).collect { actWithPositions ->
                actWithPositionList = actWithPositions
                sorting(sortType)
            }
        }
    }

    private fun sorting(type: ActPositionListComponent.SortType) {
        val actListPosition = when (type) {
            // Largest discrepancy first, so quantities 2, 7, 0 become 7, 2, 0.
            ActPositionListComponent.SortType.DISCREPANCY -> actWithPositionList.positions.sortedByDescending { it.discrepancyQuantity }

            // sortedBy keeps equal items in their order and puts positions with a null unit or
            // name first.
            ActPositionListComponent.SortType.PRODUCT_UNIT -> actWithPositionList.positions.sortedBy { it.unit?.name }
        }
        // Only the sorted copy goes into state, while the stored act keeps the stream's order.
        updateState {
            it.copy(
                actWithPositionList = actWithPositionList.copy(positions = actListPosition),
                sortType = type
            )
        }
    }

    // Shows the loading indicator while the block runs and hides it afterwards, even on failure.
    private inline fun <R> withLoading(block: () -> R): R {
        try {
            updateState { it.copy(isLoading = true) }
            return block()
        } finally {
            updateState { it.copy(isLoading = false) }
        }
    }
}
