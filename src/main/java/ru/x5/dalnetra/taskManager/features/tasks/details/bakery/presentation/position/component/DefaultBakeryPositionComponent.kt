/*
 * Runs the bakery position screen. It loads the position details, follows this position's entry in
 * the shared fact sync session, and lets the user edit the fact quantity by typing, by the counter
 * buttons, or through an add sheet. All of this lives in one state, where amount is the edited
 * text and initialFactQty is the baseline used to detect edits. On back, a changed amount is saved
 * first, and the screen then routes back with a success or failure result. If nothing changed, it
 * leaves directly.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.position.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorHandler
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorResolution
import ru.x5.dalnetra.taskManager.features.errorHandler.handleTaskManagerError
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.fact.ConfirmedFact
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.position.GetBakeryPositionDetailsUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.position.ObserveBakeryFactSyncStateUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.position.UpdateBakeryPositionFactUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.position.analytics.BakeryPositionAnalytics

private const val HTTP_CONFLICT = 409

private const val MAX_COUNTER_VALUE = 999L

class DefaultBakeryPositionComponent(
    componentContext: ComponentContext,
    private val taskId: String,
    internal val positionId: String,
    private val wasAdded: Boolean = false,
    bakeryTaskScope: Scope,
    onRoute: (BakeryPositionComponent.Route) -> Unit
) : DefaultBaseScreenComponent<BakeryPositionComponent.Intent, BakeryPositionComponent.State, BakeryPositionComponent.Effect, BakeryPositionComponent.Route>(
    componentContext,
    initialState = BakeryPositionComponent.State(
        positionId = positionId,
        taskId = taskId
    ),
    onRoute
), BakeryPositionComponent {

    private val analytics by scope.inject<BakeryPositionAnalytics>()

    private val positionDetailsUseCase by scope.inject<GetBakeryPositionDetailsUseCase>()

    private val observeBakeryFactSyncStateUseCase by scope.inject<ObserveBakeryFactSyncStateUseCase>()

    private val updateBakeryPositionFactUseCase by scope.inject<UpdateBakeryPositionFactUseCase>()

    private val taskManagerErrorHandler by inject<TaskManagerErrorHandler>()

    /**
     * The scope is linked before anything runs so that the lazily injected use cases can resolve
     * from the task scope. Both startup paths call recalculatePositionFact, so the shown amount
     * follows whichever of the details or the sync state arrives later.
     */
    init {
        scope.linkTo(bakeryTaskScope)
        registerBackHandler {
            postIntent(BakeryPositionComponent.Intent.OnBackClick)
        }

        observeFactSyncState()
        loadPositionInfo()
    }

    private fun observeFactSyncState() {
        // Mapping to this position's entry, which is null when it is absent, and then applying
        // distinctUntilChanged means that changes to other positions do not trigger a
        // recalculation.
        launch {
            observeBakeryFactSyncStateUseCase()
                .map { it.positions[positionId] }
                .distinctUntilChanged()
                .collect { positionSessionState ->
                    updateStateBy {
                        it.copy(factSessionState = positionSessionState)
                            .recalculatePositionFact()
                    }
                }
        }
    }

    private fun loadPositionInfo() {
        launch {
            updateState { it.copy(isLoading = true) }

            // A cancellation is rethrown by ensureActive only when this coroutine is really
            // cancelled. Otherwise it is kept as an ordinary failure.
            val result = try {
                Result.success(positionDetailsUseCase(taskId, positionId))
            } catch (e: Throwable) {
                Logger.e("", e)
                if (e is CancellationException) coroutineContext.ensureActive()
                Result.failure(e)
            }
            result.onSuccess { details ->
                updateStateBy {
                    // A null factQty gives an empty amount and a null baseline, so
                    // hasAmountChanges starts false.
                    it.copy(
                        positionDetails = details,
                        isLoading = false,
                        amount = details.factQty?.toString().orEmpty(),
                        initialFactQty = details.factQty
                    ).recalculatePositionFact()
                }
            }.onFailure {
                // On failure only isError is set, and isLoading is left as it was.
                updateState { state -> state.copy(isError = true) }
            }
        }
    }

    override fun onException(exception: Exception) {
        launch {
            handleTaskManagerError(exception, taskManagerErrorHandler)
        }
    }

    override fun handleFactSessionFailure(throwable: Throwable) {
        launch {
            // The loader is shown only while the save started by back is in flight, so a failure
            // in that case returns to the caller with the error. A Throwable that is not an
            // Exception is wrapped so that it fits SaveResult.Failure.
            if (state.value.showFullScreenLoader) {
                updateStateBy {
                    it.copy(showFullScreenLoader = false)
                }
                route(BakeryPositionComponent.Route.OnBackWithResult(BakeryPositionComponent.SaveResult.Failure((throwable as? Exception) ?: Exception(throwable), wasAdded)))
            } else {
                // Without a pending back-save, a 409 conflict invalidates the task, using the
                // description or else the title. Any other code shows a snackbar. Both cases are
                // reported as handled.
                handleTaskManagerError(throwable, taskManagerErrorHandler) { _, code, errorData ->
                    if (code == 409) {
                        route(BakeryPositionComponent.Route.TaskInvalidated(errorData.description ?: errorData.title))
                        TaskManagerErrorResolution.Handled
                    } else {
                        errorData.showErrorSnackbar()
                        TaskManagerErrorResolution.Handled
                    }
                }
            }
        }
    }

    override fun handleIntent(intent: BakeryPositionComponent.Intent) {
        when (intent) {
            is BakeryPositionComponent.Intent.OnChangeAmount -> onChangeAmount(intent.amount)
            BakeryPositionComponent.Intent.OnImeDone -> onImeDone()
            BakeryPositionComponent.Intent.OnDecCounter -> onDecCounter()
            BakeryPositionComponent.Intent.OnIncCounter -> onIncCounter()
            is BakeryPositionComponent.Intent.OnChangeAddAmount -> onChangeAddAmount(intent.amount)
            BakeryPositionComponent.Intent.OnAddClick -> onAddClick()
            BakeryPositionComponent.Intent.OnAddAmountSaveClick -> onSaveAddClick()
            BakeryPositionComponent.Intent.OnDismissBottomSheet -> onDismissBottomSheet()
            BakeryPositionComponent.Intent.OnProductIconClick -> onProductIconClick()
            BakeryPositionComponent.Intent.OnBackClick -> onBackClick()
        }
    }

    private fun onImeDone() {
        analytics.factInputConfirmed()
    }

    private fun onProductIconClick() {
        val mainPhotoUrl = state.value.positionDetails?.mainPhotoUrl
        if (mainPhotoUrl != null) {
            route(BakeryPositionComponent.Route.OpenGallery(listOf(mainPhotoUrl), 0))
        }
    }

    private fun onBackClick() {
        // While a save is in flight, back presses are ignored, so the same fact is never sent
        // twice.
        val backgroundLoading = state.value.showFullScreenLoader
        if (backgroundLoading) return

        val stateSnapshot = state.value
        if (stateSnapshot.hasAmountChanges) {
            // Text that does not parse is saved as 0. For example, an empty amount with a baseline
            // of 5 counts as a change and saves 0.
            val factQty = stateSnapshot.amount.toIntOrNull() ?: 0
            updateStateBy { it.copy(showFullScreenLoader = true) }
            val currentPositionId = stateSnapshot.positionId
            launch {
                val result = try {
                    Result.success(updateBakeryPositionFactUseCase(currentPositionId, factQty))
                } catch (e: Throwable) {
                    Logger.e("", e)
                    if (e is CancellationException) coroutineContext.ensureActive()
                    Result.failure(e)
                }
                result.onSuccess { updatedPosition ->
                    updateState { it.copy(showFullScreenLoader = false) }
                    route(BakeryPositionComponent.Route.OnBackWithResult(BakeryPositionComponent.SaveResult.Success(updatedPosition, wasAdded)))
                }.onFailure { error ->
                    // The sync session may already report this very failure; handle it only once
                    val latestPositionState = observeBakeryFactSyncStateUseCase().first().positions[currentPositionId]
                    // The comparison is by identity. If the sync session already holds this same
                    // error object, it is skipped here, so the failure is handled only once.
                    if (latestPositionState?.failure?.error !== error) {
                        handleFactSessionFailure(error)
                    }
                }
            }
        } else {
            route(BakeryPositionComponent.Route.OnBack)
        }
    }

    private fun onChangeAmount(amount: String) {
        updateState { it.copy(amount = amount) }
    }

    private fun onDecCounter() {
        analytics.factDecremented()
        // The value is clamped below at 0 both before and after the step. "5" becomes "4", while
        // "-3", "abc" and "0" all become "0".
        updateState { it.copy(amount = ((it.amount.toLongOrNull() ?: 0L).coerceAtLeast(0L) - 1L).coerceAtLeast(0L).toString()) }
    }

    private fun onIncCounter() {
        analytics.factIncremented()
        // The value is capped at 999, so "999" stays "999". Text that does not parse counts as 0
        // and becomes "1".
        updateState { it.copy(amount = ((it.amount.toLongOrNull() ?: 0L).coerceAtLeast(0L) + 1L).coerceIn(0L, 999L).toString()) }
    }

    private fun onChangeAddAmount(amount: String) {
        updateState { it.copy(addAmount = amount) }
    }

    private fun onAddClick() {
        updateState { it.copy(isBottomSheetShowed = true) }
    }

    private fun onSaveAddClick() {
        analytics.addToFactConfirmed()
        updateState {
            it.copy(
                amount = ((it.amount.toLongOrNull() ?: 0L) + (it.addAmount.toLongOrNull() ?: 0L)).coerceIn(0L, 999L).toString()
            )
        }
    }

    private fun onDismissBottomSheet() {
        // Dismissing clears the add amount, so the next time the sheet opens it starts empty.
        updateState { it.copy(addAmount = "", isBottomSheetShowed = false) }
    }

    /**
     * Nothing changes until details exist. When no save is pending and the user has not edited the
     * amount, the amount is reset. A session failure falls back to the server's factQty, and a
     * PATCH-confirmed fact uses the confirmed position's quantity. Any other case also uses the
     * server value.
     */
    internal fun BakeryPositionComponent.State.recalculatePositionFact(): BakeryPositionComponent.State {
        val details = positionDetails ?: return this
        // Only sync the shown amount when nothing is pending and the user has not edited it
        if (factSessionState?.pending == null && !this.hasAmountChanges) {
            val derivedFact = if (factSessionState?.failure != null) {
                details.factQty
            } else {
                val confirmed = factSessionState?.confirmed
                if (confirmed?.source == ConfirmedFact.Source.PATCH) {
                    confirmed.position.factQty
                } else {
                    details.factQty
                }
            }
            // The amount and the baseline are set together, so hasAmountChanges stays false after
            // a sync.
            return copy(
                amount = derivedFact?.toString().orEmpty(),
                initialFactQty = derivedFact
            )
        }
        return this
    }

    /**
     * Compares the text to the baseline rendered as text, so a null baseline matches "" and a
     * baseline of 5 matches "5", while "05" counts as a change.
     */
    private val BakeryPositionComponent.State.hasAmountChanges: Boolean
        get() = amount != initialFactQty?.toString().orEmpty()
}
