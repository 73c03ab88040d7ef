/*
 * Loads the state-change history for one application id and shows it on a screen driven by MVI
 * intents, state and routes. Loading runs once on the first lifecycle start and again for each
 * Load intent; Back only forwards a route. The use case result is mapped to
 * MarkdownApplicationStateItem values, and the loading flag and error text are written into State.
 * Screen lifecycle telemetry is recorded from construction.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.history

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.GetStateHistoryUseCase

@Deprecated("")
class DefaultMarkdownIndigoStateHistoryComponent(
    componentContext: ComponentContext,
    private val applicationId: Int,
    onRoute: (MarkdownIndigoStateHistoryComponent.Route) -> Unit,
) : DefaultScreenMviComponent<MarkdownIndigoStateHistoryComponent.Intent, MarkdownIndigoStateHistoryComponent.State, MarkdownIndigoStateHistoryComponent.Effect, MarkdownIndigoStateHistoryComponent.Route>(
    componentContext = componentContext,
    initialState = MarkdownIndigoStateHistoryComponent.State(),
    onRoute = onRoute,
),
    MarkdownIndigoStateHistoryComponent {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()
    private val getStateHistoryUseCase: GetStateHistoryUseCase by inject()

    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
        // isOneTime = true means only the first start loads automatically; returning to the screen
        // later does not reload unless a Load intent arrives.
        lifecycle.doOnStart(isOneTime = true) { handleLoadIntent() }
    }

    override fun handleIntent(intent: MarkdownIndigoStateHistoryComponent.Intent) {
        when (intent) {
            MarkdownIndigoStateHistoryComponent.Intent.Back -> handleBackIntent()
            MarkdownIndigoStateHistoryComponent.Intent.Load -> handleLoadIntent()
        }
    }

    private fun handleLoadIntent() {
        // Each Load intent starts its own coroutine and does not cancel one already running.
        launch {
            runCatching {
                withLoading {
                    val history = getStateHistoryUseCase(applicationId)
                    // Each entry keeps its position from the use case result, and a null state
                    // name becomes an empty string.
                    val items = history.map {
                        MarkdownApplicationStateItem(
                            stateId = it.state.id,
                            stateName = it.state.name.orEmpty(),
                            date = it.date,
                            stateType = it.state.type
                        )
                    }
                    // A successful load stores the items but leaves any earlier error value in
                    // place.
                    updateState { it.copy(loading = false, historyItems = items) }
                }
            }.onFailure { throwable ->
                Logger.e("", throwable)
                // Rethrow cancellation instead of reporting it as an error
                if (throwable is CancellationException) {
                    // ensureActive throws only when this coroutine's own job is cancelled;
                    // otherwise the exception continues to the error update below.
                    currentCoroutineContext().ensureActive()
                }
                // Falls back to the exception's description when it carries no message.
                updateState { it.copy(loading = false, error = throwable.message ?: throwable.toString()) }
            }
        }
    }

    private fun handleBackIntent() {
        route(MarkdownIndigoStateHistoryComponent.Route.Back)
    }

    // Shows the loading indicator while the block runs and hides it afterwards, even on failure
    private inline fun <R> withLoading(block: () -> R): R {
        // On failure this finally block clears loading before onFailure sets the error, so both
        // updates are applied.
        try {
            updateState { it.copy(loading = true) }
            return block()
        } finally {
            updateState { it.copy(loading = false) }
        }
    }
}
