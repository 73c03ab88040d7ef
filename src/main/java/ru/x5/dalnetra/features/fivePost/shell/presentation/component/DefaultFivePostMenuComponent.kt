/*
 * Drives a five-post menu screen. On each lifecycle start and on retry, it runs a refresh that
 * starts collecting the refresh use case's event stream and waits for that stream's initial
 * outcome. It then turns the outcome into state flags, effects or a logout. A collecting job
 * becomes the current session only after its sources report started; the previous session is then
 * cancelled and joined before the use case is acknowledged, so a newer refresh takes over from an
 * older one. Group events keep updating state while a session runs, and sections open only once
 * properties are ready.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.handler.logout.LogoutHandler
import ru.x5.dalnetra.aura.common.network.gkApiException.GkHttpClientException
import ru.x5.dalnetra.features.fivePost.shell.domain.usecase.RefreshFivePostMenuUseCase
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.launch
import ru.x5.dalnetra.platform.core.utils.coroutines.lazilyExclusive

internal class DefaultFivePostMenuComponent(
    componentContext: ComponentContext,
    onRoute: (UnaMigrationFivePostMenuComponent.Route) -> Unit
) : DefaultBaseScreenComponent<
        UnaMigrationFivePostMenuComponent.Intent,
        UnaMigrationFivePostMenuComponent.State,
        UnaMigrationFivePostMenuComponent.Effect,
        UnaMigrationFivePostMenuComponent.Route
        >(
    componentContext = componentContext,
    initialState = UnaMigrationFivePostMenuComponent.State(),
    onRoute = onRoute
), UnaMigrationFivePostMenuComponent {

    private val refreshFivePostMenu: RefreshFivePostMenuUseCase by scope.inject()
    private val logoutHandler: LogoutHandler by inject()

    // Collector job of the session whose sources last reported started; startSession swaps it and
    // stops the previous one.
    private var sessionJob: Job? = null
    // Holds the refresh coroutine that refresh launches through lazilyExclusive.
    private val refreshJob: JobReference<Job> = jobReference()

    init {
        // Runs on each start, not just the first, so returning to the screen reloads the menu.
        lifecycle.doOnStart { refresh() }
    }

    override fun handleIntent(intent: UnaMigrationFivePostMenuComponent.Intent) {
        when (intent) {
            is UnaMigrationFivePostMenuComponent.Intent.BackClicked ->
                route(UnaMigrationFivePostMenuComponent.Route.Back)
            is UnaMigrationFivePostMenuComponent.Intent.Retry -> refresh()
            is UnaMigrationFivePostMenuComponent.Intent.OpenSection ->
                if (state.value.isPropertiesReady) {
                    // Routing needs isPropertiesReady, which only a Success or DataRefreshFailed
                    // outcome sets, and which each refresh clears while it runs.
                    route(intent.section.toRoute())
                } else {
                    postEffect(UnaMigrationFivePostMenuComponent.Effect.InvalidConfiguration)
                }
        }
    }

    private fun refresh() {
        launch(lazilyExclusive(refreshJob)) {
            // Clearing isPropertiesReady blocks OpenSection until this refresh's outcome arrives;
            // the finally below resets isLoading even on failure or cancellation.
            updateState { it.copy(isLoading = true, isPropertiesReady = false) }
            try {
                val initial = CompletableDeferred<RefreshFivePostMenuUseCase.Outcome>()
                // The collector is launched from the component rather than inside this coroutine,
                // so the session can outlive it and keep delivering Groups events.
                startSession(initial)
                val result = try {
                    // Suspends until the session emits Initial or its collector completes first,
                    // in which case startSession's completion handler fails the deferred.
                    Result.success(initial.await())
                } catch (t: Throwable) {
                    Logger.e("", t)
                    // Cancellation of this coroutine itself must not be swallowed
                    if (t is CancellationException) {
                        // A CancellationException from the session, for example when a newer
                        // session cancels this collector before Initial, leaves this coroutine
                        // active and becomes a failure result.
                        currentCoroutineContext().ensureActive()
                    }
                    Result.failure(t)
                }
                // Failures go to onException, which logs out on a gk 401 and otherwise shows a
                // snackbar.
                result.fold(
                    onSuccess = { handleRefreshOutcome(it) },
                    onFailure = { onException(it.toException()) }
                )
            } finally {
                updateState { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Collects [RefreshFivePostMenuUseCase.invoke] in a new job that replaces the previous
     * session once its sources have started.
     *
     * The [RefreshFivePostMenuUseCase.Event.Initial] outcome completes [initial]; if the
     * collection ends before that, [initial] fails instead. Later
     * [RefreshFivePostMenuUseCase.Event.Groups] events keep updating the state.
     */
    private fun startSession(
        initial: CompletableDeferred<RefreshFivePostMenuUseCase.Outcome>
    ) {
        // Declared before launch so the collect lambda can store its own job into sessionJob.
        var collector: Job? = null
        collector = launch {
            refreshFivePostMenu().collect { event ->
                when (event) {
                    is RefreshFivePostMenuUseCase.Event.SourcesStarted -> {
                        // sessionJob points to the new collector before the old one is cancelled,
                        // and the ack is sent only after the old collector has fully stopped.
                        val previous = sessionJob
                        sessionJob = collector
                        previous?.cancel()
                        previous?.join()
                        event.ack.complete(Unit)
                    }
                    is RefreshFivePostMenuUseCase.Event.Initial -> initial.complete(event.outcome)
                    is RefreshFivePostMenuUseCase.Event.Groups ->
                        updateState { it.copy(event.groups) }
                    is RefreshFivePostMenuUseCase.Event.SourceFailed ->
                        run { val e = event.error.toException(); errorHandler(e) }
                }
            }
        }
        collector?.invokeOnCompletion { cause ->
            if (!initial.isCompleted) {
                // A normal end of the flow has a null cause, so a dedicated IllegalStateException
                // reports it.
                initial.completeExceptionally(
                    cause ?: IllegalStateException("menu session ended before initial outcome")
                )
            }
        }
    }

    private suspend fun handleRefreshOutcome(outcome: RefreshFivePostMenuUseCase.Outcome) {
        when (outcome) {
            is RefreshFivePostMenuUseCase.Outcome.Success ->
                updateState { it.copy(isPropertiesReady = true) }
            is RefreshFivePostMenuUseCase.Outcome.PropertiesFailed -> {
                // A gk 401 triggers logout and skips the error effect; isPropertiesReady stays
                // false.
                if (outcome.cause.isGkUnauthorized()) { launch { logoutHandler.handleLogout() }; return }
                val e = outcome.cause.toException()
                val data = errorHandler(e)
                postEffect(UnaMigrationFivePostMenuComponent.Effect.RefreshError(data))
            }
            // Every error is resolved, only the first one is shown.
            is RefreshFivePostMenuUseCase.Outcome.DataRefreshFailed -> {
                val data = outcome.errors.map { errorHandler(it.toException()) }
                // Properties loaded despite the data failures, so sections stay openable.
                updateState { it.copy(isPropertiesReady = true) }
                postEffect(UnaMigrationFivePostMenuComponent.Effect.RefreshError(data.first()))
            }
        }
    }

    // Also reached from refresh when the initial outcome fails; the snackbar hides itself on
    // dismiss.
    override fun onException(exception: Exception) {
        if (exception.isGkUnauthorized()) {
            launch { logoutHandler.handleLogout() }
        } else {
            launch {
                errorHandler(exception).showErrorSnackbar(
                    onDismiss = ::hideSnackbar
                )
            }
        }
    }

    /**
     * Whether this is a gk client request failure with HTTP status 401.
     */
    private fun Throwable.isGkUnauthorized(): Boolean =
        this is GkHttpClientException.ClientRequestHttpClientException &&
                payload.httpStatus == HttpClientException.HttpException.HttpStatus.Unauthorized

    // Wraps a non-Exception throwable, such as an Error, in IllegalStateException, because
    // errorHandler and onException take Exception.
    private fun Throwable.toException(): Exception =
        this as? Exception ?: IllegalStateException(this)
}
