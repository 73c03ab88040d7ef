/*
 * Shows the details of one act disagreement, identified by actId. On the first start it posts
 * Init, which does two things: it subscribes to a details stream that keeps title, subtitle and
 * details in state, and it starts a fetch. While the fetch runs, isLoading is raised. A failed
 * fetch is logged and shown as a snackbar whose retry runs the fetch again. BackClick only routes
 * back, and screen lifecycle telemetry is recorded from construction.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.details

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.details.FetchActDisagreementDetailsUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.details.SubscribeOnActDisagreementDetailsUseCase

internal class DefaultActsDisagreementDetailsComponent(
    componentContext: ComponentContext,
    private val actId: Long,
    onRoute: (ActsDisagreementDetailsComponent.Route) -> Unit,
) : DefaultScreenMviComponent<
    ActsDisagreementDetailsComponent.Intent,
    ActsDisagreementDetailsComponent.State,
    ActsDisagreementDetailsComponent.Effect,
    ActsDisagreementDetailsComponent.Route,
    >(
    componentContext = componentContext,
    initialState = ActsDisagreementDetailsComponent.State(),
    onRoute = onRoute,
), ActsDisagreementDetailsComponent {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Registered in init so telemetry observes the lifecycle from construction onward, keyed
        // by the concrete runtime class.
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    private val fetchDetailsUseCase: FetchActDisagreementDetailsUseCase by inject()
    private val subscribeOnDetailsUseCase: SubscribeOnActDisagreementDetailsUseCase by inject()

    init {
        // With isOneTime the callback fires only on the first start, so later stop/start cycles do
        // not launch a second subscription or fetch.
        doOnStart(isOneTime = true) {
            postIntent(ActsDisagreementDetailsComponent.Intent.Init)
        }
    }

    override fun handleIntent(intent: ActsDisagreementDetailsComponent.Intent) {
        when (intent) {
            ActsDisagreementDetailsComponent.Intent.Init -> handleInit()
            ActsDisagreementDetailsComponent.Intent.BackClick -> route(
                ActsDisagreementDetailsComponent.Route.Back
            )
        }
    }

    private fun handleInit() {
        // The stream, launched in the component's own scope, is the only writer of details into
        // state; the fetch's return value is discarded, so the screen updates whenever the stream
        // emits.
        subscribeOnDetailsUseCase(actId)
            .onEach { details ->
                updateState {
                    it.copy(
                        title = details.number,
                        subtitle = details.positionType.name,
                        details = details,
                    )
                }
            }
            .launchIn(this)

        fetchDetails()
    }

    private fun fetchDetails() {
        // Each retry calls fetchDetails again, which builds a new config and launches a new
        // coroutine.
        val showConfig = ShowErrorConfig.SnackbarRetry { fetchDetails() }
        launch {
            // Failures are logged and then shown to the user with a retry action
            val result = try {
                withLoading {
                    fetchDetailsUseCase(actId)
                }
                Result.success(Unit)
            } catch (e: Throwable) {
                Logger.e("", e)
                // If this coroutine itself was cancelled, ensureActive rethrows and no error is
                // shown; a cancellation from elsewhere while still active falls through and is
                // reported as a failure.
                if (e is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(e)
            }
            result.exceptionOrNull()?.let { error ->
                showError(showConfig, error)
            }
        }
    }

    private suspend fun <T> withLoading(block: suspend () -> T): T {
        return try {
            updateState {
                it.copy(isLoading = true)
            }

            block()
        } finally {
            updateState {
                it.copy(isLoading = false)
            }
        }
    }
}
