/*
 * Runs a filter screen for application statuses. On its first start it loads the available
 * statuses, restores the incoming filters and publishes them as screen state. User intents then
 * toggle statuses, pick a creation date, reset, apply or go back. The fields selectedStates and
 * creationDate hold the working selection, and each edit is pushed into the state through update.
 * Apply and back both finish by routing a Result with filters, but back always sends empty ones.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.filter.components

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.filter.components.MarkdownIndigoFilterComponent.Effect
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.filter.components.MarkdownIndigoFilterComponent.Intent
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.filter.components.MarkdownIndigoFilterComponent.Route
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.filter.components.MarkdownIndigoFilterComponent.State
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.filter.model.UiApplicationState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplicationState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.GetApplicationStatusesUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList.ApplicationFilters

@Deprecated("")
internal class DefaultMarkdownIndigoFilterComponent(
    componentContext: ComponentContext,
    private val initialFilters: ApplicationFilters = ApplicationFilters(),
    onRoute: (MarkdownIndigoFilterComponent.Route) -> Unit,
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(),
    onRoute = onRoute,
), MarkdownIndigoFilterComponent {

    /**
     * Resolved lazily from Koin on first access, so both dependencies must be registered before
     * the screen starts.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()
    private val getApplicationStatusesUseCase: GetApplicationStatusesUseCase by inject()
    /**
     * Null means no date filter; it is filled from the initial filters only after the statuses
     * have loaded.
     */
    private var creationDate: LocalDateTime? = null
    /**
     * Starts from the initial filters and is assigned again by the load in handleInitIntent.
     */
    private var selectedStates: MutableList<Int> = initialFilters.states?.toMutableList() ?: mutableListOf()
    /**
     * Empty until the load finishes, so toggles made before then change the selection but render
     * no items.
     */
    private var states: List<MarkdownApplicationState> = emptyList()

    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
        // With isOneTime set, the load runs on the first start only, not each time the screen
        // returns to started.
        doOnStart(isOneTime = true, block = { handleInitIntent() })
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.StateChecked -> handleToggleStateIntent(intent)
            Intent.ApplyFilters -> handleApplyIntent()
            Intent.ResetFilters -> handleResetIntent()
            Intent.BackClick -> handleBackClickIntent()
            is Intent.DateSelected -> handleDateSelectedIntent(intent)
        }
    }

    private fun handleInitIntent() {
        launch {
            try {
                withLoading {
                    states = getApplicationStatusesUseCase()
                    // This re-reads the initial filters after loading, so any toggles made while
                    // loading are overwritten.
                    selectedStates = initialFilters.states?.toMutableList() ?: mutableListOf()
                    creationDate = initialFilters.creationDate
                    update(states, selectedStates, creationDate)
                }
                Result.success(Unit)
            } catch (t: Throwable) {
                Logger.e("", t)
                // Cancellation of the coroutine itself must not be swallowed
                if (t is CancellationException) {
                    // ensureActive throws only if this coroutine was itself cancelled. Any other
                    // cancellation falls through and is reported as an ordinary failure.
                    currentCoroutineContext().ensureActive()
                }
                // On failure a snackbar shows the error's message, which may be null.
                Result.failure<Unit>(t)
            }.onFailure { error ->
                postMessage(SnackbarMessage(error.message))
            }
        }
    }

    private fun handleToggleStateIntent(intent: Intent.StateChecked) {
        if (intent.isSelected) {
            // The guard keeps ids unique, so selecting id 3 twice still leaves [3].
            if (intent.stateId !in selectedStates) selectedStates.add(intent.stateId)
        } else {
            // Removing an id that is not in the list does nothing.
            selectedStates.remove(intent.stateId)
        }
        update(states, selectedStates, creationDate)
    }

    private fun handleApplyIntent() {
        val filters = ApplicationFilters(selectedStates, creationDate)
        route(Route.Result(filters))
    }

    private fun handleResetIntent() {
        // A fresh list is assigned, so a list already handed out in earlier filters is left
        // unchanged.
        selectedStates = mutableListOf()
        creationDate = null
        update(states, selectedStates, creationDate)
    }

    private fun handleDateSelectedIntent(intent: Intent.DateSelected) {
        creationDate = intent.date
        update(states, selectedStates, creationDate)
    }

    /**
     * Back discards the working selection and routes empty filters, not the initial ones.
     */
    private fun handleBackClickIntent() {
        selectedStates = mutableListOf()
        creationDate = null
        val filters = ApplicationFilters(selectedStates, creationDate)
        route(Route.Result(filters))
    }

    private fun update(
        states: List<MarkdownApplicationState>,
        selectedStates: List<Int>?,
        selectedCreationDate: LocalDateTime?,
    ) {
        // A null result from createStates becomes an empty list, and the selection is stored as a
        // set, which drops duplicates.
        val uiApplicationStates = createStates(states, selectedStates)
        updateState { state ->
            state.copy(
                states = uiApplicationStates ?: emptyList(),
                selectedStates = selectedStates?.toSet().orEmpty(),
                creationDate = selectedCreationDate,
            )
        }
    }

    private fun createStates(
        states: List<MarkdownApplicationState>?,
        selectedStates: List<Int>?,
    ): List<UiApplicationState>? =
        states?.map { state ->
            UiApplicationState(
                id = state.id,
                name = state.shortName,
                type = state.type,
                isSelected = selectedStates?.contains(state.id) == true,
            )
        }

    /**
     * The finally block clears isLoading even when block throws or is cancelled, so the spinner
     * never stays on. Because the function is inline, block can call suspend functions from the
     * launching coroutine.
     */
    private inline fun <R> withLoading(block: () -> R): R {
        try {
            updateState { it.copy(isLoading = true) }
            return block()
        } finally {
            updateState { it.copy(isLoading = false) }
        }
    }
}
