/*
 * Drives a screen that lists the pallets of an incoming delivery that are not yet in a
 * reclamation, and lets the user add one by tapping it. On first start it posts an Init intent.
 * Init starts a subscription to the pallet stream and then a one-shot load. Each emission is
 * filtered against a locally tracked list of reclamation pallet numbers before it replaces the
 * state list. A click calls the add use case, then records the number and drops the pallet from
 * the state. Failures of the load or the add are logged and shown as a snackbar whose retry
 * repeats the same call.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletsList

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.palletsList.AddPalletToReclamationUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.palletsList.LoadPalletsListUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.palletsList.SubscribeOnPalletsListUseCase

internal class DefaultPalletsListComponent(
    componentContext: ComponentContext,
    private val incomingId: Long,
    private val reclamationId: String,
    private val numberPalletsInReclamation: List<String>,
    onRoute: (PalletsListComponent.Route) -> Unit,
) :
    PalletsListComponent,
    DefaultScreenMviComponent<
        PalletsListComponent.Intent,
        PalletsListComponent.State,
        PalletsListComponent.Effect,
        PalletsListComponent.Route, >(
        componentContext = componentContext,
        initialState = PalletsListComponent.State(),
        onRoute = onRoute,
    ) {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    private val loadUseCase: LoadPalletsListUseCase by scope.inject()
    private val subscribeUseCase: SubscribeOnPalletsListUseCase by scope.inject()
    private val addPalletUseCase: AddPalletToReclamationUseCase by scope.inject()

    /**
     * Starts as the constructor list, is replaced on Init and grows after each successful add. The
     * subscription reads it on every emission, so an added pallet stays hidden even if the stream
     * still reports it.
     */
    private var palletsInReclamation: List<String> = numberPalletsInReclamation
    init {
        // Because of isOneTime = true, Init is posted only on the first start, so a later restart
        // does not open a second subscription or reload.
        lifecycle.doOnStart(isOneTime = true) {
            postIntent(
                PalletsListComponent.Intent.Init(
                    incomingId = incomingId,
                    reclamationId = reclamationId,
                    numberPalletsInReclamation = numberPalletsInReclamation
                )
            )
        }
    }

    override fun handleIntent(intent: PalletsListComponent.Intent) {
        when (intent) {
            PalletsListComponent.Intent.BackClick -> route(PalletsListComponent.Route.Back)
            is PalletsListComponent.Intent.Init -> handleInit(intent)
            is PalletsListComponent.Intent.PalletClick -> handlePalletClick(intent)
        }
    }

    private fun handleInit(intent: PalletsListComponent.Intent.Init) {
        palletsInReclamation = intent.numberPalletsInReclamation
        subscribe(intent.incomingId)
        load(intent.incomingId)
    }

    private fun load(incomingId: Long) {
        // The retry lambda calls load again with the same id, which builds a new config and
        // launches a new coroutine.
        val showConfig = ShowErrorConfig.SnackbarRetry { load(incomingId) }
        launch {
            val result = try {
                withLoading {
                    loadUseCase(incomingId)
                }
                Result.success(Unit)
            } catch (e: Throwable) {
                Logger.e("", e)
                // Rethrow cancellation if the coroutine itself was cancelled
                if (e is CancellationException) {
                    // ensureActive throws only if this coroutine's own job is cancelled, so a real
                    // cancellation propagates. A CancellationException raised inside the use case
                    // while the job is still active falls through as an ordinary failure and is
                    // shown to the user.
                    coroutineContext.ensureActive()
                }
                Result.failure(e)
            }
            result.exceptionOrNull()?.let { showError(showConfig, it) }
        }
    }

    private fun subscribe(incomingId: Long) {
        launch {
            subscribeUseCase(incomingId).collect { allPallets ->
                val pallets = allPallets.filterNot { palletsInReclamation.contains(it.number) }
                updateState { state ->
                    state.copy(pallets = pallets)
                }
            }
        }
    }

    private fun handlePalletClick(intent: PalletsListComponent.Intent.PalletClick) {
        // Retry re-sends the same intent, so the same pallet number is added again with the same
        // ids.
        val showConfig = ShowErrorConfig.SnackbarRetry { handlePalletClick(intent) }

        launch {
            val result = try {
                withLoading {
                    addPalletUseCase(incomingId, reclamationId, intent.palletNumber)
                    // This runs only after the use case returns normally. A failed add leaves the
                    // pallet visible and untracked.
                    palletsInReclamation = palletsInReclamation + intent.palletNumber
                    updateState { state ->
                        state.copy(
                            pallets = state.pallets.filterNot { pallet ->
                                pallet.number == intent.palletNumber
                            }
                        )
                    }
                }
                Result.success(Unit)
            } catch (e: Throwable) {
                Logger.e("", e)
                // Rethrow cancellation if the coroutine itself was cancelled
                if (e is CancellationException) {
                    coroutineContext.ensureActive()
                }
                Result.failure(e)
            }
            result.exceptionOrNull()?.let { showError(showConfig, it) }
        }
    }

    /**
     * The finally block clears isLoading even when the block throws or the coroutine is cancelled,
     * so a failed call never leaves the loading state set.
     */
    private inline fun <R> withLoading(block: () -> R): R {
        return try {
            updateState { state -> state.copy(isLoading = true) }
            block()
        } finally {
            updateState { state -> state.copy(isLoading = false) }
        }
    }
}
